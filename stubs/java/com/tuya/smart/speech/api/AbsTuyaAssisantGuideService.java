/*
 * Stand-in for the vendor speech bundle's guide service type, written from the callers
 * (TuyaAssisantGuideService implements it).
 */
package com.tuya.smart.speech.api;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsTuyaAssisantGuideService extends MicroService {
    /** Shows the add-widget guide when it is due and returns it, else null. */
    public abstract Dialog checkAssisantGuideDialog(Context context);

    public abstract boolean isSupportAssisantSpeech();
}
