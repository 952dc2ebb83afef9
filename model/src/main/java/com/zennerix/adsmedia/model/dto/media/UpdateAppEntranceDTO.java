/*
 * Models the request body for updating an app entrance, together with an optional AdxConf tree
 * that holds ADX format limits in four nested format classes. Each class is a plain bean: private
 * fields, getters and setters that store values unchecked, and explicit equals, hashCode and
 * toString methods. Those three methods read every field through its getter, in declaration order.
 * equals reaches nested objects by calling their own equals, so two DTOs are equal only when the
 * whole tree matches value by value. hashCode mixes the same fields in the same order, which keeps
 * it consistent with equals.
 */
package com.zennerix.adsmedia.model.dto.media;

import com.zennerix.adsmedia.model.enums.DockingMethodEnum;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * Request body for updating an app entrance. Only name and mediaId carry validation annotations.
 * dspFlag and dockingMethod start with defaults, so a new instance is never all-null.
 */
public class UpdateAppEntranceDTO implements Serializable {

    /**
     * Stream identifier for the outer class only. Changing it makes previously serialized
     * UpdateAppEntranceDTO instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4766340391131552918L;

    /**
     * No constraint, so a null id passes validation. Callers decide whether a null id is allowed
     * for an update.
     */
    private Long id;

    /**
     * NotBlank already rejects null, empty and whitespace-only names, so min=1 adds nothing.
     * max=50 counts chars, so 51 characters fails with the second message. Both only run when the
     * object is passed through Bean Validation.
     */
    @NotBlank(message = "名称不能为空！")
    @Length(min=1,max=50,message = "最多支持五十个字符")
    private String name;

    /**
     * 配置尺寸
     */
    private String size;

    /**
     * Only null is rejected. Zero and negative ids pass this check.
     */
    @NotNull(message = "所属媒体不能为空！")
    private Long mediaId;

    /**
     * 是否接入dsp
     */
    private Boolean dspFlag = false;

    /**
     * 入口联想词
     */
    private String entranceScene;

    /**
     * 入口联想词图片地址
     */
    private String entrancePicUrl;

    /**
     * 接入方式 2: api对接接入 3: sdk 开屏,1: api对接系统运营部署,可以更新入口
     */
    private Byte dockingMethod = DockingMethodEnum.API_OPERATION.getCode();

    /**
     * 投放类型 (
     * 开屏场景使用, 1: 标准广告 ：页面有联系词+品牌logo, 2: 全屏广告: 页面展示系统提供定黑屏素材, 3: 开屏视频：页面展示系统提供定黑屏素材)
     * 备注 ： 无需修改
     */
    private Byte putinType;

    /**
     * 对接的ssp广告位id
     */
    private String sspPositionId;

    /**
     * 开屏场景:  1: 开屏倒计时 ，2: 开屏常亮，3: 开屏关闭
     */
    private Byte positionScene;

    /**
     * Optional. Null is allowed and handled by equals, hashCode and toString without throwing.
     */
    private AdxConf adxConf;

    /**
     * Null until set. equals does not treat id as a key: it compares every field, so two requests
     * with the same id but different names are unequal.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the stored string unchanged. Nothing trims it, so " a " and "a" are different names
     * for equals and hashCode.
     */
    public String getName() {
        return name;
    }

    /**
     * Free-form size text. Nothing here ties it to AdxConf.positionSize, so the two can disagree.
     */
    public String getSize() {
        return size;
    }

    public Long getMediaId() {
        return mediaId;
    }

    /**
     * Returns false on a fresh instance and null only after setDspFlag(null). Unboxing that null
     * into a boolean throws NullPointerException.
     */
    public Boolean getDspFlag() {
        return dspFlag;
    }

    public String getEntranceScene() {
        return entranceScene;
    }

    public String getEntrancePicUrl() {
        return entrancePicUrl;
    }

    /**
     * Returns the API_OPERATION code on a fresh instance, so a request that never sets this field
     * still carries a docking method.
     */
    public Byte getDockingMethod() {
        return dockingMethod;
    }

    /**
     * Null unless set. Unlike dspFlag and dockingMethod, this field has no default.
     */
    public Byte getPutinType() {
        return putinType;
    }

    public String getSspPositionId() {
        return sspPositionId;
    }

    /**
     * Null unless set. Nothing in this class checks its value against dockingMethod.
     */
    public Byte getPositionScene() {
        return positionScene;
    }

    /**
     * Returns the held AdxConf itself, not a copy. Changes made through the returned object alter
     * this DTO's equals and hashCode results.
     */
    public AdxConf getAdxConf() {
        return adxConf;
    }

    /**
     * Accepts any value, including null. Changing a field of a DTO already stored in a HashSet, or
     * used as a HashMap key, leaves it filed under its old hash, and lookups then miss it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the value as given. The NotBlank and Length rules are not applied by the setter, so
     * validation has to run after the last set to see the final name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Null is accepted and replaces the default false. equals then treats null and false as
     * different values.
     */
    public void setDspFlag(Boolean dspFlag) {
        this.dspFlag = dspFlag;
    }

    public void setEntranceScene(String entranceScene) {
        this.entranceScene = entranceScene;
    }

    public void setEntrancePicUrl(String entrancePicUrl) {
        this.entrancePicUrl = entrancePicUrl;
    }

