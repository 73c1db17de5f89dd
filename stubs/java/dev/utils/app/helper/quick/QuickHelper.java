/*
 * Stand-in for DevAppX's QuickHelper (dev.utils.app.helper.quick, not served by any registry),
 * written from the app's callers: chained view settings on one view.
 */
package dev.utils.app.helper.quick;

import android.view.View;

public final class QuickHelper {

    private final View view;

    private QuickHelper(View view) {
        this.view = view;
    }

    public static QuickHelper get(View view) {
        return new QuickHelper(view);
    }

    public QuickHelper setBackgroundColor(int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }
}
