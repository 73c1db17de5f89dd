/*
 * Stand-in for the vendor's family service (the vendor's SDK is not served), written from the
 * callers: the current home is the one the app's family service (AbsBizBundleFamilyService,
 * registered by the app) names.
 */
package com.tuya.smart.commonbiz.family;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

public class FamilyService extends AbsFamilyService {

    @Override
    public long getCurrentHomeId() {
        AbsBizBundleFamilyService family = MicroServiceManager.getInstance()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        return family == null ? 0 : family.getCurrentHomeId();
    }
}
