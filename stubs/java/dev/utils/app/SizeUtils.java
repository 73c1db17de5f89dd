/*
 * Stand-in for DevAppX's SizeUtils (dev.utils.app, not served by any registry), written from the
 * app's callers: dp to pixel conversion with the display density of the DevUtils context.
 */
package dev.utils.app;

import dev.DevUtils;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dipConvertPx(float dp) {
        float density = DevUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
