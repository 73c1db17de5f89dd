/*
 * Downloads files over HTTP with OkHttp and reports progress to a DownloadObserver through an
 * RxJava chain. Each download runs on an io thread: a url already in flight is filtered out, a
 * request measures the total size, getRealFileName picks the local file and resume offset, and
 * DownloadSubscribe applies the DownloadModel and enqueues the real request with a Range header.
 * The singleton's mDownloadCalls map holds the in-flight Call per url from enqueue until the call
 * fails, ends or is paused. isInQueue, hasTask, getTaskSize and pauseDownload all read that map.
 * Observer callbacks arrive on the Android main thread.
 */
package com.brirador.core.http.download;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 下载管理类
 */
public class DownloadManager {

    /**
     * 连接超时时间
     */
    private static final long TIME_OUT = 20;

    /**
     * 默认分割符
     */
    private static final String SEPARATOR = "-=-=-=-=-=-=-";

    /**
     * Shared by the size request and each download request; the 20 second timeouts apply to
     * connect, read and write alike.
     */
    private OkHttpClient mClient;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DownloadManager mInstance;

    /**
     * Keyed by url only; a concurrent map, as it is written from io threads and removed from
     * OkHttp threads.
     */
    private Map<String,Call> mDownloadCalls = new ConcurrentHashMap<>();


