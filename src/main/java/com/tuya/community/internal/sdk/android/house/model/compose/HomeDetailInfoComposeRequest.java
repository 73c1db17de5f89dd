/*
 * Fetches two pieces of data for one home, the home detail and the secondary detail, and combines
 * them. The Builder hands one shared CountDownLatch to each part and slots the parts into this
 * object. run() starts both parts, then blocks on the latch until both report or the timeout
 * passes, and then reads each part's result. If the detail result is missing, onFailure is posted
 * to the main thread; otherwise saving and parsing run on the TuyaExecutor single thread. run()
 * blocks, so it has to be called off the main thread.
 */
package com.tuya.community.internal.sdk.android.house.model.compose;

import android.os.Handler;
import android.os.Looper;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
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
public class HomeDetailInfoComposeRequest implements Runnable {

    private static final String TAG = "HomeDetailInfoComposeRequest";

    /**
     * The caller chooses the latch's count; with a count of 2 and one part of each type added,
     * await returns as soon as both part callbacks have fired.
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

                // Only these two part types receive the latch; any other runnable is stored but
                // never counts it down, and build ignores it.
                if (r instanceof HomeDetailInfoRequest) {
                    ((HomeDetailInfoRequest) r).setCountdownLatch(latch);
                } else if (r instanceof SecondaryHomeDetailInfoRequest) {
                    ((SecondaryHomeDetailInfoRequest) r).setCountdownLatch(latch);
                }
            }
            return this;
        }

        public Builder timeout(long timeoutMillis) {
            // A zero or negative value falls back to the default: timeout(-1) gives 30000 ms,
            // while timeout(5000) keeps 5000 ms.
            this.timeoutMillis = timeoutMillis<=0? DEFAULT_TIMEOUT_MILLIS: timeoutMillis;

            return this;
        }

        public HomeDetailInfoComposeRequest build(long homeId) {

            HomeDetailInfoComposeRequest composeRequest = new HomeDetailInfoComposeRequest(latch, homeId, timeoutMillis);

            // If several parts of one type were added, the last one wins; run() needs both slots
            // filled.
            for (Runnable r : runnables) {
                if (r instanceof HomeDetailInfoRequest) {
                    composeRequest.mBatchRequestA = (HomeDetailInfoRequest) r;
                } else if (r instanceof SecondaryHomeDetailInfoRequest) {
                    composeRequest.mSecondaryBatchRequestB = (SecondaryHomeDetailInfoRequest) r;
                }
            }

            return composeRequest;
        }

    }

    private CountDownLatch mCountdownLatch;

    private HomeDetailInfoRequest mBatchRequestA;

    private SecondaryHomeDetailInfoRequest mSecondaryBatchRequestB;

    private HomeCacheModel mModel;

    private TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean> mComposeMissionCb;

    private final long mHomeId;

    private final long mTimeoutMillis;

    private final Handler mHandler;

    private HomeDetailInfoComposeRequest(CountDownLatch latch, long homeId, long timeoutMillis) {

        mCountdownLatch = latch;
        mHomeId = homeId;
        mTimeoutMillis = timeoutMillis;

        // Both branches bind the Handler to the main looper, so the failure callback below is
        // delivered on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mHandler = new Handler();
        } else {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void setComposeMissionCallback(TuyaGetHomeListComposeCallback<TuyaCommunityHouseBean> cb) {
        this.mComposeMissionCb = cb;
    }

    public void setHomeCacheModel(HomeCacheModel homeCacheModel) {
        this.mModel = homeCacheModel;
    }

    @Override
    public void run() {
        // Each part is started in its own try block, so an exception from the first part does not
        // stop the second from starting.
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
            // Waits at most mTimeoutMillis; a false result means a part had not counted down in
            // time, and the code goes on with whatever results are present.
            boolean result = mCountdownLatch.await(mTimeoutMillis, TimeUnit.MILLISECONDS);
            L.i(TAG, "await result: " + result + ", continue running...");
            //    此后可以调用 mBatchRequestA 和 mSecondaryBatchRequestB 的方法

            final TuyaCommunityListDataBean batchAData = mBatchRequestA.get();
            final TuyaCommunitySecondaryListDataBean batchBData = mSecondaryBatchRequestB.get();

            // A missing detail result ends the task. The part's recorded code and message are
            // passed on, and a fixed code and message stand in when nothing was recorded, for
            // example after a timeout.
            if (batchAData == null) {
                if (mComposeMissionCb != null) {
                    final HomeDetailInfoRequest.FailureInfo failureInfo = mBatchRequestA.getFailureInfo();
                    mHandler.post(() -> {
                        mComposeMissionCb.onFailure(failureInfo != null ? failureInfo.errCode : "1203431", failureInfo != null ? failureInfo.errMsg : "get home failure");
                    });
                }
                return;
            }

            // The secondary result may be null here if that part failed or timed out. Nothing runs
            // when no HomeCacheModel was set, and the callback is handed to parseHomeDataCompat
            // rather than called here.
            TuyaExecutor.getInstance().executeSingleThread(() -> {
                if (mModel != null) {
                    mModel.saveHomeDataToLocalCompat(mHomeId, batchAData, batchBData);

                    mModel.parseHomeDataCompat(batchAData, batchBData, mComposeMissionCb);
                }
            });

        } catch (InterruptedException e) {
            L.e(TAG, e.getMessage(), e);
        }
    }

}
