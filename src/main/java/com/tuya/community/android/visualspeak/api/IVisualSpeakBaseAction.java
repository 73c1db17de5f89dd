/*
 * Root action shared by the calling and answering sides: hangUp on a String-to-String device map.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;

import java.util.Map;

public interface IVisualSpeakBaseAction {

    public  void hangUp(Map<String,String> devMap, ISuccessFailureCallback callback);


}
