/*
 * Stand-in for the vendor's scene model library (not served): the panel ui of an infrared remote
 * (its id and the panel version for Android).
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;

public class InfraredUiData implements Serializable {
    private long id;
    private int android_online;

    public InfraredUiData() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAndroid_online() {
        return android_online;
    }

    public void setAndroid_online(int android_online) {
        this.android_online = android_online;
    }

}
