/*
 * Stand-in for the outside image SDK's file-name maker (com.weibo.image.ext.a.a.a.a_2):
 * a(text) answers the MD5 of the text as 32 lower-case hex digits, used as a cache file name.
 */
package com.weibo.image.ext.a.a.a;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a_2 {

    public String a(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
