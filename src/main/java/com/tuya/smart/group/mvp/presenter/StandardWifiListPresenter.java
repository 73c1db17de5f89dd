/*
 * Drives a screen that builds a new Wi-Fi device group or edits an existing one, choosing between
 * the two from the launching intent's extras. The constructor reads the extras, sets the mode,
 * title and a group model, then asks the model for candidate devices, either those that can join
 * around one device or those of an existing group. Query results are split into selected and
 * unselected lists for the view. On confirm, the view's selection is stored in the shared builder;
 * create mode then asks for a name and creates the group, while edit mode saves it. Every model
 * callback hops back to the UI thread before it touches the view.
 */
package com.tuya.smart.group.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.builder.GroupBuilder;
import com.tuya.group_usecase_api.core.GroupCoreManager;
import com.tuya.group_usecase_api.core.GroupType;
import com.tuya.group_usecase_api.core.model.IGroupModel;
import com.tuya.group_usecase_api.core.model.IProxyGroupModel;
import com.tuya.group_usecase_api.core.result.CommonGroupResult;
import com.tuya.group_usecase_api.core.result.IGroupResult;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.group.R;
import com.tuya.smart.group.action.GroupServiceManager;
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.panel.base.event.GroupDataChangeEventModel;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;
import com.tuyasmart.stencil.event.EventSender;

import java.util.ArrayList;
import java.util.List;

public class StandardWifiListPresenter extends BasePresenter implements IGroupListPresenter {
    private Activity mContext;
    private IGroupListView mView;

    /**
     * Built by the group core manager over the builder below, and released in onDestroy.
     */
    IGroupModel mGroupModel;

    /**
     * Shared with the model: selected devices and the group name are written here before each
     * create or save.
     */
    GroupBuilder groupBuilder;

    /**
     * Either MODE_CREATE or MODE_EDIT, set once during construction; it decides preselection and
     * what doConfirm does.
     */
    private int mMode;
    protected final static int MODE_CREATE = 1;
    protected final static int MODE_EDIT = 2;

    /**
     * Kept so that a second confirm tap does not open another name dialog while one is showing.
     */
    private Dialog inputNameDialog;


    public StandardWifiListPresenter(Activity context, IGroupListView view) {
        mContext = context;
        mView = view;
        initData();
    }

    private void initData() {
        Bundle bundle = mContext.getIntent().getExtras();
        // An intent with no group id falls back to -1, which marks create mode.
        Long groupId = bundle.getLong("extra_group_id", -1L);
        String devId = bundle.getString("extra_dev_id");

        // For example, with no extra_group_id and extra_dev_id present, the device-based query
        // runs and the screen is titled for creation. With neither extra present the activity is
        // finished, and the title and mode are still set below.
        if (groupId == -1L) {
            if (!TextUtils.isEmpty(devId)) {
                initData(devId);
            } else {
                mContext.finish();
            }
            mView.setGroupTitle(mContext.getString(R.string.group_create));
            mMode = MODE_CREATE;
        } else {
            initData(groupId);
            mView.setGroupTitle(mContext.getString(R.string.group_edit_title));
            mMode = MODE_EDIT;
        }
    }

    public void initData(final String devId) {
        initGroupModel(true, devId, -1L);
    }

    public void initData(long groupId) {
        initGroupModel(false, null, groupId);
    }


