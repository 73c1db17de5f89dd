/*
 * Drives the screen for choosing linked devices by asking ChooseLinkModel to load and save, then
 * reacting to the model's handler messages. handleMessage treats 2 as loaded data and 1 and 3 as
 * errors, and treats 4 as a finished save, which returns the result to the calling activity. Codes
 * 3 and 4 also close the loading indicator that save opens.
 */
package com.tuya.smart.control.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.model.ChooseLinkModel;
import com.tuya.smart.control.view.IDevLinkView;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.ToastUtil;

import java.util.List;

public class ChooseLinkPresenter extends BasePresenter {

    private Context mContext;

    private IDevLinkView mView;

    private ChooseLinkModel mModel;

    public ChooseLinkPresenter(Context context, IDevLinkView view){
        super(context);
        mContext = context;
        mView = view;
        mModel = new ChooseLinkModel(context, mHandler);
    }

    public void getData(String devId) {
        mModel.getData(devId);
    }

    /**
     * Acts only on the action_done menu item. It returns false only when the list is empty, after
     * showing a toast, and returns true for any other item id.
     */
    public boolean save(int itemId, String devId, List<DevLinkBean> list) {
        if (itemId == R.id.action_done) {
            if (list.size() <= 0) {
                ToastUtil.shortToast(mContext, mContext.getString(R.string.group_add_no_devices_selected));
                return false;
            }
            ProgressUtil.showLoading(mContext, mContext.getString(R.string.save) + "...");
            mModel.save(devId, list);
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // msg.obj is a Result whose payload is cast to the device list.
                mView.updateData((List<DevLinkBean>) ((Result) msg.obj).getObj());
                break;
            case 1:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case 4:
                ProgressUtil.hideLoading();
                finishActivity(true);
                break;
            case 3:
                ProgressUtil.hideLoading();
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
        }
        return super.handleMessage(msg);
    }

    private void finishActivity(boolean state) {
        // mContext must be an Activity or this cast fails. The flag is put on the activity's own
        // launching intent, which is then returned with RESULT_OK.
        Activity activity = (Activity) mContext;
        Intent intent = activity.getIntent();
        intent.putExtra("isUpdate", state);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