    /**
     * Null is accepted and replaces the default taken from DockingMethodEnum.API_OPERATION. A
     * fresh instance and one set to null are not equal.
     */
    public void setDockingMethod(Byte dockingMethod) {
        this.dockingMethod = dockingMethod;
    }

    public void setPutinType(Byte putinType) {
        this.putinType = putinType;
    }

    public void setSspPositionId(String sspPositionId) {
        this.sspPositionId = sspPositionId;
    }

    public void setPositionScene(Byte positionScene) {
        this.positionScene = positionScene;
    }

    /**
     * Keeps the reference, not a copy. The caller and this DTO then share one AdxConf, and later
     * edits by either side show up in both.
     */
    public void setAdxConf(AdxConf adxConf) {
        this.adxConf = adxConf;
    }

    /**
     * Compares all twelve fields in declaration order and returns false at the first mismatch. The
     * order only affects how soon it stops, never the result.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Subclass instances pass this check.
        if (!(o instanceof UpdateAppEntranceDTO)) return false;
        UpdateAppEntranceDTO other = (UpdateAppEntranceDTO) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, base.equals(sub) becomes false, matching sub.equals(base), and
        // equals stays symmetric.
        if (!other.canEqual(this)) return false;
        // Fields are read through getters, not directly, so a subclass that overrides a getter
        // changes what equals compares.
        Object this$id = this.getId();
        Object other$id = other.getId();
        // The null-safe test used for every field: two nulls match, null against a value does not,
        // and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        // String equals is exact and case-sensitive, so names that differ only in case or
        // surrounding spaces are unequal.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$size = this.getSize();
        Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        Object this$mediaId = this.getMediaId();
        Object other$mediaId = other.getMediaId();
        // Long values are compared with equals, not ==. With ==, only boxed values from -128 to
        // 127 are guaranteed to be the same object, so a mediaId of 500 boxed twice could fail.
        if (this$mediaId == null ? other$mediaId != null : !this$mediaId.equals(other$mediaId)) return false;
        Object this$dspFlag = this.getDspFlag();
        Object other$dspFlag = other.getDspFlag();
        if (this$dspFlag == null ? other$dspFlag != null : !this$dspFlag.equals(other$dspFlag)) return false;
        Object this$entranceScene = this.getEntranceScene();
        Object other$entranceScene = other.getEntranceScene();
        if (this$entranceScene == null ? other$entranceScene != null : !this$entranceScene.equals(other$entranceScene))
            return false;
        Object this$entrancePicUrl = this.getEntrancePicUrl();
        Object other$entrancePicUrl = other.getEntrancePicUrl();
        if (this$entrancePicUrl == null ? other$entrancePicUrl != null : !this$entrancePicUrl.equals(other$entrancePicUrl))
            return false;
        Object this$dockingMethod = this.getDockingMethod();
        Object other$dockingMethod = other.getDockingMethod();
        if (this$dockingMethod == null ? other$dockingMethod != null : !this$dockingMethod.equals(other$dockingMethod))
            return false;
        Object this$putinType = this.getPutinType();
        Object other$putinType = other.getPutinType();
        if (this$putinType == null ? other$putinType != null : !this$putinType.equals(other$putinType)) return false;
        Object this$sspPositionId = this.getSspPositionId();
        Object other$sspPositionId = other.getSspPositionId();
        if (this$sspPositionId == null ? other$sspPositionId != null : !this$sspPositionId.equals(other$sspPositionId))
            return false;
        Object this$positionScene = this.getPositionScene();
        Object other$positionScene = other.getPositionScene();
        if (this$positionScene == null ? other$positionScene != null : !this$positionScene.equals(other$positionScene))
            return false;
        Object this$adxConf = this.getAdxConf();
        Object other$adxConf = other.getAdxConf();
        // Delegates to AdxConf.equals, which in turn delegates to the four format classes, so
        // equality descends through the whole nested tree.
        if (this$adxConf == null ? other$adxConf != null : !this$adxConf.equals(other$adxConf)) return false;
        return true;
    }

    /**
     * Protected hook called on the other object from equals. A subclass that adds fields should
     * override both this and equals; otherwise it compares equal to a base instance holding the
     * same twelve values.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UpdateAppEntranceDTO;
    }

    /**
     * Combines the same twelve fields as equals, so equal objects always get equal hashes. A new
     * field has to be added to equals, hashCode and toString together, or this guarantee breaks.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash. Field
        // order therefore matters: swapping the values of two fields changes the result.
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // A null field adds the fixed constant 43 instead of calling hashCode, which avoids a
        // NullPointerException.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        Object $mediaId = this.getMediaId();
        result = result * PRIME + ($mediaId == null ? 43 : $mediaId.hashCode());
        Object $dspFlag = this.getDspFlag();
        // Boolean.hashCode gives 1231 for true and 1237 for false. The default false therefore
        // adds 1237 at this step, while a flag set to null adds 43.
        result = result * PRIME + ($dspFlag == null ? 43 : $dspFlag.hashCode());
        Object $entranceScene = this.getEntranceScene();
        result = result * PRIME + ($entranceScene == null ? 43 : $entranceScene.hashCode());
        Object $entrancePicUrl = this.getEntrancePicUrl();
        result = result * PRIME + ($entrancePicUrl == null ? 43 : $entrancePicUrl.hashCode());
        Object $dockingMethod = this.getDockingMethod();
        result = result * PRIME + ($dockingMethod == null ? 43 : $dockingMethod.hashCode());
        Object $putinType = this.getPutinType();
        result = result * PRIME + ($putinType == null ? 43 : $putinType.hashCode());
        Object $sspPositionId = this.getSspPositionId();
        result = result * PRIME + ($sspPositionId == null ? 43 : $sspPositionId.hashCode());
        Object $positionScene = this.getPositionScene();
        result = result * PRIME + ($positionScene == null ? 43 : $positionScene.hashCode());
        Object $adxConf = this.getAdxConf();
        // Recurses into AdxConf.hashCode, which hashes its format objects in turn, so the cost
        // grows with the size of the nested configuration.
        result = result * PRIME + ($adxConf == null ? 43 : $adxConf.hashCode());
        // int arithmetic wraps on overflow without an error. The wrapped value is still a valid
        // hash that stays consistent with equals.
        return result;
    }

    /**
     * Builds the text by string concatenation, which prints null fields as the word null and calls
     * toString on adxConf, nesting its output in parentheses.
     */
    @Override
    public String toString() {
        // Example: on a fresh instance with only id 7 and name a set, the output starts with
        // UpdateAppEntranceDTO(id=7, name=a, size=null, mediaId=null, dspFlag=false and ends with
        // adxConf=null).
        return "UpdateAppEntranceDTO(id=" + this.getId() + ", name=" + this.getName() + ", size=" + this.getSize() + ", mediaId=" + this.getMediaId() + ", dspFlag=" + this.getDspFlag() + ", entranceScene=" + this.getEntranceScene() + ", entrancePicUrl=" + this.getEntrancePicUrl() + ", dockingMethod=" + this.getDockingMethod() + ", putinType=" + this.getPutinType() + ", sspPositionId=" + this.getSspPositionId() + ", positionScene=" + this.getPositionScene() + ", adxConf=" + this.getAdxConf() + ")";
    }

