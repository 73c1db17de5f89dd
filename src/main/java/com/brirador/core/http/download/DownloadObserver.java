/*
 * Adapts the RxJava Observer used by DownloadManager into three callbacks. Each onNext remembers
 * the item's file path and reports total, current progress and done. onComplete passes the last
 * remembered path to onSuccess, and onError goes to onFailure.
 */
package com.brirador.core.http.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * description: 加一层，解决下层传递进来的下载进度Throwable的信息
 */
public abstract class DownloadObserver implements Observer<DownloadInfo> {

    private Disposable mDisposable;

    private String mFilePath;

    /**
     * 绑定订阅关系
     */
    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(DownloadInfo info) {
        // The path is kept because onComplete carries no item; it stays null if no item arrived.
        mFilePath = info.getFilePath();
        onProgress(info.getTotalProgress(), info.getProgress(),info.isDone());
    }

    @Override
    public void onComplete() {
        onSuccess(mFilePath);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * 下载成功方法
     */
    public abstract void onSuccess(String filePath);

    /**
     * 下载失败方法
     */
    public abstract void onFailure(Throwable throwable);

    /**
     * 下载进度
     */
    public abstract void onProgress(long totalProgress,long progress,boolean isDone);

}
