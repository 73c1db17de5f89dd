/*
 * A base activity. onCreate builds a BaseAssist tagged with the class's simple name and sets the
 * content from baseContentView, or else from a non-zero baseContentId. It then adds the activity
 * to the ActivityUtils manager, and onDestroy removes it. Activity results come back through a
 * BetterActivityResult registered when the instance is constructed. The init hooks are empty and
 * the state-page methods are abstract, left for subclasses to fill.
 */
package com.brirador.core.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.brirador.core.base.able.IBaseContent;
import com.brirador.core.base.able.IBaseMethod;
import com.brirador.core.base.able.IBaseUIOperation;
import com.brirador.core.base.assist.BaseAssist;
import com.brirador.core.base.utils.BetterActivityResult;

import dev.utils.app.ActivityUtils;

/**
 * 页面基类：onCreate 时设置内容（baseContentView 不为空时用它，否则用 baseContentId 的布局），
 * 登记到页面栈；提供结果跳转和提示。状态页（加载中、空、错误）的切换由子类实现。
 */
public abstract class AbstractBaseActivity extends AppCompatActivity
        implements IBaseContent, IBaseMethod, IBaseUIOperation {

    /**
     * Null until onCreate, so showToast throws if called before then.
     */
    protected BaseAssist assist;

    private final BetterActivityResult<Intent, ActivityResult> activityLauncher =
            BetterActivityResult.Companion.registerActivityForResult(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the content, so methods called while the content is built can already use
        // it.
        assist = new BaseAssist().setContext(this).setTag(getClass().getSimpleName());
        View contentView = baseContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else if (baseContentId() != 0) {
            setContentView(baseContentId());
        }
        ActivityUtils.getManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getManager().removeActivity(this);
    }

    public BetterActivityResult<Intent, ActivityResult> getActivityLauncher() {
        return activityLauncher;
    }

    /**
     * 启动页面并在返回时回调结果
     */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // A null callback still launches the intent but drops the result; returning Unit.INSTANCE
        // satisfies the Kotlin function type from Java.
        activityLauncher.launch(intent, result -> {
            if (callback != null) {
                callback.onActivityResult(result.getResultCode(), result.getData());
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /* ======== 配置 ======== */

    /**
     * 是否添加状态页
     */
    public boolean isAddState() {
        // BaseViewBindingActivity reads this flag and the two below while building its content in
        // onCreate, so overrides must not depend on state set later.
        return true;
    }

    /**
     * 是否添加标题栏
     */
    public boolean isAddTitleBar() {
        return true;
    }

    /**
     * 是否添加状态栏占位
     */
    public boolean isAddStatusBar() {
        return true;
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
    public abstract void onReloadNetwork(View view);

    /* ======== 提示 ======== */

    @Override
    public void showToast(@StringRes int resId, @NonNull Object... formatArgs) {
        assist.showToast(resId, formatArgs);
    }

    @Override
    public void showToast(String text, @NonNull Object... formatArgs) {
        assist.showToast(text, formatArgs);
    }

    /**
     * 页面返回结果的回调
     */
    public interface OnActivityCallback {

        /**
         * resultCode and data are taken from the ActivityResult; data may be null.
         */
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
