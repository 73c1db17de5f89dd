/*
 * Implements the community work-order service by turning each call into a WorkOrderBusiness
 * request and reporting the result through the caller's ITuyaCommunityResultCallback. One lazily
 * created instance owns a single WorkOrderBusiness that all methods share. Some inputs are
 * reshaped before sending: addWorkOrder encodes the region as 3 for indoor or 1 otherwise, and the
 * image lists for creating and evaluating orders become one comma-joined string. Every failure
 * reports only the error code and message from BusinessResponse. Successful results pass straight
 * through, except order details, which are rebuilt from the internal response bean, with region,
 * service-type and payment-method codes mapped to enums.
 */
package com.tuya.community.internal.sdk.android.workorder;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderService;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderDetailBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderOperationLogBean;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderRecordListBean;
import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderPaymentMethod;
import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderRegion;
import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderServiceType;
import com.tuya.community.internal.sdk.android.workorder.bean.CommunityWorOrderOperationLogResponseBean;
import com.tuya.community.internal.sdk.android.workorder.bean.CommunityWorkOrderDetailResponseBean;
import com.tuya.community.internal.sdk.android.workorder.business.WorkOrderBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 工单模块
 */
public class TuyaCommunityWorkOrderManager implements ITuyaCommunityWorkOrderService {

    /**
     * Shared by every request method; it is set once in the private constructor and never
     * replaced, so all calls go through the same WorkOrderBusiness.
     */
    private WorkOrderBusiness mBusiness;

    /**
     * Holder class: the JVM initializes it, and so builds INSTANCE, only on the first getInstance
     * call, and class initialization makes that creation happen once even across threads.
     */
    private static class SingleInstance {
        private static final TuyaCommunityWorkOrderManager INSTANCE = new TuyaCommunityWorkOrderManager();
    }

