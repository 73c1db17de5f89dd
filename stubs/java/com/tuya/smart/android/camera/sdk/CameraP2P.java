/*
 * Stand-in for the vendor camera SDK's P2P camera (the SDK is not served): a connection to a
 * stand-in camera, written from the callers. The camera is a device of the home (online or not);
 * what it holds (SD-card recordings, clarity) is kept in com.brirador.stubcloud.BundleIpc. There is
 * no video: a snapshot is a picture of the camera's name, a recording an empty file. Callbacks come
 * on the main thread; failures carry the camera SDK's error codes as sessionId and errCode.
 */
package com.tuya.smart.android.camera.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.stubcloud.BundleIpc;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class CameraP2P implements ITuyaSmartCameraP2P<Object> {

    static final int ERR_NEED_CONNECT = -10001;
    static final int ERR_OFFLINE = -10006;
    static final int ERR_BUSY = -20007;
    static final int ERR_NO_RECORD = -30011;
    static final int ERR_NO_PLAYBACK_DATA = -40001;
    static final int ERR_DESTROYED = -10000;

    private final String devId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int requestId;
    private boolean connected;
    private boolean previewing;
    private boolean talking;
    private boolean playing;
    private boolean paused;
    private boolean destroyed;
    private int mute = 1;
    private File recording;
    private OperationDelegateCallBack playFinished;
    private Object view;
    private OnP2PCameraListener listener;

    CameraP2P(String devId) {
        this.devId = devId;
    }

    private BundleIpc.Camera camera() {
        return BundleIpc.camera(devId);
    }

    private boolean online() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean != null && Boolean.TRUE.equals(bean.getIsOnline());
    }

    private void ok(OperationDelegateCallBack cb, String data) {
        final int id = ++requestId;
        if (cb != null) {
            main.post(() -> cb.onSuccess(1, id, data));
        }
    }

    private void fail(OperationDelegateCallBack cb, int code) {
        final int id = ++requestId;
        if (cb != null) {
            main.post(() -> cb.onFailure(code, id, code));
        }
    }

    /** Fails the command and returns false unless the camera is connected. */
    private boolean checkConnected(OperationDelegateCallBack cb) {
        if (destroyed) {
            fail(cb, ERR_DESTROYED);
            return false;
        }
        if (!connected) {
            fail(cb, ERR_NEED_CONNECT);
            return false;
        }
        return true;
    }

    @Override
    public synchronized void connect(String devId, OperationDelegateCallBack callBack) {
        if (destroyed) {
            fail(callBack, ERR_DESTROYED);
        } else if (!online() || (camera().lowPower && !camera().awake)) {
            fail(callBack, ERR_OFFLINE);
        } else {
            connected = true;
            ok(callBack, "");
        }
    }

    @Override
    public synchronized void disconnect(OperationDelegateCallBack callBack) {
        connected = false;
        previewing = false;
        talking = false;
        playing = false;
        ok(callBack, "");
    }

    @Override
    public synchronized boolean isConnecting() {
        return connected;
    }

    @Override
    public synchronized void generateCameraView(Object view) {
        // The view is only kept. Nothing is ever drawn into it in this stub, unlike the camera
        // SDK, which renders the live stream into the view it is given.
        this.view = view;
    }

    @Override
    public synchronized void registerP2PCameraListener(OnP2PCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        startPreview(camera().clarity, callBack);
    }

    @Override
    public synchronized void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        if (playing) {
            fail(callBack, ERR_BUSY);
            return;
        }
        camera().clarity = clarity;
        previewing = true;
        ok(callBack, "");
    }

    @Override
    public synchronized void stopPreview(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        previewing = false;
        ok(callBack, "");
    }

    @Override
    public synchronized void getVideoClarity(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        ok(callBack, String.valueOf(camera().clarity));
    }

    @Override
    public synchronized void setVideoClarity(int clarity, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        camera().clarity = clarity;
        ok(callBack, String.valueOf(clarity));
    }

    @Override
    public void setMute(int mute, OperationDelegateCallBack callBack) {
        setMute(ICameraP2P.PLAYMODE.LIVE, mute, callBack);
    }

    @Override
    public synchronized void setMute(ICameraP2P.PLAYMODE mode, int mute, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        this.mute = mute;
        ok(callBack, String.valueOf(mute));
    }

    @Override
    public synchronized void startAudioTalk(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        talking = true;
        ok(callBack, "");
    }

    @Override
    public synchronized void stopAudioTalk(OperationDelegateCallBack callBack) {
        talking = false;
        ok(callBack, "");
    }

    @Override
    public synchronized void sendAudioTalkData(byte[] pcm, int length) {
        // the stand-in camera has no speaker: talk audio is taken and dropped
    }

    @Override
    public synchronized void snapshot(String dir, Context context, ICameraP2P.PLAYMODE mode, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        if (!previewing && !playing) {
            fail(callBack, ERR_NEED_CONNECT);
            return;
        }
        File file = new File(dir, devId + "_" + System.currentTimeMillis() + ".jpg");
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(24);
        canvas.drawText(devId, 16, 96, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            ok(callBack, file.getAbsolutePath());
        } catch (IOException e) {
            fail(callBack, ERR_BUSY);
        }
    }

    @Override
    public synchronized void startRecordLocalMp4(String dir, Context context, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        if (!previewing || recording != null) {
            fail(callBack, ERR_BUSY);
            return;
        }
        File folder = new File(dir);
        folder.mkdirs();
        recording = new File(folder, devId + "_" + System.currentTimeMillis() + ".mp4");
        ok(callBack, recording.getAbsolutePath());
    }

    @Override
    public synchronized void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        if (recording == null) {
            fail(callBack, ERR_NO_RECORD);
            return;
        }
        File file = recording;
        recording = null;
        try {
            file.createNewFile();
            ok(callBack, file.getAbsolutePath());
        } catch (IOException e) {
            fail(callBack, ERR_NO_RECORD);
        }
    }

    @Override
    public synchronized void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        JSONObject days = new JSONObject();
        days.put("DataDays", new JSONArray(new ArrayList<>(camera().recordedDays(String.format(Locale.US, "%04d%02d", year, month)))));
        ok(callBack, days.toJSONString());
    }

    @Override
    public synchronized void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        List<BundleIpc.Piece> pieces = camera().recordingsOf(String.format(Locale.US, "%04d%02d%02d", year, month, day));
        JSONArray items = new JSONArray();
        for (BundleIpc.Piece piece : pieces) {
            JSONObject item = new JSONObject();
            item.put("startTime", piece.startTime);
            item.put("endTime", piece.endTime);
            items.add(item);
        }
        JSONObject result = new JSONObject();
        result.put("count", items.size());
        result.put("items", items);
        ok(callBack, result.toJSONString());
    }

    @Override
    public synchronized void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack,
                                           OperationDelegateCallBack finishCallBack) {
        if (!checkConnected(callBack)) return;
        boolean recorded = false;
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(startTime * 1000L));
        for (BundleIpc.Piece piece : camera().recordingsOf(day)) {
            if (piece.startTime <= playTime && playTime <= piece.endTime) {
                recorded = true;
                break;
            }
        }
        if (!recorded) {
            fail(callBack, ERR_NO_PLAYBACK_DATA);
            return;
        }
        previewing = false;
        playing = true;
        paused = false;
        playFinished = finishCallBack;
        ok(callBack, "");
    }

    @Override
    public synchronized void pausePlayBack(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        if (!playing) {
            fail(callBack, ERR_NO_PLAYBACK_DATA);
            return;
        }
        paused = true;
        ok(callBack, "");
    }

    @Override
    public synchronized void resumePlayBack(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        if (!playing) {
            fail(callBack, ERR_NO_PLAYBACK_DATA);
            return;
        }
        paused = false;
        ok(callBack, "");
    }

    @Override
    public synchronized void stopPlayBack(OperationDelegateCallBack callBack) {
        if (!checkConnected(callBack)) return;
        playing = false;
        paused = false;
        OperationDelegateCallBack finished = playFinished;
        playFinished = null;
        ok(callBack, "");
        // The finish callback fires only here, when playback is stopped. This stub never reaches
        // the end of a recording on its own, whereas the camera SDK reports the end of playback
        // through it.
        ok(finished, "");
    }

    @Override
    public synchronized void destroyP2P() {
        destroyed = true;
        connected = false;
        listener = null;
        view = null;
    }
}
