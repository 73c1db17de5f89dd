package com.tuya.community.android.workorder.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Work order operations. Every call reports its result asynchronously through the given callback
 * rather than by return value.
 */
public interface ITuyaCommunityWorkOrderService {
    /**
     * 获取工单列表
     * @param projectId
     * @param houseId
     * @param regionCodes
     * @param pageNo 页码
     * @param pageSize 每页个数
     * @param callback
     */
    void getOrderList(String projectId, String houseId, String regionCodes, int pageNo, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityWorkOrderRecordListBean> callback);

    /**
     * 获取工单类型
     * @param projectId
     * @param regionCode
     * @param callback
     */
    void getWorkOrderCategory(String projectId, TuyaCommunityWorkOrderRegion regionCode, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityWorkOrderCategoryBean>> callback);


    /**
     * 提交报修
     * @param projectId
     * @param ownerId
     * @param regionCode
     * @param category
     * @param orderContent
     * @param expireStartDate
     * @param expireEndDate
     * @param imageUrls
     * @param callback
     */
    void addWorkOrder(String projectId, String ownerId, TuyaCommunityWorkOrderRegion regionCode, long category, String orderContent, long expireStartDate, long expireEndDate, List<String> imageUrls, ITuyaCommunityResultCallback<String> callback);


    /**
     * 获取工单详情
     * @param projectId
     * @param ownerId
     * @param serviceOrderId
     * @param callback
     */
    void getOrderDetail(String projectId, String ownerId, String serviceOrderId, ITuyaCommunityResultCallback<TuyaCommunityWorkOrderDetailBean> callback);

    /**
     * 评价工单
     * @param projectId
     * @param serviceOrderId
     * @param content
     * @param pictureUrls
     * @param stars
     * @param callback
     */
    void evaluteWorkOrder(String projectId, String serviceOrderId, String content, List<String> pictureUrls, int stars, ITuyaCommunityResultCallback<Boolean> callback);

    /**
     * 丢弃工单
     * @param projectId
     * @param ownerId
     * @param serviceOrderId
     * @param invalidReason
     * @param callback
     */
    void discardWorkOrder(String projectId, String ownerId, String serviceOrderId, String invalidReason, ITuyaCommunityResultCallback<Boolean> callback);

}
