/*
 * Entry point that hands out the ITuyaCommunityUrgentHelpService implementation.
 */
package com.tuya.community.android.urgenthelp.api;

public interface ITuyaCommunityUrgentHelpPlugin {

    /**
     * 获取SDK接口实例
     * @return ITuyaCommunityUrgentHelpService实例
     */
    ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance();
}
