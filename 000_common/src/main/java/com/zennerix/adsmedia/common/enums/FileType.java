/*
 * Lists image types. Each pairs its extension code with an uppercase hex header prefix, which
 * FileTypeJudge compares against a file's first bytes.
 */
package com.zennerix.adsmedia.common.enums;

/**
 * 按文件头（魔数）识别的图片类型
 */
public enum FileType {

    JPG("jpg", "FFD8FF"),
    PNG("png", "89504E47"),
    GIF("gif", "47494638");

    /**
     * 类型代码，即扩展名
     */
    private final String code;

    /**
     * 文件头前缀，大写十六进制
     */
    private final String magic;

    FileType(String code, String magic) {
        this.code = code;
        this.magic = magic;
    }

    public String getCode() {
        return code;
    }

    public String getMagic() {
        return magic;
    }
}
