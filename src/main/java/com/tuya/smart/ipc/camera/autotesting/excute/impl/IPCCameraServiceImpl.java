/*
 * Runs automated camera test tasks against one device by turning each Task's type into a call on a
 * P2P debug service created for that device id. resultCommand dispatches the task, and each
 * handler builds a TaskResult and issues an asynchronous call. When the callback fires, the
 * handler fills in success, an error string or extra values and passes the result to sendMsg.
 * sendMsg re-runs a failed task while its retry budget lasts and otherwise posts the result on the
 * SDK event bus, with mCurrentTask and mCurrentTaskExecuteCount tracking retries for the task in
 * progress. destroyTestCase sets a flag that stops further results, then disconnects and releases
 * the P2P service.
 */
package com.tuya.smart.ipc.camera.autotesting.excute.impl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.camera.ipccamerasdk.bean.MonthDays;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.Task;
import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult;
import com.tuya.smart.ipc.camera.autotesting.excute.ConfigCmdType;
import com.tuya.smart.ipc.camera.autotesting.excute.ILogger;
import com.tuya.smart.ipc.camera.autotesting.excute.IPCCameraService;
import com.tuya.smart.ipc.camera.autotesting.excute.bean.RecordInfoBean;
import com.tuya.smart.ipc.camera.autotesting.excute.bean.TimePieceBean;
import com.tuya.smart.ipc.debugtool.api.OperationDebugAPICallBack;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPCCameraServiceImpl implements IPCCameraService {

    private static final String TAG = "IPCCameraServiceImpl";
    /**
     * Device id used to build the P2P service and the snapshot and recording folders.
     */
    private String mDevId;

    /**
     * Created in the constructor for mDevId and never replaced; every command goes through it, and
     * destroyTestCase releases it.
     */
    private IPCP2PDebugToolServiceImpl mp2pService;

    private CameraBusiness business;

    /**
     * May be null; sendMsg checks it before writing retry progress, and destroyTestCase clears it.
     */
    private ILogger logger;

    /**
     * Number of retries the current task has used. It is reset to 0 only when resultCommand
     * receives a different Task instance, so re-running the same object keeps counting.
     */
    private int mCurrentTaskExecuteCount = 0;

    /**
     * Compared by reference, not equals, to decide whether an incoming task is new.
     */
    private Task mCurrentTask;

    /**
     * Once true, sendMsg drops every later result, including callbacks still pending from calls
     * made before destroyTestCase.
     */
    private boolean destroy;

    public IPCCameraServiceImpl(String mDevId) {
        this.mDevId = mDevId;
        mp2pService = new IPCP2PDebugToolServiceImpl(mDevId);
        business = new CameraBusiness();
    }

    @Override
    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public void generateView(Object monitor) {
        // The monitor is passed untyped straight to the P2P service.
        mp2pService.generateView(monitor);
    }

    @Override
    public void recycle() {
        // Forgetting the current task means the next resultCommand, even with the same Task
        // object, resets the retry count to 0.
        mCurrentTask = null;
    }

    @Override
    public void resultCommand(Task entity) {
        if (mCurrentTask != entity) {
            mCurrentTask = entity;
            mCurrentTaskExecuteCount = 0;
        }
        Log.d(TAG, entity.toString());
        // A type with no case below falls to default, which creates no TaskResult, so nothing is
        // posted for it.
        ConfigCmdType type = ConfigCmdType.vaulesOf(entity.getType());
        switch (type) {
            case P2P_CONNECT:
                p2pConnect(entity);
                break;
            case P2P_DISCONNECT:
                p2pDisconnect(entity);
                break;
            case P2P_GET_VIDEO_CLARITY:
                p2pGetVideoClarity(entity);
                break;
            case P2P_SET_VIDEO_CLARITY_LOW:
                // Low and high clarity differ only in the number handed to p2pSetVideoClarity: 2
                // for low, 4 for high.
                p2pSetVideoClarity(entity, 2);
                break;
            case P2P_SET_VIDEO_CLARITY_HIGH:
                p2pSetVideoClarity(entity, 4);
                break;
            case P2P_START_PREVIEW:
                p2pStartPreview(entity);
                break;
            case P2P_STOP_PREVIEW:
                p2pStopPreview(entity);
                break;
            case P2P_MUTE_ON:
                // Mute on passes 0 and mute off passes 1 to p2pMute.
                p2pMute(entity, 0);
                break;
            case P2P_MUTE_OFF:
                p2pMute(entity, 1);
                break;
            case P2P_SNAPSHOT:
                p2pSnapshot(entity);
                break;
            case P2P_START_RECORD:
                p2pStartRecord(entity);
                break;
            case P2P_STOP_RECORD:
                p2pStopRecord(entity);
                break;
            case P2P_QUERY_PLAYBACK_BY_MONTH:
                p2pQueryPlaybackByMonth(entity);
                break;
            case P2P_QUERY_PLAYBACK_BY_DAY:
                p2pQueryPlaybackByDay(entity);
                break;
            case P2P_START_PLAYBACK:
                p2pStartplayback(entity);
                break;
            case P2P_PAUSE_PLAYBACK:
                p2ppausePlayback(entity);
                break;
            case P2P_RESUME_PLAYBACK:
                p2pResumePlayback(entity);
                break;
            case P2P_STOP_PLAYBACK:
                p2pStopplayback(entity);
                break;
            case P2P_TALK_START:
                p2pStartTalk(entity);
                break;
            case P2P_TALK_STOP:
                p2pStopTalk(entity);
                break;
            default:
                break;
        }
    }

    /**
     * Shape shared by most handlers. Success stamps the end time, while failure records an errInfo
     * string without an end time. Both paths hand the result to sendMsg, where a failure may
     * trigger a retry.
     */
    private void p2pStopTalk(final Task entity) {
        final TaskResult result = createTaskResult(entity);
        mp2pService.p2pStopTalk(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    /**
     * Starts two-way talk; only the callback is passed, with no extra arguments.
     */
    private void p2pStartTalk(final Task entity) {
        final TaskResult result = createTaskResult(entity);
        mp2pService.p2pStartTalk(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    /**
     * Stops the playback stream; no arguments beyond the callback.
     */
    private void p2pStopplayback(Task entity) {
        final TaskResult result = createTaskResult(entity);
        mp2pService.p2pStopplayback(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }


    /**
     * Resumes a paused playback; the result carries no extra values.
     */
    private void p2pResumePlayback(Task entity) {
        final TaskResult result = createTaskResult(entity);
        mp2pService.p2pResumePlayback(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    /**
     * Pauses playback; same callback handling as the other no-argument commands.
     */
    private void p2ppausePlayback(Task entity) {
        final TaskResult result = createTaskResult(entity);
        mp2pService.p2ppausePlayback(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pStartplayback(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // The three values are read from the command as strings and parsed as ints before the
        // call. A missing key or non-numeric text throws here, before any result is created for
        // sendMsg.
        String startTime = (String) entity.getCommand().get("startTime");
        String endTime = (String) entity.getCommand().get("endTime");
        String playTime = (String) entity.getCommand().get("playTime");
        mp2pService.p2pstartplayback(Integer.parseInt(startTime), Integer.parseInt(endTime), Integer.parseInt(playTime), new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                result.setSuccess(true);
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pQueryPlaybackByDay(Task entity) {
        final TaskResult result = createTaskResult(entity);
        String year = (String) entity.getCommand().get("year");
        String month = (String) entity.getCommand().get("month");
        String day = (String) entity.getCommand().get("day");
        // year, month and day are parsed from command strings in the same way as in
        // p2pStartplayback.
        mp2pService.p2pQueryPlaybackByDay(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                try {
                    // fastjson parses the reply; a parse failure lands in the catch below and
                    // becomes an error result instead of escaping the callback.
                    RecordInfoBean recordInfoBean = JSONObject.parseObject(data, RecordInfoBean.class);
                    if (recordInfoBean != null && recordInfoBean.getCount() != 0) {
                        List<TimePieceBean> timePieceBeanList = recordInfoBean.getItems();
                        if (timePieceBeanList != null && timePieceBeanList.size() != 0) {
                            // Only the first piece is used, and playTime copies its start time.
                            // For example, a first piece from 100 to 160 gives startTime 100,
                            // endTime 160 and playTime 100. These are the key names
                            // p2pStartplayback reads from its command.
                            TimePieceBean timePieceBean = timePieceBeanList.get(0);
                            Map<String, Object> map = new HashMap<>();
                            map.put("startTime", timePieceBean.getStartTime());
                            map.put("endTime", timePieceBean.getEndTime());
                            map.put("playTime", timePieceBean.getStartTime());
                            result.setExts(map);
                            result.setSuccess(true);
                        }
                    } else {
                        // A null bean and a count of 0 both end up here as "time piece is empty".
                        result.setSuccess(false);
                        result.setErrorCode("time piece is empty");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setSuccess(false);
                    result.setErrorCode("timeBean params error " + e.getMessage());
                }
                // Sent once on every branch, including after the catch.
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pQueryPlaybackByMonth(Task entity) {
        final TaskResult result = createTaskResult(entity);
        String year = (String) entity.getCommand().get("year");
        String month = (String) entity.getCommand().get("month");
        // Asks which days of the given month have recordings; the reply parses into a list of day
        // strings.
        mp2pService.p2pQueryPlaybackByMonth(Integer.parseInt(year), Integer.parseInt(month), new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                MonthDays monthDays = JSONObject.parseObject(o, MonthDays.class);
                List<String> dataDays = monthDays == null ? null : monthDays.getDataDays();
                // A null parse result, a null list and an empty list are all failures, reported
                // through errInfo with the fixed code -40001 and the callback's session id.
                if (dataDays == null || dataDays.isEmpty()) {
                    result.setSuccess(false);
                    result.setErrorCode(errInfo(sessionId, -40001));
                } else {
                    // The last entry is taken: days ["3", "7", "15"] yield "15", stored under the
                    // same "day" key that p2pQueryPlaybackByDay reads from its command.
                    String lastDay = dataDays.get(dataDays.size() - 1);
                    Map<String, Object> map = new HashMap<>();
                    map.put("day", lastDay);
                    result.setExts(map);
                    result.setSuccess(true);
                }
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }


    private void p2pSetVideoClarity(Task entity, int clarity) {
        final TaskResult result = createTaskResult(entity);
        // clarity comes from resultCommand; on success the reply string is stored under "clarity"
        // as returned, without parsing.
        mp2pService.p2pSetVideoClarity(clarity, new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                Map<String, Object> map = new HashMap<>();
                map.put("clarity", o);
                result.setExts(map);
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pGetVideoClarity(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // Reads the current clarity; the reply string goes into exts unparsed, under the same
        // "clarity" key the setter uses.
        mp2pService.p2pGetVideoClarity(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                Map<String, Object> map = new HashMap<>();
                map.put("clarity", o);
                result.setSuccess(true);
                result.setExts(map);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pSnapshot(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // The folder is created before the call if it is missing; exts "picPath" then holds the
        // string the callback returns, not picPath itself.
        final String picPath = recordSnapshotPath(mDevId);
        mp2pService.p2pSnapshot(getContext(), picPath, new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                Map<String, Object> map = new HashMap<>();
                map.put("picPath", o);
                result.setSuccess(true);
                result.setExts(map);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pStopRecord(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // The callback string is stored under "thumbPath".
        mp2pService.p2pStopRecord(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                Map<String, Object> map = new HashMap<>();
                map.put("thumbPath", o);
                result.setExts(map);
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pStartRecord(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // The recording goes into the recordPath folder under a file name made from the current
        // time in milliseconds; a time of 12345 becomes "12345", so two starts in the same
        // millisecond get the same name.
        final String foldPath = recordPath(mDevId);
        final String fileName = String.valueOf(System.currentTimeMillis());
        mp2pService.p2pStartRecord(getContext(), foldPath, fileName, new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pMute(Task entity, final int muteValue) {
        final TaskResult result = createTaskResult(entity);
        // muteValue is 0 or 1 as chosen in resultCommand; the reply string is stored under "mute".
        mp2pService.p2pMute(muteValue, new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                Map<String, Object> map = new HashMap<>();
                map.put("mute", o);
                result.setExts(map);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pStopPreview(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // Stops the live preview; success carries no extra values.
        mp2pService.p2pStopPreview(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pStartPreview(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // Starts the live preview over the existing P2P connection handled by mp2pService.
        mp2pService.p2pStartPreview(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pDisconnect(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // Uses the same service disconnect that destroyTestCase calls with a null callback.
        mp2pService.disconnect(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }

    private void p2pConnect(Task entity) {
        final TaskResult result = createTaskResult(entity);
        // Opens the P2P connection for mDevId through the service created in the constructor.
        mp2pService.p2pConnect(new OperationDebugAPICallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String o) {
                result.setSuccess(true);
                result.setEndTime(System.currentTimeMillis());
                sendMsg(result);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                result.setSuccess(false);
                result.setErrorCode(errInfo(sessionId, errCode));
                sendMsg(result);
            }
        });
    }


    /**
     * Generic so any object can be posted, but retry logic applies only to TaskResult. A failure
     * with retries left re-runs the task and returns without posting, while a success or an
     * exhausted failure is posted. With retryCount 2, counts 0 and 1 each trigger a rerun, so a
     * task runs up to three times and only the third failure is posted.
     */
    private <T> void sendMsg(T data) {
        // Results arriving after destroyTestCase are dropped, so neither retries nor posts happen.
        if (destroy) return;
        if (data instanceof TaskResult) {
            TaskResult result = (TaskResult) data;
            if (!result.isSuccess()) {
                Task task = result.getTask();
                // re-run a failed task until its retry count is used up
                if (mCurrentTaskExecuteCount < task.getRetryCount()) {
                    mCurrentTaskExecuteCount++;
                    if (logger != null) {
                        // Logs the error string first, then a retry message formatted from a
                        // string resource with the new count.
                        logger.updateLog(result.getErrorCode());
                        Resources resources = TuyaSmartSdk.getApplication().getResources();
                        logger.updateLog(String.format(resources.getString(R.string.camera_auto_execute_log4), mCurrentTaskExecuteCount));
                    }
                    // Re-entry passes the same Task object, so resultCommand keeps the count
                    // instead of resetting it.
                    resultCommand(task);
                    return;
                }
            }
        }
        // Successes and final failures reach subscribers only through the SDK event bus.
        TuyaSdk.getEventBus().post(data);
    }

    public static String getClientTraceId(String devId) {
        // Joins device id and current milliseconds: devId "abc" at 12345 gives
        // "ipc_p2p_android_abc_12345".
        return "ipc_p2p_android_" + devId + "_" + System.currentTimeMillis();
    }

    public static String recordSnapshotPath(String devID) {
        // Builds <external storage>/Camera/<devID>/ with a trailing slash, creating the folders if
        // absent; p2pSnapshot uses it.
        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/" + devID + "/";
        File file = new File(videoPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return videoPath;
    }

    public static String recordPath(String devID) {
        // Same pattern as recordSnapshotPath but under Camera/Thumbnail/<devID>/; p2pStartRecord
        // uses it as the recording folder.
        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera/Thumbnail/" + devID + "/";
        File file = new File(videoPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return videoPath;
    }


    /**
     * Links the result to its task so sendMsg can reach the task and its retry count on failure.
     */
    private TaskResult createTaskResult(Task task) {
        TaskResult result = new TaskResult();
        result.setTask(task);
        return result;
    }

    @Override
    public void destroyTestCase() {
        logger = null;
        destroy = true;
        mp2pService.disconnect(null);
        mp2pService.destroyP2P();
    }

    private String errInfo(int sessionId, int errcode) {
        // Formats sessionId 3 and errcode -1 as "sessionId:3,errCode:-1".
        return String.format("sessionId:%1$d,errCode:%2$d", sessionId, errcode);
    }

    private Context getContext() {
        // The application context is what p2pSnapshot and p2pStartRecord pass to the P2P service.
        return TuyaSdk.getApplication();
    }
}
