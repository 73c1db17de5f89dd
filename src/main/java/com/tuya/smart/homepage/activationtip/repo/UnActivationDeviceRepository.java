/*
 * Wraps another IDeviceDataSource as a lazily created singleton and narrows its home device list
 * to devices that are online over BLE and have a Wi-Fi enable state of 1. The data source given to
 * the first getInstance call is the one kept; later arguments are ignored until destoryInstance
 * clears the instance.
 */
package com.tuya.smart.homepage.activationtip.repo;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.homepage.activationtip.api.IDeviceDataSource;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class UnActivationDeviceRepository implements IDeviceDataSource {

    private static volatile UnActivationDeviceRepository mInstance = null;

    private IDeviceDataSource mDeviceDataSource;

    private UnActivationDeviceRepository(IDeviceDataSource deviceDataSource) {
        mDeviceDataSource = deviceDataSource;
    }

    /**
     * Double-checked locking on the volatile field builds at most one instance at a time. Calls
     * after the first return it unchanged, whatever source they pass.
     */
    public static UnActivationDeviceRepository getInstance(IDeviceDataSource deviceDataSource) {
        if (mInstance == null) {
            synchronized (UnActivationDeviceRepository.class) {
                if (mInstance == null) {
                    mInstance = new UnActivationDeviceRepository(deviceDataSource);
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized on the instance, so concurrent calls filter one at a time. It returns an empty
     * list, not null, when the wrapped source is missing or gives null or no devices.
     */
    @Override
    public synchronized List<DeviceBean> getHomeDeviceList(long homeId) {
        L.d("UnActivationDeviceRepository","getHomeDeviceList :");
        List<DeviceBean> unActivationDevices = new ArrayList<>();
        if (mDeviceDataSource != null) {
            List<DeviceBean> deviceBeans = mDeviceDataSource.getHomeDeviceList(homeId);

            if (deviceBeans != null && deviceBeans.size() > 0) {
                L.d("UnActivationDeviceRepository","getHomeDeviceList :"+deviceBeans.size());
                for (DeviceBean deviceBean : deviceBeans) {
                    boolean isOnline = deviceBean.getCommunicationOnline(CommunicationEnum.BLE);
                    L.d("UnActivationDeviceRepository", "list deviceBean :" + deviceBean.name+","+deviceBean.getWifiEnableState()+",isOnline:"+isOnline);
                    if (isOnline && deviceBean.getWifiEnableState() == 1) {
                        unActivationDevices.add(deviceBean);
                    }
                }
            }
        }
        return unActivationDevices;
    }

    /**
     * Only drops the static reference, so callers still holding the old instance keep using its
     * source, and the next getInstance builds a new instance with the source it is given.
     */
    public static void destoryInstance() {
        mInstance = null;
    }
}
