/*
 * Drives a screen where the user picks mesh devices for a group, either creating a new group or
 * editing an existing one. The constructor reads intent extras into a GroupBuilder, builds a mesh
 * group model from it, and loads the device list; whether a group id was supplied decides between
 * create and edit mode. Model callbacks split the results into selected and unselected lists and
 * hand them to the view on the UI thread. Confirming either asks for a name and creates the group,
 * or saves the edited selection. Both paths show a progress dialog that one callback keeps
 * updating until a final result or an error closes it.
 */
package com.tuya.smart.group.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.group.R;
import com.tuya.smart.group.action.GroupServiceManager;
import com.tuya.smart.group.activity.GroupListActivity;
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.group.utils.DialogUtils;
import com.tuya.smart.group.utils.ParseMeshUtils;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.event.EventSender;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MeshGroupListPresenter extends BasePresenter implements IGroupListPresenter {
    /**
     * Data
     */
    protected GroupBuilder mGroupBuilder;

    /**
     * Holds MODE_CREATE or MODE_EDIT once initData has run, and is 0 only before that; getData,
     * doConfirm and operateGroupSuccess all branch on it.
     */
    protected int MODE = 0;
    protected final static int MODE_CREATE = 1;
    protected final static int MODE_EDIT = 2;

    protected Activity mActivity;

    protected IGroupListView mView;

    protected IGroupModel mGroupModel;

    public MeshGroupListPresenter(GroupListActivity activity, IGroupListView listView) {
        this.mActivity = activity;
        this.mView = listView;
        // Order matters: initData fills mGroupBuilder and MODE, initModel needs the builder, and
        // getData needs both the model and the mode.
        initData();
        initModel();
        getData();
    }

    private void initData() {
        Intent intent = mActivity.getIntent();
        Bundle bundle = intent.getExtras();
        String devId = bundle.getString("devId");
        // -1 means no group id. The "groupId" extra is tried first and "extra_group_id" only as a
        // fallback, so an intent carrying only extra_group_id=42 still opens edit mode for group
        // 42.
        long groupId = bundle.getLong("groupId", -1L);
        if (groupId == -1L) {
            groupId = bundle.getLong("extra_group_id", -1L);
        }
        String mMeshId;
        String vendorId;

        // When a GroupBean is found, its stored mesh id and category take precedence over the
        // extras; the vendorId and meshId extras are used only when the lookup returns null.
        GroupBean groupBean = TyGroupCoreKit.INSTANCE.getGroupBean(groupId);
        if (groupBean != null) {
            mMeshId = groupBean.getMeshId();
            vendorId = groupBean.getCategory();
        } else {
            vendorId = bundle.getString("vendorId");
            mMeshId = bundle.getString("meshId");
        }

        // Only a non-empty vendor id is reduced through getDeviceMainVenderId; a null or empty
        // value goes to the builder unchanged.
        if (!TextUtils.isEmpty(vendorId)) {
            vendorId = ParseMeshUtils.getDeviceMainVenderId(vendorId);
        }

        // Edit mode depends only on the group id, so an id taken from the intent selects edit mode
        // even when no GroupBean was found for it.
        if (groupId != -1) {
            MODE = MODE_EDIT;
            mView.setGroupTitle(mActivity.getString(R.string.group_edit_title));
        } else {
            MODE = MODE_CREATE;
            mView.setGroupTitle(mActivity.getString(R.string.group_create));
        }

        mGroupBuilder = new GroupBuilder.Builder()
                .setDevId(devId)
                .setGroupId(groupId)
                .setVendorId(vendorId)
                .setMeshId(mMeshId)
                .build();
    }

    protected void initModel() {
        // mGroupBuilder is handed to the model here and later mutated in place (group name,
        // selected beans) right before createGroup or saveGroup, so it must stay the same
        // instance.
        mGroupModel = GroupCoreManager.INSTANCE.newGroupInstance(GroupType.MESH, mGroupBuilder);
    }

    public void getData() {
        if (MODE == MODE_CREATE) {
            queryMeshDevices();
        } else {
            queryDevicesByGroupId();
        }
    }

    /**
     * 查询mesh设备
     */
    protected void queryMeshDevices() {
        mView.loadStart();
        mGroupModel.queryDevices(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceDetailBean> result) {
                final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList<>();
                final ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList<>();
                for (GroupDeviceDetailBean bean : result) {
                    // In create mode, only the device whose id matches the launching devId is
                    // preselected, and only if it is online; an offline launching device goes to
                    // the unselected list with all the others.
                    if (TextUtils.equals(mGroupBuilder.getDevId(), bean.getDeviceBean().devId)
                            && bean.getDeviceBean().getIsOnline()) {
                        bean.setChecked(true);
                        mAddDeviceBean.add(bean);
                        continue;
                    }
                    mFoundDeviceBean.add(bean);
                }
                // The two lists are published through updateDeviceList, which posts to the UI
                // thread, so the callback may run on any thread.
                updateDeviceList(mAddDeviceBean, mFoundDeviceBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTipError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 查询分组设备
     */
    public void queryDevicesByGroupId() {
        mView.loadStart();
        mGroupModel.queryDevicesByGroup(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceDetailBean> result) {
                final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList<>();
                final ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList<>();
                for (GroupDeviceDetailBean bean : result) {
                    // In edit mode the model's own checked flag decides membership, so devices
                    // already in the group arrive in the added list.
                    if (bean.isChecked()) {
                        mAddDeviceBean.add(bean);
                        continue;
                    }
                    mFoundDeviceBean.add(bean);
                }
                updateDeviceList(mAddDeviceBean, mFoundDeviceBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTipError(errorCode, errorMessage);
            }
        });
    }

    private void updateDeviceList(final ArrayList<GroupDeviceDetailBean> mAddDeviceBean,
                                  final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.updateAddDeviceList(mAddDeviceBean, mFoundDeviceBean);
                mView.loadFinish();
            }
        });
    }

    @Override
    public void doConfirm() {
        if (MODE == MODE_CREATE) {
            showInputNameDialog();
        } else {
            editGroup();
        }
    }

    private Dialog inputNameDialog;

    private void showInputNameDialog() {
        // Stops a second name dialog from stacking on repeated confirm taps while one is still
        // showing.
        if (inputNameDialog != null && inputNameDialog.isShowing()) {
            return;
        }
        String firstDeviceName = "";
        // The default name is formatted with the first selected device's name; with no selection
        // an empty string goes into the format instead.
        if (mView.getAddedDeviceList().size() > 0) {
            firstDeviceName = mView.getAddedDeviceList().get(0).getDeviceBean().getName();
        }
        String groupName = mActivity.getString(com.tuyasmart.stencil.R.string.group_add_default_name, firstDeviceName);

        inputNameDialog = FamilyDialogUtils.showInputNotEmptyDialog(mActivity,
                mActivity.getString(R.string.group_rename_dialog_title),
                "",
                "",
                groupName,
                mActivity.getString(R.string.save),
                mActivity.getString(R.string.cancel),
                new FamilyDialogUtils.SaveListener() {
                    @Override
                    public boolean onConfirm(String editText) {
                        // An empty name only shows a toast and never reaches createGroup.
                        if (TextUtils.isEmpty(editText)) {
                            ToastUtil.shortToast(mActivity, R.string.group_add_name_empty);
                            return false;
                        }
                        createGroup(editText);
                        return false;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void createGroup(String groupName) {
        mGroupBuilder.setGroupName(groupName);
        // The progress dialog is shown before the selection is written into the builder; if
        // operateGroup returns null because the dialog has no window, no create call is made.
        ITuyaDataCallback<IGroupResult> callback = operateGroup();
        if (callback != null) {
            mGroupBuilder.setAllSelectedBeans(getAddedDevices());
            mGroupModel.createGroup(callback);
        }
    }

    private void editGroup() {
        mGroupBuilder.setAllSelectedBeans(getAddedDevices());

        // The cast assumes the mesh model also implements IProxyGroupModel. The selection is
        // written first, so isDataEmpty is judged on it, and when the model reports empty data the
        // screen just closes without saving.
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

    /**
     * Shows a non-cancelable progress dialog reading "0/0" and returns a callback tied to it, or
     * returns null when the dialog has no window. The callback can fire many times: each
     * ProcessGroupResult updates the counter, for example process 3 of size 5 shows "3/5". A
     * MeshGroupResult dismisses the dialog and ends the flow, and any other result type is
     * ignored.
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
                                // The failure dialog receives the number of devices being added
                                // plus removed (2 added and 1 removed gives 3), and the user's
                                // boolean choice is forwarded to operateGroupSuccess.
                                DialogUtils.INSTANCE.operateGroupFail(mActivity, failList,
                                        mGroupBuilder.getAddBeans().size() + mGroupBuilder.getRemoveBeans().size(),
                                        new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean aBoolean) {
                                                operateGroupSuccess(aBoolean);
                                                return Unit.INSTANCE;
                                            }
                                        });
                            } else {
                                // An empty or null failure list counts as full success, with the
                                // panel opened.
                                operateGroupSuccess(true);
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
                        dialog.dismiss();
                        showTipError(errorCode, errorMessage);
                    }
                });

            }
        };
    }

    /**
     * When isOpenPanel is true: a success toast and a group-add notification, plus, in create mode
     * only, closing earlier screens and jumping to the group page. When it is false: the
     * notification and the closing of earlier screens, but no toast and no jump. Both paths finish
     * this screen.
     */
    private void operateGroupSuccess(boolean isOpenPanel) {
        final long groupId = mGroupBuilder.getGroupId();
        if (isOpenPanel) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.success));
            GroupServiceManager.onGroupAdd(groupId);
            if (MODE == MODE_CREATE) {
                EventSender.closeBeforeActivity();
                EventSender.sendJumpToGroupPage(groupId);
            }
        } else {
            GroupServiceManager.onGroupAdd(groupId);
            EventSender.closeBeforeActivity();
        }
        mView.finishActivity();
    }

    private ArrayList<DeviceBean> getAddedDevices() {
        ArrayList<DeviceBean> selectList = new ArrayList<>();
        for (GroupDeviceDetailBean bean : mView.getAddedDeviceList()) {
            selectList.add(bean.getDeviceBean());
        }
        return selectList;
    }

    private void showTipError(final String errorCode, final String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The NO_AVAILABLE_LOCAL_ID code gets a dedicated group-full toast, and every
                // other code goes through the shared network error tip; in both cases the loading
                // state ends afterwards.
                if (TextUtils.equals(errorCode, "NO_AVAILABLE_LOCAL_ID")) {
                    ToastUtil.showToast(mActivity, MicroContext.getApplication().getString(R.string.mesh_group_full_tip));
                } else {
                    NetworkErrorHandler.showErrorTip(mActivity, errorCode,
                            errorMessage);
                }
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
