/*
 * Answering side of a call: accept takes only a device id and no callback, while reject reports
 * through ISuccessFailureCallback.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;

import java.util.Map;

public interface IVisualSpeakAnswerAction extends IVisualSpeakBaseAction{

    public  void accept(String devId);

    public  void reject(Map<String,String> devMap, ISuccessFailureCallback callback);


}
