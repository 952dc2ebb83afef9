/*
 * Id and name pair; copying matches by name, so the fields must keep the Media property names id
 * and mediaName.
 */
package com.zennerix.adsmedia.model.vo.media;

import java.io.Serializable;

import lombok.Data;

/**
 * 媒体id和名称，属性从 Media 实体按同名复制。
 */
@Data
public class MediaNameAndIdVO implements Serializable {

    private static final long serialVersionUID = -7692870540858342740L;

    /**
     * 媒体id
     */
    private Long id;
    /**
     * 媒体名称
     */
    private String mediaName;
}
