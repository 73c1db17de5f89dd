/*
 * Connects AutoTestingProgramListModel to the program list view. The model posts to this
 * presenter's handler; handleMessage turns MESSAGE_GET_DATA into updateTestsData with the model's
 * latest page and MESSAGE_ERR into errMsg with the message text. It neither shows nor hides any
 * loading view. onDestroy also destroys the model, which releases its repository.
 */
package com.tuya.smart.ipc.camera.autotesting.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.camera.autotesting.base.BasePresenter;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean;
import com.tuya.smart.ipc.camera.autotesting.model.AutoTestingProgramListModel;
import com.tuya.smart.ipc.camera.autotesting.utils.Constant;
import com.tuya.smart.ipc.camera.autotesting.view.IAutoTestingListView;

/**
 * Description: 测试用例Presenter
 */

public class AutoTestingProgramListPresenter extends BasePresenter {
    private IAutoTestingListView<PlatformProgramBean> mView;
    private AutoTestingProgramListModel mModel;

    public AutoTestingProgramListPresenter(Context context, IAutoTestingListView<PlatformProgramBean> view) {
        this.mView = view;
        mModel = new AutoTestingProgramListModel(context, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.MESSAGE_GET_DATA:
                // Passes the model's latest page each time; the view appends it to what it already
                // shows.
                mView.updateTestsData(mModel.getNewProgramData());
                break;

            case Constant.MESSAGE_ERR:
                // obj is either the repository's message or the resource text that the model
                // substitutes for one init error code.
                mView.errMsg(msg.obj.toString());
                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }


    public void loadData(boolean isNetwork) {
        mModel.loadData(isNetwork);
    }

    public void loadMoreData(boolean isNetwork) {
        // Forwards to the model, which does nothing once it has received a page shorter than 99.
        mModel.loadMoreData(isNetwork);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.destroy();
    }

}
