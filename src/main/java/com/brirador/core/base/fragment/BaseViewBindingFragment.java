/*
 * Builds the fragment's view from a BaseContentAssist skeleton: status bar space and a title bar
 * as the flags request, then the page layout bound to the subclass's VB type, and a state page
 * over the body frame if isAddState is true. Once the view exists it runs the init steps. The show
 * methods pass straight through to the content assist, so they need onCreateView to have run
 * first.
 */
package com.brirador.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.base.assist.BaseContentAssist;
import com.brirador.core.base.assist.TitleBarAssist;
import com.kingja.loadsir.core.LoadService;

/**
 * ViewBinding Fragment：视图为 base_content_view 骨架，页面布局（getLayoutId）由泛型声明的绑定类绑定；
 * 视图创建后按 initView、initData、initListener、initObserve、initOther 的顺序初始化。
 *
 * @param <VB> 页面布局的绑定类
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends AbstractBaseFragment {

    /**
     * 状态页服务，isAddState 或 setLoadSir 之后才有
     */
    protected LoadService<?> mLoadService;

    private BaseContentAssist mContentAssist;

    private TitleBarAssist mTitleBar;

    private VB mBinding;

    @LayoutRes
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentAssist = new BaseContentAssist(inflater, container);
        mContentAssist.addStatusBar(isAddStatusBar());
        // The back icon is hidden for every fragment here, whether or not the bar itself is added.
        mTitleBar = mContentAssist.addTitleBar(inflater, isAddTitleBar());
        mTitleBar.goneBackView();
        // The binding class comes from the subclass's declared VB type argument.
        mBinding = mContentAssist.addBody(inflater, getLayoutId(),
                BaseContentAssist.findTypeArgument(getClass(), ViewBinding.class));
        if (isAddState()) {
            setLoadSir(mContentAssist.bodyFrame);
        }
        // The skeleton root, not the page binding's root, becomes the fragment's view.
        return mContentAssist.rootLinear;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Init runs here rather than in onCreateView, so every step sees the finished view and a
        // non-null binding.
        initOrder();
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
     * 把状态页注册到指定视图上（替换之前注册的）
     */
    public void setLoadSir(View view) {
        // Retry taps on the state page call onReloadNetwork on this fragment.
        mLoadService = mContentAssist.setLoadSir(view, this::onReloadNetwork);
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
}