    public static TuyaCommunityWorkOrderManager getInstance() {
        return TuyaCommunityWorkOrderManager.SingleInstance.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private TuyaCommunityWorkOrderManager() {
        mBusiness = new WorkOrderBusiness();
    }


    /**
     * Sends the region's getValue() code to the server; workOrderRegion and callback must be
     * non-null, since both are dereferenced. On success the category list from the response is
     * handed over unchanged, and on failure only the error code and message reach the caller.
     */
    @Override
    public void getWorkOrderCategory(String communityId, TuyaCommunityWorkOrderRegion workOrderRegion, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityWorkOrderCategoryBean>> callback) {
        mBusiness.getCategory(communityId, workOrderRegion.getValue(), new Business.ResultListener<ArrayList<TuyaCommunityWorkOrderCategoryBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityWorkOrderCategoryBean> categoryArray, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityWorkOrderCategoryBean> categoryArray, String s) {
                callback.onSuccess(categoryArray);
            }
        });
    }

    /**
     * Builds the request from the caller's arguments: the region becomes a numeric code and the
     * images become one attachment string. On success, the String result of the request is passed
     * to the callback.
     */
    @Override
    public void addWorkOrder(String communityId, String roomId, TuyaCommunityWorkOrderRegion workOrderRegion, long category, String orderContent, long expireStartDate, long expireEndDate, List<String> imageArray, final ITuyaCommunityResultCallback<String> callback) {
        //区域编码: 3 室内, 1 室外
        int region = 1;
        // Only indoor gives 3; outdoor or a null region keeps 1, so unlike getWorkOrderCategory a
        // null region does not throw here.
        if (workOrderRegion == TuyaCommunityWorkOrderRegion.indoor) {
            region = 3;
        }
        // Joins the images with commas and no trailing separator: ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg", a single image stays as is, and a null or empty list leaves the empty
        // string, which is still sent.
        StringBuilder attachmentString = new StringBuilder();
        if (imageArray != null && imageArray.size() > 0) {
            for (int i = 0; i < imageArray.size(); i++) {
                // The last element is appended without a comma; every earlier one gets a comma
                // after it.
                if (i == imageArray.size() - 1) {
                    attachmentString.append(imageArray.get(i));
                } else {
                    attachmentString.append(imageArray.get(i)).append(",");
                }
            }
        }
        mBusiness.addWorkOrder(communityId, roomId, region, category, orderContent, expireStartDate, expireEndDate, 1, attachmentString.toString(), new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                callback.onSuccess(s);
            }
        });

    }

    /**
     * Maps discarding to the business layer's invalidWorkOrder call along with the reason text; on
     * success the Boolean from the response is forwarded as is.
     */
    @Override
    public void discardWorkOrder(String communityId, String roomId, String serviceOrderId, String invalidReason, final ITuyaCommunityResultCallback<Boolean> callback) {
        mBusiness.invalidWorkOrder(communityId, roomId, serviceOrderId, invalidReason, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Sends the evaluation text, the star count and the images joined as in addWorkOrder; stars is
     * passed through without any range check here.
     */
    @Override
    public void evaluteWorkOrder(String communityId, String serviceOrderId, String evaluation, List<String> imageArray, int stars, final ITuyaCommunityResultCallback<Boolean> callback) {
        // Same join as addWorkOrder: ["x", "y", "z"] becomes "x,y,z", and a null or empty list
        // gives "".
        StringBuilder attachmentString = new StringBuilder();
        if (imageArray != null && imageArray.size() > 0) {
            for (int i = 0; i < imageArray.size(); i++) {
                if (i == imageArray.size() - 1) {
                    attachmentString.append(imageArray.get(i));
                } else {
                    attachmentString.append(imageArray.get(i)).append(",");
                }
            }
        }
        mBusiness.evaluateWorkOrder(communityId, serviceOrderId, evaluation, attachmentString.toString(), stars, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                callback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Pages through orders filtered by status; page, limit and status go to the server unchanged,
     * and the record list bean from the response is returned without conversion.
     */
    @Override
    public void getOrderList(String communityId, String roomId, String status, int page, int limit, final ITuyaCommunityResultCallback<TuyaCommunityWorkOrderRecordListBean> callback) {
        mBusiness.getWorkOrderList(communityId, roomId, status, page, limit, new Business.ResultListener<TuyaCommunityWorkOrderRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityWorkOrderRecordListBean tuyaCommunityWorkOrderRecordListBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityWorkOrderRecordListBean tuyaCommunityWorkOrderRecordListBean, String s) {
                callback.onSuccess(tuyaCommunityWorkOrderRecordListBean);
            }
        });
    }

    /**
     * Unlike the other calls, the response arrives as the internal
     * CommunityWorkOrderDetailResponseBean and is converted before it reaches the caller.
     */
    @Override
    public void getOrderDetail(String communityId, String roomId, String serviceOrderId, final ITuyaCommunityResultCallback<TuyaCommunityWorkOrderDetailBean> callback) {
        mBusiness.getWorkOrderDetail(communityId, roomId, serviceOrderId, new Business.ResultListener<CommunityWorkOrderDetailResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityWorkOrderDetailResponseBean tuyaCommunityWorkOrderDetailBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityWorkOrderDetailResponseBean tuyaCommunityWorkOrderDetailBean, String s) {
                // Conversion runs on the success path inside the listener, so an exception from
                // it, such as from a null operation log list, is thrown out of onSuccess instead
                // of being reported through callback.onFailure.
                callback.onSuccess(tramFormDetailBean(tuyaCommunityWorkOrderDetailBean));
            }
        });
    }

    /**
     * Copies the response fields one by one into the public detail bean; only the region and the
     * operation log list are translated, and every other field is copied unchanged.
     */
    private TuyaCommunityWorkOrderDetailBean tramFormDetailBean(CommunityWorkOrderDetailResponseBean communityWorkOrderDetailBean) {
        TuyaCommunityWorkOrderDetailBean tuyaCommunityWorkOrderDetailBean = new TuyaCommunityWorkOrderDetailBean();
        TuyaCommunityWorkOrderRegion workOrderRegion = TuyaCommunityWorkOrderRegion.outdoor;
        // Region code 3 becomes indoor; any other value, for example 1 or 0, falls back to
        // outdoor, matching the 3/1 encoding used by addWorkOrder.
        if (communityWorkOrderDetailBean.getRegion() == 3) {
            workOrderRegion = TuyaCommunityWorkOrderRegion.indoor;
        }
        tuyaCommunityWorkOrderDetailBean.setRegion(workOrderRegion);
        // Requires a non-null operation log list, because the helper iterates it directly; an
        // empty list yields an empty log list.
        tuyaCommunityWorkOrderDetailBean.setOperationLogList(tramFormOperationLogBean(communityWorkOrderDetailBean.getOperationLogList()));
        tuyaCommunityWorkOrderDetailBean.setServiceOrderId(communityWorkOrderDetailBean.getServiceOrderId());
        tuyaCommunityWorkOrderDetailBean.setCategory(communityWorkOrderDetailBean.getCategory());
        tuyaCommunityWorkOrderDetailBean.setCategoryString(communityWorkOrderDetailBean.getCategoryString());
        tuyaCommunityWorkOrderDetailBean.setStatus(communityWorkOrderDetailBean.getStatus());
        tuyaCommunityWorkOrderDetailBean.setCreateTime(communityWorkOrderDetailBean.getCreateTime());
        tuyaCommunityWorkOrderDetailBean.setStars(communityWorkOrderDetailBean.getStars());
        tuyaCommunityWorkOrderDetailBean.setOrderContent(communityWorkOrderDetailBean.getOrderContent());
        tuyaCommunityWorkOrderDetailBean.setRoomAddress(communityWorkOrderDetailBean.getRoomAddress());
        tuyaCommunityWorkOrderDetailBean.setAttachments(communityWorkOrderDetailBean.getAttachments());
        tuyaCommunityWorkOrderDetailBean.setCreator(communityWorkOrderDetailBean.getCreator());
        tuyaCommunityWorkOrderDetailBean.setExpireEndDate(communityWorkOrderDetailBean.getExpireEndDate());
        tuyaCommunityWorkOrderDetailBean.setExpireStartDate(communityWorkOrderDetailBean.getExpireStartDate());
        return tuyaCommunityWorkOrderDetailBean;
    }


    /**
     * Builds a new list with one public log bean per response entry, keeping the input order; the
     * input must not be null.
     */
    private List<TuyaCommunityWorkOrderOperationLogBean> tramFormOperationLogBean(List<CommunityWorOrderOperationLogResponseBean> operationLogList) {

        List<TuyaCommunityWorkOrderOperationLogBean> tuyaCommunityWorkOrderOperationLogBeanArrayList = new ArrayList<>();
        for (CommunityWorOrderOperationLogResponseBean communityWorOrderOperationLogBean : operationLogList) {
            TuyaCommunityWorkOrderOperationLogBean tuyaOperationLogBean = new TuyaCommunityWorkOrderOperationLogBean();
            TuyaCommunityWorkOrderServiceType workOrderServiceType = TuyaCommunityWorkOrderServiceType.notFree;
            // Service type 1 maps to free; every other code, including 0, maps to notFree.
            if (communityWorOrderOperationLogBean.getServiceType() == 1) {
                workOrderServiceType = TuyaCommunityWorkOrderServiceType.free;
            }
            tuyaOperationLogBean.setServiceType(workOrderServiceType);
            //支付方式编码: 1 现金, 3 支付宝, 5 微信
            TuyaCommunityWorkOrderPaymentMethod workOrderPaymentMethod = TuyaCommunityWorkOrderPaymentMethod.cash;
            // The cash default is overwritten in every branch: code 3 yields alipay, while 2 or 0
            // yield none, so unknown codes never read as cash.
            if (communityWorOrderOperationLogBean.getPayMethod() == 1) {
                workOrderPaymentMethod = TuyaCommunityWorkOrderPaymentMethod.cash;
            } else if (communityWorOrderOperationLogBean.getPayMethod() == 3) {
                workOrderPaymentMethod = TuyaCommunityWorkOrderPaymentMethod.alipay;
            } else if (communityWorOrderOperationLogBean.getPayMethod() == 5) {
                workOrderPaymentMethod = TuyaCommunityWorkOrderPaymentMethod.wechat;
            } else {
                workOrderPaymentMethod = TuyaCommunityWorkOrderPaymentMethod.none;
            }
            tuyaOperationLogBean.setPayMethod(workOrderPaymentMethod);
            // The remaining fields, including worker name, phone, amount, stars and attachments,
            // are copied without change or validation.
            tuyaOperationLogBean.setOperatorId(communityWorOrderOperationLogBean.getOperatorId());
            tuyaOperationLogBean.setOperationType(communityWorOrderOperationLogBean.getOperationType());
            tuyaOperationLogBean.setOperationTime(communityWorOrderOperationLogBean.getOperationTime());
            tuyaOperationLogBean.setWorkerName(communityWorOrderOperationLogBean.getWorkerName());
            tuyaOperationLogBean.setWorkerPhoneNum(communityWorOrderOperationLogBean.getWorkerPhoneNum());
            tuyaOperationLogBean.setContent(communityWorOrderOperationLogBean.getContent());
            tuyaOperationLogBean.setPayAmount(communityWorOrderOperationLogBean.getPayAmount());
            tuyaOperationLogBean.setEvaluation(communityWorOrderOperationLogBean.getEvaluation());
            tuyaOperationLogBean.setStars(communityWorOrderOperationLogBean.getStars());
            tuyaOperationLogBean.setInvalidReason(communityWorOrderOperationLogBean.getInvalidReason());
            tuyaOperationLogBean.setAttachments(communityWorOrderOperationLogBean.getAttachments());
            tuyaCommunityWorkOrderOperationLogBeanArrayList.add(tuyaOperationLogBean);
        }

        return tuyaCommunityWorkOrderOperationLogBeanArrayList;
    }
}
