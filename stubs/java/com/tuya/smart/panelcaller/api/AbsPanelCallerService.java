/*
 * Stand-in for the vendor SDK's panel caller (the vendor's SDK is not served): opens the control panel of a device or group, after checking it can be opened (and telling the user why not).
 */
package com.tuya.smart.panelcaller.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsPanelCallerService extends MicroService {

    public abstract void goPanelWithCheckAndTip(Activity activity, String devId);

    public abstract void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin);
}
