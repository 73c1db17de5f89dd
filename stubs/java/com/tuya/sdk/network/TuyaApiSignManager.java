/*
 * Stand-in for the vendor SDK's request signing (the vendor's SDK is not served), written from the
 * callers: signs the sorted request parameters and builds request URLs.
 */
package com.tuya.sdk.network;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SHA256Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public final class TuyaApiSignManager {
    private TuyaApiSignManager() {
    }

    /** SHA-256 of the parameters sorted by name, as name=value joined with "||". */
    public static String generateSignature(Map<String, String> data, ApiParams params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(data).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            if (text.length() > 0) text.append("||");
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return SHA256Util.sha256(text.toString());
    }

    /** The host with the parameters as query string, URL-encoded when encode is true. */
    public static String getUrlWithQueryString(boolean encode, String host, Map<String, String> params) {
        StringBuilder url = new StringBuilder(host);
        char sep = host.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.append(sep).append(e.getKey()).append('=').append(encode ? encode(e.getValue()) : e.getValue());
            sep = '&';
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
