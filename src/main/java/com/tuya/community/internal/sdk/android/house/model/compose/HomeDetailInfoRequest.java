/*
 * Requests one home's detail data through HouseListBusiness and keeps either the result or the
 * failure's code and message. A compose request reads these through get() and getFailureInfo()
 * once the latch is released. Both callback paths count the shared latch down exactly once.
 */
package com.tuya.community.internal.sdk.android.house.model.compose;

import android.text.TextUtils;

import androidx.core.util.Supplier;

import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.business.HouseListBusiness;
import com.tuya.community.internal.sdk.android.house.event.HouseEventSender;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListCallback;
import com.tuya.smart.android.common.utils.L;

/**
 * 请求一，获取当前家庭详细数据信息
 */
public class HomeDetailInfoRequest extends BasePartRequest implements Runnable, Supplier<TuyaCommunityListDataBean> {

    private static final String TAG = "HomeDetailInfoRequest";

    private final long mHomeId;

    private HouseListBusiness mBusiness;

    /**
     * These fields are volatile because a callback writes them while the compose thread reads them
     * after the latch wait; both stay null until a callback fires.
     */
    private volatile TuyaCommunityListDataBean mResult;

    private volatile FailureInfo mFailureInfo;

    public HomeDetailInfoRequest(HouseListBusiness business, long homeId) {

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

        mBusiness.getHomeDetail(mHomeId, new TuyaGetHomeListCallback<TuyaCommunityListDataBean>() {

            @Override
            public void onSuccess(TuyaCommunityListDataBean homeDetail) {
                try {
                    L.d(TAG, "getHomeDetailInfo Success.");

                    mResult = homeDetail;

                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    // This call sits in finally so the latch is counted down even if logging or
                    // the assignment throws; otherwise the compose request would wait out its full
                    // timeout.
                    resultOk();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                try {
                    L.e(TAG, String.format("getHomeDetailInfo error. errCode: %s, errMsg: %s", code, error));

                    mFailureInfo = new FailureInfo(code, error);

                    // A PERMISSION_DENIED code also sends a home-delete event for this home id;
                    // the failure is still recorded and still counts the latch down.
                    if (TextUtils.equals(code, "PERMISSION_DENIED")) {
                        HouseEventSender.sendHomeDelete(mHomeId);
                    }

                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    resultOk();
                }
            }

        });
    }

    /**
     * Holds the code and message exactly as the failure callback received them; the compose
     * request reads the fields directly within the package.
     */
    public static class FailureInfo {
        String errCode;
        String errMsg;

        public FailureInfo(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
