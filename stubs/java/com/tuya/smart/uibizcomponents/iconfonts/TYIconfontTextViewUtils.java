/*
 * Stand-in for the vendor's business UI components (not served): sets an icon-font glyph on a text view; the font is not shipped, so a plain sign stands for the icon.
 */
package com.tuya.smart.uibizcomponents.iconfonts;

import android.widget.TextView;

public final class TYIconfontTextViewUtils {
    private TYIconfontTextViewUtils() {
    }

    /** Shows the named icon of the icon font style in the text view (as a plain sign). */
    public static void setIconfont(TextView textView, String style, String iconName) {
        if (textView == null) return;
        textView.setTag(style + "/" + iconName);
        String name = iconName == null ? "" : iconName;
        textView.setText(name.contains("attention") ? "!" : name.contains("arrow") ? "\u203a" : "\u2022");
    }
}
