// Stand-in for the project's own native request signer com.selnevo.support.jni.UrlSecurity (a JNI
// library in the original, not among the sources). Here the signature is computed in Java from its
// inputs: HMAC-SHA1 over the parameters sorted by name ("k=v&k=v") followed by the sign key, with a
// fixed local key, as lower-case hex. Nothing in this setup checks it.
package com.selnevo.support.jni;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class UrlSecurity {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] LOCAL_KEY = "amaze-local-url-signer".getBytes(UTF8);

    private UrlSecurity() {
    }

    public static String sign(Map<String, String> params, String signKey) {
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            }
        }
        text.append(signKey == null ? "" : signKey);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(LOCAL_KEY, "HmacSHA1"));
            byte[] digest = mac.doFinal(text.toString().getBytes(UTF8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }
}
