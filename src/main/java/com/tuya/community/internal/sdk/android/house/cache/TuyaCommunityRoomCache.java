/*
 * Process-wide room cache keyed by room id, built on a ConcurrentHashMap behind a lazily created
 * singleton. The map holds references to the caller's room beans, so updateRoomOrder changes those
 * beans in place rather than replacing entries. Anyone holding a bean from getRoom or the list
 * therefore sees the new display order. replaceRooms swaps the whole content for a given list.
 */
package com.tuya.community.internal.sdk.android.house.cache;

import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityRoomResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TuyaCommunityRoomCache {
    private static volatile TuyaCommunityRoomCache mInstance;

    private ConcurrentHashMap<Long , TuyaCommunityRoomBean> roomBeanHashMap = new ConcurrentHashMap<>();

    private TuyaCommunityRoomCache() {

    }

    public static TuyaCommunityRoomCache getInstance(){
        if (mInstance == null){
            synchronized (TuyaCommunityRoomCache.class){
                if (mInstance == null){
                    mInstance = new TuyaCommunityRoomCache();
                }
            }
        }
        return mInstance;
    }

    public void putRoom(Long roomId,TuyaCommunityRoomBean roomBean){
        roomBeanHashMap.put(roomId , roomBean);
    }

    public TuyaCommunityRoomBean getRoom(Long roomId){
        return roomBeanHashMap.get(roomId);
    }

    public List<TuyaCommunityRoomBean> getHomeList(){
        // Copies the values into a CopyOnWriteArrayList; the list is new, but its elements are the
        // same bean objects held in the map.
        List<TuyaCommunityRoomBean> roomBeanArrayList = new CopyOnWriteArrayList<>(roomBeanHashMap.values());
        return roomBeanArrayList;
    }

    public void removeRoom(long roomId) {
        roomBeanHashMap.remove(roomId);
    }

    /**
     * 清空缓存
     */
    public void clear(){
        roomBeanHashMap.clear();
    }

    /**
     * 替换更新数据
     *
     * @param relations 房间数据
     */
    public void replaceRooms(List<TuyaCommunityRoomBean> relations) {
        // A null list leaves the cache untouched, while an empty list clears it. Clearing and
        // refilling are separate steps, so a concurrent reader can see an empty or partly filled
        // cache.
        if (relations == null) {
            return;
        }
        clear();
        for (TuyaCommunityRoomBean roomResponseBean : relations) {
            // When two rooms share an id, the later one in the list wins.
            roomBeanHashMap.put(roomResponseBean.getRoomId(), roomResponseBean);
        }
    }

    public void updateRoomOrder(ArrayList<TuyaCommunityRoomResponseBean> displayOrderList) {
        // Rooms absent from the cache are skipped, and only displayOrder changes. For example, an
        // entry with id 5 and order 2 sets cached room 5's order to 2.
        for(TuyaCommunityRoomResponseBean roomResponseBean: displayOrderList){
            TuyaCommunityRoomBean tempRoom = TuyaCommunityRoomCache.getInstance().getRoom(roomResponseBean.getId());
            if(tempRoom == null) continue;
            tempRoom.setDisplayOrder(roomResponseBean.getDisplayOrder());

        }
    }
}
