/*
 * Stand-in for the vendor SDK's ITuyaCommunityPushPlugin (the vendor's SDK is not served): the community push plugin.
 */
package com.tuya.community.android.push.api;

public interface ITuyaCommunityPushPlugin {

    ITuyaCommunityPush getCommunityPushInstance();
}