    private DownloadManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .followRedirects(true)
                .build();
    }

    /**
     * 获取单例
     */
    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 判断是否是队列中
     */
    public boolean isInQueue(String url){
        if(TextUtils.isEmpty(url))return false;
        // True only while a Call is stored, that is from enqueue until it ends, fails or is
        // paused. A download still measuring its size is not yet counted.
        return mDownloadCalls.containsKey(url);
    }

    /**
     * 多个文件下载
     */
    public void download(List<DownloadQueue> list){
        // Each entry starts its own independent chain, and an entry whose url is already in flight
        // is dropped by the filter just as a single call would be.
        for (DownloadQueue downloadQueue : list){
            download(downloadQueue.getUrl(),downloadQueue.getFilePath(),downloadQueue.getDownloadModel(),downloadQueue.getDownloadObserver());
        }
    }

    /**
     * 下载
     *
     * @param url 地址
     * @param filePath 本地路径
     * @param downloadObserver 下载接口
     */
    public void download(String url,String filePath,DownloadObserver downloadObserver){
        // A null model keeps DownloadInfo's default, BREAKPOINT_REPEAT.
        download(url,filePath,null,downloadObserver);
    }

    /**
     * 下载
     *
     * @param url 地址
     * @param filePath 路径
     * @param downloadModel 模式
     * @param downloadObserver 下载回调
     */
    public void download(String url, String filePath, DownloadModel downloadModel, DownloadObserver downloadObserver) {
        // An empty url or path, or a null observer, returns without subscribing, so the observer
        // hears nothing at all.
        if(TextUtils.isEmpty(url))return;
        if(TextUtils.isEmpty(filePath))return;
        if(downloadObserver == null )return;

        // Url and path travel as one string joined by SEPARATOR and are split again below. Neither
        // may contain the separator, or elements 0 and 1 would be the wrong pieces.
        final StringBuffer sb = new StringBuffer();
        sb.append(url);
        sb.append(SEPARATOR);
        sb.append(filePath);
        Observable.just(sb.toString())
                .filter(new Predicate<String>() {
                    /**
                     * 去除队列中已经执行的下载
                     * @param s   map中的key用于保存下载链接
                     */
                    @Override
                    public boolean test(String s) throws Exception {
                        //将保存复合key的字符串分割
                        String []urls = s.split(SEPARATOR);
                        // When the url already has a Call, the chain completes with no item. An
                        // observer that has had no onNext then gets onSuccess with a null path.
                        String tmpUrl = urls[0];
                        return !mDownloadCalls.containsKey(tmpUrl);   //返回true继续返回发射器, false直接结束
                    }
                })
                .flatMap(new Function<String, ObservableSource<DownloadInfo>>() {
                    /**
                     * 将保存了链接和路径的字符串, 拆分成独立的字符串, 初始化下载文件信息对象,
                     * 返回下载信息对象
                     * @param s   map中的key用于保存下载链接
                     */
                    @Override
                    public ObservableSource<DownloadInfo> apply(String s) throws Exception {
                        String []urls = s.split(SEPARATOR);
                        String url = urls[0];
                        String filePath = urls[1];
                        // createDownInfo blocks on a network request for the size; this runs on
                        // the io scheduler set below.
                        DownloadInfo downloadInfo = createDownInfo(url,filePath);
                        if(downloadModel != null){
                            downloadInfo.setModel(downloadModel);
                        }
                        return Observable.just(downloadInfo);
                    }
                })
                .flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) throws Exception {
                        // Picks the local file and resume offset from what already exists on disk,
                        // before the model is applied.
                        return Observable.just(getRealFileName(downloadInfo));
                    }
                })
                .flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
                @Override
                public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) throws Exception {
                    // Observable.create runs DownloadSubscribe once per subscription; its later
                    // items and terminal event come from OkHttp's callback thread.
                    return Observable.create(new DownloadSubscribe(downloadInfo));
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadObserver);
    }

    /**
     * 是否存在下载任务
     */
    public boolean hasTask(){
        return !mDownloadCalls.isEmpty();
    }

    /**
     * 获取任务队列大小
     */
    public int getTaskSize(){
        return mDownloadCalls.size();
    }

    /**
     * 暂停下载
     *
     * @param url 链接
     */
    public void pauseDownload(String url) {
        // Cancelling makes OkHttp end the call with an IOException, which reaches the observer as
        // onError through onFailure or the read loop. The entry is removed even when no call was
        // found.
        Call call = mDownloadCalls.get(url);
        if (call != null) {
            call.cancel();
        }
        mDownloadCalls.remove(url);
    }

    /**
     * 改变文件名称
     */
    private DownloadInfo getRealFileName(DownloadInfo info){
        // Keeps the given name when the local file is shorter than the total size (so it can
        // resume) or when the size is unknown. Otherwise it tries name(1), name(2) and so on until
        // it finds a file shorter than the total, often a missing one of length 0.
        String filePath = info.getFilePath();

        //获取文件名称
        String fileName = filePath.substring(filePath.lastIndexOf(File.separator));
        //获取文件夹路径
        String dirName = filePath.substring(0,filePath.lastIndexOf(File.separator));
        //文件长度
        long downloadLength = 0;
        //文件总长度
        long contentLength = info.getTotalProgress();
        // fileName keeps its leading separator: /sdcard/d/app.apk gives /app.apk and /sdcard/d,
        // and File(dir, child) still resolves to /sdcard/d/app.apk. A path with no separator
        // throws at these substrings.
        File fileDir = new File(dirName);
        if(!fileDir.exists()){
            fileDir.mkdirs();
        }
        File file = new File(fileDir,fileName);   //创建文件对象
       if(file.exists()){
           downloadLength = file.length();       //获取当前本地文件的长度
       }
       int i = 1;
        //循环解决文件名称重复问题
        while (downloadLength >= contentLength && contentLength != DownloadInfo.TOTAL_ERROR){
            // Example: total 100 and app.apk is 100 bytes. dotIndex in /app.apk is 4, so
            // /app(1).apk is tried; if it is missing its length is 0, the loop stops, progress
            // becomes 0 and lastFilePath keeps the complete app.apk.
            int dotIndex = fileName.lastIndexOf(".");
            String fileNameOther = null;
            if(dotIndex ==  -1){
                fileNameOther = fileName + "(" + i + ")";
            }else {
                fileNameOther = fileName.substring(0,dotIndex) + "(" + i + ")" + fileName.substring(dotIndex);
            }
            File newFile = new File(fileDir,fileNameOther);
            // Only the first complete file is remembered, so later numbered names that are also
            // complete do not overwrite it.
            if(TextUtils.isEmpty(info.getLastFilePath())){
                info.setLastFilePath(file.getAbsolutePath());
            }
            file = newFile;
            downloadLength = newFile.length();
            i++;
        }
        // progress becomes the resume offset that DownloadSubscribe starts from.
        info.setProgress(downloadLength);
        info.setFilePath(file.getAbsolutePath());
        return info;
    }



    /**
     * 创建下载信息实体
     */
    private DownloadInfo createDownInfo(String url, String filePath){
        DownloadInfo info = new DownloadInfo();
        info.setUrl(url);
        long contentLength = getContentLength(url);
        info.setTotalProgress(contentLength);
        info.setFilePath(filePath);
        return  info;
    }

    /**
     * 获取下载文件的总长度
     */
    private long getContentLength(String downloadUrl){
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();

        try{
            // The size comes from a full GET whose body is closed unread. A 0 length and OkHttp's
            // -1 for an unknown length both end as TOTAL_ERROR, as do IO errors and unsuccessful
            // codes.
            Response response = mClient.newCall(request).execute();
            if(response != null && response.isSuccessful()){
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength == 0 ? DownloadInfo.TOTAL_ERROR : contentLength;
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return DownloadInfo.TOTAL_ERROR;
    }

    /**
     * 下载订阅
     */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {

        /**
         * Working copies of the resume offset and total size. They are read from downloadInfo in
         * subscribe and reset to 0 on a restart.
         */
        private long downloadLength = 0;
        private long contentLength = 0;
        private DownloadInfo downloadInfo;

        /**
         * 构造函数
         */
        public DownloadSubscribe(DownloadInfo downloadInfo){
            this.downloadInfo = downloadInfo;
        }

        /**
         * 下载链接
         */
        @Override
        public void subscribe(final ObservableEmitter<DownloadInfo> emitter) throws Exception {
            //下载链接
            String url = downloadInfo.getUrl();
            downloadLength = downloadInfo.getProgress();
            contentLength = downloadInfo.getTotalProgress();
            // The model decides whether to reuse a complete earlier file, resume from progress, or
            // start from 0.
            switch (downloadInfo.getModel()){
                // A complete earlier file (lastFilePath set by getRealFileName) ends the download
                // at once with one done item and no request. Otherwise the download resumes like
                // BREAKPOINT_REPEAT.
                case BREAKPOINT_ONLY_NO_REPEAT:
                    if(!TextUtils.isEmpty(downloadInfo.getLastFilePath())){
                        downloadInfo.setFilePath(downloadInfo.getLastFilePath());
                        downloadInfo.setProgress(downloadInfo.getTotalProgress());
                        downloadInfo.setDone(true);
                        emitter.onNext(downloadInfo);
                        emitter.onComplete();
                        return ;
                    }
                    break;
                case ONLY_NO_REPEAT:
                    if(!TextUtils.isEmpty(downloadInfo.getLastFilePath())){
                        downloadInfo.setFilePath(downloadInfo.getLastFilePath());
                        downloadInfo.setProgress(downloadInfo.getTotalProgress());
                        downloadInfo.setDone(true);
                        emitter.onNext(downloadInfo);
                        emitter.onComplete();
                        return ;
                    }else {
                        // Without a complete earlier file the download restarts from 0 on the
                        // chosen path; the setLength in onResponse then truncates any partial
                        // bytes.
                        downloadLength = 0;
                        downloadInfo.setProgress(0);
                    }
                    break;
                case RE_DOWNLOAD:
                    // Deletes the file at the path getRealFileName chose, which may be a numbered
                    // name, not the one passed in.
                    File file = new File(downloadInfo.getFilePath());
                    if(file.exists()){
                        file.delete();
                    }
                    downloadLength = 0;
                    downloadInfo.setProgress(0);
                    break;
                default:
                    break;
            }
            // First progress report, sent before the request, carrying the starting offset.
            emitter.onNext(downloadInfo);

            //构造请求头
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            //判断是否支持断点下载
            if(contentLength > 0) {
                // Ranges resume from the local length; with an unknown size the whole file is
                // requested and written from the start (see onResponse).
                builder.addHeader("RANGE", "bytes=" + downloadLength + "-" + contentLength);
            }
            Request request = builder.build();
            // The call is stored under the url alone, so two downloads of one url to different
            // paths share one entry.
            Call call = mClient.newCall(request);
            //保存至队列
            mDownloadCalls.put(url, call);
            // OkHttp runs these callbacks on its own thread, and each exit path removes the url
            // from mDownloadCalls.
            call.enqueue(new Callback() {

                //下载失败方法
                @Override
                public void onFailure(Call call, IOException e) {
                    mDownloadCalls.remove(url);
                    emitter.onError(e);   //向观察者发射错误
                }

                /**
                 * 下载请求成功的回调
                 */
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error status fails the download; its body is not the file.
                    if (!response.isSuccessful()) {
                        mDownloadCalls.remove(url);
                        response.close();
                        emitter.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Only 206 Partial Content continues the local file; any other answer (Range
                    // ignored, or not sent for an unknown size) is the whole file, written from 0.
                    if (response.code() != 206) {
                        downloadLength = 0;
                        downloadInfo.setProgress(0);
                    }
                    WrapperResponseBody downResponse = new WrapperResponseBody(response.body(), emitter, downloadInfo);
                    //创建本地文件
                    File file = new File(downloadInfo.getFilePath());
                    InputStream is = null;
                    RandomAccessFile raf = null;
                    try {
                        is = downResponse.byteStream();
                        raf = new RandomAccessFile(file, "rw");  //读写
                        // On 206 this appends to the partial file; otherwise downloadLength is 0
                        // and the old bytes are dropped.
                        raf.seek(downloadLength);                //seek, 当前位置指针, 方便断点下载
                        // Example: resuming at 40 keeps the first 40 bytes and cuts anything
                        // beyond them before writing; at 0 the file is emptied.
                        raf.setLength(downloadLength);

                        byte[] buff = new byte[1024];
                        int len = 0;
                        // Copies in 1 KB chunks until the end of the stream.
                        while ((len = is.read(buff)) != -1) {
                            raf.write(buff, 0, len);
                        }

                    } catch (IOException e) {
                        emitter.onError(e);
                    }finally {
                        if(raf != null) raf.close();
                        if(is != null) is.close();
                        // Removal in finally covers both a finished copy and a read error,
                        // including one caused by pauseDownload cancelling the call.
                        mDownloadCalls.remove(url);
                    }
                    // After an error the emitter has already terminated, so RxJava ignores this
                    // onComplete. Otherwise it triggers onSuccess with the last emitted path.
                    emitter.onComplete();
                }
            });
        }
    }

}
