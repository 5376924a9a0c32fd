/*
 * Both methods forward to one shared ByteDecoder created when the class loads, so decode and de
 * give identical results.
 */
package com.sdk.user.model;

import unnamed.ByteDecoder;

public final class StringDecoder {
    private static final ByteDecoder decoder = new ByteDecoder();

    // Giải mã dữ liệu byte thành chuỗi
    public static String decode(byte[] $this$decode, byte[] key) {
        return decoder.decode($this$decode, key);
    }

    public static String de(byte[] value, byte[] key) {
        return decoder.decode(value, key);
    }
}