    /**
     * Shows loading, builds the builder and model, then starts the matching query. Both outcomes
     * end in loadFinish on the UI thread, through queryDeviceSuccess or showErrorTipDialog. If the
     * manager returns no model, no query is started.
     */
    private void initGroupModel(boolean isCreateGroup, final String devId, long groupId) {
        mView.loadStart();
        groupBuilder = new GroupBuilder.Builder().setDevId(devId).setGroupId(groupId).build();
        mGroupModel = GroupCoreManager.INSTANCE.newGroupInstance(GroupType.STANDARD_WIFI, groupBuilder);
        ITuyaDataCallback<List<GroupDeviceDetailBean>> queryCallback = new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
            @Override
            public void onSuccess(final List<GroupDeviceDetailBean> result) {
                queryDeviceSuccess(devId, result);
            }

            @Override
            public void onError(final String errorCode, final String errorMessage) {
                showErrorTipDialog(errorCode, errorMessage);
            }
        };
        if (mGroupModel != null) {
            if (isCreateGroup) {
                mGroupModel.queryDevices(queryCallback);
            } else {
                mGroupModel.queryDevicesByGroup(queryCallback);
            }
        }
    }


    public void saveGroup() {
        // The cast assumes the standard Wi-Fi model also implements the proxy interface. With
        // nothing to save, the screen just closes.
        IProxyGroupModel iProxyGroupModel = (IProxyGroupModel) mGroupModel;
        if (iProxyGroupModel.isDataEmpty()) {
            mView.finishActivity();
        } else {
            // The progress dialog cannot be cancelled, so the user waits until one of the
            // callbacks dismisses it.
            final Dialog dialog = generateGroupEditDialog();
            dialog.show();
            mGroupModel.saveGroup(new ITuyaDataCallback<IGroupResult>() {
                @Override
                public void onSuccess(IGroupResult result) {
                    dialog.dismiss();
                    saveGroupDeviceSuccess();
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dialog.dismiss();
                    showErrorTipDialog(errorCode, errorMessage);
                }
            });
        }
    }


    public void createGroup(String name) {
        final Dialog dialog = generateGroupEditDialog();
        dialog.show();
        // The name goes into the same builder the model was created with, and this must happen
        // before createGroup is called.
        groupBuilder.setGroupName(name);
        mGroupModel.createGroup(new ITuyaDataCallback<IGroupResult>() {
            @Override
            public void onSuccess(IGroupResult result) {
                dialog.dismiss();
                // Only a CommonGroupResult carries the new group id; any other result type only
                // dismisses the dialog.
                if (result instanceof CommonGroupResult) {
                    CommonGroupResult commonGroupResult = (CommonGroupResult) result;
                    createGroupWifiSuccess(commonGroupResult.getGroupId());
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dialog.dismiss();
                showErrorTipDialog(errorCode, errorMessage);
            }
        });
    }

    /**
     * Callbacks may arrive off the main thread, so the error tip and loadFinish are posted to the
     * UI thread.
     */
    private void showErrorTipDialog(final String errorCode, final String errorMessage) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkErrorHandler.showErrorTip(mContext, errorCode, errorMessage);
                mView.loadFinish();
            }
        });
    }

    /**
     * Each device is marked online. Devices that pass isChecked are flagged and go to the added
     * list; the rest go to the found list. Both lists are handed to the view together on the UI
     * thread.
     */
    private void queryDeviceSuccess(String devId, final List<GroupDeviceDetailBean> result) {
        final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList<GroupDeviceDetailBean>();
        final ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList<GroupDeviceDetailBean>();
        for (GroupDeviceDetailBean bean : result) {
            //暂定online属性均为true
            bean.setOnline(true);
            //主设备需要被选中
            if (isChecked(bean)) {
                bean.setChecked(true);
                mAddDeviceBean.add(bean);
            } else {
                mFoundDeviceBean.add(bean);
            }
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.updateAddDeviceList(mAddDeviceBean, mFoundDeviceBean);
                mView.loadFinish();
            }
        });
    }

    /**
     * In create mode, only the device whose id matches the builder's starting device is
     * preselected. In edit mode, the checked flag that came back from the group query is kept.
     */
    private boolean isChecked(GroupDeviceDetailBean bean) {
        if (mMode == MODE_CREATE) {
            return TextUtils.equals(groupBuilder.getDevId(), bean.getDeviceBean().devId);
        }
        return bean.isChecked();
    }

    /**
     * Besides closing the screen, this posts a group-change event on the SDK event bus so that
     * other screens can refresh.
     */
    private void saveGroupDeviceSuccess() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.loadFinish();
                mView.finishActivity();
                TuyaSmartSdk.getEventBus().post(new GroupDataChangeEventModel());
            }
        });
    }

    /**
     * After creation, the new group id is reported to the group service, the screen and the one
     * before it are closed, and a jump to the new group's page is sent.
     */
    private void createGroupWifiSuccess(final long groupId) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.loadFinish();
                mView.finishActivity();
                GroupServiceManager.onGroupAdd(groupId);
                EventSender.closeBeforeActivity();
                EventSender.sendJumpToGroupPage(groupId);
            }
        });
    }

    @Override
    public void doConfirm() {
        // The current selection is copied into the builder first, so that both the create path and
        // the save path work from what the user picked.
        groupBuilder.setAllSelectedBeans(getAddedDevices());
        if (mMode == MODE_CREATE) {
            showInputNameDialog();
        } else {
            saveGroup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGroupModel != null) {
            mGroupModel.onDestroy();
        }
    }

    private void showInputNameDialog() {
        // Repeated confirms while the dialog is open do nothing.
        if (inputNameDialog != null && inputNameDialog.isShowing()) {
            return;
        }
        String firstDeviceName = "";
        // The default name is built from the first added device's name. If the list is empty or
        // any step fails, the empty string is used instead.
        try {
            firstDeviceName = mView.getAddedDeviceList().get(0).getDeviceBean().getName();
        } catch (Exception e) {
        }
        inputNameDialog = FamilyDialogUtils.showInputNotEmptyDialog(mContext, mContext.getString(com.tuyasmart.stencil.R.string.group_rename_dialog_title),
                "", "", mContext.getString(com.tuyasmart.stencil.R.string.group_add_default_name, firstDeviceName),
                mContext.getString(R.string.save),
                mContext.getString(R.string.cancel),
                new FamilyDialogUtils.SaveListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public boolean onConfirm(String inputText) {
                        // For blank input, a toast is shown and the method returns true; otherwise
                        // group creation starts with the typed name and it returns false.
                        if (TextUtils.isEmpty(inputText)) {
                            ToastUtil.shortToast(mContext, R.string.group_add_name_empty);
                            return true;
                        }
                        createGroup(inputText);
                        return false;
                    }
                });
    }

    private Dialog generateGroupEditDialog() {
        Dialog dialog = new Dialog(mContext, com.tuya.smart.base.R.style.TY_Progress_Dialog);
        dialog.setContentView(R.layout.bluemesh_dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Unwraps the view's current added list into plain device beans for the builder.
     */
    private ArrayList<DeviceBean> getAddedDevices() {
        ArrayList<DeviceBean> selectList = new ArrayList<>();
        for (GroupDeviceDetailBean bean : mView.getAddedDeviceList()) {
            selectList.add(bean.getDeviceBean());
        }
        return selectList;
    }

}
