/*
 * Lists the entrance scenes, each with a byte type from 1 to 11 and a display name. No lookup
 * method exists, so callers read the values through the getters.
 */
package com.zennerix.adsmedia.facade.enumdata;

/**
 * 应用入口场景枚举类
 */
public enum PositionSceneEnum {
    /*应用入口场景*/
    INTERACTIVE_AD((byte) 1, "互动广告"),
    /**
     * The numbers here differ from AppEntranceAdxPositionTypeEnum's numbers for like-named types
     * (self-rendering 2 versus 15, push 10 versus 17), so numbers must not be carried between the
     * two enums.
     */
    SELF_RENDERING((byte) 2, "自渲染"),
    FLOAT((byte) 3, "浮标"),
    OPEN((byte) 4, "开屏"),
    INFORMATION_FLOW_BIG((byte) 5, "信息流大图"),
    INFORMATION_FLOW_SMALL((byte) 6, "信息流小图"),
    INFORMATION_FLOW_VERTICAL((byte) 7, "信息流竖图"),
    INFORMATION_FLOW_DOUBLE((byte) 8, "信息流双文双图"),
    INFORMATION_FLOW_GROUP((byte) 9, "信息流组图"),
    PUSH((byte) 10, "推送"),
    INSPIRE_VIDEO((byte) 11, "激励视频");

    private Byte sceneType;
    private String sceneName;

    PositionSceneEnum(Byte sceneType, String sceneName) {
        this.sceneType = sceneType;
        this.sceneName = sceneName;
    }

    public Byte getSceneType() {
        return sceneType;
    }

    public String getSceneName() {
        return sceneName;
    }

}
