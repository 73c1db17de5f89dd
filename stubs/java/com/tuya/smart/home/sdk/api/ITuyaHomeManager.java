/*
 * Stand-in for the vendor SDK's ITuyaHomeManager (the vendor's SDK is not served): the user's homes.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import java.util.List;

public interface ITuyaHomeManager {

    void createHome(String name, double latitude, double longitude, String geoName, List<String> rooms, ITuyaHomeResultCallback callback);

    void joinHomeByInviteCode(String code, IResultCallback callback);

    void onDestroy();

    void queryHomeInfo(long homeId, ITuyaHomeResultCallback callback);

    void queryHomeList(ITuyaGetHomeListCallback callback);

    void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener);

    void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener);
}
