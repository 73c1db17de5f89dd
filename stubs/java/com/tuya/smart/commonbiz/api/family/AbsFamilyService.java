/*
 * Stand-in for the vendor's family service type (the vendor's SDK is not served), written from the
 * callers: the home the user is in now.
 */
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsFamilyService extends MicroService {
    public abstract long getCurrentHomeId();
}
