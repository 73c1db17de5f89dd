/*
 * Base fragment that hands toasts and logging to a BaseAssist tagged with the subclass's name, and
 * owns one result launcher for starting activities. The is-add flags all default to false and the
 * init steps are empty, so subclasses override only what they use. BaseViewBindingFragment reads
 * the flags when it builds its view.
 */
package com.brirador.core.base.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.brirador.core.base.able.IBaseMethod;
import com.brirador.core.base.able.IBaseUIOperation;
import com.brirador.core.base.assist.BaseAssist;
import com.brirador.core.base.utils.BetterActivityResult;

import android.view.View;

/**
 * Fragment 基类：提供结果跳转、提示；状态页（加载中、空、错误）的切换由子类实现。
 * 默认不加状态栏占位、标题栏和状态页。
 */
public abstract class AbstractBaseFragment extends Fragment implements IBaseMethod, IBaseUIOperation {

    /**
     * getClass() is the runtime subclass, so a fragment named HomeFragment logs under the tag
     * "HomeFragment".
     */
    protected final BaseAssist assist = new BaseAssist().setTag(getClass().getSimpleName());

    /**
     * Created during construction, before any lifecycle callback, and shared by every launch from
     * this fragment.
     */
    private final BetterActivityResult<Intent, ActivityResult> activityLauncher =
            BetterActivityResult.Companion.registerActivityForResult(this);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The assist gets its context only here, so it has none before the fragment is attached.
        assist.setContext(context);
    }

    public BetterActivityResult<Intent, ActivityResult> getActivityLauncher() {
        return activityLauncher;
    }

    /* ======== 配置 ======== */

    public boolean isAddState() {
        return false;
    }

    public boolean isAddTitleBar() {
        return false;
    }

    public boolean isAddStatusBar() {
        return false;
    }

    /* ======== 初始化步骤（按 initOrder 的顺序执行） ======== */

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserve() {
    }

    @Override
    public void initOther() {
    }

    /* ======== 状态页 ======== */

    public abstract void showLoading();

    public abstract void showContent();

    public abstract void showEmpty();

    public abstract void showError();

    public abstract void showFailure(String message);

    /**
     * 点击状态页（重试）
     */
    public void onReloadNetwork(View view) {
        // By default a retry tap only logs; subclasses override it to reload.
        assist.printLog("onReloadNetwork");
    }

    /* ======== 提示 ======== */

    @Override
    public void showToast(@StringRes int resId, @NonNull Object... formatArgs) {
        assist.showToast(resId, formatArgs);
    }

    @Override
    public void showToast(String text, @NonNull Object... formatArgs) {
        assist.showToast(text, formatArgs);
    }
}
