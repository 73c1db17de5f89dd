/*
 * Requests a refresh of one home's device list through HouseListBusiness and stores either the
 * list or the failure's code and message for a compose request to read after the latch is
 * released. Each callback path counts the shared latch down exactly once.
 */
package com.tuya.community.internal.sdk.android.house.model.compose;

import androidx.core.util.Supplier;

import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.business.HouseListBusiness;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.smart.android.common.utils.L;

/**
 * 请求一，获取当前家庭设备列表数据
 */
public class HomeDeviceListRequest extends BasePartRequest implements Runnable, Supplier<TuyaCommunityListDataBean> {

    private static final String TAG = "HomeDeviceListRequest";

    private final HouseListBusiness mBusiness;

    private final long mHomeId;

    /**
     * These fields are volatile because a callback writes them while the waiting compose thread
     * reads them; both stay null until a callback fires.
     */
    private volatile TuyaCommunityListDataBean mResult;

    private volatile FailureInfo mFailureInfo;

    public HomeDeviceListRequest(HouseListBusiness business, long homeId) {

        mBusiness = business;
        mHomeId = homeId;
    }

    @Override
    public TuyaCommunityListDataBean get() {
        return mResult;
    }

    final FailureInfo getFailureInfo() {
        return mFailureInfo;
    }

    @Override
    public void run() {

        // The callback fires later, so get() returns null until onSuccess has stored a list.
        mBusiness.reFreshHomeDeviceList(mHomeId, new TuyaGetHomeListCallback<TuyaCommunityListDataBean>() {
            @Override
            public void onSuccess(TuyaCommunityListDataBean homeDetail) {
                try {
                    L.d(TAG, "reFreshHomeDeviceList Success.");

                    mResult = homeDetail;

                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    // This call sits in finally so the latch is counted down even if the body
                    // throws; without it the compose request would block until its timeout.
                    resultOk();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                try {
                    L.e(TAG, String.format("reFreshHomeDeviceList error. errCode: %s, errMsg: %s", code, error));

                    // The failure is only recorded here; the compose request decides what reaches
                    // the caller.
                    mFailureInfo = new FailureInfo(code, error);
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    resultOk();
                }
            }

        });
    }

    public static class FailureInfo {
        String errCode;
        String errMsg;

        public FailureInfo(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
