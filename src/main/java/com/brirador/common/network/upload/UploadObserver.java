/*
 * Adapts the upload Observable to simple callbacks. onNext gathers results and turns every item
 * into an onProgress call, onComplete hands the gathered list to onSuccess, and onError goes to
 * onFailure. Both onComplete and onError end with onFinish.
 */
package com.brirador.common.network.upload;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传监听
 */
public abstract class UploadObserver<T> implements Observer<UploadInfo> {

    private Disposable mDisposable;
    /**
     * Collects per-file results in arrival order; a combined-form reply replaces the whole list.
     */
    List<T> mResultList = new ArrayList<>();

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(UploadInfo uploadInfo) {
        // Progress items from the body wrapper carry neither result field, so they only reach
        // onProgress.
        if (uploadInfo.mResultList != null) {
            Logger.e(uploadInfo.toString());
            mResultList = uploadInfo.mResultList;
        } else {
            if (uploadInfo.getResult() != null) {
                Logger.e(uploadInfo.toString());
                mResultList.add((T) uploadInfo.getResult());
            }
        }
        // The count and position are read from the singleton when the item is delivered on the
        // main thread, not when it was emitted.
        onProgress(uploadInfo.mTotalProgress, uploadInfo.getProgress(), UploadManager.getInstance().getTotalCount(),
                UploadManager.getInstance().getCurrUploadPos(), uploadInfo.isDone());
    }

    @Override
    public void onComplete() {
        onSuccess(mResultList);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onFinish();
    }

    /**
     * 开始上传
     */
    public void onStart() {
    }

    /**
     * 上传结束
     */
    public void onFinish() {
    }

    /**
     * 上传失败
     */
    public abstract void onFailure(Throwable e);

    /**
     * 上传进度
     *
     * @param totalSize    文件总大小
     * @param progress     已上传大小
     * @param count        上传文件总数
     * @param currPosition 上传文件下标
     * @param isFinish     当前文件上传完成
     */
    public abstract void onProgress(long totalSize, long progress, int count, int currPosition, boolean isFinish);

    /**
     * 上传成功
     *
     * @param infoList 上传结果列表
     */
    public abstract void onSuccess(List<T> infoList);
}
