/*
 * Produces lowercase hex SHA-256 digests. signJson first flattens a JSON object into a sorted
 * key=value string, so the same fields give the same signature whatever their insertion order.
 */
package com.xm.ark.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 摘要与签名
 */
public class EncodeUtils {

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two hex digits, so the result is always 64 characters; a
                // negative byte such as -1 prints as ff.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按键名排序后拼接 key=value 再取摘要
     */
    public static String signJson(JSONObject json) {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Natural String order is case-sensitive, so "B" sorts before "a".
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // Each pair ends with '&', so {"b":2,"a":1} becomes "a=1&b=2&". JSON null prints as
            // null, and nested values print as their JSON text.
            builder.append(key).append('=').append(json.opt(key)).append('&');
        }
        return digest(builder.toString());
    }

    public static String signRequestBody(String body) {
        return digest(body);
    }
}
