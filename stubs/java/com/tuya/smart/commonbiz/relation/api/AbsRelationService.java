/*
 * Stand-in for the vendor's relation service type (the vendor's SDK is not served), written from the
 * callers: the current relation (the home the user is in).
 */
package com.tuya.smart.commonbiz.relation.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsRelationService extends MicroService {
    public abstract long getCurrentGid();

    public abstract String getCurrentName();
}
