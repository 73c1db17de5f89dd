package com.brirador.base.viewmodel;

/**
 * MVVM 页面的 ViewModel：页面创建视图后关联、销毁视图时解除
 *
 * @param <V> 页面
 */
public interface IMvvmBaseViewModel<V> {

    /**
     * Called from onViewCreated. detachUi follows in onDestroyView, so attach may happen again for
     * a new view.
     */
    void attachUi(V view);

    void detachUi();
}
