/*
 * Declares the micro-service that the app layer extends to supply a chat model, built from a
 * context, a handler for callbacks and a loader manager.
 */
package com.tuya.smart.speech.api;

import android.content.Context;

import androidx.loader.app.LoaderManager;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.speech.api.model.IChatModel;

/**
 * APP层构建SpeechModel.
 */
public abstract class AbsTuyaSpeechService extends MicroService {

    public abstract IChatModel getSpeechModel(Context context, SafeHandler safeHandler, LoaderManager loaderManager);
}
