/*
 * Links each RTB source code to a routine that rewrites query parameters on a
 * UriComponentsBuilder, setting their values to that source's macro placeholders. appendUrl
 * resolves a Byte code through getByCode and runs the matching Consumer on the caller's builder in
 * place. Null or unknown codes leave the builder unchanged. Lombok @Getter generates getCode and
 * getBuilderConsumer.
 */
package com.zennerix.adsmedia.model.enums;

import java.util.Objects;
import java.util.function.Consumer;

import lombok.Getter;
import org.springframework.web.util.UriComponentsBuilder;

@Getter
public enum RTBTypeEnum {

    /**
     * The consumer is empty, so appendUrl with code 1 returns and leaves the builder unchanged.
     */
    KUAISHOU((byte) 1, builder -> {
    }),
    /**
     * Codes are not declared in order (18 follows 1, and 2 comes near the end), so getByCode must
     * scan every constant rather than index them.
     */
    Bigo((byte) 18, builder -> {
        // replaceQueryParam sets the parameter to exactly this value, dropping earlier values of
        // the same name and adding the parameter if it is absent. For example, gaid=abc becomes
        // gaid=__GAID__.
        builder.replaceQueryParam("gaid", "__GAID__");
        builder.replaceQueryParam("appId", "__APPID__");
        builder.replaceQueryParam("sid", "__SID__");
        builder.replaceQueryParam("idfa", "__IDFA__");
    }),
    Mintegral((byte) 22, builder -> {
        // Values in braces are URI template variables to UriComponentsBuilder, so they are treated
        // as variables if the caller later expands the built URI.
        builder.replaceQueryParam("campuuid", "{uuid}");
        builder.replaceQueryParam("clickid", "{click_id}");
        builder.replaceQueryParam("creative_id", "{creative_id}");
    }),
    Bilibili((byte) 24, builder -> {
        builder.replaceQueryParam("trackid", "__TRACKID__");
        builder.replaceQueryParam("crid", "__CREATIVEID__");
        builder.replaceQueryParam("os", "__OS__");
        builder.replaceQueryParam("model", "__MODEL__");
        builder.replaceQueryParam("mac", "__MAC1__");
        builder.replaceQueryParam("idfa", "__IDFAMD5__");
        builder.replaceQueryParam("ip", "__IP__");
        builder.replaceQueryParam("ua", "__UA__");
        builder.replaceQueryParam("click_ts", "__TS__");
        builder.replaceQueryParam("ad_group_id", "__UNITID__");
    }),
    Xiaomi((byte) 13, builder -> {
        builder.replaceQueryParam("adid", "__ADID__");
        builder.replaceQueryParam("campaign_id", "__CAMPAIGNID__");
    }),
    Yixiao((byte) 27, builder -> {
        builder.replaceQueryParam("planid", "__PLANID__");
        builder.replaceQueryParam("accountid", "__ACCOUNTID__");
        builder.replaceQueryParam("cid", "__CID__");
    }),
    QIMAO((byte) 28, builder -> {
        // These placeholders use square brackets, and "os" gets "[os]" here, while Bilibili sets
        // the same parameter name to "__OS__".
        builder.replaceQueryParam("os", "[os]");
        builder.replaceQueryParam("iam", "[idfa]");
        builder.replaceQueryParam("dim", "[imei]");
        builder.replaceQueryParam("oaidm", "[oaid]");
        builder.replaceQueryParam("aim", "[androidid]");
    }),
    PC360((byte) 33, builder -> {
        builder.replaceQueryParam("impression_id", "__impression_id__");
        builder.replaceQueryParam("sourceid", "{source_id}");
    }),
    YOUKU((byte) 34, builder -> {
        builder.replaceQueryParam("creative_id", "__CREATIVEID__");
        builder.replaceQueryParam("track_id", "__TRACKID__");
        builder.replaceQueryParam("plan_id", "__PLANID__");
        builder.replaceQueryParam("adgroup_id", "__ADGROUPID__");
    }),
    BaiDu((byte) 2, builder -> {
        builder.replaceQueryParam("ad_group_id", "__UNIT_ID__");
        builder.replaceQueryParam("useid", "__USER_ID__");
        builder.replaceQueryParam("aid", "__IDEA_ID__");
    }),
    GuangDianTong((byte) 3, builder -> {
        builder.replaceQueryParam("click_time", "__CLICK_TIME__");
    }),
    SigmobInads((byte) 31, builder -> {
        // Placeholders for this source use single underscores on each side, unlike the
        // double-underscore style of the other sources.
        builder.replaceQueryParam("callback", "_CALLBACK_");
        builder.replaceQueryParam("mincall", "_MINCALLBACK_");
        builder.replaceQueryParam("clickid", "_CLICKID_");
        builder.replaceQueryParam("ad_group_id", "_CAMPAIGNID_");
    });

    private Byte code;

    /**
     * Runs against the builder passed to appendUrl and mutates it directly; it returns nothing.
     */
    private Consumer<UriComponentsBuilder> builderConsumer;

    /**
     * 查询code信息
     *
     * @param code
     * @return
     */
    public static RTBTypeEnum getByCode(Byte code) {
        if (null == code) {
            return null;
        }
        for (RTBTypeEnum anEnum : RTBTypeEnum.values()) {
            // Byte.equals matches by value, so getByCode((byte) 22) returns Mintegral.
            if (anEnum.getCode().equals(code)) {
                return anEnum;
            }
        }

        return null;
    }

    /**
     * Resolves the source and applies its rewrites to the given builder. A null or unmatched
     * rtbType, such as 5, returns without touching the builder.
     */
    public static void appendUrl(UriComponentsBuilder builder, Byte rtbType) {
        RTBTypeEnum rtbTypeEnum = RTBTypeEnum.getByCode(rtbType);
        if (Objects.isNull(rtbTypeEnum)) {
            return;
        }
        // The builder is changed in place, so the caller sees the rewritten query parameters after
        // this returns.
        rtbTypeEnum.builderConsumer.accept(builder);
    }

    RTBTypeEnum(Byte code, Consumer<UriComponentsBuilder> builderConsumer) {
        this.code = code;
        this.builderConsumer = builderConsumer;
    }
}
