/*
 * Stand-in for the vendor SDK's response parser (the vendor's SDK is not served), written from the
 * callers: reads the JSON list of an answer (or of one of its keys) into items of a class.
 */
package com.tuya.smart.android.network.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public final class ParseHelper {
    private ParseHelper() {
    }

    /** The answer's list (or the list under key, when key is given), or null. */
    public static <T> ArrayList<T> parse2ArrayList(BusinessResponse response, Class<T> cls, String key) {
        if (response == null || response.getResult() == null) {
            return null;
        }
        String json = response.getResult();
        if (key != null) {
            JSONObject object = JSON.parseObject(json);
            json = object == null ? null : object.getString(key);
        }
        List<T> list = json == null ? null : JSON.parseArray(json, cls);
        return list == null ? null : new ArrayList<>(list);
    }
}
