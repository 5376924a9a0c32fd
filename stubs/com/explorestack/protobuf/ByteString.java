/*
 * Stand-in for the immutable byte string of the protobuf runtime that BidMachine repackages under
 * com.explorestack.protobuf (not served by Maven Central): the bytes, their count and UTF-8 copying.
 */
package com.explorestack.protobuf;

import java.nio.charset.StandardCharsets;

public final class ByteString {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }
}
