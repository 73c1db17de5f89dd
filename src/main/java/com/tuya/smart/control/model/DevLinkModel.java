/*
 * Screen model for the links already set on a device: getData loads them, keeps a copy in
 * mLinkedList and reports the list, and removeData deletes one entry by its index in that copy.
 * getData must have filled the list before removeData or getLinkedNum give useful answers. Results
 * go to the SafeHandler as the four codes below.
 */
package com.tuya.smart.control.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.business.LinkBusiness;

import java.util.ArrayList;
import java.util.List;

public class DevLinkModel extends BaseModel {

    public static final int FAILURE_GET_LINK = 1;
    public static final int SUCCESS_GET_LINK = 2;

    public static final int FAILURE_REMOVE_LINK = 3;
    public static final int SUCCESS_REMOVE_LINK = 4;

    private LinkBusiness mLinkBusiness;
    private List<DevLinkBean> mLinkedList; // 作一份本地保存

    public DevLinkModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        mLinkBusiness = new LinkBusiness();
        mLinkedList = new ArrayList<>();
    }

    public void getData(String devId) {
        mLinkBusiness.queryLinkedList(devId, new Business.ResultListener<ArrayList<DevLinkBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DevLinkBean> devLinkBeans, String s) {
                resultError(FAILURE_GET_LINK, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DevLinkBean> devLinkBeans, String s) {
                // A null reply sends no message at all and leaves the old list untouched.
                if (devLinkBeans != null) {
                    mLinkedList.clear();
                    mLinkedList.addAll(devLinkBeans);
                    resultSuccess(SUCCESS_GET_LINK, devLinkBeans);
                }
            }

        });
    }

    /**
     * position indexes the local copy, so it must come from the list last reported; an index past
     * its end throws before any request goes out.
     */
    public void removeData(final int position, String devId) {
        DevLinkBean bean = mLinkedList.get(position);
        if (bean != null) {
            // When the entry being removed is the device itself, the whole local list is emptied
            // on success; for devId "A" and list [A, B], removing position 0 leaves [].
            final boolean isClear = devId.equals(bean.getDevId());
            mLinkBusiness.deleteLink(bean.getDevId(), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    resultError(FAILURE_REMOVE_LINK, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    if (isClear) {
                        mLinkedList.clear();
                    } else {
                        // The size check stops a remove at an index the list no longer has by the
                        // time the reply arrives.
                        if (mLinkedList != null && mLinkedList.size() > position) {
                            mLinkedList.remove(position);
                        }
                    }
                    resultSuccess(SUCCESS_REMOVE_LINK, mLinkedList);
                }
            });
        }

    }

    /**
     * Counts entries in the local copy, not on the server.
     */
    public int getLinkedNum() {
        return mLinkedList.size();
    }

    @Override
    public void onDestroy() {
        mLinkBusiness.onDestroy();
    }
}
