/*
 * Stand-in for the vendor speech bundle's chat model contract, written from the callers: listens to
 * the user and reports to its handler.
 */
package com.tuya.smart.speech.api.model;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.IModel;

public interface IChatModel extends IModel {
    void startListen();

    void stopListen();

    void cancelListen();

    void noPermission();

    SafeHandler getHandler();
}