    /**
     * Static nested class. It holds no reference to an outer UpdateAppEntranceDTO and can be built
     * and compared on its own.
     */
    public static  class AdxConf implements Serializable {
        /**
         * 广告位类型  1:banner，2: 开屏，3:插屏，4: 原生信息流，5 : 激励视频
         */
        private String adType;

        /**
         * 投放类别，对adx位
         */
        private Short positionType;

        /**
         * Free text kept beside positionType. Nothing here keeps the description in step with the
         * code.
         */
        private String positionTypeDesc;

        /**
         * 普通请求占比
         */
        private Integer normalRequestsRatio;

        /**
         * 结算类型  3:cps
         */
        private Short settleType;

        /**
         * adx渠道  1: (MOPUB , AMAX )
         */
        private Short adxChannel;

        /**
         * 渠道标识, 前端展示
         */
        private String channelTagId;

        /**
         * 底价
         */
        private Double minimumPrice;

        /**
         * 模板id
         */
        private String assetsTemplateId;

        /**
         * 广告位尺寸  格式 350*100 (全屏暂时没有传)
         */
        private String positionSize;

        /**
         * All four format blocks may be set at once, and nothing in this class requires exactly
         * one. Each one takes part in equals and hashCode.
         */
        private AdxNative adxNative;

        private AdxPicture adxPicture;

        private AdxText adxText;

        private AdxNativeVideo adxNativeVideo;


        /**
         * adType is a String although its field comment lists numeric codes, so 1 and 01 are
         * different values for equals.
         */
        public String getAdType() {
            return adType;
        }

        /**
         * Short wrapper. Short.equals is false against an Integer or Byte holding the same number,
         * so comparisons must use Short values.
         */
        public Short getPositionType() {
            return positionType;
        }

        public String getPositionTypeDesc() {
            return positionTypeDesc;
        }

        public Integer getNormalRequestsRatio() {
            return normalRequestsRatio;
        }

        public Short getSettleType() {
            return settleType;
        }

        public Short getAdxChannel() {
            return adxChannel;
        }

        public String getChannelTagId() {
            return channelTagId;
        }

        /**
         * Double wrapper. Unboxing a null price into a double throws NullPointerException, so a
         * caller has to check for null first.
         */
        public Double getMinimumPrice() {
            return minimumPrice;
        }

        public String getAssetsTemplateId() {
            return assetsTemplateId;
        }

        public String getPositionSize() {
            return positionSize;
        }

        /**
         * Returns the shared nested object. Mutating it changes this AdxConf and, through it, the
         * outer DTO's equals and hashCode.
         */
        public AdxNative getAdxNative() {
            return adxNative;
        }

        public AdxPicture getAdxPicture() {
            return adxPicture;
        }

        public AdxText getAdxText() {
            return adxText;
        }

