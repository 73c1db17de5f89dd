/*
 * Facade registered as the community service plugin. Each getter returns the getInstance() result
 * of an implementation class, so callers reach the H5 link, service domain, configuration list and
 * property services through one looked-up object without naming those classes. It holds no state
 * of its own.
 */
package com.tuya.community.internal.sdk.android.communityservice.plugin;

import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.internal.sdk.android.communityservice.TuyaCommunityH5Link;
import com.tuya.community.internal.sdk.android.communityservice.TuyaCommunityProperty;
import com.tuya.community.internal.sdk.android.communityservice.TuyaCommunityServiceConfigurationList;
import com.tuya.community.internal.sdk.android.communityservice.TuyaCommunityServiceDomain;

public class TuyaCommunityServicePlugin implements  ITuyaCommunityServicePlugin{
    @Override
    public ITuyaCommunityH5Link getCommunityH5LinkInstance() {
        return TuyaCommunityH5Link.getInstance();
    }

    @Override
    public ITuyaCommunityServiceDomain getServiceDomainInstance() {
        return TuyaCommunityServiceDomain.getInstance();
    }

    /**
     * Both domain getters call TuyaCommunityServiceDomain.getInstance(), so one implementation
     * class serves both the public and the internal domain interfaces.
     */
    @Override
    public ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance() {
        return TuyaCommunityServiceDomain.getInstance();
    }

    @Override
    public ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance() {
        return TuyaCommunityServiceConfigurationList.getInstance();
    }

    @Override
    public ITuyaCommunityProperty getTuyaCommunityPropertyInstance() {
        return TuyaCommunityProperty.getInstance();
    }


}
