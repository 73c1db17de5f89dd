/*
 * Drives the screen for creating or editing a beacon group. Construction reads the intent extras,
 * chooses create or edit mode, fills a GroupBuilder, obtains the beacon group model and then loads
 * devices. In create mode devices come from queryDevices, and in edit mode from
 * queryDevicesByGroup; both results are split into an added list and a found list for the view.
 * doConfirm copies the view's added devices into the builder, then either asks for a name and
 * creates the group or saves the edit. Both paths report through one callback that drives a
 * progress dialog and closes the screen when the operation finishes.
 */
package com.tuya.smart.group.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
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
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.group.R;
import com.tuya.smart.group.action.GroupServiceManager;
import com.tuya.smart.group.activity.GroupListActivity;
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.group.utils.DialogUtils;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.event.EventSender;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BeaconGroupListPresenter extends BasePresenter implements IGroupListPresenter {

    protected static final int MODE_CREATE = 1;
    protected static final int MODE_EDIT = 2;
    /**
     * Holds MODE_CREATE or MODE_EDIT once init has run; it is 0 only before that.
     */
    protected int MODE = 0;
    protected Activity mActivity;
    protected IGroupListView mView;
    private IGroupModel mGroupModel;
    /**
     * Builder shared across the whole flow: init sets ids, doConfirm and createBeaconGroup set the
     * selected devices, and createBeaconGroup sets the name.
     */
    private GroupBuilder mGroupBuilder;

    /**
     * init must run before getData, because getData branches on MODE and calls the model that init
     * creates.
     */
    public BeaconGroupListPresenter(GroupListActivity activity, IGroupListView view) {
        this.mActivity = activity;
        this.mView = view;
        init();

        getData();
    }

    protected void init() {
        Bundle bundle = mActivity.getIntent().getExtras();
        // The long extra "extra_group_id" is tried first, then the string extra "groupId" is
        // parsed. For example, "42" gives 42 and edit mode, while the default "-1" keeps create
        // mode.
        long mGroupId = bundle.getLong("extra_group_id", -1L);
        if (mGroupId == -1L) {
            String groupId = bundle.getString("groupId", "-1");
            if (!TextUtils.isEmpty(groupId)) {
                mGroupId = Long.parseLong(groupId);
            }
        }
        String mProductId = bundle.getString("extra_product_id");
        String mMeshId = bundle.getString("extra_dev_id");



        if (mGroupId != -1L) {
            MODE = MODE_EDIT;
            mView.setGroupTitle(mActivity.getString(R.string.group_edit_title));
        } else {
            MODE = MODE_CREATE;
            mView.setGroupTitle(mActivity.getString(R.string.group_create));
        }


        mGroupBuilder = new GroupBuilder.Builder()
                .setGroupId(mGroupId)
                .setProductId(mProductId)
                .setDevId(mMeshId)
                .build();
        mGroupModel = GroupCoreManager.INSTANCE.newGroupInstance(GroupType.BEACON, mGroupBuilder);
    }


    public void getData() {
        // Every load started here is ended by loadFinish in updateDeviceList or in showTipError.
        mView.loadStart();
        if (MODE == MODE_CREATE) {
            queryMeshDevices();
        } else {
            queryDevicesByGroupId();
        }

    }

    protected void queryMeshDevices() {
        mGroupModel.queryDevices(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceDetailBean> result) {
                ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList();
                ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList();

                // Only the device whose id matches "extra_dev_id", and only while online, starts
                // in the added list with its checked flag set. An offline match goes to the found
                // list like any other device.
                for (GroupDeviceDetailBean bean : result) {
                    if (TextUtils.equals(mGroupBuilder.getDevId(), bean.getDeviceBean().devId) && bean.getDeviceBean().getIsOnline()) {
                        bean.setChecked(true);
                        mAddDeviceBean.add(bean);
                    } else {
                        mFoundDeviceBean.add(bean);
                    }
                }
                updateDeviceList(mAddDeviceBean, mFoundDeviceBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTipError(errorCode, errorMessage);
            }
        });
    }

    /**
     * synchronized covers only issuing the request; the callback runs later, outside the lock.
     */
    public synchronized void queryDevicesByGroupId() {
        mGroupModel.queryDevicesByGroup(
                new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
                    @Override
                    public void onSuccess(List<GroupDeviceDetailBean> result) {
                        ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList();
                        ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList();

                        for (GroupDeviceDetailBean bean : result) {
                            // The checked flag reported by the model decides the split: checked
                            // beans go to the added list, all others to the found list.
                            if (bean.isChecked()) {
                                bean.setChecked(true);
                                mAddDeviceBean.add(bean);
                            } else {
                                mFoundDeviceBean.add(bean);
                            }

                        }
                        updateDeviceList(mAddDeviceBean, mFoundDeviceBean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        showTipError(errorCode, errorMessage);
                    }
                }
        );
    }


    /**
     * Model callbacks may arrive off the main thread, so the view update and loadFinish are posted
     * to the UI thread.
     */
    private void updateDeviceList(final ArrayList<GroupDeviceDetailBean> mAddDeviceBean, final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean) {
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
        // The selection is read from the view's added list at confirm time, replacing any earlier
        // selection in the builder.
        mGroupBuilder.setAllSelectedBeans(getAddedDevices());
        if (MODE == MODE_CREATE) {
            showInputNameDialog();
        } else {
            editGroup();
        }
    }

    private void editGroup() {
        // Relies on the beacon model also implementing IProxyGroupModel. When it reports no data
        // to save, the screen closes without sending a request.
        IProxyGroupModel model = (IProxyGroupModel) mGroupModel;
        if (model.isDataEmpty()) {
            mView.finishActivity();
        } else {
            // A null callback means the progress dialog had no window; in that case nothing is
            // saved.
            final ITuyaDataCallback<IGroupResult> callback = operateGroup();
            if (callback != null) {
                mGroupModel.saveGroup(
                        callback
                );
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

    public void showInputNameDialog() {
        String firstDeviceName = "";
        // With an empty added list, get(0) throws; the exception is swallowed, and the default
        // name is built from an empty device name.
        try {
            firstDeviceName = mView.getAddedDeviceList().get(0).getDeviceBean().getName();
        } catch (Exception e) {
            //ignore
        }
        String groupName = mActivity.getString(com.tuyasmart.stencil.R.string.group_add_default_name, firstDeviceName);
        FamilyDialogUtils.simpleInputDialog(mActivity,
                mActivity.getString(R.string.group_rename_dialog_title), "", groupName,
                mActivity.getString(R.string.ty_cancel),
                mActivity.getString(R.string.save), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public boolean onConfirm(String etContent) {
                        // Empty input shows a toast and returns false. Any other text starts group
                        // creation and returns true.
                        if (TextUtils.isEmpty(etContent)) {
                            ToastUtil.shortToast(mActivity, R.string.group_add_name_empty);
                            return false;
                        } else {
                            createBeaconGroup(etContent);
                        }
                        return true;
                    }
                });
    }

    /**
     * Stores the name and shows the progress dialog through operateGroup. The selected devices are
     * read again from the view just before createGroup, and only if a callback was obtained.
     */
    public void createBeaconGroup(final String groupName) {
        mGroupBuilder.setGroupName(groupName);
        final ITuyaDataCallback<IGroupResult> callback = operateGroup();
        if (callback != null) {
            mGroupBuilder.setAllSelectedBeans(getAddedDevices());
            mGroupModel.createGroup(callback);
        }
    }


    private ITuyaDataCallback<IGroupResult> operateGroup() {
        // Shows a non-cancelable progress dialog starting at "0/0" and returns a callback bound to
        // it. If the dialog has no window, it returns null without showing anything.
        final Dialog dialog = new Dialog(mActivity, com.tuya.smart.base.R.style.TY_Progress_Dialog);
        if (dialog.getWindow() == null) {
            return null;
        }
        dialog.setContentView(R.layout.bluemesh_dialog_progress);
        final TextView tvMsg = (TextView) dialog.findViewById(R.id.tvProgressTitle);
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
                        // A ProcessGroupResult only updates the counter (process 3 of size 5 shows
                        // "3/5"). A MeshGroupResult is final: it closes the dialog and ends
                        // loading.
                        if (result instanceof ProcessGroupResult) {
                            ProcessGroupResult progressResult = (ProcessGroupResult) result;
                            tvMsg.setText(String.format("%s/%s", progressResult.getProcess(), progressResult.getSize()));
                        } else if (result instanceof MeshGroupResult) {
                            dialog.dismiss();
                            mView.loadFinish();
                            MeshGroupResult meshResult = (MeshGroupResult) result;
                            ArrayList<MeshGroupFailBean> meshGroupFailList = meshResult.getMeshGroupFailList();
                            // A null or empty failure list counts as full success. Otherwise the
                            // failure dialog receives the failures and the total number of devices
                            // operated on, add beans plus remove beans (2 added and 1 removed
                            // gives 3), and its Boolean answer is passed to operateGroupSuccess.
                            if (meshGroupFailList == null || meshGroupFailList.isEmpty()) {
                                operateGroupSuccess(true);
                            } else {
                                DialogUtils.INSTANCE.operateGroupFail(mActivity, meshGroupFailList,
                                        mGroupBuilder.getAddBeans().size() + mGroupBuilder.getRemoveBeans().size(),
                                        new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean aBoolean) {
                                                operateGroupSuccess(aBoolean);
                                                return Unit.INSTANCE;
                                            }
                                        });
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
                        // An error closes the progress dialog before the tip is shown, so the
                        // screen stays usable for another attempt.
                        dialog.dismiss();
                        showTipError(errorCode, errorMessage);
                    }
                });
            }
        };
    }

    /**
     * With true: show a toast, notify the device service, finish the screen, and in create mode
     * also close the previous screen and jump to the group page for the builder's group id. With
     * false: notify, finish and close the previous screen, without a toast or jump.
     */
    private void operateGroupSuccess(boolean isOpenPanel) {
        long groupId = mGroupBuilder.getGroupId();

        if (isOpenPanel) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.success));
            GroupServiceManager.onGroupAdd(groupId);
            mView.finishActivity();
            if (MODE == MODE_CREATE) {
                EventSender.closeBeforeActivity();
                EventSender.sendJumpToGroupPage(groupId);
            }
        } else {
            GroupServiceManager.onGroupAdd(groupId);
            mView.finishActivity();
            EventSender.closeBeforeActivity();
        }
    }

    /**
     * Always ends loading on the UI thread. The code "NO_AVAILABLE_LOCAL_ID" shows the group-full
     * tip; every other code goes to the network error handler.
     */
    private void showTipError(final String errorCode, final String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.loadFinish();
                if (TextUtils.equals(errorCode, "NO_AVAILABLE_LOCAL_ID")) {
                    ToastUtil.showToast(mActivity, MicroContext.getApplication().getString(R.string.mesh_group_full_tip));
                } else {
                    NetworkErrorHandler.showErrorTip(mActivity, errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before init has assigned the model; otherwise the
        // model is released together with the presenter.
        if (mGroupModel != null) {
            mGroupModel.onDestroy();
        }
    }


}
