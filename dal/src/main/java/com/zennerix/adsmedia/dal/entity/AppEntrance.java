/*
 * Maps one row of the app_entrance table to an object for MyBatis-Plus, binding each private field
 * to a column through its @TableField name and leaving the id to the database's auto-increment.
 * Lombok's @Data supplies the accessors, equals and hashCode, while the explicit toString prints
 * every field by reflection. The COL_ constants repeat column names as plain strings for building
 * queries by column, and nothing links them to the annotations, so each must stay equal to its
 * matching @TableField value.
 */
package com.zennerix.adsmedia.dal.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Lombok builds getters, setters, equals and hashCode over all instance fields, id included, so
 * two objects loaded from the same row compare equal only while every field still matches.
 */
@Data
@TableName("app_entrance")
public class AppEntrance implements Serializable {

    /**
     * Media app entrance id. (primary key)
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * Media table id.
     */
    @TableField("media_id")
    private Long mediaId;
    /**
     * Media class table id.
     */
    @TableField("media_class_id")
    private Long mediaClassId;
    /**
     * Media child class table id.
     */
    @TableField("media_child_class_id")
    private Long mediaChildClassId;
    /**
     * Media system type.
     */
    @TableField("media_sys_type")
    private String mediaSysType;
    /**
     * Media App Key.
     */
    @TableField("app_key")
    private String appKey;
    /**
     * Media APP's entrance id.
     */
    @TableField("app_entrance_id")
    private Long appEntranceId;
    /**
     * Media APP Entrance name.
     */
    @TableField("app_entrance_name")
    private String appEntranceName;
    /**
     * Entrance alias.
     */
    @TableField("alias")
    private String alias;
    /**
     * Position id.
     */
    @TableField("position_id")
    private String positionId;
    /**
     * 对接方式
     */
    @TableField("docking_method")
    private Byte dockingMethod;
    /**
     * 尺寸
     */
    @TableField("image_size")
    private String imageSize;
    /**
     * 状态
     */
    @TableField("status")
    private Byte status;
    /**
     * Not passed review reasons.
     */
    @TableField("review_refuse_ids")
    private String reviewRefuseIds;
    /**
     * Refuse reason description.
     */
    @TableField("refuse_reason")
    private String refuseReason;
    /**
     * DSP flag.
     */
    @TableField("dsp_flag")
    private Boolean dspFlag;
    /**
     * Mobile app entrance scene.
     */
    @TableField("entrance_scene")
    private String entranceScene;
    /**
     * Entrance demo picture url.
     */
    @TableField("entrance_pic_url")
    private String entrancePicUrl;
    /**
     * Entrance creator.
     */
    @TableField("creator")
    private Long creator;
    /**
     * Modifier.
     */
    @TableField("modifier")
    private String modifier;
    /**
     * Create date.
     */
    @TableField("created_time")
    private Date createdTime;
    /**
     * Modified date.
     */
    @TableField("modified_time")
    private Date modifiedTime;
    /**
     * Delete flag.
     */
    @TableField("deleted_flag")
    private Boolean deletedFlag;
    /**
     * 关闭状态
     */
    @TableField("closed_flag")
    private Boolean closedFlag;
    /**
     * 上架时间
     */
    @TableField("online_time")
    private Date onlineTime;
    /**
     * 下架时间
     */
    @TableField("down_time")
    private Date downTime;
    /**
     * Remark.
     */
    @TableField("remark")
    private String remark;
    /**
     * 合作类型
     */
    @TableField("cooperation_type")
    private Byte cooperationType;
    /**
     * 是否投放智能券
     */
    @TableField("coupons_putin_flag")
    private Boolean couponsPutinFlag;
    /**
     * 优惠券图标尺寸id
     */
    @TableField("coupons_icon_size")
    private Long couponsIconSize;
    /**
     * 优惠券创意图尺寸id
     */
    @TableField("coupons_creative_size")
    private Long couponsCreativeSize;

    /**
     * 置顶标识
     */
    @TableField("on_top")
    private Integer onTop;

    /**
     * 信息流模板尺寸
     */
    @TableField("information_flow_template_size")
    private Integer informationFlowTemplateSize;

    /**
     * 区域类型
     */
    @TableField("area_type")
    private Integer areaType;

    /**
     * Keep this fixed. Changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;



    /**
     * The constants cover only part of the mapped columns: id, on_top,
     * information_flow_template_size and area_type have none, so conditions on those need the
     * column name written out.
     */
    public static final String COL_COOPERATION_TYPE = "cooperation_type";

    public static final String COL_MEDIA_ID = "media_id";

    public static final String COL_MEDIA_CLASS_ID = "media_class_id";

    public static final String COL_MEDIA_CHILD_CLASS_ID = "media_child_class_id";

    public static final String COL_MEDIA_SYS_TYPE = "media_sys_type";

    public static final String COL_APP_KEY = "app_key";

    /**
     * app_entrance_id is its own column, distinct from the auto-increment primary key id; no code
     * here ties the two Long values together.
     */
    public static final String COL_APP_ENTRANCE_ID = "app_entrance_id";

    public static final String COL_APP_ENTRANCE_NAME = "app_entrance_name";

    public static final String COL_ALIAS = "alias";

    public static final String COL_POSITION_ID = "position_id";

    /**
     * docking_method, status and cooperation_type are held as Byte, so any value compared against
     * these columns from Java has to fit in -128 to 127.
     */
    public static final String COL_DOCKING_METHOD = "docking_method";

    public static final String COL_IMAGE_SIZE = "image_size";

    public static final String COL_STATUS = "status";

    public static final String COL_REVIEW_REFUSE_IDS = "review_refuse_ids";

    public static final String COL_REFUSE_REASON = "refuse_reason";

    public static final String COL_DSP_FLAG = "dsp_flag";

    public static final String COL_ENTRANCE_SCENE = "entrance_scene";

    public static final String COL_ENTRANCE_PIC_URL = "entrance_pic_url";

    public static final String COL_CREATOR = "creator";

    public static final String COL_MODIFIER = "modifier";

    /**
     * created_time, modified_time, online_time and down_time are read into java.util.Date, which
     * carries both the date and the time of day.
     */
    public static final String COL_CREATED_TIME = "created_time";

    public static final String COL_MODIFIED_TIME = "modified_time";

    /**
     * deleted_flag and closed_flag map to Boolean objects, so a null in either column leaves the
     * field null rather than false, and unboxing it in a condition throws NullPointerException.
     */
    public static final String COL_DELETED_FLAG = "deleted_flag";

    public static final String COL_CLOSED_FLAG = "closed_flag";

    public static final String COL_ONLINE_TIME = "online_time";
    
    public static final String COL_DOWN_TIME = "down_time";

    public static final String COL_REMARK = "remark";
    
    public static final String COL_COUPONS_PUTIN_FLAG = "coupons_putin_flag";
    
    public static final String COL_COUPONS_ICON_SIZE = "coupons_icon_size";
    
    public static final String COL_COUPONS_CREATIVE_SIZE = "coupons_creative_size";

    @Override
    public String toString() {
        // Reflection prints every instance field, nulls included, in the form
        // AppEntrance[id=1,mediaId=2,...]. Static fields such as the column constants and
        // serialVersionUID are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
