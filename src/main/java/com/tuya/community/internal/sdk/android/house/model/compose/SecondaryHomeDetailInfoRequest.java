/*
 * Requests one home's secondary detail data and stores it for a compose request to read through
 * get(). On failure it reloads product references, device business properties and standard product
 * configs from local storage instead. Neither path keeps a failure code, so the compose request
 * sees only a null result.
 */
package com.tuya.community.internal.sdk.android.house.model.compose;

import androidx.core.util.Supplier;

import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.business.HouseListBusiness;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

public class SecondaryHomeDetailInfoRequest extends BasePartRequest implements Runnable, Supplier<TuyaCommunitySecondaryListDataBean> {

    private static final String TAG = "SecondaryHomeDetailInfoRequest";

    private final long mHomeId;

    private HouseListBusiness mBusiness;

    /**
     * This field is volatile because the callback writes it and the compose thread reads it after
     * the latch wait; it stays null after a failure or before any callback.
     */
    private volatile TuyaCommunitySecondaryListDataBean mResult;

    public SecondaryHomeDetailInfoRequest(HouseListBusiness business, long homeId) {

        mBusiness = business;
        mHomeId = homeId;
    }

    @Override
    public TuyaCommunitySecondaryListDataBean get() {
        return mResult;
    }

    @Override
    public void run() {

        mBusiness.getSecondaryHomeDetail(mHomeId, new TuyaGetHomeListCallback<TuyaCommunitySecondaryListDataBean>() {
            @Override
            public void onSuccess(TuyaCommunitySecondaryListDataBean homeDetail) {
                try {
                    L.d(TAG, "getSecondaryHomeDetail Success.");

                    mResult = homeDetail;

                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    resultOk();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                try {
                    // The three local loads run in order. If one throws, the remaining loads are
                    // skipped, but finally still counts the latch down.
                    L.e(TAG, String.format("getSecondaryHomeDetail error. errCode: %s, errMsg: %s", code, error));

                    // 从本地读取
                    loadProductRefListFromLocal();
                    // Nothing these loaders return is stored, so mResult stays null after a
                    // failure.
                    loadDeviceBizPropListFromLocal();
                    loadStandardProductConfigsFromLocal();

                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    // This runs in finally so both the success and the failure path release one
                    // latch count.
                    resultOk();
                }
            }

        });
    }

    private void loadProductRefListFromLocal() {
        // 从本地读取数据
        L.d(TAG, "loadProductRefListFromLocal");

        // When no device plugin service is registered, nothing is loaded and the method just
        // returns.
        final ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service != null) {
            service.getTuyaSmartDeviceInstance().getAllProductRefListFromLocal();
        }
    }

    private void loadDeviceBizPropListFromLocal() {
        // 从本地读取数据
        L.d(TAG, "loadDeviceBizPropListFromLocal");
        // This load is scoped to this request's home id, whereas the two plugin loads take no home
        // argument.
        TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBeanListFromLocal(mHomeId);
    }

    private void loadStandardProductConfigsFromLocal() {
        // 从本地读取数据
        L.d(TAG, "loadStandardProductConfigsFromLocal");
        final ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service != null) {
            service.getTuyaSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
    }


}
