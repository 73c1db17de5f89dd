/*
 * Stand-in for the vendor SDK's family service (the vendor's SDK is not served): the bundles read and set the current home through it; the app registers its implementation.
 */
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsBizBundleFamilyService extends MicroService {

    public abstract long getCurrentHomeId();

    public abstract void shiftCurrentFamily(long familyId, String curName);
}
