/*
 * Stand-in for the vendor SDK's CommunityDomain (the vendor's SDK is not served): the service addresses of a community user's region.
 */
package com.tuya.community.android.user.bean;

import com.tuya.smart.android.user.bean.Domain;

public class CommunityDomain extends Domain {
}
