/*
 * Fetches a home's device list together with its secondary detail data and combines the two. The
 * Builder hands one shared CountDownLatch to a HomeDeviceListRequest and a
 * SecondaryHomeDetailInfoRequest and slots them into this object. run() starts both parts, waits
 * on the latch for up to the timeout, then reads each result. If the device list is missing,
 * onFailure is posted to the main thread; otherwise the secondary data is saved and both results
 * are parsed on the TuyaExecutor single thread, which passes a Boolean result on through the
 * callback. run() blocks while waiting, so it belongs on a worker thread.
 */
package com.tuya.community.internal.sdk.android.house.model.compose;

import android.os.Handler;
import android.os.Looper;

import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.model.HomeCacheModel;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaGetHomeListComposeCallback;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 类似 java.util.concurrent.FutureTask，只不过两个请求都没有 return 返回值
 * <p>
 * 同步计数器：
 * 分别请求两个接口，请求完成后需要更新传入的业务回调的相关数据
 */
public class HomeDeviceListComposeRequest implements Runnable {

    private static final String TAG = "HomeDeviceListComposeRequest";

    /**
     * The caller chooses the latch's count; a count of 2 matches one device-list part and one
     * secondary part, each of which counts down once.
     */
    public static class Builder {

        private static final long DEFAULT_TIMEOUT_MILLIS = 30000L;

        CountDownLatch latch;

        List<Runnable> runnables;

        long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

        public Builder(CountDownLatch latch) {
            this.latch = latch;
            this.runnables = new CopyOnWriteArrayList<>();
        }

        public Builder add(Runnable r) {
            if (r != null) {
                runnables.add(r);

                // Only these two part types receive the latch; any other runnable is kept in the
                // list but never counts the latch down, and build skips it.
                if (r instanceof HomeDeviceListRequest) {
                    ((HomeDeviceListRequest) r).setCountdownLatch(latch);
                } else if (r instanceof SecondaryHomeDetailInfoRequest) {
                    ((SecondaryHomeDetailInfoRequest) r).setCountdownLatch(latch);
                }
            }

            return this;
        }

        public Builder timeout(long timeoutMillis) {
            // A zero or negative value falls back to the default: timeout(0) gives 30000 ms, while
            // timeout(8000) keeps 8000 ms.
            this.timeoutMillis = timeoutMillis<=0? DEFAULT_TIMEOUT_MILLIS: timeoutMillis;

            return this;
        }

        public HomeDeviceListComposeRequest build(long homeId) {

            HomeDeviceListComposeRequest composeRequest = new HomeDeviceListComposeRequest(
                    latch,
                    homeId,
                    timeoutMillis);

            // If several parts of one type were added, the last one wins; run() needs both slots
            // filled.
            for (Runnable r : runnables) {
                if (r instanceof HomeDeviceListRequest) {
                    composeRequest.mBatchRequestA = (HomeDeviceListRequest) r;
                } else if (r instanceof SecondaryHomeDetailInfoRequest) {
                    composeRequest.mSecondaryBatchRequestB = (SecondaryHomeDetailInfoRequest) r;
                }
            }

            return composeRequest;
        }

    }

    private CountDownLatch mCountdownLatch;

    private HomeDeviceListRequest mBatchRequestA;

    private SecondaryHomeDetailInfoRequest mSecondaryBatchRequestB;

    private HomeCacheModel mModel;

    private TuyaGetHomeListComposeCallback<Boolean> mComposeMissionCb;

    private final long mHomeId;

    private final long mTimeoutMillis;

    private final Handler mHandler;

    private HomeDeviceListComposeRequest(CountDownLatch latch, long homeId, long timeoutMillis) {

        mCountdownLatch = latch;
        mHomeId = homeId;
        mTimeoutMillis = timeoutMillis;

        // Both branches bind the Handler to the main looper, so the failure callback is delivered
        // on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mHandler = new Handler();
        } else {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void setComposeMissionCallback(TuyaGetHomeListComposeCallback<Boolean> cb) {
        this.mComposeMissionCb = cb;
    }

    public void setHomeCacheModel(HomeCacheModel homeCacheModel) {
        this.mModel = homeCacheModel;
    }

    @Override
    public void run() {
        // Separate try blocks let the secondary part start even if starting the device-list part
        // throws.
        try {
            mBatchRequestA.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            mSecondaryBatchRequestB.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            // Waits at most mTimeoutMillis; a false result means a part had not reported in time,
            // and the code goes on with whatever has been stored.
            boolean result = mCountdownLatch.await(mTimeoutMillis, TimeUnit.MILLISECONDS);
            L.i(TAG, "await result: " + result + ", continue running...");
            // 此后可以调用 mBatchRequestA 和 mSecondaryBatchRequestB 的方法

            final TuyaCommunityListDataBean batchAData = mBatchRequestA.get();
            final TuyaCommunitySecondaryListDataBean batchBData = mSecondaryBatchRequestB.get();

            // A missing device list ends the task. The recorded failure is passed on, and a fixed
            // code and message stand in when nothing was recorded, for example after a timeout.
            if (batchAData == null) {

                if (mComposeMissionCb != null) {
                    final HomeDeviceListRequest.FailureInfo failureInfo = mBatchRequestA.getFailureInfo();

                    mHandler.post(() ->
                        mComposeMissionCb.onFailure(
                                failureInfo != null ? failureInfo.errCode : "10011",
                                failureInfo != null ? failureInfo.errMsg : "get device list failure"));
                }
                return;
            }

            // Unlike the detail compose request, only the secondary data is saved here. batchBData
            // may be null if that part failed, and nothing runs when no HomeCacheModel was set.
            TuyaExecutor.getInstance().executeSingleThread(() -> {
                if (mModel != null) {
                    mModel.saveSecondaryHomeData(mHomeId, batchBData);

                    mModel.parseDeviceListData(batchAData, batchBData, mComposeMissionCb);
                }
            });

        } catch (InterruptedException e) {
            L.e(TAG, e.getMessage(), e);
        }
    }

}
