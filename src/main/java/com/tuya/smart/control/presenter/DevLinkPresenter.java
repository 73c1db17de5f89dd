/*
 * Presents a device's existing links by passing load and remove requests to DevLinkModel and
 * pushing the results to the view from handleMessage. Code 2 delivers the loaded list and, when
 * the list is not empty, sets the header from the first item's parent id. Code 4 delivers the list
 * after a removal, and codes 1 and 3 show error tips.
 */
package com.tuya.smart.control.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.model.DevLinkModel;
import com.tuya.smart.control.view.IDevLinkView;
import com.tuya.smart.network.error.api.NetworkErrorHandler;

import java.util.List;

public class DevLinkPresenter extends BasePresenter {

    private Context mContext;

    private IDevLinkView mView;

    private DevLinkModel mModel;

    public DevLinkPresenter(Context context, IDevLinkView view) {
        mContext = context;
        mView = view;
        mModel = new DevLinkModel(context, mHandler);
    }

    public void getData(String devId) {
        mModel.getData(devId);
    }

    public void removeData(int position, String devId) {
        mModel.removeData(position, devId);
    }

    /**
     * The count is held by the model; this only forwards it.
     */
    public int getLinkedNum() {
        return mModel.getLinkedNum();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                List<DevLinkBean> data = (List<DevLinkBean>) ((Result) msg.obj).getObj();
                mView.updateData(data);
                // An empty list leaves the header as it was.
                if (data.size() > 0) mView.updateHead(data.get(0).getParentId());
                break;
            case 1:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 4:
                mView.updateData((List<DevLinkBean>) ((Result) msg.obj).getObj());
                break;
            case 3:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
