/*
 * Declares a micro-service contract whose implementations build an ITtsModel from a context and
 * handler.
 */
package com.tuya.smart.tts.api;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.api.service.MicroService;

public abstract  class AbsTuyaTtsService extends MicroService {
    public abstract ITtsModel getTtsModel(Context context, SafeHandler handler);
}
