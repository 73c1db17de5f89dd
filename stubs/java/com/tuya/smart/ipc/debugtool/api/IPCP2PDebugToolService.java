/*
 * Stand-in for the vendor's IPC debug-tool service, written from the callers: the camera commands
 * an auto-test runs (IPCP2PDebugToolServiceImpl implements them over a P2P camera).
 */
package com.tuya.smart.ipc.debugtool.api;

import android.content.Context;

public abstract class IPCP2PDebugToolService {

    public abstract void generateView(Object monitor);

    public abstract void p2pCreateDevice(int sdkProvider, int p2pType, String pwd, String clientTraceId, String devId,
                                         String token, String p2pId, String initString, String localKey, String localId,
                                         OperationDebugAPICallBack callback);

    public abstract void p2pConnect(OperationDebugAPICallBack callback);

    public abstract void p2pStartPreview(OperationDebugAPICallBack callback);

    public abstract void disconnect(OperationDebugAPICallBack callback);

    public abstract void p2pStopPreview(OperationDebugAPICallBack callback);

    public abstract void p2pGetVideoClarity(OperationDebugAPICallBack callback);

    public abstract void p2pSetVideoClarity(int standard, OperationDebugAPICallBack callback);

    public abstract void p2pStartTalk(OperationDebugAPICallBack callback);

    public abstract void p2pStopTalk(OperationDebugAPICallBack callback);

    public abstract void p2pMute(int mute, OperationDebugAPICallBack callback);

    public abstract void p2pSnapshot(Context context, String imgName, OperationDebugAPICallBack callback);

    public abstract void p2pStartRecord(Context context, String filePath, String fileName, OperationDebugAPICallBack callback);

    public abstract void p2pStopRecord(OperationDebugAPICallBack callback);

    public abstract void p2pQueryPlaybackByMonth(int year, int month, OperationDebugAPICallBack callback);

    public abstract void p2pQueryPlaybackByDay(int year, int month, int day, OperationDebugAPICallBack callback);

    public abstract void p2pstartplayback(int startTime, int currentTime, int endTime, OperationDebugAPICallBack callback);

    public abstract void p2ppausePlayback(OperationDebugAPICallBack callback);

    public abstract void p2pResumePlayback(OperationDebugAPICallBack callback);

    public abstract void p2pStopplayback(OperationDebugAPICallBack callback);

    public abstract void destroyP2P();
}
