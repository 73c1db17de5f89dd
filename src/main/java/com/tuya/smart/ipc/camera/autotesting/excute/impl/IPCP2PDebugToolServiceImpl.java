/*
 * Adapts one camera's P2P session to the IPCP2PDebugToolService contract so a debug tool can drive
 * it command by command. The constructor resolves the device by id and asks the IPC core for an
 * ITuyaSmartCameraP2P, which is the only state the other methods share. Each command method
 * forwards its arguments to the matching method of that object and passes back the sessionId,
 * requestId and either the data string or the error code, unchanged, to the caller's
 * OperationDebugAPICallBack. The class does not enforce any order between calls; sequencing is up
 * to the caller and the underlying P2P object. destroyP2P detaches the frame listener that
 * generateView registers and then tears down the session.
 */
package com.tuya.smart.ipc.camera.autotesting.excute.impl;

import android.content.Context;

import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.ipc.debugtool.api.IPCP2PDebugToolService;
import com.tuya.smart.ipc.debugtool.api.OperationDebugAPICallBack;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Each public operation follows the same pattern: it does nothing unless smartCameraP2P exists,
 * and it wraps the caller's callback in an OperationDelegateCallBack that tolerates a null caller
 * callback.
 */
public class IPCP2PDebugToolServiceImpl extends IPCP2PDebugToolService {
    /**
     * Device id captured at construction. It is used to create the P2P object and again as the
     * target of p2pConnect, so one instance always talks to one device.
     */
    private String devId;
    /**
     * Stays null when TuyaIPCSdk.getCameraInstance() returns null. In that case every command
     * below returns without calling its callback, so a caller waiting on onSuccess or onFailure
     * never hears back.
     */
    private ITuyaSmartCameraP2P smartCameraP2P;
    private String mClientTraceId;

    public IPCP2PDebugToolServiceImpl(String devId) {
        this.devId = devId;
        // Reads the locally cached DeviceBean for devId and hands it to
        // CameraConstant.getSdkProvider before the P2P object is created. Nothing from this call
        // is stored on the instance.
        DeviceBean bean = TuyaIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
        CameraConstant.getSdkProvider(bean);
        ITuyaIPCCore iTuyaIPCCore = TuyaIPCSdk.getCameraInstance();
        // Guards against the camera core not being available. Creation is attempted only once,
        // here, and no later method retries it.
        if (iTuyaIPCCore != null) {
            smartCameraP2P = iTuyaIPCCore.createCameraP2P(devId);
        }
    }

