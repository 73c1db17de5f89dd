/*
 * Wraps a title bar binding with chained setters: each one changes a view in the binding and
 * returns this, so calls can be strung together.
 */
package com.brirador.core.base.assist;

import android.view.View;

import com.brirador.core.databinding.BaseTitleBarViewBinding;

/**
 * 页面标题栏（base_title_bar_view）：左侧返回、中间标题、右侧操作（默认隐藏）
 */
public class TitleBarAssist {

    private final BaseTitleBarViewBinding mBinding;

    public TitleBarAssist(BaseTitleBarViewBinding binding) {
        mBinding = binding;
    }

    public BaseTitleBarViewBinding getBinding() {
        return mBinding;
    }

    public TitleBarAssist setTitle(CharSequence title) {
        mBinding.vidTitleTv.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mBinding.vidTitleTv.getText();
    }

    /**
     * GONE rather than INVISIBLE, so the icon also gives up its space.
     */
    public TitleBarAssist goneBackView() {
        mBinding.vidBackIv.setVisibility(View.GONE);
        return this;
    }

    /**
     * Must be called before the right-hand text or its listener can be seen.
     */
    public TitleBarAssist showRightView() {
        mBinding.vidRightLl.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarAssist setRightText(CharSequence text) {
        mBinding.vidRightTv.setText(text);
        return this;
    }

    public TitleBarAssist setBackListener(View.OnClickListener listener) {
        mBinding.vidBackIv.setOnClickListener(listener);
        return this;
    }

    /**
     * The listener goes on the container, not the text, so the whole right area is clickable.
     */
    public TitleBarAssist setRightListener(View.OnClickListener listener) {
        mBinding.vidRightLl.setOnClickListener(listener);
        return this;
    }
}
