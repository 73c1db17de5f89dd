/*
 * Base fragment that inflates its layout through DataBinding and wires an optional ViewModel to
 * both the fragment and a binding variable. onCreateView inflates getLayoutId's layout.
 * onViewCreated then fetches getViewModel, attaches it, and sets it on the binding when
 * getBindingVariable is positive. onResume fires onFragmentFirstVisible once per fragment
 * instance, and onDestroyView detaches the ViewModel. Subclasses also get a launcher for activity
 * results.
 */
package com.brirador.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brirador.base.viewmodel.IMvvmBaseViewModel;
import com.brirador.core.base.utils.BetterActivityResult;

/**
 * 懒加载的 MVVM Fragment：视图由 DataBinding 创建，首次可见（首次 onResume）时回调 onFragmentFirstVisible。
 *
 * @param <V>  布局绑定
 * @param <VM> ViewModel，可为空
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends Fragment {

    protected V viewDataBinding;

    protected VM viewModel;

    /**
     * Created when the fragment object is constructed, before any lifecycle callback runs.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher =
            BetterActivityResult.Companion.registerActivityForResult(this);

    /**
     * Never reset in onDestroyView, so a fragment whose view is destroyed and recreated does not
     * get the first-visible callback again.
     */
    private boolean mIsFirstVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    /**
     * attachUi is called through the raw view-model type, because VM's type argument is not tied
     * to this fragment; that is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        // A zero id means the layout has no ViewModel variable, so setVariable is skipped.
        // executePendingBindings applies the value at once rather than on the next frame.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            viewDataBinding.executePendingBindings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The viewModel field keeps its reference after detaching; the next onViewCreated replaces
        // it.
        if (viewModel != null) {
            viewModel.detachUi();
        }
    }

    /**
     * 首次可见
     */
    protected void onFragmentFirstVisible() {
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 布局中 ViewModel 变量的 BR id，没有时返回 0
     */
    public abstract int getBindingVariable();

    /**
     * May return null; then attach and detach are skipped, and a positive binding variable is set
     * to null.
     */
    public abstract VM getViewModel();

    /**
     * 加载失败后点击重试
     */
    protected abstract void onRetryBtnClick();
}
