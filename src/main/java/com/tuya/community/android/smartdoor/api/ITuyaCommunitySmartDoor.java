package com.tuya.community.android.smartdoor.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.smartdoor.bean.TuyaCommunityQRCodeBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.community.android.smartdoor.enums.TuyaCommunitySmartDoorOpenResult;

import java.util.ArrayList;

/**
 * Door access operations; results arrive asynchronously through the supplied callbacks.
 */
public interface ITuyaCommunitySmartDoor {

    /**
     * 获取可视对讲门禁列表
     * @param homeId home id为家庭id
     * @param communityId 小区id
     * @param callback  结果回调
     */
    void getSmartDoorList(String homeId, String communityId,
                          ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySmartDoorInfoBean>> callback);

    /**
     * 获取小区二维码
     * @param homeId home id为家庭id
     * @param communityId 小区id
     * @param callback  结果回调
     */
    void getCommunityQrCode(String homeId, String communityId, ITuyaCommunityResultCallback<TuyaCommunityQRCodeBean> callback);

    /**
     * 可视对讲设备开门
     */
    void openDoor(String homeId, String devId, String accessType, ITuyaCommunityResultCallback<String> callback);

    /**
     * 检查设备开门结果
     * @param homeId home id为家庭id
     * @param requestId 请求id
     * @param callback 结果回调
     */
    void checkOpenDoorResult(String homeId, String requestId, ITuyaCommunityResultCallback<TuyaCommunitySmartDoorOpenResult> callback);

    /**
     * 获取开门记录
     * @param homeId home id为家庭id
     * @param communityId 小区id
     * @param callback 结果回调
     */
    void getSmartDoorOpenRecords(String homeId, String communityId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySmartDoorOpenRecordBean>> callback);


}
