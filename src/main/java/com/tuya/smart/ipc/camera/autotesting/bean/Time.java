/*
 * Serializable pair of integer timing values, await and prepare, both 0 after the no-argument
 * constructor.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

import java.io.Serializable;

public class Time implements Serializable {
    private int await;
    private int prepare;

    public Time() {
    }

    /**
     * Arguments come in the order await, then prepare.
     */
    public Time(int await, int prepare) {
        this.await = await;
        this.prepare = prepare;
    }

    public int getAwait() {
        return await;
    }

    public void setAwait(int await) {
        this.await = await;
    }

    public int getPrepare() {
        return prepare;
    }

    public void setPrepare(int prepare) {
        this.prepare = prepare;
    }
}
