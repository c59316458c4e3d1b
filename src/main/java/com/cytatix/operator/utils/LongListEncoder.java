/*
 * Packs each Long as eight big-endian bytes in list order, then turns the bytes into URL-safe text
 * through CodecUtil.encodeUrlSafe.
 */
package com.cytatix.operator.utils;

import java.nio.ByteBuffer;
import java.util.List;

public class LongListEncoder {
    public static String encodeLongList(List<Long> longList) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8 * longList.size());
        for (Long l : longList) {
            byteBuffer.putLong(l);
        }
        return CodecUtil.encodeUrlSafe(byteBuffer.array());
    }
}