    @Override
    public void generateView(Object monitor) {
        // Without a P2P object no view is generated and no listener is registered, so later
        // preview calls have nothing to render into.
        if (smartCameraP2P != null) {
            smartCameraP2P.generateCameraView(monitor);
            // The listener overrides only the MediaCodec frame hook, and that override defers
            // straight to AbsP2pCameraListener. Frame handling is therefore whatever the base
            // class does. destroyP2P removes this listener again.
            smartCameraP2P.registerP2PCameraListener(new AbsP2pCameraListener() {
                @Override
                public void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean b, int i3) {
                    super.receiveFrameDataForMediaCodec(i, bytes, i1, i2, bytes1, b, i3);
                }
            });
        }
    }

    @Override
    @Deprecated
    public void p2pCreateDevice(int sdkProvider, int p2pType,
                                String pwd, String clientTraceId, String devId, String token, String p2pId,
                                String initString, String localKey, String localId, OperationDebugAPICallBack callback) {
        // Only logs a warning. Every argument is ignored and the callback is never invoked, so a
        // caller must not wait on it. Connection setup goes through the constructor and p2pConnect
        // instead.
        L.w("IPCP2PDebugToolServiceImpl","p2pCreateDevice func is deprecated");
    }

    @Override
    public void p2pConnect(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Connects to the devId stored by the constructor rather than one supplied per call,
            // so reconnecting to a different device means building a new instance.
            smartCameraP2P.connect(devId, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // A null caller callback is allowed. The result is simply dropped, which lets
                    // any of these commands be fired without waiting for an answer.
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }


    @Override
    public void p2pStartPreview(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // The preview is always requested with the same fixed first argument, because this
            // method exposes no parameter for it. Results relay through the same success and
            // failure pass-through as the other commands.
            smartCameraP2P.startPreview(2, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    /**
     * Closes the P2P connection but keeps the P2P object, so p2pConnect can be called again on
     * this instance; full teardown happens in destroyP2P.
     */
    @Override
    public void disconnect(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            smartCameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pStopPreview(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Stops the live preview started by p2pStartPreview. Success or failure is reported
            // exactly as the underlying stopPreview delivers it.
            smartCameraP2P.stopPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pGetVideoClarity(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // The clarity value arrives in the data string of onSuccess and is passed on as is,
            // without any parsing here.
            smartCameraP2P.getVideoClarity(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }


    @Override
    public void p2pSetVideoClarity(int standard, OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // The standard value is forwarded as given, with no range or validity check, so any
            // rejection comes back from setVideoClarity as an onFailure error code.
            smartCameraP2P.setVideoClarity(standard, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }

    }

    @Override
    public void p2pStartTalk(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Starts two-way audio talk on the current session; p2pStopTalk is the matching call
            // that ends it.
            smartCameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pStopTalk(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Ends the audio talk begun by p2pStartTalk, relaying the outcome through the same
            // callback pass-through.
            smartCameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pMute(int mute, OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Mute is always applied to the LIVE play mode, even while playback is running. The
            // mute integer is passed through unchanged.
            smartCameraP2P.setMute(ICameraP2P.PLAYMODE.LIVE, mute, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pSnapshot(Context context, String imgName, OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // The underlying snapshot takes the image name before the context, the reverse of this
            // method's parameter order. Its result data is relayed unchanged.
            smartCameraP2P.snapshot(imgName, context, ICameraP2P.PLAYMODE.LIVE, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pStartRecord(Context context, String filePath, String fileName, OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Starts local MP4 recording with filePath and context; p2pStopRecord is the matching
            // call that ends it.
            smartCameraP2P.startRecordLocalMp4(filePath, context, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }

    }

    @Override
    public void p2pStopRecord(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Ends the local MP4 recording begun by p2pStartRecord. The outcome is relayed
            // unchanged through the caller's callback.
            smartCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }

    }

    @Override
    public void p2pQueryPlaybackByMonth(int year, int month, OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Year and month are forwarded without validation. The days that have recordings come
            // back in the onSuccess data string exactly as queryRecordDaysByMonth produced it.
            smartCameraP2P.queryRecordDaysByMonth(year, month, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pQueryPlaybackByDay(int year, int month, int day, OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Asks for the recorded time slices of one day. The data string is relayed raw, so any
            // parsing of slices is left to the caller.
            smartCameraP2P.queryRecordTimeSliceByDay(year, month, day, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pstartplayback(int startTime, int currentTime, int endTime, OperationDebugAPICallBack operationDelegateCallBack) {
        if (smartCameraP2P != null) {
            // The three times are forwarded in start, current, end order and unchanged, and the
            // last argument is always passed as null.
            smartCameraP2P.startPlayBack(startTime, currentTime, endTime, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onFailure(sessionId, requestId, errCode);
                    }
                }
            }, null);
        }
    }

    @Override
    public void p2ppausePlayback(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Pauses the playback session started by p2pstartplayback; p2pResumePlayback continues
            // it.
            smartCameraP2P.pausePlayBack(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pResumePlayback(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Resumes a paused playback, reporting through the same success and failure
            // pass-through.
            smartCameraP2P.resumePlayBack(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void p2pStopplayback(OperationDebugAPICallBack callback) {
        if (smartCameraP2P != null) {
            // Stops playback entirely, as opposed to pausing it, and relays the result.
            smartCameraP2P.stopPlayBack(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    if (callback != null) {
                        callback.onSuccess(sessionId, requestId, data);
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    if (callback != null) {
                        callback.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    @Override
    public void destroyP2P() {
        if (smartCameraP2P != null) {
            // The listener registered in generateView is removed before the session is destroyed,
            // so it is detached first. The smartCameraP2P field itself is not cleared here.
            smartCameraP2P.removeOnP2PCameraListener();
            smartCameraP2P.destroyP2P();
        }
    }
}
