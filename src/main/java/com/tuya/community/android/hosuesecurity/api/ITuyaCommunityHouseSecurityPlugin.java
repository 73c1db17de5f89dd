/*
 * Plugin contract that supplies the house security service instance.
 */
package com.tuya.community.android.hosuesecurity.api;

public interface ITuyaCommunityHouseSecurityPlugin {

    ITuyaCommunityHouseSecurity getTuyaCommunityHouseSecurityInstance();
}
