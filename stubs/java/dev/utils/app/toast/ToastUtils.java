/*
 * Stand-in for DevAppX's ToastUtils (dev.utils.app.toast, not served by any registry), written from
 * the app's callers: short toasts of a text or a string resource with String.format arguments,
 * shown on the main thread through the given context or, when null, the DevUtils one.
 */
package dev.utils.app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import dev.DevUtils;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(Context context, String text, Object... formatArgs) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String message = formatArgs == null || formatArgs.length == 0 ? text : String.format(text, formatArgs);
        show(DevUtils.getContext(context), message);
    }

    public static void showShort(Context context, int resId, Object... formatArgs) {
        Context ctx = DevUtils.getContext(context);
        if (ctx == null) {
            return;
        }
        show(ctx, ctx.getString(resId, formatArgs));
    }

    private static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
