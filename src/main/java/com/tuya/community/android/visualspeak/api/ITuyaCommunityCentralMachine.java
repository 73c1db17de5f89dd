/*
 * Central machine manager that inherits call, cancel and hangUp through IVisualSpeakCallAction. It
 * adds an availability check reported as an Integer and lists devices by spaceId alone, without
 * groupId.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;

import java.util.List;

public interface ITuyaCommunityCentralMachine extends IVisualSpeakCallAction{

    public  void checkCentralMachineAvailable(String spaceId, String groupId, ITuyaCommunityResultCallback<Integer> callback);

    public  void getDeviceList(String spaceId, ITuyaCommunityResultCallback<List<TYCentralMachineBean>> callback);

}
