package com.brirador.core.base.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.base.assist.BaseContentAssist;

/**
 * ViewBinding + ViewModel Fragment：ViewModel 为泛型声明的类型，属于所在的 Activity
 * （同一 Activity 中的其他 Fragment 取得的是同一个），首次使用时创建
 *
 * @param <VB> 页面布局的绑定类
 * @param <VM> ViewModel
 */
public abstract class BaseMVVMFragment<VB extends ViewBinding, VM extends ViewModel>
        extends BaseViewBindingFragment<VB> {

    private VM mViewModel;

    public VM getViewModel() {
        if (mViewModel == null) {
            // The ViewModel type argument is resolved on first use, and the result is cached after
            // that.
            Class<VM> modelClass = BaseContentAssist.findTypeArgument(getClass(), ViewModel.class);
            // requireActivity() throws before attach, so call getViewModel only while attached.
            mViewModel = new ViewModelProvider(requireActivity()).get(modelClass);
        }
        return mViewModel;
    }
}
