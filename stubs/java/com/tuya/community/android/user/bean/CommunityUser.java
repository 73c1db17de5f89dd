/*
 * Stand-in for the vendor SDK's CommunityUser (the vendor's SDK is not served): the logged-in community user: the cloud's user with the community's service addresses.
 */
package com.tuya.community.android.user.bean;

import com.tuya.smart.android.user.bean.User;

public class CommunityUser extends User {

    private CommunityDomain communityDomain;

    public CommunityDomain getCommunityDomain() {
        return communityDomain;
    }

    public void setCommunityDomain(CommunityDomain communityDomain) {
        this.communityDomain = communityDomain;
    }

}
