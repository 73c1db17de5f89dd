/*
 * Stand-in for the vendor camera SDK's cloud-storage camera (the SDK is not served), written from the
 * callers: answers from the camera cloud kept in com.brirador.stubcloud.BundleIpc. Downloads decrypt
 * the stored pieces with the camera's cloud key. Callbacks come on the main thread.
 */
package com.tuya.smart.android.camera.sdk;

import android.os.Handler;
import android.os.Looper;

import com.brirador.stubcloud.BundleIpc;
import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CloudCamera implements ITYCloudCamera {

    static final int ERR_NO_DEVICE = -10000;
    static final int ERR_NO_DATA = -40001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String devId;
    private int requestId;
    private IRegistorIOTCListener view;
    private OnP2PCameraListener listener;

    private boolean usable(BundleIpc.Camera camera) {
        return camera.cloudStatus == BundleIpc.CLOUD_RUNNING || camera.cloudStatus == BundleIpc.CLOUD_EXPIRED;
    }

    private <T> void answer(ITuyaResultCallback<T> callback, T result) {
        main.post(() -> callback.onSuccess(result));
    }

    private void refuse(ITuyaResultCallback<?> callback, String code, String message) {
        main.post(() -> callback.onError(code, message));
    }

    @Override
    public void queryCloudServiceStatus(String devId, ITuyaResultCallback<CloudStatusBean> callback) {
        if (devId == null) {
            refuse(callback, "DEVICE_NOT_EXISTS", "no device");
            return;
        }
        BundleIpc.Camera camera = BundleIpc.camera(devId);
        CloudStatusBean bean = new CloudStatusBean();
        bean.setStatus(camera.cloudStatus);
        bean.setKey(usable(camera) ? camera.cloudKey : null);
        answer(callback, bean);
    }

    @Override
    public void getCloudDays(String devId, ITuyaResultCallback<List<CloudDayBean>> callback) {
        BundleIpc.Camera camera = BundleIpc.camera(devId);
        if (!usable(camera)) {
            refuse(callback, "CLOUD_NOT_OPEN", "cloud storage is not open");
            return;
        }
        Map<String, CloudDayBean> days = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (BundleIpc.Piece piece : camera.cloudPieces()) {
            String label = format.format(new Date(piece.startTime * 1000L));
            if (!days.containsKey(label)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(piece.startTime * 1000L);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                CloudDayBean day = new CloudDayBean();
                day.setUploadDay(label);
                day.setCurrentStartDayTime(calendar.getTimeInMillis() / 1000);
                day.setCurrentDayEndTime(calendar.getTimeInMillis() / 1000 + 24 * 3600 - 1);
                days.put(label, day);
            }
        }
        answer(callback, new ArrayList<>(days.values()));
    }

    @Override
    public void createCloudDevice(String cachePath, String devId) {
        this.devId = devId;
    }

    @Override
    public void getTimeLineInfo(String devId, long startTime, long endTime, ITuyaResultCallback<List<TimePieceBean>> callback) {
        BundleIpc.Camera camera = BundleIpc.camera(devId);
        if (!usable(camera)) {
            refuse(callback, "CLOUD_NOT_OPEN", "cloud storage is not open");
            return;
        }
        List<TimePieceBean> result = new ArrayList<>();
        for (BundleIpc.Piece piece : camera.cloudPieces()) {
            if (piece.endTime >= startTime && piece.startTime <= endTime) {
                TimePieceBean bean = new TimePieceBean();
                bean.setStartTime(piece.startTime);
                bean.setEndTime(piece.endTime);
                result.add(bean);
            }
        }
        answer(callback, result);
    }

    @Override
    public void getMotionDetectionInfo(String devId, long startTime, long endTime, int offset, int limit,
                                       ITuyaResultCallback<List<TimeRangeBean>> callback) {
        BundleIpc.Camera camera = BundleIpc.camera(devId);
        if (!usable(camera)) {
            refuse(callback, "CLOUD_NOT_OPEN", "cloud storage is not open");
            return;
        }
        List<TimeRangeBean> result = new ArrayList<>();
        int index = 0;
        for (BundleIpc.CloudEvent event : camera.cloudEvents()) {
            if (event.startTime < startTime || event.startTime > endTime) continue;
            if (index++ < offset) continue;
            if (limit >= 0 && result.size() >= limit) break;
            TimeRangeBean bean = new TimeRangeBean();
            bean.setStartTime(event.startTime);
            bean.setEndTime(event.endTime);
            bean.setDescribe(event.describe);
            bean.setSnapshotUrl(event.snapshotUrl);
            bean.setV(2);
            result.add(bean);
        }
        answer(callback, result);
    }

    private List<BundleIpc.Piece> pieces(String devId, int startTime, int endTime) {
        List<BundleIpc.Piece> result = new ArrayList<>();
        if (devId == null) return result;
        for (BundleIpc.Piece piece : BundleIpc.camera(devId).cloudPieces()) {
            if (piece.endTime >= startTime && piece.startTime <= endTime) {
                result.add(piece);
            }
        }
        return result;
    }

    @Override
    public void getCloudUrls(String devId, int startTime, int endTime, boolean isEvent, ITuyaResultCallback<CloudUrlsBean> callback) {
        if (!usable(BundleIpc.camera(devId))) {
            refuse(callback, "CLOUD_NOT_OPEN", "cloud storage is not open");
            return;
        }
        List<String> urls = new ArrayList<>();
        for (BundleIpc.Piece piece : pieces(devId, startTime, endTime)) {
            urls.add(piece.url);
        }
        CloudUrlsBean bean = new CloudUrlsBean();
        bean.setUrls(urls);
        answer(callback, bean);
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener view) {
        this.view = view;
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent, OperationCallBack callBack,
                                           OperationCallBack playFinishedCallBack) {
        final int id = ++requestId;
        if (pieces(devId, startTime, endTime).isEmpty()) {
            main.post(() -> callBack.onFailure(0, id, devId == null ? ERR_NO_DEVICE : ERR_NO_DATA, this));
            return;
        }
        main.post(() -> {
            callBack.onSuccess(0, id, "", this);
            playFinishedCallBack.onSuccess(0, id, "", this);
        });
    }

    @Override
    public void startCloudDataDownload(int startTime, int endTime, String dir, String name, OperationCallBack callBack,
                                       ProgressCallBack progressCallBack, OperationCallBack finishedCallBack) {
        final int id = ++requestId;
        final String device = devId;
        List<BundleIpc.Piece> pieces = pieces(device, startTime, endTime);
        if (pieces.isEmpty()) {
            main.post(() -> callBack.onFailure(0, id, device == null ? ERR_NO_DEVICE : ERR_NO_DATA, this));
            return;
        }
        main.post(() -> callBack.onSuccess(0, id, "", this));
        new Thread(() -> {
            String key = BundleIpc.camera(device).cloudKey;
            File file = new File(dir, name + ".mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                for (int i = 0; i < pieces.size(); i++) {
                    out.write(BundleIpc.decrypt(BundleIpc.media(pieces.get(i).url), key));
                    final int progress = (i + 1) * 100 / pieces.size();
                    main.post(() -> progressCallBack.onProgress(0, id, progress, this));
                }
                main.post(() -> finishedCallBack.onSuccess(0, id, file.getAbsolutePath(), this));
            } catch (IOException | GeneralSecurityException | RuntimeException e) {
                main.post(() -> finishedCallBack.onFailure(0, id, ERR_NO_DATA, this));
            }
        }, "cloud-download").start();
    }

    @Override
    public void deinitCloudCamera() {
        devId = null;
        view = null;
        listener = null;
    }
}
