/*
 * Part of the PagerBottomTabStrip stand-in (me.majiajie.pagerbottomtabstrip, not served by any
 * registry): the tab view of the material builder, an icon over a title; checked, it shows the
 * checked icon and the checked colour (on the icon too, unless icon tinting is off).
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Shows an icon over a title; setChecked uses the checked drawable when one exists, and colours
 * the title with checkedColor or the grey default, and the icon too unless tinting is off. A
 * resource id of 0 gives no drawable, and drawables are mutated so tinting one tab leaves others
 * from the same resource untouched.
 */
public class MaterialItemView extends BaseTabItem {

    private static final int DEFAULT_COLOR = 0xFF888888;

    private final ImageView icon;
    private final TextView title;
    private final Drawable defaultDrawable;
    private final Drawable checkedDrawable;
    private final int checkedColor;
    private final boolean tintIcon;
    private boolean checked;

    public MaterialItemView(Context context, int drawableRes, int checkedDrawableRes, String text,
                            int checkedColor, boolean tintIcon) {
        super(context);
        this.checkedColor = checkedColor;
        this.tintIcon = tintIcon;
        defaultDrawable = drawable(context, drawableRes);
        checkedDrawable = drawable(context, checkedDrawableRes);

        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int iconSize = Math.round(24 * density);
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setChecked(false);
    }

    private static Drawable drawable(Context context, int res) {
        Drawable d = res == 0 ? null : ContextCompat.getDrawable(context, res);
        return d == null ? null : d.mutate();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        Drawable d = checked && checkedDrawable != null ? checkedDrawable : defaultDrawable;
        if (d != null && tintIcon) {
            d = DrawableCompat.wrap(d).mutate();
            DrawableCompat.setTintList(d, ColorStateList.valueOf(checked ? checkedColor : DEFAULT_COLOR));
        }
        icon.setImageDrawable(d);
        title.setTextColor(checked ? checkedColor : DEFAULT_COLOR);
    }

    public boolean isChecked() {
        return checked;
    }

    public String getTitle() {
        return title.getText().toString();
    }
}
