package com.tuya.community.android.visitor.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorInfoBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorReasonBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorRecordListBean;
import com.tuya.community.android.visitor.enums.TuyaCommunityVisitorFromEnum;

import java.util.ArrayList;

/**
 * Visitor pass operations scoped by region id; results and errors come back through callbacks.
 */
public interface ITuyaCommunityVisitorService {

    /**
     * get visitor reason list
     * @param regionId  region id
     * @param callback list
     */
    void getVisitorReasonList(String regionId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityVisitorReasonBean>> callback);

    /**
     * creat visitor pass
     * @param regionId  region id
     * @param roomInfo houseId
     * @param guestName  guestName
     * @param guestGender  guest gender
     * @param guestMobile  guestMobile
     * @param checkinTime  checkinTime
     * @param checkoutTime  checkoutTime
     */
    void createPass(String regionId,
                    String roomInfo,
                    String guestName,
                    int guestGender,
                    String guestMobile,
                    long checkinTime,
                    long checkoutTime,
                    String carNo,
                    int needSlavePass,
                    String reason,
                    TuyaCommunityVisitorFromEnum from,
                    ITuyaCommunityResultCallback<String> callback
        );


    /**
     * get reord list
     */
    void getVisitorRecordList(String regionId,
                              String houseId,
                              int offset,
                              int size,
                              ITuyaCommunityResultCallback<TuyaCommunityVisitorRecordListBean> callback);


    /**
     * cancel visitor pass
     */
    void cancelPass(String regionId,String passId, ITuyaCommunityResultCallback<Boolean> callback);

    /**
     * delete visitor pass
     */
    void deletePass(String regionId,String passId, ITuyaCommunityResultCallback<Boolean> callback);


    /**
     * get visitor info
     * @param regionId  region id
     * @param accessRecordId  passId   get by {@link TuyaCommunityVisitorRecordListBean}
     * @param callback TuyaCommunityVisitorInfoBean
     */
    void getVisitorPassInfo(String regionId,String accessRecordId,ITuyaCommunityResultCallback<TuyaCommunityVisitorInfoBean> callback);


    /**
     * get Car Config
     * @param regionId  region id
     */
    void getCarConfig(String regionId,ITuyaCommunityResultCallback<Boolean> callback);

}
