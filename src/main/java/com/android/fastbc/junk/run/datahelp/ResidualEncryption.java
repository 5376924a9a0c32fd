/*
 * Encrypts strings to uppercase hex and decrypts them back with AES, using a key derived once from
 * a fixed seed and cached in a static field. The derivation path depends on the API level. Level
 * 28 and above asks a derivation helper for 32 bytes, and older levels seed an SHA1PRNG built from
 * Sha1PrngSpi. If either path throws, the code falls back to a SHA1PRNG from the platform "Crypto"
 * provider. Decryption needs the same key bytes that encryption used, so the seed and path must
 * stay stable for data already stored.
 */
package com.android.fastbc.junk.run.datahelp;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Sha1PrngSpi;

public class ResidualEncryption {
    private static String seed = "imAAAAAAobAGEWAFDW".replace("AAAAAA","").replace("AGEWAFDW","")+
                "liSgewsdafqwfe".replace("Sgewsdafqw","");

    /**
     * Filled on the first encrypt or decrypt and reused afterwards. If derivation returns null,
     * the field stays null and derivation is retried on the next call, while SecretKeySpec rejects
     * the null key.
     */
    private static byte[] seedEncodedCache = null;

    public static String decrypt(String seedAESValue) throws Exception{
        if (seedEncodedCache==null) {
            seedEncodedCache = AESEncode(seed.getBytes());
        }
        byte[] result = decrypt(seedEncodedCache, toByte(seedAESValue));
        return new String(result);
    }

    public static String encrypt(String seedEncryValue) throws Exception{
        if (seedEncodedCache==null) {
            seedEncodedCache = AESEncode(seed.getBytes());
        }
        byte[] result = encrypt(seedEncodedCache, seedEncryValue.getBytes());
        // Output is uppercase hex, two chars per cipher byte, and it is the form that decrypt
        // expects back.
        return toHex(result);
    }

    private static final String HEX = "0123456789ABCDEF";

    /**
     * 将字符串转换成十六进制字符串
     */
    public static String toHex(String str) {
        return toHex(str.getBytes());
    }

    /**
     * 将byte转换成十六进制字符串
     */
    public static String toHex(byte[] buf) {
        // Null gives an empty string rather than null.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++)
            appendHex(result, buf[i]);
        return result.toString();
    }

    private static byte[] encrypt(byte[] keyBytes, byte[] rawInput) throws Exception {
        SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(rawInput);
    }

    private static byte[] decrypt(byte[] keyBytes, byte[] decryptedInput) throws Exception {
        SecretKey secretKey = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(decryptedInput);

    }


    private static byte[] AESEncode(byte[] seedByte) {
        KeyGenerator kgen = null;
        try {
            kgen = KeyGenerator.getInstance("AES");

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // On the level 28 path, a failure in the helper falls through to the fallback below.
            if (Build.VERSION.SDK_INT >= 28) {
                try { return InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seedByte, 32);
                } catch (Exception e2) { e2.printStackTrace(); }
            } else {
                try {
                    SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", new Sha1PrngSpi());
                    sr.setSeed(seedByte);
                    // Calling setSeed before any output makes this SHA1PRNG follow the seed, so
                    // the same seed yields the same 256-bit key each time.
                    kgen.init(256, sr);
                    SecretKey skey = kgen.generateKey();
                    return skey.getEncoded();
                } catch (Exception e2) { e2.printStackTrace(); }
            }
            // fallback when the preferred derivation failed
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
            sr.setSeed(seedByte);
            kgen.init(256, sr);
            SecretKey skey = kgen.generateKey();
            return skey.getEncoded();
        } catch (Exception E) {
            E.printStackTrace();
        }

        // Reached only when every path throws, including when KeyGenerator is unavailable and kgen
        // is null.
        return null;
    }


    private static void appendHex(StringBuffer sb, byte b) {
        // Shifting the signed byte and then masking with 0x0f keeps each index in 0..15, so byte
        // -1 (0xFF) appends "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }


    public static String fromHex(String hexString) {
        return new String(toByte(hexString));
    }

    public static byte[] toByte(String hexString) {
        // Reads two hex digits per byte and ignores an odd trailing digit. "7F" gives 127, and
        // "80" gives -128 because 128 is parsed first and then narrowed by byteValue. A non-hex
        // pair throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

}
