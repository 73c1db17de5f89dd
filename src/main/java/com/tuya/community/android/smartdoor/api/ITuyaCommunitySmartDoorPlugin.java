/*
 * Entry point that hands out the ITuyaCommunitySmartDoor implementation.
 */
package com.tuya.community.android.smartdoor.api;

public interface ITuyaCommunitySmartDoorPlugin {

    /**
     * 获取SDK接口实例
     * @return ITuyaCommunitySmartDoor 实例
     */
    ITuyaCommunitySmartDoor getTuyaCommunitySmartDoorInstance();
}
