/*
 * Turns a one-shot stream into an in-memory copy that supports mark and reset. try-with-resources
 * closes the original even if reading fails.
 */
package com.zennerix.adsmedia.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流工具
 */
public final class InputStreamUtil {

    private InputStreamUtil() {
    }

    /**
     * 把流全部读入内存，返回可重复读取的副本；原流读完后关闭。
     * 整个内容都在内存里，调用前应先限制大小。
     */
    public static InputStream copy(InputStream in) throws IOException {
        try (InputStream source = in) {
            return new ByteArrayInputStream(source.readAllBytes());
        }
    }
}
