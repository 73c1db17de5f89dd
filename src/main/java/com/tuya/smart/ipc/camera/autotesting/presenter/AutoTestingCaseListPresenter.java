/*
 * Connects AutoTestingCaseListModel to a case list view. The model is given this presenter's
 * handler, and the messages it posts arrive in handleMessage. handleMessage hides the full-page
 * loading view and then passes either the loaded cases or the error text to the view. The other
 * methods forward to the model.
 */
package com.tuya.smart.ipc.camera.autotesting.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.ipc.camera.autotesting.base.BasePresenter;
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean;
import com.tuya.smart.ipc.camera.autotesting.model.AutoTestingCaseListModel;
import com.tuya.smart.ipc.camera.autotesting.utils.Constant;
import com.tuya.smart.ipc.camera.autotesting.utils.ProgressUtils;
import com.tuya.smart.ipc.camera.autotesting.view.IAutoTestingListView;

public class AutoTestingCaseListPresenter extends BasePresenter {
    private IAutoTestingListView<PlatformCaseBean> mView;
    private AutoTestingCaseListModel mModel;

    public AutoTestingCaseListPresenter(Context context, IAutoTestingListView<PlatformCaseBean> view) {
        this.mView = view;
        mModel = new AutoTestingCaseListModel(context, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.MESSAGE_GET_DATA:
                // Both outcomes hide the loading view, so it does not stay up after a success or a
                // failure.
                ProgressUtils.hideLoadingViewFullPage();
                // The model's own list object is passed, and the model clears and refills it on
                // its next load.
                mView.updateTestsData(mModel.getNewProgramData());
                break;

            case Constant.MESSAGE_ERR:
                ProgressUtils.hideLoadingViewFullPage();
                // obj holds the error message that the model copied from the repository.
                mView.errMsg(msg.obj.toString());
                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }


    public void loadData(boolean isNetwork, String id) {
        mModel.loadData(isNetwork, id);
    }

    public int getLinkRepeatCount() {
        return mModel.getLinkRepeatCount();
    }

    public String getProjectName() {
        return mModel.getProjectName();
    }

    public void setProgramLoopNum(int loopNum) {
        mModel.setProgramLoopNum(loopNum);
    }

    public void loadMoreData() {
        // Always uses the remote repository with an empty id, so it reads the case list rather
        // than a program detail.
        mModel.loadMoreData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.destroy();
    }

}
