/*
 * Stand-in for DevAppX's ResourceUtils (dev.utils.app, not served by any registry), written from the
 * app's callers: resource look-ups through the context given to DevUtils.init().
 */
package dev.utils.app;

import androidx.core.content.ContextCompat;

import dev.DevUtils;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(DevUtils.getContext(), colorId);
    }
}
