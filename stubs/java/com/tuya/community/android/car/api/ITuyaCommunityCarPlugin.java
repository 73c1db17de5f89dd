/*
 * Stand-in for the vendor SDK's ITuyaCommunityCarPlugin (the vendor's SDK is not served): the community car plugin.
 */
package com.tuya.community.android.car.api;

public interface ITuyaCommunityCarPlugin {

    ITuyaCommunityCarService getTuyaCommunityCarInstance(String projectId);
}
