/*
 * Holds one download request: the source URL, the local save path, the observer to notify, and an
 * optional task model that can be attached after construction through setDownloadModel.
 */
package com.brirador.core.http.download;

public class DownloadQueue {
    private String mUrl;  //下载地址
    private String mFilePath; //本地保存地址
    private DownloadObserver mDownloadObserver; //观察者
    private DownloadModel mDownloadModel; //下载任务


    /**
     * Leaves the task model null, so getDownloadModel returns null until setDownloadModel is
     * called or the four-argument constructor is used.
     */
    public DownloadQueue(String url, String filePath, DownloadObserver downloadObserver) {
        this.mUrl = url;
        this.mFilePath = filePath;
        this.mDownloadObserver = downloadObserver;
    }

    public DownloadQueue(String url, String filePath, DownloadModel downloadModel, DownloadObserver downloadObserver) {
        this.mUrl = url;
        this.mFilePath = filePath;
        this.mDownloadObserver = downloadObserver;
        this.mDownloadModel = downloadModel;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public DownloadObserver getDownloadObserver() {
        return mDownloadObserver;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    public void setDownloadModel(DownloadModel mDownloadModel) {
        this.mDownloadModel = mDownloadModel;
    }

    @Override
    public String toString() {
        // A null model or observer prints as "null", because string concatenation turns a null
        // reference into that text.
        return "DownloadQueue{" +
                "mUrl='" + mUrl + '\'' +
                ", mFilePath='" + mFilePath + '\'' +
                ", mDownloadModel=" + mDownloadModel +
                ", mDownloadObserver=" + mDownloadObserver +
                '}';
    }
}
