/*
 * Stand-in for the vendor SDK's event-log plugin (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.log;

import com.tuya.smart.sdk.api.ITemporaryCallBack;

import java.util.HashMap;

public interface ITuyaLogPlugin {

    void temporaryEvent(String eventId, String repeatKey, HashMap<String, Object> params, int maxCount, ITemporaryCallBack callBack);
}
