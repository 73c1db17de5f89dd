/*
 * Runs file uploads over OkHttp as one RxJava pipeline. The queue is first checked against uploads
 * already in flight, each path becomes an UploadInfo sized from disk, image files are compressed
 * unless rawImage() was called, and UploadSubscribe then sends them one by one. The settings from
 * rawImage, setFormName and setFormMulti are consumed and reset by the next upload call, so they
 * must be set right before it. mUploadCalls is the shared state: it holds one Call per file key
 * while a batch runs, blocks any new batch until it is empty, and backs isInQueue and getTaskSize.
 * init() must be called before any non-empty upload.
 */
package com.brirador.common.network.upload;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brirador.base.utils.GsonUtils;
import com.brirador.common.bean.FileResultBean;
import com.brirador.common.utils.SSLSocketClient;
import com.orhanobut.logger.Logger;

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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 * 网络文件上传
 */
@SuppressWarnings("unchecked")
public class UploadManager {

    private static final String SEPARATOR = "-=-=-=-=-=-=-";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UploadManager mInstance;
    /**
     * Read and reset to false by each upload call, so it applies to one batch only.
     */
    private boolean isUploadRawImage; // 是否上传原图，当值为false时上传压缩图片
    /**
     * Empty means per-file requests send the raw file as the whole body instead of a multipart
     * form; reset to empty after each upload call.
     */
    private String mFormName = ""; // form表单请求的key
    private OkHttpClient mClient;
    private Context mApplicationContext;
    /**
     * When true, every file in the batch goes in one multipart POST to the first file's URL; reset
     * after each upload call.
     */
    private boolean mFormMulti = false; // 同一个表单提交
    /**
     * Seconds, used for the connect, read and write timeouts alike.
     */
    private static final long TIME_OUT = 20L;
    /**
     * Set to the number of entries in mUploadCalls once a batch is built, so it is 1 for a
     * combined form upload whatever the file count.
     */
    private int mTotalCount; // 附件上传总数
    /**
     * 1-based; starts at 1 and is raised after each successful per-file response, capped at
     * mTotalCount.
     */
    private int mCurrUploadPos; // 当前正在上传的附件下标
    /**
     * When true, a missing file fails the whole batch before compression; when false, a missing
     * file gets size -1 and is rejected later in UploadSubscribe.
     */
    private boolean isCheckFileExist = false; // 是否检测文件存在的逻辑

    /**
     * Unlike the other settings, this flag is not reset by upload, so it stays in force for later
     * batches.
     */
    public UploadManager checkFileExist(boolean check) {
        isCheckFileExist = check;
        return this;
    }

    // 为了避免重复上传，每一次上传都会加入队列,上传完成从该队列清除
    private HashMap<String, Call> mUploadCalls = new HashMap<>();

