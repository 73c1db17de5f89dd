/*
 * Gives a screen access to a TitleBar in its layout and to title setters, and receives the bar's
 * click callbacks through OnTitleBarListener. obtainTitleBar provides a default recursive search
 * that implementers can use to find the bar.
 */
package com.brirador.base.action;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 标题栏意图：取得布局中的标题栏、设置标题，并接收标题栏左右两侧的点击
 */
public interface TitleBarAction extends OnTitleBarListener {

    @Nullable
    TitleBar getTitleBar();

    void setTitle(@StringRes int id);

    void setTitle(CharSequence title);

    /**
     * 在布局中（深度优先）找到第一个标题栏
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Each child is tested before the search descends into it, so the first TitleBar in
            // layout order wins. For children [group A holding a TitleBar, TitleBar B], the bar
            // inside A is returned.
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        // Reached only when no TitleBar exists anywhere below the group, or when the group has no
        // children.
        return null;
    }
}
