/*
 * Supplies the cloud-backed speech model as this service's TTS implementation, building a new
 * TuyaCloudTtsModel on every call.
 */
package com.tuya.smart.tts;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.tts.api.AbsTuyaTtsService;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.model.TuyaCloudTtsModel;

public class TuyaTtsService extends AbsTuyaTtsService {
    @Override
    public ITtsModel getTtsModel(Context context, SafeHandler handler) {
        return new TuyaCloudTtsModel(context, handler);
    }
}
