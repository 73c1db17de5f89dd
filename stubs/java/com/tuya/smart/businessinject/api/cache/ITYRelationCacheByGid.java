/*
 * Stand-in for the vendor's relation cache (the vendor's SDK is not served), written from the
 * callers: a home's devices and the room (sub-space) a device is in.
 */
package com.tuya.smart.businessinject.api.cache;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ITYRelationCacheByGid {

    /** A room of a home. */
    class SubSpace {
        private final long spaceId;
        private final String spaceName;

        public SubSpace(long spaceId, String spaceName) {
            this.spaceId = spaceId;
            this.spaceName = spaceName;
        }

        public long getSpaceId() {
            return spaceId;
        }

        public String getSpaceName() {
            return spaceName;
        }
    }

    /** The room of the home that holds the device, or null. */
    SubSpace getSubSpaceByDevice(long gid, String devId);

    List<DeviceBean> getDeviceListByGid(long gid);
}
