/*
 * Stand-in for the vendor's family business bundle API (not served): the home the user is in now
 * (its id and name). The app registers its implementation; shifting the home tells the listeners.
 */
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroService;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsBizBundleFamilyService extends MicroService {

    /** Told when the current home changes. */
    public interface OnCurrentFamilyChangedListener {
        void onCurrentFamilyChanged(long homeId, String homeName);
    }

    private volatile long currentHomeId;
    private volatile String currentHomeName;
    private final CopyOnWriteArrayList<OnCurrentFamilyChangedListener> listeners = new CopyOnWriteArrayList<>();

    public long getCurrentHomeId() {
        return currentHomeId;
    }

    public String getCurrentHomeName() {
        return currentHomeName;
    }

    /** Makes the home the current one. */
    public void shiftCurrentFamily(long homeId, String homeName) {
        currentHomeId = homeId;
        currentHomeName = homeName;
        for (OnCurrentFamilyChangedListener listener : listeners) {
            listener.onCurrentFamilyChanged(homeId, homeName);
        }
    }

    public void addCurrentFamilyChangedListener(OnCurrentFamilyChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeCurrentFamilyChangedListener(OnCurrentFamilyChangedListener listener) {
        listeners.remove(listener);
    }
}
