/*
 * Mutable record that DownloadManager builds for one download and passes through its whole chain
 * and on to DownloadObserver. It carries the url, local path, total size, resume offset, done
 * flag, mode and the path of an earlier complete file. TOTAL_ERROR in the total size marks a size
 * that could not be measured. The mode defaults to BREAKPOINT_REPEAT when none is set.
 */
package com.brirador.core.http.download;

import androidx.annotation.NonNull;

/**
 * description: 下载进度回调
 */
class DownloadInfo {

    /**
     * 下载错误状态
     */
    public static final long TOTAL_ERROR = -1;

    /**
     * 下载地址
     */
    private String mUrl;

    /**
     * 文件保存地址
     */
    private String mFilePath;

    /**
     * 最终下载文件的大小
     */
    private long mTotalProgress;

    /**
     * 当前下载进度
     */
    private long mProgress;

    /**
     * 是否下载完成
     */
    private boolean isDone;

    /**
     * 下载模式
     */
    private DownloadModel mModel = DownloadModel.BREAKPOINT_REPEAT;

    /**
     * 上个文件的下载地址
     */
    private String mLastFilePath;

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(@NonNull String url) {
        this.mUrl = url;
    }

    @NonNull
    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(@NonNull String filePath) {
        mFilePath = filePath;
    }

    /**
     * Holds the size measured before the download, or TOTAL_ERROR when that request failed,
     * returned an error code, or reported 0 or an unknown length.
     */
    public long getTotalProgress() {
        return mTotalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.mTotalProgress = totalProgress;
    }

    /**
     * Byte offset the download resumes from: the local file length found before the request, reset
     * to 0 whenever the download restarts.
     */
    public long getProgress() {
        return mProgress;
    }

    public void setProgress(long progress) {
        this.mProgress = progress;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public DownloadModel getModel() {
        return mModel;
    }

    public void setModel(DownloadModel model) {
        this.mModel = model;
    }

    /**
     * Set only when a local file at least as long as the total size forced a numbered new name; it
     * keeps the path of that first complete file.
     */
    public String getLastFilePath() {
        return mLastFilePath;
    }

    public void setLastFilePath(String lastFilePath) {
        this.mLastFilePath = lastFilePath;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "mUrl='" + mUrl + '\'' +
                ", mFilePath='" + mFilePath + '\'' +
                ", mTotalProgress=" + mTotalProgress +
                ", mProgress=" + mProgress +
                ", isDone=" + isDone +
                ", mModel=" + mModel +
                ", mLastFilePath='" + mLastFilePath + '\'' +
                '}';
    }
}
