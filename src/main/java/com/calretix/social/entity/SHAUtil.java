/*
 * Static helper that turns a string into its SHA-256 digest, written as hex, over the string's
 * UTF-8 bytes.
 */
package com.calretix.social.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 加密（密码上传前使用）
 */
public class SHAUtil {

    /**
     * 返回小写十六进制的 SHA-256 摘要
     */
    public static String getSHA256StrJava(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = messageDigest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0..255 so %02x always prints two digits; for
                // example, byte -1 becomes 255 and prints "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get an empty string rather than an exception when the runtime has no
            // SHA-256.
            return "";
        }
    }
}
