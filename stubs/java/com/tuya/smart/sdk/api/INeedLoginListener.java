/*
 * Stand-in for the vendor SDK's "session lost" listener (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api;

import android.content.Context;

public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
