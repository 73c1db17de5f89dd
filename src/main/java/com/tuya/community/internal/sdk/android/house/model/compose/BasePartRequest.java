/*
 * Base for the part requests: it holds a CountDownLatch given by a compose builder and counts it
 * down once for each resultOk call, but only when a latch was set.
 */
package com.tuya.community.internal.sdk.android.house.model.compose;

import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.CountDownLatch;

class BasePartRequest {

    private CountDownLatch mCountdownLatch;

    final void setCountdownLatch(CountDownLatch countdownLatch) {
        this.mCountdownLatch = countdownLatch;
    }

    final void resultOk(){
        if (mCountdownLatch!=null) {
            mCountdownLatch.countDown();
            L.i(getClass().getSimpleName(), "mCountdownLatch: " + mCountdownLatch.toString());
        }
    }

}
