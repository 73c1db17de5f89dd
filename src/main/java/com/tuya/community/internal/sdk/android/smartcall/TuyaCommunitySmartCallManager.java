/*
 * Lazily created singleton that builds the smart-call elevator link by looking up the community
 * service plugin through CommunityPluginManger and delegating to its H5 link helper.
 */
package com.tuya.community.internal.sdk.android.smartcall;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class TuyaCommunitySmartCallManager implements ITuyaCommunitySmartCall {
	
	
	public static TuyaCommunitySmartCallManager getInstance() {
        return SingleInstance.INSTANCE;
    }
	
	/**
	 * Holder class idiom: INSTANCE is created when getInstance first touches this class, and class
	 * initialisation makes that construction happen once across threads.
	 */
	private static class SingleInstance {
        private static final TuyaCommunitySmartCallManager INSTANCE = new TuyaCommunitySmartCallManager();
    }
	
	@Override
	public String getSmartCallElevatorUrl(String projectId,String houseId) {
		// An empty string, not null, is returned when the service lookup yields nothing.
		String url = "";
		ITuyaCommunityServicePlugin service = CommunityPluginManger.service(ITuyaCommunityServicePlugin.class);
		if(service!=null && service.getServiceDomainInstance()!=null){
			url = service.getCommunityH5LinkInstance().getSmartCallElevatorUrl(projectId,houseId);
		}
		return url;
	}
	
	
}
