/*
 * Stand-in for the vendor's business UI components (not served): the look the app configures for its components.
 */
package com.tuya.smart.uibizcomponents.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UIConfigUtil {
    private static final Map<String, Object> FEATURES = new ConcurrentHashMap<>();

    private UIConfigUtil() {
    }

    /** Configures a component's look. */
    public static void setFeatureBean(String component, Object feature) {
        FEATURES.put(component, feature);
    }

    /** The configured look of the component, or null when the app configures none. */
    public static <T> T getFeatureBean(String component, Class<T> type) {
        Object feature = FEATURES.get(component);
        return type.isInstance(feature) ? type.cast(feature) : null;
    }
}
