/*
 * Adds a ViewModel to the view-binding page. The first getViewModel call looks up the first
 * ViewModel type argument in the class hierarchy. It gets that class from a ViewModelProvider
 * scoped to this activity and caches the result for later calls.
 */
package com.brirador.core.base.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.base.assist.BaseContentAssist;

/**
 * ViewBinding + ViewModel 页面：ViewModel 为泛型声明的类型，属于本页面，首次使用时创建
 *
 * @param <VB> 页面布局的绑定类
 * @param <VM> 页面的 ViewModel
 */
public abstract class BaseMVVMActivity<VB extends ViewBinding, VM extends ViewModel>
        extends BaseViewBindingActivity<VB> {

    private VM mViewModel;

    public VM getViewModel() {
        if (mViewModel == null) {
            Class<VM> modelClass = BaseContentAssist.findTypeArgument(getClass(), ViewModel.class);
            mViewModel = new ViewModelProvider(this).get(modelClass);
        }
        return mViewModel;
    }
}
