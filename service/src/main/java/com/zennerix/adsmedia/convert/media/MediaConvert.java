/*
 * Turns a Media entity into its detail view by Spring property copying; MediaInfoVO fields without
 * a same-named Media property stay unset.
 */
package com.zennerix.adsmedia.convert.media;

import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.model.vo.media.MediaInfoVO;

import org.springframework.beans.BeanUtils;

/**
 * 媒体实体到视图的转换，按同名属性复制
 */
public final class MediaConvert {

    private MediaConvert() {
    }

    public static MediaInfoVO convertMediaInfoVO(Media media) {
        MediaInfoVO mediaInfoVO = new MediaInfoVO();
        BeanUtils.copyProperties(media, mediaInfoVO);
        return mediaInfoVO;
    }
}