    /**
     * Builds the one OkHttpClient shared by every upload, with the socket factory and hostname
     * verifier taken from SSLSocketClient.
     */
    private UploadManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .followRedirects(true)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * managers.
     */
    public static UploadManager getInstance() {
        if (mInstance == null) {
            synchronized (UploadManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化方法,尽早调用
     *
     * @param context 全局的上下文信息
     */
    public void init(Context context) {
        // Stores the application context rather than the one passed in; compressImage hands it to
        // Luban.
        mApplicationContext = context.getApplicationContext();
    }

    /**
     * 判断指定路径的文件是否在上传队列中
     *
     * @param filePath 文件的绝对路径
     * @return 上传队列中存在的话返回true，否则返回false
     */
    public boolean isInQueue(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // Keys are original paths when a compressed copy is sent, so asking with the path the
        // caller gave works for compressed images too.
        return mUploadCalls.containsKey(filePath);
    }

    /**
     * 清空上传队列
     *
     * @return 清空数据
     */
    public UploadManager clearQueue() {
        // Drops the Call entries without cancelling them, which lifts the one-batch-at-a-time
        // block in upload.
        if (mUploadCalls != null) {
            mUploadCalls.clear();
        }

        return this;
    }

    /**
     * 是否上传原图，默认会压缩后上传
     *
     * @return 设置上传原图的标记
     */
    public UploadManager rawImage() {
        isUploadRawImage = true;

        return this;
    }

    /**
     * 设置上传表单的key
     *
     * @param formName 表单的key
     * @return 设置上传表单的key
     */
    public UploadManager setFormName(String formName) {
        mFormName = formName;
        return this;
    }

    /**
     * 是否同时提交多个文件
     *
     * @param multi 是否multi类型
     * @return 设置同时提交多个文件
     */
    public UploadManager setFormMulti(boolean multi) {
        mFormMulti = multi;
        return this;
    }

    /**
     * upload 一个文件上传
     *
     * @param url      文件的上传地址
     * @param filePath 文件的绝对路径
     */
    public void upload(String url, String filePath, UploadObserver observer) {
        // Blank arguments return at once, and the observer gets no callback at all.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return;
        }

        UploadQueue queue = new UploadQueue();
        queue.addTask(url, filePath);
        upload(queue, observer);
    }

    /**
     * upload 同一个url上传多个文件
     *
     * @param url       文件的上传地址
     * @param filePaths 文件路径的列表
     */
    public void upload(String url, List<String> filePaths, UploadObserver observer) {
        // filePaths must be non-null; UploadQueue.addTask drops a blank path and adds a repeated
        // path only once.
        if (TextUtils.isEmpty(url) || filePaths.isEmpty()) {
            return;
        }

        UploadQueue queue = new UploadQueue();
        for (String filePath : filePaths) {
            queue.addTask(url, filePath);
        }

        upload(queue, observer);
    }


    /**
     * upload 多个文件上传
     *
     * @param urls      文件的上传地址
     * @param filePaths 文件路径的列表(成员的个数需要与{@see urls}的成员个数一致
     */
    public void upload(List<String> urls, List<String> filePaths, UploadObserver observer) {
        // An empty list or mismatched sizes return without any observer callback; urls[i] is
        // paired with filePaths[i].
        if (urls == null || filePaths == null || urls.isEmpty() || urls.size() != filePaths.size()) {
            return;
        }

        UploadQueue queue = new UploadQueue();
        for (int i = 0; i < urls.size(); i++) {
            queue.addTask(urls.get(i), filePaths.get(i));
        }

        upload(queue, observer);
    }

    /**
     * upload 队列上传
     */
    public void upload(UploadQueue queue, UploadObserver observer) {
        // A null or empty queue or a null observer returns quietly; a missing init() throws, and
        // it does so even before the busy check.
        if (queue == null || queue.isEmpty() || observer == null) {
            return;
        }

        if (mApplicationContext == null) {
            throw new RuntimeException("需要先调用 init() 初始化全局的上下文信息");
        }

        // 文件上传，一次只做一件事，等这件事结束了，再进行其它的操作
        if (mUploadCalls.size() > 0) {
            // Returns before observer.onStart, so a request made while the manager is busy is
            // dropped silently.
            return;
        }

        // Each one-shot setting is copied into a final local and reset here, before the
        // asynchronous work starts, so a later call cannot change this batch and the next batch
        // starts from defaults.
        final boolean isRawImage = isUploadRawImage;
        isUploadRawImage = false;

        final String formName = mFormName;
        mFormName = "";

        final boolean formMulti = mFormMulti;
        mFormMulti = false;

        // Called on the caller's thread before subscription; every other callback arrives on the
        // main thread.
        observer.onStart();

        // subscribeOn(io) runs the filter, the size lookups, compression and request setup on an
        // io thread, and observeOn posts the items to the main thread.
        Observable.just(queue)
                .filter(new Predicate<UploadQueue>() {
                    @Override
                    public boolean test(UploadQueue queue) throws Exception {
                        // If any path already has a Call, the queue is dropped and the observer
                        // only gets onComplete, which reports an empty result list through
                        // onSuccess.
                        for (String filePath : queue.getFilePaths()) {
                            if (mUploadCalls.containsKey(filePath)) {
                                return false;
                            }
                        }
                        return true; // 当前的上传队列中没有正在上传的文件
                    }
                })
                .flatMap(new Function<UploadQueue, ObservableSource<List<UploadInfo>>>() {
                    @Override
                    public ObservableSource<List<UploadInfo>> apply(UploadQueue queue) throws Exception {
                        List<UploadInfo> list = new ArrayList<>();
                        // Paths and URLs share an index, so urls.get(i) is the URL added together
                        // with filePaths.get(i).
                        for (int i = 0; i < queue.getFilePaths().size(); i++) {
                            String filePath = queue.getFilePaths().get(i);
                            if (isCheckFileExist) {
                                File file = new File(filePath);
                                if (file.exists()) {
                                    UploadInfo info = createUploadInfo(queue.getUrls().get(i), filePath);
                                    list.add(info);
                                } else {
                                    // Fails on the first missing file; no request has been created
                                    // yet, so mUploadCalls stays empty.
                                    return Observable.error(new Throwable("附件 " + filePath + " 不存在"));
                                }
                            } else {
                                UploadInfo info = createUploadInfo(queue.getUrls().get(i), filePath);
                                list.add(info);
                            }
                        }
                        return Observable.just(list);
                    }
                })
                .flatMap(new Function<List<UploadInfo>, ObservableSource<List<UploadInfo>>>() {
                    @Override
                    public ObservableSource<List<UploadInfo>> apply(List<UploadInfo> list) throws Exception {
                        // Compression runs synchronously inside this io-thread step; when
                        // isRawImage is true, the list passes through unchanged.
                        return Observable.just(compressImage(list, isRawImage));
                    }
                })
                .flatMap(new Function<List<UploadInfo>, ObservableSource<UploadInfo>>() {
                    @Override
                    public ObservableSource<UploadInfo> apply(List<UploadInfo> uploadInfos) throws Exception {
                        // Each subscription builds a fresh UploadSubscribe with the batch's
                        // captured form settings.
                        return Observable.create(new UploadSubscribe(uploadInfos, formName, formMulti));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);

    }

    /**
     * Turns the prepared list into OkHttp calls, registers them in mUploadCalls, then runs them
     * one after another, with each response callback starting the next. Progress items come from
     * WrapperRequestBody, and result items come from the callbacks.
     */
    private class UploadSubscribe implements ObservableOnSubscribe<UploadInfo> {

        private List<UploadInfo> mUploadInfoList;
        private String mFormName;
        private boolean mFormMulti;

        public UploadSubscribe(List<UploadInfo> uploadInfoList, String formName, boolean multi) {
            // Copies the list because execute removes items from the front as each file is sent.
            mUploadInfoList = new ArrayList<>();
            mUploadInfoList.addAll(uploadInfoList);
            mFormName = formName;
            mFormMulti = multi;
        }

        @Override
        public void subscribe(final ObservableEmitter<UploadInfo> emitter) throws Exception {
            for (UploadInfo uploadInfo : mUploadInfoList) {
                // mTotalProgress is -1 for a missing file and 0 for an empty one; either aborts
                // before any Call is registered, naming the file by the text after its last
                // separator.
                if (uploadInfo.mTotalProgress <= 0) {
                    String fileName = uploadInfo.getFilePath().substring(uploadInfo.getFilePath().lastIndexOf(File.separator) + 1);
                    emitter.onError(new Error(fileName + "文件已损坏/丢失,请移除错误附件！"));
                    return;
                }
            }

            // All files go into a single form with a fixed createGroupId part, one files part per
            // file, and an nsSystemFiles part listing their names as JSON.
            if (mFormMulti) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("createGroupId", "true");
                UploadInfo sumUploadInfo = null;
                List<Map<String, String>> fileNameList = new ArrayList<>();
                for (UploadInfo uploadInfo : mUploadInfoList) {
                    // The first UploadInfo stands for the whole batch: its URL is used, its key is
                    // the only one registered, and its total grows to the sum of all sizes, so
                    // files of 100 and 50 bytes give 150.
                    if (sumUploadInfo == null) {
                        sumUploadInfo = uploadInfo;
                    } else {
                        sumUploadInfo.mTotalProgress += uploadInfo.mTotalProgress;
                    }
                    String filePath = uploadInfo.getFilePath();
                    String fileName = uploadInfo.getFilePath().substring(uploadInfo.getFilePath().lastIndexOf(File.separator) + 1);
                    builder.addFormDataPart("files", fileName,
                            RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath)));
                    Map<String, String> map = new HashMap<>();
                    map.put("fileName", fileName);
                    fileNameList.add(map);
                }
                builder.addFormDataPart("nsSystemFiles", GsonUtils.toJson(fileNameList));
                WrapperRequestBody requestBody = new WrapperRequestBody(builder.build(), emitter, sumUploadInfo);
                Request request = new Request.Builder()
                        .method("POST", requestBody)
                        .url(sumUploadInfo.getUrl())
                        .build();
                Call call = mClient.newCall(request);
                // Only one key is registered here, so mTotalCount becomes 1 and execute sends a
                // single request.
                mUploadCalls.put(getFilePathKey(sumUploadInfo), call);
            } else {
                for (UploadInfo uploadInfo : mUploadInfoList) {
                    RequestBody requestBody;

                    String filePath = uploadInfo.getFilePath();
                    // With a form name, the file is wrapped in a one-part multipart form under
                    // that key; otherwise the raw bytes form the whole request body.
                    if (!TextUtils.isEmpty(mFormName)) {
                        String fileName = uploadInfo.getFilePath().substring(uploadInfo.getFilePath().lastIndexOf(File.separator) + 1);
                        // 如果rawUrl有值，说明filePath中上传的文件是经过压缩的，即上传的是filePath下面的文件
                        requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart(mFormName, fileName,
                                        RequestBody.create(MediaType.parse("Multipart/form-data"), new File(filePath)))
                                .build();
                    } else {
                        requestBody = RequestBody.create(MediaType.parse("Multipart/form-data"), new File(filePath));
                    }

                    WrapperRequestBody wrapperRequestBody = new WrapperRequestBody(requestBody, emitter, uploadInfo);
                    Request request = new Request.Builder()
                            .method("POST", wrapperRequestBody)
                            .url(uploadInfo.getUrl())
                            .build();

                    Call call = mClient.newCall(request);
                    // Keyed by the original path when the file was compressed, so isInQueue and
                    // the filter see the path the caller passed.
                    mUploadCalls.put(getFilePathKey(uploadInfo), call);
                }
            }

            mTotalCount = mUploadCalls.size(); // 队列合法性验证通过后，才会执行到这一步
            mCurrUploadPos = 1; // 从第一个附件开始上传

            // Guards the remove(0) in execute, which would throw on an empty list.
            if (!mUploadInfoList.isEmpty()) {
                execute(emitter);
            }
        }

        /**
         * Sends the head of the remaining list; the next file is sent only from inside this call's
         * onResponse, so uploads run strictly one at a time and a failure stops the rest.
         */
        private void execute(final ObservableEmitter<UploadInfo> emitter) {
            final UploadInfo uploadInfo = mUploadInfoList.remove(0);
            // The Call was registered under the same key in subscribe; the lookup depends on
            // getFilePathKey returning the same value both times.
            Call call = mUploadCalls.get(getFilePathKey(uploadInfo));
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.onError(e); // 会执行 observer:onError 回调
                    // Removing this key and those of the unsent files empties mUploadCalls, so the
                    // manager accepts new batches again.
                    mUploadCalls.remove(getFilePathKey(uploadInfo));
                    removeRemainingCalls();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only 2xx responses count; in multi mode the reply's resultCode then decides
                    // success, while in per-file mode a parseable result is optional.
                    if (response.isSuccessful()) {
                        if (mFormMulti) {
                            String result = response.body().string();
                            Logger.d("---result=" + result);
                            JsonObject resultObject = null;
                            String resultCode = "";
                            try {
                                // A body that is not a JSON object, or that lacks resultCode,
                                // leaves resultCode empty, which ends in the generic failure
                                // branch below.
                                resultObject = JsonParser.parseString(result).getAsJsonObject();
                                resultCode = resultObject.get("resultCode").getAsString();
                            } catch (Exception e) {
                                Logger.e(e.toString());
                            }
                            // "0000" succeeds without result data, "200" needs a non-empty
                            // resultData array, and any other code is an error.
                            if (resultCode.equals("0000")) {
                                emitter.onNext(uploadInfo);
                                emitter.onComplete();
                            } else if (resultCode.equals("200")) {
                                List<FileResultBean> fileResultBeans = null;
                                try {
                                    // Parse failures are swallowed and leave the list null, which
                                    // leads to the error branch below.
                                    Type type = new TypeToken<List<FileResultBean>>() {
                                    }.getType();
                                    fileResultBeans = GsonUtils.fromLocalJson(resultObject.getAsJsonArray("resultData").toString(), type);
                                } catch (Exception e) {

                                }
                                if (fileResultBeans != null && !fileResultBeans.isEmpty()) {
                                    uploadInfo.mResultList = fileResultBeans;
                                    emitter.onNext(uploadInfo);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new Throwable("上传附件失败,服务器内存不足"));
                                }
                            } else {
                                emitter.onError(new Exception("文件上传失败 onResponse"));
                            }
                            // The multi path removes its single key and returns early, skipping
                            // the position counter and the shared removal at the end.
                            mUploadCalls.remove(getFilePathKey(uploadInfo));
                            return;
                        }
                        // Advances to the next 1-based position before emitting; with 3 files it
                        // goes 1, 2, 3, and the cap holds it at 3 after the last response.
                        mCurrUploadPos++;
                        mCurrUploadPos = mCurrUploadPos > mTotalCount ? mTotalCount : mCurrUploadPos;
                        // Reads and so consumes the body; a reply without a usable first
                        // resultData entry yields null.
                        FileResultBean result = checkResult(response);
                        if (result != null) {
                            uploadInfo.setResult(result);
                            emitter.onNext(uploadInfo); // 会更新界面上传成功的进度
                        } else {
                            // With no result object, the key string is stored but nothing is
                            // emitted, so the observer's list gets no entry for this file.
                            uploadInfo.setResult(getFilePathKey(uploadInfo));
                        }

                        // The next enqueue happens from this callback, which keeps one request in
                        // flight at a time.
                        if (mUploadInfoList.isEmpty()) {
                            emitter.onComplete();
                        } else {
                            execute(emitter);
                        }
                    } else {
                        // A non-2xx reply ends the batch; the unsent keys are removed here, and
                        // the current one just below.
                        emitter.onError(new Exception("文件上传失败 onResponse")); // 会执行 observer:onError 回调
                        removeRemainingCalls();
                    }

                    // Reached after a per-file success and after a non-2xx reply in either mode.
                    mUploadCalls.remove(getFilePathKey(uploadInfo));
                }
            });
        }

        /**
         * 检测附件上传完成后，返回信息(JSON)
         *
         * @param response 返回文件数据响应体
         * @return FileResultBean 类型结果
         */
        private FileResultBean checkResult(Response response) {
            // Any parse problem, missing field or code other than "200" returns null instead of
            // throwing.
            FileResultBean fileResult = null;
            try {
                String resp = response.body().string();
                Logger.e(resp);

                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(resp, JsonObject.class);
                String resultCode = jsonObject.get("resultCode").getAsString();
                if (resultCode != null && resultCode.equals("200")) {
                    JsonArray jsonArray = jsonObject.get("resultData").getAsJsonArray();
                    // 只取返回列表中的第一项
                    Iterator iterator = jsonArray.iterator();
                    if (iterator.hasNext()) {
                        JsonElement json = (JsonElement) iterator.next();
                        Logger.e(json.toString());
                        fileResult = gson.fromJson(json.toString(), FileResultBean.class);
                    }
                }
            } catch (Exception e) {
            }

            return fileResult;
        }

        /**
         * 生成上传队列的key：有原图路径时取原图路径，否则取文件路径
         *
         * @param uploadInfo 上传信息
         * @return formatStr 上传队列的key
         */
        private String getFilePathKey(UploadInfo uploadInfo) {
            // With a compressed file, the key is the original path the caller gave (for example
            // a.jpg), not the path of the compressed copy.
            String formatStr = "";
            String rawPath = uploadInfo.getRawFilePath();
            if (rawPath != null && rawPath.length() > 0) {
                formatStr = rawPath;
            } else {
                formatStr = uploadInfo.getFilePath();
            }
            return formatStr;
        }

        /**
         * Only unsent items remain in the list, since execute removes each one as it starts; their
         * keys are dropped and the list is emptied.
         */
        private void removeRemainingCalls() {
            for (UploadInfo info : mUploadInfoList) {
                mUploadCalls.remove(getFilePathKey(info));
            }
            mUploadInfoList.clear();
        }


    }

    /**
     * 上传文件信息
     *
     * @param url      上传地址
     * @param filePath 文件的绝对路径
     * @return uploadInfo 上传的信息
     */
    private UploadInfo createUploadInfo(String url, String filePath) {
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setUrl(url);
        uploadInfo.setFilePath(filePath);
        uploadInfo.setProgress(0);
        // Sized from disk at creation; -1 marks a missing file and is checked again in
        // UploadSubscribe before sending.
        uploadInfo.mTotalProgress = getFileSize(filePath);

        return uploadInfo;
    }

    private long getFileSize(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.length();
        } else {
            return -1;
        }
    }

    /**
     * 压缩图片
     *
     * @param list       上传信息的列表
     * @param rawToBytes 为false时，转换为压缩路径，否则不压缩
     * @return list 获取上传的list
     */
    private List<UploadInfo> compressImage(List<UploadInfo> list, boolean rawToBytes) throws IOException {
        // rawToBytes true means the originals are uploaded unchanged.
        if (rawToBytes) {
            return list;
        }

        for (UploadInfo uploadInfo : list) {
            String filePath = uploadInfo.getFilePath();
            int tmpIndex = filePath.lastIndexOf(".");
            // Files with no extension or a non-positive size are left as they are.
            if (tmpIndex < 0 || uploadInfo.mTotalProgress <= 0) {
                continue;
            }

            // Upper-casing makes the match case-insensitive, so a.Png gives PNG.
            String suffix = filePath.substring(tmpIndex + 1).toUpperCase();
            // 是.jpg .jpeg .bmp .png .tif .tiff类型的文件格式才会压缩，否则直接上传
            if (!(suffix.equals("JPEG") || suffix.equals("JPG")
                    || suffix.equals("PNG") || suffix.equals("BMP")
                    || suffix.equals("TIF") || suffix.equals("TIFF"))) {
                continue;
            }

            // Blocking call on the io thread; only the first returned file is used, and a null or
            // empty result keeps the original.
            List<File> compressFileList = Luban.with(mApplicationContext).load(filePath).get();
            if (compressFileList != null && !compressFileList.isEmpty()) {
                // The original path becomes the queue key source, and the size is re-read so the
                // empty-file check and progress use the compressed file's length.
                uploadInfo.setRawFilePath(filePath);
                uploadInfo.setFilePath(compressFileList.get(0).getAbsolutePath());
                uploadInfo.mTotalProgress = getFileSize(uploadInfo.getFilePath());
            }
        }

        return list;
    }


    /**
     * 获取当前上传队列中的任务数
     */
    public int getTaskSize() {
        // Counts registered Calls, which is 1 for a combined form however many files it holds.
        return mUploadCalls.size();
    }

    /**
     * 获取上次队列的附件总数
     */
    public int getTotalCount() {
        // Keeps its value after a batch ends, until the next batch is built.
        return mTotalCount;
    }

    /**
     * 获取当前附件下标，上传状态用
     */
    public int getCurrUploadPos() {
        return mCurrUploadPos;
    }


}
