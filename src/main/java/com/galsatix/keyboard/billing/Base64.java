package com.galsatix.keyboard.billing;

/**
 * Decodes the Base64 of keys and signatures. Hands on to android.util.Base64, which this code's
 * Android versions all have; malformed input throws IllegalArgumentException.
 */
public class Base64 {

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
