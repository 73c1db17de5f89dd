/*
 * Stand-in for the vendor's relation service (the vendor's SDK is not served), written from the
 * callers: the current relation is the home the app's family service (AbsBizBundleFamilyService,
 * registered by the app) names, with that home's name from the SDK's home cache.
 */
package com.tuya.smart.commonbiz.relation;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class RelationService extends AbsRelationService {

    @Override
    public long getCurrentGid() {
        AbsBizBundleFamilyService family = MicroServiceManager.getInstance()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        return family == null ? 0 : family.getCurrentHomeId();
    }

    @Override
    public String getCurrentName() {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentGid());
        return home == null || home.getName() == null ? "" : home.getName();
    }
}
