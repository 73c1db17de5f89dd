/*
 * Stand-in for the vendor camera SDK's cloud-storage camera (the SDK is not served), written from
 * the callers: the cloud service state, days, pieces and detection events of a camera, their
 * playback and download. Callbacks come on the main thread.
 */
package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public interface ITYCloudCamera {
    void queryCloudServiceStatus(String devId, ITuyaResultCallback<CloudStatusBean> callback);

    void getCloudDays(String devId, ITuyaResultCallback<List<CloudDayBean>> callback);

    /** Prepares playback and download of the device's cloud data. */
    void createCloudDevice(String cachePath, String devId);

    void getTimeLineInfo(String devId, long startTime, long endTime, ITuyaResultCallback<List<TimePieceBean>> callback);

    /** Events from startTime to endTime; limit -1 means all of them from offset on. */
    void getMotionDetectionInfo(String devId, long startTime, long endTime, int offset, int limit,
                                ITuyaResultCallback<List<TimeRangeBean>> callback);

    void getCloudUrls(String devId, int startTime, int endTime, boolean isEvent, ITuyaResultCallback<CloudUrlsBean> callback);

    void generateCloudCameraView(IRegistorIOTCListener view);

    void registorOnP2PCameraListener(OnP2PCameraListener listener);

    void removeOnP2PCameraListener();

    void playCloudDataWithStartTime(int startTime, int endTime, boolean isEvent, OperationCallBack callBack,
                                    OperationCallBack playFinishedCallBack);

    /** Saves the decrypted pieces from startTime to endTime as dir/name.mp4. */
    void startCloudDataDownload(int startTime, int endTime, String dir, String name, OperationCallBack callBack,
                                ProgressCallBack progressCallBack, OperationCallBack finishedCallBack);

    void deinitCloudCamera();
}
