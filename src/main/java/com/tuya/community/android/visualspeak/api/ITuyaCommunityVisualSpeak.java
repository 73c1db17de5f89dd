/*
 * Entry point that loads configuration either by space and group or by device type. It hands out
 * the access control, public monitor and central machine managers, and registers or unregisters
 * device-message listeners. Results of both loads come back through ITuyaCommunityCallback.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;

public interface ITuyaCommunityVisualSpeak{


    public void loadConfig(String spaceId, String groupId, ITuyaCommunityCallback callback);

    public void loadDeviceConfig(String spaceId, String deviceType, ITuyaCommunityCallback callback);

    public ITuyaCommunityAccessControl getAccessControlManager();

    public ITuyaCommunityPublicMonitor getPublicMonitorManager();

    public ITuyaCommunityCentralMachine getCentralMachineManager();

    public void registerVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener listener);

    public void unRegisterVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener listener);

}
