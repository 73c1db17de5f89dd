/*
 * Drives the device picker for a remote-control mesh group identified by a local id. The
 * constructor reads intent extras into a GroupBuilder, creates a REMOTE_CONTROL_MESH model inside
 * initData, and queries the group's devices. Each device's checked flag splits the results into
 * added and available lists, and the title reads create or edit depending on whether any device is
 * already checked. Confirming always saves the current selection through saveGroup rather than
 * creating a group. A progress dialog driven by the same callback stays up until a final mesh
 * result or an error arrives.
 */
package com.tuya.smart.group.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.group_usecase_api.builder.GroupBuilder;
import com.tuya.group_usecase_api.core.GroupCoreManager;
import com.tuya.group_usecase_api.core.GroupType;
import com.tuya.group_usecase_api.core.model.IGroupModel;
import com.tuya.group_usecase_api.core.model.IProxyGroupModel;
import com.tuya.group_usecase_api.core.result.IGroupResult;
import com.tuya.group_usecase_api.core.result.MeshGroupResult;
import com.tuya.group_usecase_api.core.result.ProcessGroupResult;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.group.R;
import com.tuya.smart.group.activity.GroupListActivity;
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.group.utils.DialogUtils;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MeshLocalGroupListPresenter extends BasePresenter implements IGroupListPresenter {

    public final static int ADD_ACTION = 1;
    public final static String EXTRA_LOCAL_GROUP_ID = "extra_local_group_id";
    /**
     * Key of the extra read in initData and passed to the builder as the mesh type.
     */
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_CODE = "code";

    /**
     * Data
     */
    IGroupModel mGroupModel;

    GroupBuilder mGroupBuilder;

    protected Activity mActivity;

    protected IGroupListView mView;

    public MeshLocalGroupListPresenter(GroupListActivity activity, IGroupListView listView) {
        this.mActivity = activity;
        this.mView = listView;
        initData();
        // initData must run first because it creates the mGroupModel that this query uses.
        queryGroupDevice();
    }

    private void initData() {
        Intent intent = mActivity.getIntent();
        Bundle bundle = intent.getExtras();

        String mLocalId = bundle.getString("localId");
        String devId = bundle.getString("devId");
        // Precondition: devId must resolve to a device bean, because getMeshId is called on the
        // lookup result directly; the mesh id comes from that device, not from the extras.
        String mMeshId = TyGroupCoreKit.INSTANCE.getDeviceBean(devId).getMeshId();
        // The vendor id is taken from the "vendorIds" extra as given, with no main-vendor parsing.
        String mVendorId = bundle.getString("vendorIds");
        String categoryCode = bundle.getString("categoryCode");

        String type = bundle.getString(EXTRA_TYPE);

        ArrayList<String> pccList = bundle.getStringArrayList("pccs");
        ArrayList<String> codeList = bundle.getStringArrayList("codes");
        mGroupBuilder = new GroupBuilder.Builder()
                .setDevId(devId)
                .setCategoryCode(categoryCode)
                .setLocalId(mLocalId)
                .setMeshId(mMeshId)
                .setVendorId(mVendorId)
                .setMeshType(type)
                .setPccList(pccList)
                .setCodeList(codeList)
                .build();
        mGroupModel = GroupCoreManager.INSTANCE.newGroupInstance(GroupType.REMOTE_CONTROL_MESH, mGroupBuilder);
    }

    private void queryGroupDevice() {
        mView.loadStart();
        mGroupModel.queryDevicesByGroup(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
            @Override
            public void onSuccess(final List<GroupDeviceDetailBean> result) {
                // Switches to the UI thread before splitting the list, because
                // updateDeviceListGroupView writes to the view directly.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceListGroupView(result);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTipError(errorCode, errorMessage);
            }
        });
    }

    private void updateDeviceListGroupView(List<GroupDeviceDetailBean> nodeList) {
        final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList<>();
        final ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList<>();
        for (GroupDeviceDetailBean bean : nodeList) {
            if (bean.isChecked()) {
                mAddDeviceBean.add(bean);
                continue;
            }
            mFoundDeviceBean.add(bean);
        }
        // The title comes from the data, not the intent: 0 checked devices gives the create title,
        // while 2 checked devices give the edit title.
        if (mAddDeviceBean.size() == 0) {
            mView.setGroupTitle(mActivity.getString(R.string.group_create));
        } else {
            mView.setGroupTitle(mActivity.getString(R.string.group_edit_title));
        }
        updateDeviceList(mAddDeviceBean, mFoundDeviceBean);
    }

    /**
     * Touches the view without posting, so it must run on the UI thread; its only caller already
     * runs inside runOnUiThread.
     */
    private void updateDeviceList(List<GroupDeviceDetailBean> addBeanList, List<GroupDeviceDetailBean> beAddedBeanList) {
        mView.updateAddDeviceList(addBeanList, beAddedBeanList);
        mView.loadFinish();
    }


    @Override
    public void doConfirm() {
        mGroupBuilder.setAllSelectedBeans(getAddedDevices());
        // The cast assumes the model implements IProxyGroupModel. The selection is written before
        // isDataEmpty is checked, and when the model reports empty data the screen closes without
        // saving.
        IProxyGroupModel proxyGroupModel = ((IProxyGroupModel) mGroupModel);
        if (proxyGroupModel.isDataEmpty()) {
            mView.finishActivity();
        } else {
            ITuyaDataCallback<IGroupResult> callback = operateGroup();
            if (callback != null) {
                mGroupModel.saveGroup(callback);
            }
        }
    }

    private ArrayList<DeviceBean> getAddedDevices() {
        ArrayList<DeviceBean> selectList = new ArrayList<>();
        for (GroupDeviceDetailBean bean : mView.getAddedDeviceList()) {
            selectList.add(bean.getDeviceBean());
        }
        return selectList;
    }

    /**
     * Shows a non-cancelable "0/0" progress dialog and returns a callback bound to it, or returns
     * null when the dialog has no window. Each ProcessGroupResult rewrites the counter, for
     * example "4/6". A MeshGroupResult dismisses the dialog and ends the flow, and other result
     * types are ignored.
     */
    private ITuyaDataCallback<IGroupResult> operateGroup() {
        final Dialog dialog = new Dialog(mActivity, com.tuya.smart.base.R.style.TY_Progress_Dialog);
        if (dialog.getWindow() == null) {
            return null;
        }
        dialog.setContentView(R.layout.bluemesh_dialog_progress);
        final TextView tvMsg = dialog.findViewById(R.id.tvProgressTitle);
        tvMsg.setText(String.format("%s/%s", 0, 0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return new ITuyaDataCallback<IGroupResult>() {
            @Override
            public void onSuccess(final IGroupResult result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof ProcessGroupResult) {
                            ProcessGroupResult progressResult = (ProcessGroupResult) result;
                            tvMsg.setText(String.format("%s/%s", progressResult.getProcess(), progressResult.getSize()));
                        } else if (result instanceof MeshGroupResult) {
                            dialog.dismiss();
                            MeshGroupResult meshResult = (MeshGroupResult) result;
                            ArrayList<MeshGroupFailBean> failList = meshResult.getMeshGroupFailList();
                            if (failList != null && !failList.isEmpty()) {
                                // The failure dialog receives the added plus removed device count,
                                // for example 1 + 2 = 3, and this screen finishes whatever the
                                // user chooses.
                                DialogUtils.INSTANCE.operateGroupFail(mActivity, failList,
                                        mGroupBuilder.getAddBeans().size() + mGroupBuilder.getRemoveBeans().size(),
                                        new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean aBoolean) {
                                                mView.finishActivity();
                                                return Unit.INSTANCE;
                                            }
                                        });
                            } else {
                                // No failures: show a success toast and close the screen.
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.success));
                                mView.finishActivity();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final String errorCode, final String errorMessage) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears loading and dismisses the dialog at once; showTipError then posts
                        // another runnable that shows the tip and calls loadFinish again.
                        mView.loadFinish();
                        dialog.dismiss();
                        showTipError(errorCode, errorMessage);
                    }
                });
            }
        };
    }

    private void showTipError(final String errorCode, final String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every error code, with no special cases, goes through the shared network error
                // tip; loading ends afterwards.
                NetworkErrorHandler.showErrorTip(mActivity, errorCode,
                        errorMessage);
                mView.loadFinish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the group model together with the presenter.
        if (mGroupModel != null) {
            mGroupModel.onDestroy();
        }
    }
}