        public AdxNativeVideo getAdxNativeVideo() {
            return adxNativeVideo;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setPositionType(Short positionType) {
            this.positionType = positionType;
        }

        public void setPositionTypeDesc(String positionTypeDesc) {
            this.positionTypeDesc = positionTypeDesc;
        }

        /**
         * Stored as given. No range is enforced here, so null, negative or over-100 values are
         * accepted.
         */
        public void setNormalRequestsRatio(Integer normalRequestsRatio) {
            this.normalRequestsRatio = normalRequestsRatio;
        }

        public void setSettleType(Short settleType) {
            this.settleType = settleType;
        }

        public void setAdxChannel(Short adxChannel) {
            this.adxChannel = adxChannel;
        }

        public void setChannelTagId(String channelTagId) {
            this.channelTagId = channelTagId;
        }

        /**
         * Stored as given. Null, negative and NaN are all accepted by this setter.
         */
        public void setMinimumPrice(Double minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public void setAssetsTemplateId(String assetsTemplateId) {
            this.assetsTemplateId = assetsTemplateId;
        }

        /**
         * Kept as a raw string such as 350*100. It is not parsed or checked here, so a malformed
         * size passes through unchanged.
         */
        public void setPositionSize(String positionSize) {
            this.positionSize = positionSize;
        }

        public void setAdxNative(AdxNative adxNative) {
            this.adxNative = adxNative;
        }

        public void setAdxPicture(AdxPicture adxPicture) {
            this.adxPicture = adxPicture;
        }

        public void setAdxText(AdxText adxText) {
            this.adxText = adxText;
        }

        public void setAdxNativeVideo(AdxNativeVideo adxNativeVideo) {
            this.adxNativeVideo = adxNativeVideo;
        }

        /**
         * Compares all fourteen fields with the same null-safe pattern as the outer class,
         * including the four format objects, each through its own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof AdxConf)) return false;
            AdxConf other = (AdxConf) o;
            if (!other.canEqual(this)) return false;
            Object this$adType = this.getAdType();
            Object other$adType = other.getAdType();
            if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType)) return false;
            Object this$positionType = this.getPositionType();
            Object other$positionType = other.getPositionType();
            if (this$positionType == null ? other$positionType != null : !this$positionType.equals(other$positionType))
                return false;
            Object this$positionTypeDesc = this.getPositionTypeDesc();
            Object other$positionTypeDesc = other.getPositionTypeDesc();
            if (this$positionTypeDesc == null ? other$positionTypeDesc != null : !this$positionTypeDesc.equals(other$positionTypeDesc))
                return false;
            Object this$normalRequestsRatio = this.getNormalRequestsRatio();
            Object other$normalRequestsRatio = other.getNormalRequestsRatio();
            if (this$normalRequestsRatio == null ? other$normalRequestsRatio != null : !this$normalRequestsRatio.equals(other$normalRequestsRatio))
                return false;
            Object this$settleType = this.getSettleType();
            Object other$settleType = other.getSettleType();
            if (this$settleType == null ? other$settleType != null : !this$settleType.equals(other$settleType))
                return false;
            Object this$adxChannel = this.getAdxChannel();
            Object other$adxChannel = other.getAdxChannel();
            if (this$adxChannel == null ? other$adxChannel != null : !this$adxChannel.equals(other$adxChannel))
                return false;
            Object this$channelTagId = this.getChannelTagId();
            Object other$channelTagId = other.getChannelTagId();
            if (this$channelTagId == null ? other$channelTagId != null : !this$channelTagId.equals(other$channelTagId))
                return false;
            Object this$minimumPrice = this.getMinimumPrice();
            Object other$minimumPrice = other.getMinimumPrice();
            // Double.equals compares bit patterns. Unlike the == operator on double, it treats NaN
            // as equal to NaN and 0.0 as unequal to -0.0.
            if (this$minimumPrice == null ? other$minimumPrice != null : !this$minimumPrice.equals(other$minimumPrice))
                return false;
            Object this$assetsTemplateId = this.getAssetsTemplateId();
            Object other$assetsTemplateId = other.getAssetsTemplateId();
            if (this$assetsTemplateId == null ? other$assetsTemplateId != null : !this$assetsTemplateId.equals(other$assetsTemplateId))
                return false;
            Object this$positionSize = this.getPositionSize();
            Object other$positionSize = other.getPositionSize();
            // positionSize is compared as raw text, so 350*100 and 350x100 count as different
            // sizes.
            if (this$positionSize == null ? other$positionSize != null : !this$positionSize.equals(other$positionSize))
                return false;
            Object this$adxNative = this.getAdxNative();
            Object other$adxNative = other.getAdxNative();
            // Null only matches null, so a missing adxNative on one side and an AdxNative with all
            // fields null on the other are unequal.
            if (this$adxNative == null ? other$adxNative != null : !this$adxNative.equals(other$adxNative))
                return false;
            Object this$adxPicture = this.getAdxPicture();
            Object other$adxPicture = other.getAdxPicture();
            if (this$adxPicture == null ? other$adxPicture != null : !this$adxPicture.equals(other$adxPicture))
                return false;
            Object this$adxText = this.getAdxText();
            Object other$adxText = other.getAdxText();
            if (this$adxText == null ? other$adxText != null : !this$adxText.equals(other$adxText)) return false;
            Object this$adxNativeVideo = this.getAdxNativeVideo();
            Object other$adxNativeVideo = other.getAdxNativeVideo();
            if (this$adxNativeVideo == null ? other$adxNativeVideo != null : !this$adxNativeVideo.equals(other$adxNativeVideo))
                return false;
            return true;
        }

        /**
         * Overridable hook, as in the outer class. An AdxConf subclass with extra fields needs to
         * override it together with equals.
         */
        protected boolean canEqual(Object other) {
            return other instanceof AdxConf;
        }

        /**
         * Hashes the same fourteen fields, in the same order as equals, with the same 59 and 43
         * scheme.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            Object $adType = this.getAdType();
            result = result * PRIME + ($adType == null ? 43 : $adType.hashCode());
            Object $positionType = this.getPositionType();
            result = result * PRIME + ($positionType == null ? 43 : $positionType.hashCode());
            Object $positionTypeDesc = this.getPositionTypeDesc();
            result = result * PRIME + ($positionTypeDesc == null ? 43 : $positionTypeDesc.hashCode());
            Object $normalRequestsRatio = this.getNormalRequestsRatio();
            result = result * PRIME + ($normalRequestsRatio == null ? 43 : $normalRequestsRatio.hashCode());
            Object $settleType = this.getSettleType();
            result = result * PRIME + ($settleType == null ? 43 : $settleType.hashCode());
            Object $adxChannel = this.getAdxChannel();
            result = result * PRIME + ($adxChannel == null ? 43 : $adxChannel.hashCode());
            Object $channelTagId = this.getChannelTagId();
            result = result * PRIME + ($channelTagId == null ? 43 : $channelTagId.hashCode());
            Object $minimumPrice = this.getMinimumPrice();
            // Double.hashCode folds the high and low halves of the bit pattern. 0.0 hashes to 0
            // and -0.0 to Integer.MIN_VALUE, matching equals treating them as different.
            result = result * PRIME + ($minimumPrice == null ? 43 : $minimumPrice.hashCode());
            Object $assetsTemplateId = this.getAssetsTemplateId();
            result = result * PRIME + ($assetsTemplateId == null ? 43 : $assetsTemplateId.hashCode());
            Object $positionSize = this.getPositionSize();
            result = result * PRIME + ($positionSize == null ? 43 : $positionSize.hashCode());
            Object $adxNative = this.getAdxNative();
            // The four nested hashes feed in from here on. When all four format blocks are null,
            // each of the last four steps adds 43.
            result = result * PRIME + ($adxNative == null ? 43 : $adxNative.hashCode());
            Object $adxPicture = this.getAdxPicture();
            result = result * PRIME + ($adxPicture == null ? 43 : $adxPicture.hashCode());
            Object $adxText = this.getAdxText();
            result = result * PRIME + ($adxText == null ? 43 : $adxText.hashCode());
            Object $adxNativeVideo = this.getAdxNativeVideo();
            result = result * PRIME + ($adxNativeVideo == null ? 43 : $adxNativeVideo.hashCode());
            return result;
        }

        /**
         * Nested format objects print through their own toString. A filled configuration therefore
         * shows entries such as
         * adxPicture=UpdateAppEntranceDTO.AdxConf.AdxPicture(pictureFormats=jpg,
         * pictureConstraints=null).
         */
        @Override
        public String toString() {
            return "UpdateAppEntranceDTO.AdxConf(adType=" + this.getAdType() + ", positionType=" + this.getPositionType() + ", positionTypeDesc=" + this.getPositionTypeDesc() + ", normalRequestsRatio=" + this.getNormalRequestsRatio() + ", settleType=" + this.getSettleType() + ", adxChannel=" + this.getAdxChannel() + ", channelTagId=" + this.getChannelTagId() + ", minimumPrice=" + this.getMinimumPrice() + ", assetsTemplateId=" + this.getAssetsTemplateId() + ", positionSize=" + this.getPositionSize() + ", adxNative=" + this.getAdxNative() + ", adxPicture=" + this.getAdxPicture() + ", adxText=" + this.getAdxText() + ", adxNativeVideo=" + this.getAdxNativeVideo() + ")";
        }

        /**
         * Native format limits. Its picture fields share names with AdxPicture, but the two types
         * never compare equal because each equals checks its own type.
         */
        public static  class AdxNative implements Serializable {
            /**
             * 标题字符上限
             */
            private Integer titleMaximumLength;

            /**
             * 正文字数限制
             */
            private String contentConstraints;

            /**
             * icon 限制
             */
            private String iconConstraints;

            /*
              图片格式
             */
            private String pictureFormats;

            /**
             * 图片规格
             */
            private String pictureConstraints;


            public Integer getTitleMaximumLength() {
                return titleMaximumLength;
            }

            /**
             * The content limit is free text, not a number, so code that needs a numeric limit
             * must parse it first.
             */
            public String getContentConstraints() {
                return contentConstraints;
            }

            public String getIconConstraints() {
                return iconConstraints;
            }

            public String getPictureFormats() {
                return pictureFormats;
            }

            public String getPictureConstraints() {
                return pictureConstraints;
            }

            public void setTitleMaximumLength(Integer titleMaximumLength) {
                this.titleMaximumLength = titleMaximumLength;
            }

            public void setContentConstraints(String contentConstraints) {
                this.contentConstraints = contentConstraints;
            }

            public void setIconConstraints(String iconConstraints) {
                this.iconConstraints = iconConstraints;
            }

            public void setPictureFormats(String pictureFormats) {
                this.pictureFormats = pictureFormats;
            }

            public void setPictureConstraints(String pictureConstraints) {
                this.pictureConstraints = pictureConstraints;
            }

            /**
             * Compares the five limit fields in declaration order with the null-safe pattern and
             * stops at the first mismatch.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof AdxNative)) return false;
                AdxNative other = (AdxNative) o;
                if (!other.canEqual(this)) return false;
                Object this$titleMaximumLength = this.getTitleMaximumLength();
                Object other$titleMaximumLength = other.getTitleMaximumLength();
                if (this$titleMaximumLength == null ? other$titleMaximumLength != null : !this$titleMaximumLength.equals(other$titleMaximumLength))
                    return false;
                Object this$contentConstraints = this.getContentConstraints();
                Object other$contentConstraints = other.getContentConstraints();
                if (this$contentConstraints == null ? other$contentConstraints != null : !this$contentConstraints.equals(other$contentConstraints))
                    return false;
                Object this$iconConstraints = this.getIconConstraints();
                Object other$iconConstraints = other.getIconConstraints();
                if (this$iconConstraints == null ? other$iconConstraints != null : !this$iconConstraints.equals(other$iconConstraints))
                    return false;
                Object this$pictureFormats = this.getPictureFormats();
                Object other$pictureFormats = other.getPictureFormats();
                if (this$pictureFormats == null ? other$pictureFormats != null : !this$pictureFormats.equals(other$pictureFormats))
                    return false;
                Object this$pictureConstraints = this.getPictureConstraints();
                Object other$pictureConstraints = other.getPictureConstraints();
                if (this$pictureConstraints == null ? other$pictureConstraints != null : !this$pictureConstraints.equals(other$pictureConstraints))
                    return false;
                return true;
            }

            /**
             * Hook for subclasses. It returns true for any AdxNative, including subclasses that do
             * not override it.
             */
            protected boolean canEqual(Object other) {
                return other instanceof AdxNative;
            }

            /**
             * Worked example with all five fields null: starting from 1, each step computes
             * r*59+43, giving 102, 6061, 357642, 21100921 and finally 1244954382, which still fits
             * in an int.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                Object $titleMaximumLength = this.getTitleMaximumLength();
                result = result * PRIME + ($titleMaximumLength == null ? 43 : $titleMaximumLength.hashCode());
                Object $contentConstraints = this.getContentConstraints();
                result = result * PRIME + ($contentConstraints == null ? 43 : $contentConstraints.hashCode());
                Object $iconConstraints = this.getIconConstraints();
                result = result * PRIME + ($iconConstraints == null ? 43 : $iconConstraints.hashCode());
                Object $pictureFormats = this.getPictureFormats();
                result = result * PRIME + ($pictureFormats == null ? 43 : $pictureFormats.hashCode());
                Object $pictureConstraints = this.getPictureConstraints();
                result = result * PRIME + ($pictureConstraints == null ? 43 : $pictureConstraints.hashCode());
                return result;
            }

            /**
             * Prints the nested class name, so a log line shows which format block the values
             * belong to.
             */
            @Override
            public String toString() {
                return "UpdateAppEntranceDTO.AdxConf.AdxNative(titleMaximumLength=" + this.getTitleMaximumLength() + ", contentConstraints=" + this.getContentConstraints() + ", iconConstraints=" + this.getIconConstraints() + ", pictureFormats=" + this.getPictureFormats() + ", pictureConstraints=" + this.getPictureConstraints() + ")";
            }
        }

        /**
         * Picture format limits with only two string fields. Both are free text, not parsed here.
         */
        public static  class AdxPicture implements Serializable {

            /*
              图片格式
             */
            private String pictureFormats;

            /**
             * 图片规格
             */
            private String pictureConstraints;

            public String getPictureFormats() {
                return pictureFormats;
            }

            public String getPictureConstraints() {
                return pictureConstraints;
            }

            public void setPictureFormats(String pictureFormats) {
                this.pictureFormats = pictureFormats;
            }

            public void setPictureConstraints(String pictureConstraints) {
                this.pictureConstraints = pictureConstraints;
            }

            /**
             * Compares only the two text fields. For example, with formats jpg and constraints
             * null on both sides, both checks pass and the method returns true.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof AdxPicture)) return false;
                AdxPicture other = (AdxPicture) o;
                if (!other.canEqual(this)) return false;
                Object this$pictureFormats = this.getPictureFormats();
                Object other$pictureFormats = other.getPictureFormats();
                if (this$pictureFormats == null ? other$pictureFormats != null : !this$pictureFormats.equals(other$pictureFormats))
                    return false;
                Object this$pictureConstraints = this.getPictureConstraints();
                Object other$pictureConstraints = other.getPictureConstraints();
                if (this$pictureConstraints == null ? other$pictureConstraints != null : !this$pictureConstraints.equals(other$pictureConstraints))
                    return false;
                return true;
            }

            protected boolean canEqual(Object other) {
                return other instanceof AdxPicture;
            }

            /**
             * With both fields null this yields 1*59+43 = 102, then 102*59+43 = 6061. An AdxText
             * with two null fields gets the same value; equals still tells the two apart by type.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                Object $pictureFormats = this.getPictureFormats();
                // For pictureFormats jpg, String.hashCode gives 105441, so the result is 59+105441
                // = 105500 before the second field is mixed in.
                result = result * PRIME + ($pictureFormats == null ? 43 : $pictureFormats.hashCode());
                Object $pictureConstraints = this.getPictureConstraints();
                result = result * PRIME + ($pictureConstraints == null ? 43 : $pictureConstraints.hashCode());
                return result;
            }

            /**
             * Prints, for example, UpdateAppEntranceDTO.AdxConf.AdxPicture(pictureFormats=jpg,
             * pictureConstraints=null).
             */
            @Override
            public String toString() {
                return "UpdateAppEntranceDTO.AdxConf.AdxPicture(pictureFormats=" + this.getPictureFormats() + ", pictureConstraints=" + this.getPictureConstraints() + ")";
            }
        }

        /**
         * Text format limits. The title limit is an Integer here, while AdxNativeVideo keeps its
         * title limit as a String, so copying between them needs a conversion.
         */
        public static  class AdxText implements Serializable {
            /**
             * 标题字符上限
             */
            private Integer titleMaximumLength;

            /**
             * 正文字数限制
             */
            private String contentConstraints;

            public Integer getTitleMaximumLength() {
                return titleMaximumLength;
            }

            public String getContentConstraints() {
                return contentConstraints;
            }

            /**
             * Null, zero and negative values are all accepted. No range is checked.
             */
            public void setTitleMaximumLength(Integer titleMaximumLength) {
                this.titleMaximumLength = titleMaximumLength;
            }

            public void setContentConstraints(String contentConstraints) {
                this.contentConstraints = contentConstraints;
            }

            /**
             * Compares the title limit by Integer value and the content limit as exact text.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof AdxText)) return false;
                AdxText other = (AdxText) o;
                if (!other.canEqual(this)) return false;
                Object this$titleMaximumLength = this.getTitleMaximumLength();
                Object other$titleMaximumLength = other.getTitleMaximumLength();
                if (this$titleMaximumLength == null ? other$titleMaximumLength != null : !this$titleMaximumLength.equals(other$titleMaximumLength))
                    return false;
                Object this$contentConstraints = this.getContentConstraints();
                Object other$contentConstraints = other.getContentConstraints();
                if (this$contentConstraints == null ? other$contentConstraints != null : !this$contentConstraints.equals(other$contentConstraints))
                    return false;
                return true;
            }

            protected boolean canEqual(Object other) {
                return other instanceof AdxText;
            }

            /**
             * Worked example: a title limit of 50 with null content gives 1*59+50 = 109, then
             * 109*59+43 = 6474.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                Object $titleMaximumLength = this.getTitleMaximumLength();
                result = result * PRIME + ($titleMaximumLength == null ? 43 : $titleMaximumLength.hashCode());
                Object $contentConstraints = this.getContentConstraints();
                result = result * PRIME + ($contentConstraints == null ? 43 : $contentConstraints.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "UpdateAppEntranceDTO.AdxConf.AdxText(titleMaximumLength=" + this.getTitleMaximumLength() + ", contentConstraints=" + this.getContentConstraints() + ")";
            }
        }


        /**
         * Native video format limits. Every field is optional and stored without checks.
         */
        public static  class AdxNativeVideo implements Serializable {
            /**
             * 封面限制
             */
            private String  coverPictureConstraints;

            /**
             * icon 限制
             */
            private String iconConstraints;
            /**
             * 图片规格限制
             */
            private String largeSizeConstraints;

            /**
             * 图片格式
             */
            private String pictureFormats;

            /**
             * 标题字符上限
             */
            private String titleConstraints;

            /**
             * 正文字符限制
             */
            private String contentConstraints;

            /**
             * 视频尺寸
             */
            private String videoSize;

            /**
             * 播放形式
             */
            private Byte playType;

            /**
             * 视频格式
             */
            private String videoFormats;

            public String getCoverPictureConstraints() {
                return coverPictureConstraints;
            }

            public String getIconConstraints() {
                return iconConstraints;
            }

            public String getLargeSizeConstraints() {
                return largeSizeConstraints;
            }

            public String getPictureFormats() {
                return pictureFormats;
            }

            /**
             * Returns the title limit as text. Comparing it with AdxText's Integer limit needs a
             * parse, and Integer.parseInt throws NumberFormatException on non-numeric text.
             */
            public String getTitleConstraints() {
                return titleConstraints;
            }

            public String getContentConstraints() {
                return contentConstraints;
            }

            /**
             * Raw text like AdxConf.positionSize. It is not parsed or checked here.
             */
            public String getVideoSize() {
                return videoSize;
            }

            /**
             * Byte wrapper, so null means not set. equals compares by value, so two separate Byte
             * objects holding the same number are equal.
             */
            public Byte getPlayType() {
                return playType;
            }

            public String getVideoFormats() {
                return videoFormats;
            }

            public void setCoverPictureConstraints(String coverPictureConstraints) {
                this.coverPictureConstraints = coverPictureConstraints;
            }

            public void setIconConstraints(String iconConstraints) {
                this.iconConstraints = iconConstraints;
            }

            public void setLargeSizeConstraints(String largeSizeConstraints) {
                this.largeSizeConstraints = largeSizeConstraints;
            }

            public void setPictureFormats(String pictureFormats) {
                this.pictureFormats = pictureFormats;
            }

            public void setTitleConstraints(String titleConstraints) {
                this.titleConstraints = titleConstraints;
            }

            public void setContentConstraints(String contentConstraints) {
                this.contentConstraints = contentConstraints;
            }

            public void setVideoSize(String videoSize) {
                this.videoSize = videoSize;
            }

            /**
             * Any byte value is accepted. Allowed play types are not checked here.
             */
            public void setPlayType(Byte playType) {
                this.playType = playType;
            }

            public void setVideoFormats(String videoFormats) {
                this.videoFormats = videoFormats;
            }

            /**
             * Compares all nine fields: playType with Byte.equals, the other eight as exact
             * strings.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof AdxNativeVideo)) return false;
                AdxNativeVideo other = (AdxNativeVideo) o;
                if (!other.canEqual(this)) return false;
                Object this$coverPictureConstraints = this.getCoverPictureConstraints();
                Object other$coverPictureConstraints = other.getCoverPictureConstraints();
                if (this$coverPictureConstraints == null ? other$coverPictureConstraints != null : !this$coverPictureConstraints.equals(other$coverPictureConstraints))
                    return false;
                Object this$iconConstraints = this.getIconConstraints();
                Object other$iconConstraints = other.getIconConstraints();
                if (this$iconConstraints == null ? other$iconConstraints != null : !this$iconConstraints.equals(other$iconConstraints))
                    return false;
                Object this$largeSizeConstraints = this.getLargeSizeConstraints();
                Object other$largeSizeConstraints = other.getLargeSizeConstraints();
                if (this$largeSizeConstraints == null ? other$largeSizeConstraints != null : !this$largeSizeConstraints.equals(other$largeSizeConstraints))
                    return false;
                Object this$pictureFormats = this.getPictureFormats();
                Object other$pictureFormats = other.getPictureFormats();
                if (this$pictureFormats == null ? other$pictureFormats != null : !this$pictureFormats.equals(other$pictureFormats))
                    return false;
                Object this$titleConstraints = this.getTitleConstraints();
                Object other$titleConstraints = other.getTitleConstraints();
                if (this$titleConstraints == null ? other$titleConstraints != null : !this$titleConstraints.equals(other$titleConstraints))
                    return false;
                Object this$contentConstraints = this.getContentConstraints();
                Object other$contentConstraints = other.getContentConstraints();
                if (this$contentConstraints == null ? other$contentConstraints != null : !this$contentConstraints.equals(other$contentConstraints))
                    return false;
                Object this$videoSize = this.getVideoSize();
                Object other$videoSize = other.getVideoSize();
                if (this$videoSize == null ? other$videoSize != null : !this$videoSize.equals(other$videoSize))
                    return false;
                Object this$playType = this.getPlayType();
                Object other$playType = other.getPlayType();
                if (this$playType == null ? other$playType != null : !this$playType.equals(other$playType))
                    return false;
                Object this$videoFormats = this.getVideoFormats();
                Object other$videoFormats = other.getVideoFormats();
                if (this$videoFormats == null ? other$videoFormats != null : !this$videoFormats.equals(other$videoFormats))
                    return false;
                return true;
            }

            protected boolean canEqual(Object other) {
                return other instanceof AdxNativeVideo;
            }

            /**
             * Combines the nine fields in equals order. A Byte contributes its numeric value, so
             * playType 2 adds 2 at its step, while null adds 43.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                Object $coverPictureConstraints = this.getCoverPictureConstraints();
                result = result * PRIME + ($coverPictureConstraints == null ? 43 : $coverPictureConstraints.hashCode());
                Object $iconConstraints = this.getIconConstraints();
                result = result * PRIME + ($iconConstraints == null ? 43 : $iconConstraints.hashCode());
                Object $largeSizeConstraints = this.getLargeSizeConstraints();
                result = result * PRIME + ($largeSizeConstraints == null ? 43 : $largeSizeConstraints.hashCode());
                Object $pictureFormats = this.getPictureFormats();
                result = result * PRIME + ($pictureFormats == null ? 43 : $pictureFormats.hashCode());
                Object $titleConstraints = this.getTitleConstraints();
                result = result * PRIME + ($titleConstraints == null ? 43 : $titleConstraints.hashCode());
                Object $contentConstraints = this.getContentConstraints();
                result = result * PRIME + ($contentConstraints == null ? 43 : $contentConstraints.hashCode());
                Object $videoSize = this.getVideoSize();
                result = result * PRIME + ($videoSize == null ? 43 : $videoSize.hashCode());
                Object $playType = this.getPlayType();
                // Byte.hashCode returns the byte value itself, so a negative playType adds a
                // negative number. The result still stays consistent with equals.
                result = result * PRIME + ($playType == null ? 43 : $playType.hashCode());
                Object $videoFormats = this.getVideoFormats();
                result = result * PRIME + ($videoFormats == null ? 43 : $videoFormats.hashCode());
                return result;
            }

            /**
             * Prints all nine fields, with unset ones shown as null, so a mostly empty
             * configuration is still readable in logs.
             */
            @Override
            public String toString() {
                return "UpdateAppEntranceDTO.AdxConf.AdxNativeVideo(coverPictureConstraints=" + this.getCoverPictureConstraints() + ", iconConstraints=" + this.getIconConstraints() + ", largeSizeConstraints=" + this.getLargeSizeConstraints() + ", pictureFormats=" + this.getPictureFormats() + ", titleConstraints=" + this.getTitleConstraints() + ", contentConstraints=" + this.getContentConstraints() + ", videoSize=" + this.getVideoSize() + ", playType=" + this.getPlayType() + ", videoFormats=" + this.getVideoFormats() + ")";
            }
        }
    }
}
