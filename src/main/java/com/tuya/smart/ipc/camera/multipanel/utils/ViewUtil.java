/*
 * Adds views to and removes views from a ViewGroup without throwing for null views or for views
 * that already have a parent. The level-aware addView tags each view it inserts with a ViewLevel
 * under R.id.view_level. It places the view after every child of equal or lower level, so repeated
 * use keeps the children ordered from low to high.
 */
package com.tuya.smart.ipc.camera.multipanel.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tuya.smart.ipc.camera.ui.R;

public class ViewUtil {

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left alone; an exception
        // from removeView is printed, not rethrown.
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            try {
                viewGroup.removeView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean addView(ViewGroup viewGroup, View view) {
        if (view == null) {
            return false;
        }
        ViewParent viewParent = view.getParent();
        // Only a parentless view is added, since adding a view that already has a parent would
        // throw; the method returns false for a null view or one that is already attached.
        if (viewParent == null) {
            try {
                viewGroup.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    public static boolean addView(ViewGroup viewGroup, View view, int index) {
        if (view == null) {
            return false;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent == null) {
            try {
                viewGroup.addView(view, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }


    public  static View getViewByIndex(ViewGroup viewGroup,int index){
        // Returns null for a null group or for any index outside 0 to childCount - 1.
        if(viewGroup==null||index<0||index>=viewGroup.getChildCount()){
            return null;
        }
        return viewGroup.getChildAt(index);
    }

    public static void addView(ViewGroup viewGroup, View view, ViewLevel viewLevel) {
        int childSize = viewGroup.getChildCount();
        int curLevel = viewLevel.level;
        int curIndex = 0;
        for (int i = 0; i < childSize; i++) {
            View childView = viewGroup.getChildAt(i);
            Object object = childView.getTag(R.id.view_level);
            ViewLevel childViewLevel;
            if (object instanceof ViewLevel) {
                childViewLevel = (ViewLevel) object;
            } else {
                childViewLevel = ViewLevel.NONE;
            }
            int level = childViewLevel.level;
            // Children without a ViewLevel tag count as NONE (0). With child levels [0, 100,
            // 1000], inserting MEDIUM (100) counts two, so the view goes to index 2, ahead of the
            // HIGH child; a view with an equal level goes after the existing ones.
            if (level <= curLevel) {
                curIndex++;
            }
        }
        view.setTag(R.id.view_level, viewLevel);
        viewGroup.addView(view, curIndex);
    }

    public enum ViewLevel {
        NONE(0),
        LOW(1),
        MEDIUM(100),
        HIGH(1000);
        int level;

        ViewLevel(int level) {
            this.level = level;
        }
    }
}
