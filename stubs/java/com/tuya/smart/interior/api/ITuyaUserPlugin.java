/*
 * Stand-in for the vendor SDK's user plugin (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.android.user.api.ITuyaUser;

public interface ITuyaUserPlugin {

    ITuyaUser getUserInstance();
}
