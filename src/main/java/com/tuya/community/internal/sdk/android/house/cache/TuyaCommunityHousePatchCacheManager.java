/*
 * Singleton that exposes the device plugin's ITuyaDeviceBizPropBeanListManager through the
 * IHomePatchCacheManager interface. The manager is looked up once in the private constructor. If
 * the plugin or its device list manager is missing then, mManager stays null for the life of the
 * instance, and every method does nothing or returns null or an empty list. Home-scoped calls
 * first fetch that home's devices from TuyaHouseRelationCacheManager and then act on each device
 * id. The ids marked @Deprecated are ignored entirely.
 */
package com.tuya.community.internal.sdk.android.house.cache;

import com.tuya.community.android.house.api.IHomePatchCacheManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.ITuyaDeviceBizPropBeanListManager;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description : PatchCache功能管理类
 */
public class TuyaCommunityHousePatchCacheManager implements IHomePatchCacheManager {
    private static final String TAG = "TuyaHomePatchCacheManager";
    private static volatile TuyaCommunityHousePatchCacheManager sInstance;
    /**
     * Assigned only in the constructor; every method checks it for null before use.
     */
    private ITuyaDeviceBizPropBeanListManager mManager;

    public static IHomePatchCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (TuyaCommunityHousePatchCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new TuyaCommunityHousePatchCacheManager();
                }
            }
        }
        return sInstance;
    }

    private TuyaCommunityHousePatchCacheManager() {
        // This lookup runs only once, so a plugin that becomes available after the first
        // getInstance call is never picked up.
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null) {
            ITuyaDeviceListManager tuyaDeviceListManager = iTuyaDevicePlugin.getTuyaSmartDeviceInstance();
            if (null != tuyaDeviceListManager) {
                mManager = tuyaDeviceListManager.getTuyaDeviceBizPropBeanListManager();
            }
        }
    }

    @Override
    public void putDeviceBizPropList(@Deprecated Long gid, List<DeviceBizPropBean> mDeviceBizPropBeanList) {
        if (mManager != null) {
            mManager.putDeviceBizPropList(mDeviceBizPropBeanList);
        }
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal(@Deprecated Long homeId) {
        //不该使用homeId
        if (null != mManager) {
            // Returns the manager's entire local list, whichever home was asked for.
            return mManager.getDeviceBizPropBeanListFromLocal();
        }
        return new ArrayList<>();
    }

    @Override
    public DeviceBizPropBean getDeviceBizPropBean(@Deprecated Long homeId, String devId) {
        return getDeviceBizPropBean(devId);
    }

    @Override
    public DeviceBizPropBean getDeviceBizPropBean(String devId) {
        if (null == mManager || null == devId) {
            return null;
        }
        return mManager.getDeviceBizPropBean(devId);
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropBeanList(Long homeId) {
        List<DeviceBean> devList = TuyaHouseRelationCacheManager.getInstance().getDevList(homeId);
        L.d(TAG, String.format(Locale.ENGLISH, "getDeviceBizPropBeanList, dev list\uff1a%d in home %d: ",
                devList != null ? devList.size() : 0,
                homeId));
        // A null device list and a missing manager both end in an empty list, never null.
        if (devList != null) {
            List<DeviceBizPropBean> result = new ArrayList<>();

            if (mManager != null) {
                for (DeviceBean tempDevBean: devList) {
                    DeviceBizPropBean temp = mManager.getDeviceBizPropBean(tempDevBean.getDevId());
                    if(temp != null) {
                        result.add(temp);
                    }
                }
            }
            return result;
        }
        return new ArrayList<>();
    }

    @Override
    public void update(String devId, int otaStatus) {
        if (null != mManager) {
            if (null == devId) {
                return;
            }
            // Only the OTA status is changed. The cached bean is fetched, modified and written
            // back under its own devId, so an unknown device or a null id changes nothing.
            DeviceBizPropBean deviceBizPropBean =mManager.getDeviceBizPropBean(devId);
            if (null == deviceBizPropBean) {
                return;
            }
            deviceBizPropBean.setOtaUpgradeStatus(otaStatus);
            mManager.update(deviceBizPropBean.getDevId(), deviceBizPropBean);
        }
    }

    @Override
    public void clear(Long homeId) {
        List<DeviceBean> devList = TuyaHouseRelationCacheManager.getInstance().getDevList(homeId);
        L.d(TAG, String.format(Locale.ENGLISH, "clear, dev list\uff1a%d in home %d: ",
                devList != null ? devList.size() : 0,
                homeId));
        // Clears per device, so entries for devices in other homes stay in place.
        if (devList != null && mManager != null) {
            for (DeviceBean tempDevBean: devList) {
                mManager.clearByDevId(tempDevBean.getDevId());
            }
        }
    }

    @Override
    public void clear() {
        if (mManager != null) {
            mManager.clear();
        }
    }

    @Override
    public void remove(@Deprecated Long gid, String uniqueKey) {
        if (mManager != null) {
            // The unique key is passed as is, and gid plays no part.
            mManager.remove(uniqueKey);
        }
    }

    @Override
    public void removeDevBizPropBeanInHome(Long homeId) {
        List<DeviceBean> devList = TuyaHouseRelationCacheManager.getInstance().getDevList(homeId);
        L.d(TAG, String.format(Locale.ENGLISH, "removeDevBizPropBeanInHome, dev list\uff1a%d in home %d: ",
                devList != null ? devList.size() : 0,
                homeId));
        if (devList != null && mManager != null) {
            // Device ids are collected first and removed in one batch call rather than one call
            // per device.
            List<String> deleteDevIds = new ArrayList<>();
            for (DeviceBean tempDevBean: devList) {
                deleteDevIds.add(tempDevBean.getDevId());
            }
            mManager.remove(deleteDevIds);
        }

    }
}
