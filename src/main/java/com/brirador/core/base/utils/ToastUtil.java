/*
 * Shows short toasts from any thread by running them on the main looper. It keeps the last toast
 * so that the next one cancels it first.
 */
package com.brirador.core.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 短提示：在主线程显示，新的提示替换还在显示的旧提示；空文本不显示。
 * 需先调用 {@link #init(Context)}（CoreModule 启动时调用）。
 */
public class ToastUtil {

    /**
     * Only the application context is stored, so the static field never holds an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private static Toast sToast;

    /**
     * Calls made off the main thread are posted here, since the toast is created and shown on the
     * main thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(@StringRes int resId) {
        if (sContext == null) {
            return;
        }
        // The string is resolved on the caller's thread; the text overload then handles the thread
        // switch.
        show(sContext.getString(resId));
    }

    public static void show(CharSequence text) {
        if (sContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            sHandler.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
