/*
 * Stand-in for PagerBottomTabStrip's PageNavigationView (me.majiajie.pagerbottomtabstrip, not served
 * by any registry), written from the app's callers: the bottom tab bar. custom() takes tab views the
 * app builds; material() builds icon-and-title tabs. build() lays the tabs out side by side, equally
 * wide, and returns the NavigationController.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.MaterialItemView;

public class PageNavigationView extends FrameLayout {

    private final LinearLayout row;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    private NavigationController layoutItems(List<BaseTabItem> items) {
        row.removeAllViews();
        for (BaseTabItem item : items) {
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        return new NavigationController(items);
    }

    /** Tabs made of views the app builds. */
    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            return layoutItems(items);
        }
    }

    /** Icon-and-title tabs. */
    public class MaterialBuilder {
        private final List<int[]> icons = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();
        private boolean tintIcon = true;

        /** Keeps the icons' own colours instead of tinting them with the tab colours. */
        public MaterialBuilder dontTintIcon() {
            tintIcon = false;
            return this;
        }

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            icons.add(new int[]{drawable, checkedDrawable});
            titles.add(title);
            colors.add(checkedColor);
            return this;
        }

        public NavigationController build() {
            List<BaseTabItem> items = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                items.add(new MaterialItemView(getContext(), icons.get(i)[0], icons.get(i)[1],
                        titles.get(i), colors.get(i), tintIcon));
            }
            return layoutItems(items);
        }
    }
}
