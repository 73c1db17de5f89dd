/*
 * Satisfies IChatModel with empty methods: start, stop and cancel listening, permission handling
 * and onDestroy all do nothing.
 */
package com.tuya.smart.speech.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.speech.api.model.IChatModel;

public class ChatModel extends BaseModel implements IChatModel {

    public ChatModel(Context context) {
        super(context);
    }

    public ChatModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void startListen() {

    }

    @Override
    public void stopListen() {

    }

    @Override
    public void cancelListen() {

    }

    /**
     * Returns null even when a SafeHandler was passed to the constructor, so callers get no
     * handler from this model.
     */
    @Override
    public SafeHandler getHandler() {
        return null;
    }

    @Override
    public void noPermission() {

    }
}
