/*
 * Puts the page inside the BaseContentAssist skeleton. AbstractBaseActivity.onCreate calls
 * baseContentView here, which builds the skeleton, binds the layout and registers state pages.
 * initOrder runs only after that, so the init hooks already have the binding, the title bar and
 * the content assist. The state methods pass straight through to the content assist.
 */
package com.brirador.core.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.base.assist.BaseContentAssist;
import com.brirador.core.base.assist.TitleBarAssist;

/**
 * ViewBinding 页面：内容为 base_content_view 骨架（状态栏占位、标题栏、状态页、页面布局），
 * 页面布局（getLayoutId）由泛型声明的绑定类绑定；onCreate 中按 initView、initData、initListener、
 * initObserve、initOther 的顺序初始化。isAddState 时状态页注册在页面布局上，先显示加载中，
 * 子类调用 showContent 显示内容。
 *
 * @param <VB> 页面布局的绑定类
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends AbstractBaseActivity {

    private BaseContentAssist mContentAssist;

    private TitleBarAssist mTitleBar;

    private VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOrder();
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public int baseContentId() {
        // Never used here, because baseContentView always returns a view.
        return 0;
    }

    @Override
    public View baseContentView() {
        LayoutInflater inflater = getLayoutInflater();
        mContentAssist = new BaseContentAssist(inflater, null);
        mContentAssist.addStatusBar(isAddStatusBar());
        // isAddStatusBar is read twice, so an override should return the same value each time.
        if (isAddStatusBar()) {
            // 内容延伸到透明的状态栏下，由占位视图让出状态栏的高度
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // LIGHT_STATUS_BAR requests dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mTitleBar = mContentAssist.addTitleBar(inflater, isAddTitleBar());
        // Set even when the title bar is hidden.
        mTitleBar.setBackListener(v -> onBackPressed());
        // The binding class is the page's first ViewBinding type argument; a page without one
        // fails here with IllegalStateException.
        mBinding = mContentAssist.addBody(inflater, getLayoutId(),
                BaseContentAssist.findTypeArgument(getClass(), ViewBinding.class));
        if (isAddState()) {
            // Registered on bodyFrame only, so state pages cover the page layout while the
            // status-bar placeholder and title bar stay visible.
            mContentAssist.setLoadSir(mContentAssist.bodyFrame, this::onReloadNetwork);
        }
        return mContentAssist.rootLinear;
    }

    public VB getBinding() {
        return mBinding;
    }

    public TitleBarAssist getTitleBar() {
        return mTitleBar;
    }

    public BaseContentAssist getContentAssist() {
        return mContentAssist;
    }

    /**
     * 把状态页注册到指定视图上（替换默认注册的）
     */
    public void setLoadSir(View view) {
        mContentAssist.setLoadSir(view, this::onReloadNetwork);
    }

    @Override
    public void showLoading() {
        mContentAssist.showLoading();
    }

    @Override
    public void showContent() {
        mContentAssist.showContent();
    }

    @Override
    public void showEmpty() {
        mContentAssist.showEmpty();
    }

    @Override
    public void showError() {
        mContentAssist.showError();
    }

    @Override
    public void showFailure(String message) {
        mContentAssist.showFailure(message);
    }

    @Override
    public void onReloadNetwork(View view) {
        // By default this only logs the tap.
        assist.printLog("onReloadNetwork");
    }
}
