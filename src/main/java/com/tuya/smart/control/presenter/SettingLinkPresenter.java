/*
 * Runs a screen that edits the links between a main device and a linked device, with
 * SettingLinkModel doing the requests. The view calls getDate to load data and saveInfo to submit
 * edits. The model is given mHandler, and its results come back as Messages to handleMessage.
 * There the message code chooses a view update, an error tip or a change to the loading dialog.
 */
package com.tuya.smart.control.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.model.SettingLinkModel;
import com.tuya.smart.control.view.ISettingLinkView;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingLinkPresenter extends BasePresenter {

    private SettingLinkModel mModel;
    private ISettingLinkView mView;
    private Context mContext;

    public SettingLinkPresenter(Context context, ISettingLinkView view) {
        super(context);
        this.mContext = context;
        mView = view;
        // The model gets this presenter's handler, so its results arrive in handleMessage below.
        mModel = new SettingLinkModel(context, mHandler);
    }

    public void getDate(String mainDevId, String linkDevId) {
        mModel.requestDeviceDpInfo(mainDevId, linkDevId);
    }

    /**
     * Acts only for the done action, but returns true for every id.
     */
    public boolean saveInfo(int id, String mainDevId, String linkDevId, Map<String, String> linkInfoList) {
        if (id == R.id.action_done) {
            // An empty map shows a toast and sends no request, so no loading dialog is left open.
            if (!linkInfoList.isEmpty()) {
                ProgressUtil.showLoading(mContext, mContext.getString(R.string.save) + "...");
                // fastjson turns the map into a JSON object string, e.g. {"a":"b"} becomes the
                // text {"a":"b"}.
                mModel.save(mainDevId, linkDevId, JSON.toJSONString(linkInfoList));
            } else {
                ToastUtil.shortToast(mContext, mContext.getString(R.string.link_save_empty));
            }
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 2:
                mView.updateData((LinkInfoBean) ((Result) msg.obj).getObj());
                break;
            case 3:
                // Codes 3 and 4 hide the loading dialog that saveInfo showed.
                ProgressUtil.hideLoading();
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            // Code 4 casts mContext to Activity, so the presenter must be built with an Activity
            // or this throws ClassCastException.
            case 4:
                ProgressUtil.hideLoading();
                ((Activity) mContext).finish();
                break;
            case 5:
                Result dpResult = (Result) msg.obj;
                mView.updateDpNames((HashMap) dpResult.getObj());
                break;
        }
        // Every message, handled here or not, is also passed to the superclass.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
