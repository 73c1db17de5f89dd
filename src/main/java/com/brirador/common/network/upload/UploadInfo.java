/*
 * Holds the state of one upload. It records the target URL, the file actually sent, and the
 * original path when a compressed copy replaced it. It tracks bytes written so far against the
 * file's total size, a done flag, and either a single parsed result or a result list.
 * UploadManager fills it before sending, WrapperRequestBody updates its progress as bytes are
 * written, and UploadObserver reads the result fields in onNext.
 */
package com.brirador.common.network.upload;

import java.util.List;

/**
 * 上传文件的信息
 */
class UploadInfo<T> {

    private String mUrl;
    private String mFilePath;
    private String mRawFilePath; // 原图路径,当需要压缩时，该路径记录原图的路径，否则没有值
    private long mProgress; // 当前文件已上传字节数
    /**
     * Public and read directly by the manager, the body wrapper and the observer; it is -1 when
     * the file was missing when sized, and in a combined form upload the first file's value grows
     * to the sum of all file sizes.
     */
    public long mTotalProgress; // 当前文件总得上传字节数
    private boolean isDone;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public long getProgress() {
        return mProgress;
    }

    public void setProgress(long progress) {
        mProgress = progress;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public String getRawFilePath() {
        return mRawFilePath;
    }

    public void setRawFilePath(String rawFilePath) {
        mRawFilePath = rawFilePath;
    }

    public void setResult(T result) {
        mResult = result;
    }

    public T getResult() {
        return mResult;
    }

    /**
     * Set for per-file uploads from the parsed server reply, or to the file path key when no reply
     * could be parsed.
     */
    private T mResult;

    /**
     * Set only for a combined form upload; when non-null, the observer takes this list in place of
     * the single result.
     */
    public List<T> mResultList;

    @Override
    public String toString() {
        return "UploadInfo{" +
                "mUrl='" + mUrl + '\'' +
                ", mFilePath='" + mFilePath + '\'' +
                ", mRawFilePath='" + mRawFilePath + '\'' +
                ", mProgress=" + mProgress +
                ", mTotalProgress=" + mTotalProgress +
                ", isDone=" + isDone +
                ", mResult=" + mResult +
                ", mResultList=" + mResultList +
                '}';
    }
}
