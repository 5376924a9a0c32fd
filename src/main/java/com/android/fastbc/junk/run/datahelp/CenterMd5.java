/*
 * Computes salted MD5 digests as lowercase hex. The input is ASCII-lowercased, placed between a
 * fixed prefix and suffix, and hashed with a caller-supplied MessageDigest. The digest is reset
 * after each use so the same instance can be reused.
 */
package com.android.fastbc.junk.run.datahelp;

import android.text.TextUtils;

import java.security.MessageDigest;

public class CenterMd5 {


    private static final String saltPrefix = "hSGSGSa".replace("SGSGS", "");

    private static final String saltSuffix = "wHHHHHHk".replace("HHHHHH", "");


    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * 转换为16进制数据-表示
     */
    public static String toHex(byte[] digest) {
        // Null yields null and an empty array yields "". Otherwise each byte becomes two chars,
        // high nibble first, so a 16-byte MD5 digest gives 32 chars.
        if (digest == null) return null;
        final int byteLength = digest.length;
        if (byteLength == 0) return "";
        final int charLength = byteLength * 2;
        char[] chars = new char[charLength];
        for (int i = 0; i < byteLength; i++) {
            chars[i * 2] = hexDigits[(digest[i] & 0xf0) >>> 4];
            chars[i * 2 + 1] = hexDigits[digest[i] & 0x0f];
        }
        return new String(chars);
    }

    private static String toLowerAscii(String val) {
        if (!TextUtils.isEmpty(val)) {
            char[] c = val.toCharArray();
            if (c != null) {
                for (int i = 0; i < c.length; i++) {
                    int ascii = c[i];
                    // Only A to Z are shifted by 'a'-'A'. Other chars, including non-ASCII
                    // letters, stay as they are, unlike a locale-aware toLowerCase.
                    boolean lower = 'A' <= ascii && ascii <= 'Z';
                    if (lower) {
                        c[i] = (char) (ascii + ('a' - 'A'));
                    }
                }
                val = String.valueOf(c);
            }
        }
        return val;
    }


    /**
     * The caller owns the digest, and update, digest and reset all change its state, so one
     * instance must not serve two calls at once. A null digest from getMD5 throws here.
     */
    public static String CenterMd(MessageDigest mMD_MD5, String src) {
        mMD_MD5.update(new StringBuilder().append(saltPrefix).append(toLowerAscii(src)).append(saltSuffix).toString().getBytes());
        String codeMd5 = toHex(mMD_MD5.digest());
        mMD_MD5.reset();
        return codeMd5;
    }

    public static MessageDigest getMD5() {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
        }
        return messageDigest;
    }
}
