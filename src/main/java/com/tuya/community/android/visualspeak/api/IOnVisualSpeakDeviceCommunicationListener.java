/*
 * Callback registered through ITuyaCommunityVisualSpeak that receives each device message as a
 * communication type plus a data bean.
 */
package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;
import com.tuya.community.android.visualspeak.enums.TYVisualSpeakCommunicationType;

public interface IOnVisualSpeakDeviceCommunicationListener {
    void receiveDeviceMessage(TYVisualSpeakCommunicationType type, TYDeviceMsgDataBean bean);
}
