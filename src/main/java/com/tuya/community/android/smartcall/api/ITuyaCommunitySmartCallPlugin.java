/*
 * Entry point that hands out the ITuyaCommunitySmartCall implementation.
 */
package com.tuya.community.android.smartcall.api;

public interface ITuyaCommunitySmartCallPlugin {
    /**
     * 获取SDK接口实例
     * @return ITuyaCommunitySmartCall 实例
     */
    ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance();
}
