package com.zennerix.adsmedia.model.dto.messager;

import lombok.Data;

/**
 * 消息列表返回对象
 */
@Data
public class MessageListDTO {

}
