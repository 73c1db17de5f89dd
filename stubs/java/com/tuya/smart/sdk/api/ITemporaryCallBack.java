/*
 * Stand-in for the vendor SDK's temporary-data hook (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api;

import java.util.List;
import java.util.Map;

public interface ITemporaryCallBack {
    List<Map<String, Object>> onHandler(String korKey, String repeatKey, List<Map<String, Object>> data);
}
