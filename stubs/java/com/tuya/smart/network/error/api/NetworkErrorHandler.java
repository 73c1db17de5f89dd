/*
 * Stand-in for the vendor's network error presenter (the vendor's SDK is not served), written from
 * the callers: shows a failed request's message as a toast (code 103 means no network).
 */
package com.tuya.smart.network.error.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class NetworkErrorHandler {
    private NetworkErrorHandler() {
    }

    public static void showErrorTip(Context context, String errorCode) {
        showErrorTip(context, errorCode, null);
    }

    public static void showErrorTip(Context context, String errorCode, String errorMessage) {
        if (context == null) {
            return;
        }
        String text;
        if (!TextUtils.isEmpty(errorMessage)) {
            text = errorMessage;
        } else if ("103".equals(errorCode)) {
            text = "网络不可用，请检查网络设置";
        } else if (!TextUtils.isEmpty(errorCode)) {
            text = "请求失败（" + errorCode + "）";
        } else {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
