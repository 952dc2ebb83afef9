// Stand-in for the sender contract of the shared "warcar" messaging library, which no registry serves.
package com.zennerix.warcar.message;

public interface MessageSender {

    void send2(Message message);
}
