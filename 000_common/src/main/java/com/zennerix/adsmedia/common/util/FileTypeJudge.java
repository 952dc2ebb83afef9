/*
 * Identifies an image type from a stream's first bytes. It reads up to eight bytes, renders them
 * as uppercase hex and returns the first FileType, in declaration order, whose magic prefix the
 * hex starts with.
 */
package com.zennerix.adsmedia.common.util;

import com.zennerix.adsmedia.common.enums.FileType;

import java.io.IOException;
import java.io.InputStream;

/**
 * 根据文件头（魔数）判断文件类型，不看文件名和声明的类型
 */
public final class FileTypeJudge {

    /**
     * 读取的文件头字节数，需不少于最长魔数
     */
    private static final int HEADER_LENGTH = 8;

    private FileTypeJudge() {
    }

    /**
     * 读取流开头的字节判断类型；会消耗这些字节，不关闭流
     *
     * @return 识别出的类型，未知或空流时为 null
     */
    public static FileType getTypeByInputStream(InputStream in) throws IOException {
        // readNBytes may return fewer than eight bytes on a short stream. Such a header still
        // matches a magic no longer than itself; otherwise null follows.
        byte[] header = in.readNBytes(HEADER_LENGTH);
        if (header.length == 0) {
            return null;
        }
        String hex = toHex(header);
        for (FileType type : FileType.values()) {
            if (hex.startsWith(type.getMagic())) {
                return type;
            }
        }
        return null;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking gives 0 to 255, so each byte becomes exactly two uppercase digits, matching
            // how the magic strings are written.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
