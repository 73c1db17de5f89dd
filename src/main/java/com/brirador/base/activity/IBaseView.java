package com.brirador.base.activity;

/**
 * 基础视图
 */

@Deprecated
public interface IBaseView {

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 显示空页面
     */
    void showEmpty();

    /**
     * 显示加载失败
     * @param msg 失败消息
     */
    void showFailure(String msg);

}
