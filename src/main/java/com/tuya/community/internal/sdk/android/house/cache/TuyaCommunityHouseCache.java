/*
 * In-memory house cache shared across the process, keyed by house id and backed by a
 * ConcurrentHashMap, so threads can read and write it without extra locking. One lazily created
 * instance is handed out by getInstance, and its put, remove, list and clear calls all act on that
 * single map.
 */
package com.tuya.community.internal.sdk.android.house.cache;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaCommunityHouseCache {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile TuyaCommunityHouseCache mInstance;
    private ConcurrentHashMap<Long, TuyaCommunityHouseBean> mHouseMap = new ConcurrentHashMap<>();

    public static TuyaCommunityHouseCache getInstance() {
        if (mInstance == null) {
            synchronized (TuyaCommunityHouseCache.class) {
                if (mInstance == null) {
                    mInstance = new TuyaCommunityHouseCache();
                }
            }
        }
        return mInstance;
    }

    private TuyaCommunityHouseCache() {

    }

    public TuyaCommunityHouseBean getHouse(long houseId) {
        return mHouseMap.get(houseId);
    }

    public void putHome(long houseId, TuyaCommunityHouseBean houseBean) {
        mHouseMap.put(houseId, houseBean);
    }

    public void removeHome(long houseId) {
        mHouseMap.remove(houseId);
    }

    public List<TuyaCommunityHouseBean> getHouseList() {
        // Copies the values into a new list, so adding to or removing from the result leaves the
        // cache unchanged; element order follows map iteration, not insertion.
        List<TuyaCommunityHouseBean> homeBeanArrayList = new ArrayList<>(mHouseMap.values());
        return homeBeanArrayList;
    }

    public void putHouseList(List<TuyaCommunityHouseBean> houseBeanList) {
        for (int i = 0; i < houseBeanList.size(); i++) {
            TuyaCommunityHouseBean houseBean = houseBeanList.get(i);
            // Null beans and beans whose house id is 0 are skipped, so id 0 is never stored by
            // this method; entries with an existing id overwrite the old bean.
            if (houseBean != null && houseBean.getHouseId() != 0) {
                mHouseMap.put(houseBean.getHouseId(), houseBean);
            }
        }
    }

    public void clear() {
        mHouseMap.clear();
    }
}
