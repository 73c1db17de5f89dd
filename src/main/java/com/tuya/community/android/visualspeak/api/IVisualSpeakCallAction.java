/*
 * Outgoing-call actions: call delivers a String result, cancel reports success or failure, and
 * hangUp comes from IVisualSpeakBaseAction. ITuyaCommunityCentralMachine extends this interface.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

import java.util.Map;

public interface IVisualSpeakCallAction extends IVisualSpeakBaseAction{

    public  void call(Map<String,String> devMap, ITuyaCommunityResultCallback<String> callback);

    public  void cancel(Map<String,String> devMap, ISuccessFailureCallback callback);

}
