/*
 * Watches clicks for a fixed sequence of views and runs a callback once the whole sequence has
 * been tapped in order. Each tap after the first must come within one second of the last accepted
 * tap. setDefaultListener sends every click on a queued view into click. click compares the tapped
 * view's id with the queued view at the current position. Progress is kept in clickTemp and time
 * between calls, and click holds the object's lock while it updates them.
 */
package com.brirador.user;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ContinuousClickUtils {

    //间隔毫秒数
    private final long CLICK_INTERVAL = 1000;
    private List<View> clickTemp = new ArrayList<>();
    private View[] clickQueue;
    private long time;

    private Runnable action;

    /**
     * @param clickQueue 点击按钮的顺序队列
     */
    public ContinuousClickUtils(View[] clickQueue, Runnable action) {
        this.clickQueue = clickQueue;
        this.action = action;
    }

    public void setDefaultListener() {
        View.OnClickListener mClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        };
        for (View view : clickQueue) {
            view.setOnClickListener(mClick);
        }
    }

    public synchronized void click(View view) {
        if (clickQueue == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A gap of more than 1000 ms since the last matching tap discards the progress so far.
        if (now - time > CLICK_INTERVAL) {
            clickTemp.clear();
        }
        clickTemp.add(view);
        int tempSize = clickTemp.size();
        int queueSize = clickQueue.length;
        if (tempSize <= queueSize) {
            View clickView = clickTemp.get(tempSize - 1);
            View queueView = clickQueue[tempSize - 1];
            if (clickView.getId() == queueView.getId()) {
                // time moves forward only on a matching tap, so wrong taps do not extend the
                // window.
                time = now;
                if (tempSize == queueSize && action != null) {
                    action.run();
                }
            } else {
                clickTemp.clear();
                // A wrong tap that matches the first queued view starts a new attempt. For
                // example, with queue A,B the taps A,A leave one A recorded.
                if (clickView.getId() == clickQueue[0].getId()) {
                    clickTemp.add(view);
                }
            }
        } else {
            clickTemp.clear();
        }
    }
}
