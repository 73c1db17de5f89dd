/*
 * Stand-in for the vendor SDK's personal-centre plugin (the vendor's SDK is not served): push settings.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaPush;

public interface ITuyaPersonalCenterPlugin {

    ITuyaPush getPushInstance();
}
