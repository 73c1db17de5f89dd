/*
 * Stand-in for the vendor's UI component library (not served): shows a short message (a platform
 * toast) in a style.
 */
package com.tuya.smart.widget.common.toast;

import android.content.Context;
import android.widget.Toast;

import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum;

public final class TYCommonToastManager {
    private TYCommonToastManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private CharSequence content = "";
        private TYCommonToastStyleEnum style = TYCommonToastStyleEnum.SUCCESS;

        Builder(Context context) {
            this.context = context;
        }

        public Builder style(TYCommonToastStyleEnum style) {
            this.style = style;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * This stub ignores the chosen style and always shows a plain short platform toast, unlike
         * the library's styled toast.
         */
        public void show() {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        }
    }
}
