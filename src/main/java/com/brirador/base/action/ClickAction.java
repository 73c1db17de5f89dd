/*
 * Registers the implementing screen as the click listener for views, either found by id or passed
 * in directly, so that their clicks reach its onClick.
 */
package com.brirador.base.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * 点击事件意图：按 id 查找控件并统一设置点击监听
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(@IdRes int id);

    default void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Empty by default, so clicks do nothing until an implementer overrides this.
     */
    @Override
    default void onClick(View view) {
    }
}
