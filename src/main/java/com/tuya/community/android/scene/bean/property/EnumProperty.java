/*
 * Serializable enum property holding an insertion-ordered map from enum keys to strings.
 */
package com.tuya.community.android.scene.bean.property;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class EnumProperty  implements IProperty{
    private static final long serialVersionUID = -6445389594463670437L;

    public static final String type = "enum";

    public LinkedHashMap<Object, String> enums = new LinkedHashMap<>();

    /**
     * Returns the live LinkedHashMap, so its order is kept and any edits change this object.
     */
    public HashMap<Object, String> getEnums() {
        return enums;
    }
}
