/*
 * Stand-in for the vendor's activity push bundle (not served): told which tab the user opened, so
 * it can show the campaigns of that tab. No implementation is registered in this app.
 */
package com.tuya.smart.activitypush.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsActivityAdPushService extends MicroService {
    public abstract void changeTab(AdTabEnum tab, Activity activity);
}
