/*
 * Rewrites the values of query parameters already in a URL, keeping their order, unmatched pairs
 * and any fragment. Map keys that the URL lacks are not added, and a URL without '?' comes back
 * unchanged.
 */
package com.xm.ark.adcore.utils.common;

import java.util.Map;

/**
 * 替换 url 中已有查询参数的值
 */
public class UrlParamReplacer {

    public static String replaceParams(String url, Map<String, String> params) {
        int queryStart = url.indexOf('?');
        if (queryStart < 0) {
            return url;
        }
        // Searching for '#' only after the '?' keeps a fragment out of the query; the fragment is
        // appended back unchanged at the end.
        int fragmentStart = url.indexOf('#', queryStart);
        String query = fragmentStart < 0 ? url.substring(queryStart + 1) : url.substring(queryStart + 1, fragmentStart);
        StringBuilder builder = new StringBuilder(url.substring(0, queryStart + 1));
        // The limit of -1 keeps empty pairs, so "a=1&&b=2" keeps its double ampersand.
        String[] pairs = query.split("&", -1);
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            String key = eq < 0 ? pairs[i] : pairs[i].substring(0, eq);
            if (i > 0) {
                builder.append('&');
            }
            if (params.containsKey(key)) {
                String value = params.get(key);
                // Values are inserted as given without encoding, and a null value gives an empty
                // one. For example, "?a=1&b=2" with a mapped to "9" gives "?a=9&b=2", and a bare
                // "?flag" mapped to "9" gains an "=", giving "?flag=9".
                builder.append(key).append('=').append(value == null ? "" : value);
            } else {
                builder.append(pairs[i]);
            }
        }
        if (fragmentStart >= 0) {
            builder.append(url.substring(fragmentStart));
        }
        return builder.toString();
    }
}
