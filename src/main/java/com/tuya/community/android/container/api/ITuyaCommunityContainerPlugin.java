/*
 * Supplies the container instance whose openUrl opens a screen from a scheme.
 */
package com.tuya.community.android.container.api;

public interface ITuyaCommunityContainerPlugin {

    /**
     * 获取容器对象实例
     */
    ITuyaCommunityContainer getCommunityContainerInstance();
}
