// Stand-in for the message of the shared "warcar" messaging library, which no registry serves.
package com.zennerix.warcar.message;

import lombok.Data;

import java.util.List;

/**
 * One text sent to each recipient in {@code tos}.
 */
@Data
public class Message {

    private String content;

    private List<String> tos;
}
