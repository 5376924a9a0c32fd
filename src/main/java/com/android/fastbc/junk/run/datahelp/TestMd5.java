/*
 * Hashes strings with MD5 in two forms. encrypt folds the first 8 digest bytes into a long using a
 * shared static MessageDigest that it creates on first use and resets after each call. encryptPath
 * hashes each path segment, lowercased and with a fixed suffix appended, into lowercase hex and
 * joins the hashes with '+'.
 */
package com.android.fastbc.junk.run.datahelp;

import android.text.TextUtils;

import java.security.MessageDigest;

public class TestMd5 {
    private static   String SPLI = "hAAAa".replace("AAA","")+"wBBBk".replace("BBB","");

    public static MessageDigest MD_MD5;


    /**
     * Returns null rather than the input when MD5 is unavailable or val is null, unlike
     * BaseJunkScanThread.Md5.
     */
    private static String MD5toHex(String val) {
        String reVal = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(val.getBytes());
            byte b[] = md.digest();
            String hex = "0123456789abcdef";
            if (b == null) {
                return null;
            }
            int n = b.length;
            StringBuilder builder = new StringBuilder(2 * n);
            for (int i = 0; i < n; i++) {
                builder.append(hex.charAt((b[i] & 0xf0) >>> 4));
                builder.append(hex.charAt(b[i] & 0x0f));
            }
            reVal = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reVal;
    }

    private static String toLowerAscii(String val) {
        if (!TextUtils.isEmpty(val)) {
            char[] c = val.toCharArray();
            if (c != null) {
                for (int i = 0; i < c.length; i++) {
                    int ascii = c[i];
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
     * Bytes are taken big-endian, so u[0] ends up in the top 8 bits, and the result is negative
     * when u[0] is 0x80 or more. A 0 result means null input, a failed digest, or a digest whose
     * first 8 bytes are all zero.
     */
    public static long encrypt(String src) {
        long reVal = 0;
        if (null != src) {
            try {
                if (null == MD_MD5) MD_MD5 = getMD5();
                MD_MD5.update(src.getBytes());
                byte[] u = MD_MD5.digest();
                if (u != null && u.length == 16) {
                    long hash = 0;
                    for (int i = 0; i < 8; i++) {
                        // Masking with 0xff stops a negative byte from sign-extending and
                        // overwriting the bits already shifted in.
                        hash = (hash << 8) | (u[i] & 0xff);
                    }
                    reVal = hash;
                }
            } catch (Exception ignored) {
            }
        }
        // Resetting even after a failure leaves the shared digest ready for the next call.
        if (null != MD_MD5) MD_MD5.reset();
        return reVal;
    }

    public static String encryptPath(String filePath) {
        // Only one leading slash is dropped, so a path of just "/" becomes empty and returns "".
        if (filePath.startsWith("/")) {
            filePath = filePath.substring(1);
        }
        if (TextUtils.isEmpty(filePath)) return "";
        // String.split drops trailing empty strings, so a trailing slash adds no '+'. An empty
        // inner segment adds a '+' but no hash: "a//b" splits into "a", "" and "b", giving H(a) +
        // "++" + H(b).
        String[] strs = filePath.split("/");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (!TextUtils.isEmpty(strs[i])) {
                builder.append(TestMd5.MD5toHex(toLowerAscii(strs[i]) + SPLI));
            }
            if (i!=strs.length-1)  builder.append('+');
        }
        return builder.toString();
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
