/*
 * Edits which devices belong to the group of a remote-control device, using a group model of the
 * remote-control type. The constructor reads the device id, local id, category code and
 * comma-separated codes from the intent into a builder and creates the model. It then queries
 * candidate devices and splits them by their checked flag for the view. On confirm, the view's
 * selection goes into the builder and the model saves it. A result with no failed additions or
 * removals closes the screen; otherwise a failure dialog lists the failed devices and, from the
 * user's choice, either records the group or signals the panel before closing.
 */
package com.tuya.smart.group.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.group_usecase_api.builder.GroupBuilder;
import com.tuya.group_usecase_api.core.GroupCoreManager;
import com.tuya.group_usecase_api.core.GroupType;
import com.tuya.group_usecase_api.core.model.IGroupModel;
import com.tuya.group_usecase_api.core.model.IProxyGroupModel;
import com.tuya.group_usecase_api.core.result.IGroupResult;
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.group.action.GroupServiceManager;
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;
import com.tuya.smart.group.utils.DialogUtils;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.panel.base.event.ZigbeeConfigData;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.event.EventSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ZigbeeControllerGroupPresenter extends BasePresenter implements IGroupListPresenter {

    private Activity mContext;
    private IGroupListView mView;

    /**
     * Created in initData over mGroupBuilder. The constructor must run initData before
     * queryGroupDevice, which uses this model.
     */
    IGroupModel mGroupModel;

    /**
     * Holds the controller's identifiers and, after confirm, the selected devices; its add and
     * remove lists size the failure dialog.
     */
    GroupBuilder mGroupBuilder;

    public ZigbeeControllerGroupPresenter(Activity context, IGroupListView view) {
        mContext = context;
        mView = view;
        initData();
        queryGroupDevice();
    }

    public void initData() {
        Bundle bundle = mContext.getIntent().getExtras();
        String devId = bundle.getString("devId");
        String localId = bundle.getString("localId");
        String categoryCode = bundle.getString("categoryCode");
        // The codes extra is a comma-separated list; for example, "a,b" becomes the list [a, b].
        String codes = bundle.getString("codes");
        mGroupBuilder = new GroupBuilder.Builder()
                .setDevId(devId)
                .setLocalId(localId)
                .setCategoryCode(categoryCode)
                .build();
        // Empty or missing codes leave the builder's code list unset.
        if (!TextUtils.isEmpty(codes)) {
            mGroupBuilder.setCodeList(Arrays.asList(codes.split(",")));
        }
        mGroupModel = GroupCoreManager.INSTANCE.newGroupInstance(GroupType.REMOTE_CONTROL_ZIGBEE, mGroupBuilder);
    }

    private void queryGroupDevice() {
        mView.loadStart();
        mGroupModel.queryDevices(new ITuyaDataCallback<List<GroupDeviceDetailBean>>() {
            @Override
            public void onSuccess(final List<GroupDeviceDetailBean> result) {
                // The split and view update run on the UI thread, so updateDeviceListGroupView can
                // touch the view directly.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceListGroupView(result);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showErrorTip(errorCode, errorMessage);
            }
        });
    }


    private void updateDeviceListGroupView(final List<GroupDeviceDetailBean> result) {
        final ArrayList<GroupDeviceDetailBean> mFoundDeviceBean = new ArrayList<GroupDeviceDetailBean>();
        final ArrayList<GroupDeviceDetailBean> mAddDeviceBean = new ArrayList<GroupDeviceDetailBean>();
        for (GroupDeviceDetailBean bean : result) {
            // The checked flag comes from the query result, so devices already in the group land
            // in the added list.
            if (bean.isChecked()) {
                mAddDeviceBean.add(bean);
            } else {
                mFoundDeviceBean.add(bean);
            }
        }
        updateDeviceList(mAddDeviceBean, mFoundDeviceBean);
    }

    private void updateDeviceList(List<GroupDeviceDetailBean> addBeanList, List<GroupDeviceDetailBean> beAddedBeanList) {
        mView.updateAddDeviceList(addBeanList, beAddedBeanList);
        mView.loadFinish();
    }

    private void operateGroup() {
        final Dialog dialog = generateGroupEditDialog();
        dialog.show();
        // The dialog is dismissed on both outcomes, before success handling or the error tip.
        mGroupModel.saveGroup(new ITuyaDataCallback<IGroupResult>() {
            @Override
            public void onSuccess(IGroupResult result) {
                dialog.dismiss();
                saveSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dialog.dismiss();
                showErrorTip(errorCode, errorMessage);
            }
        });
    }

    private void saveSuccess(final IGroupResult result) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a ZigbeeGroupResult is handled; any other result type leaves the screen
                // open.
                if (result instanceof ZigbeeGroupResult) {
                    ZigbeeGroupResult zigbeeGroupResult = (ZigbeeGroupResult) result;

                    // Success means both the add-failure and the delete-failure lists are empty.
                    // The screen then closes and a config-change event is posted so that listeners
                    // can reload.
                    if (zigbeeGroupResult.getAddFailList().isEmpty() && zigbeeGroupResult.getDelFailLst().isEmpty()) {
                        mView.finishActivity();
                        TuyaSmartSdk.getEventBus().post(new ZigbeeConfigData());
                    } else {
                        showEditGroupFailDialog(zigbeeGroupResult);
                    }
                }
            }
        });

    }

    private void showEditGroupFailDialog(final ZigbeeGroupResult zigbeeGroupResult) {
        List<String> addFailDeviceIds = zigbeeGroupResult.getAddFailList();
        List<String> delFailDeviceIds = zigbeeGroupResult.getDelFailLst();
        ArrayList<MeshGroupFailBean> failList = new ArrayList<>();
        for (String delFailDeviceId : delFailDeviceIds) {
            // A failed id with no local DeviceBean is listed without a name or icon.
            DeviceBean deviceBean = TyGroupCoreKit.INSTANCE.getDeviceBean(delFailDeviceId);
            failList.add(
                    new MeshGroupFailBean(deviceBean == null ? null : deviceBean.getName(),
                            mContext.getString(com.tuyasmart.stencil.R.string.state_abnormal),
                            deviceBean == null ? null : deviceBean.getIconUrl(),
                            "")
            );
        }
        // Add failures follow delete failures in the list, and both are labelled with the same
        // abnormal-state text.
        for (String addFailDeviceId : addFailDeviceIds) {
            DeviceBean deviceBean = TyGroupCoreKit.INSTANCE.getDeviceBean(addFailDeviceId);
            failList.add(
                    new MeshGroupFailBean(deviceBean == null ? null : deviceBean.getName(),
                            mContext.getString(com.tuyasmart.stencil.R.string.state_abnormal),
                            deviceBean == null ? null : deviceBean.getIconUrl(),
                            "")
            );
        }
        // If the controller device itself could not be added, only a plain save-failed notice is
        // shown and the screen stays open.
        if (addFailDeviceIds.contains(mGroupBuilder.getDevId())) {
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, "",
                    mContext.getString(com.tuya.smart.group.R.string.group_save_fail),
                    new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
        } else {
            // The total passed is additions plus removals. For example, 3 adds and 1 removal give
            // 4, shown against a failure list of, say, 2 devices. The dialog's Boolean choice is
            // forwarded to operateGroupSuccess.
            DialogUtils.INSTANCE.operateGroupFail(mContext, failList, mGroupBuilder.getAddBeans().size() + mGroupBuilder.getRemoveBeans().size(), new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    operateGroupSuccess(aBoolean);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * A false choice reports the builder's group id to the group service and closes the earlier
     * activity. A true choice posts the config-change event instead. Either way, this screen
     * closes.
     */
    private void operateGroupSuccess(boolean isOpenPanel) {
        long groupId = mGroupBuilder.getGroupId();
        if (!isOpenPanel) {
            GroupServiceManager.onGroupAdd(groupId);
            EventSender.closeBeforeActivity();
        } else {
            TuyaSmartSdk.getEventBus().post(new ZigbeeConfigData());
        }
        mView.finishActivity();
    }

    /**
     * Model callbacks may come off the main thread; posting to the UI thread lets the tip show and
     * clears the loading state.
     */
    private void showErrorTip(final String errorCode, final String errorMessage) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkErrorHandler.showErrorTip(mContext, errorCode, errorMessage);
                mView.loadFinish();
            }
        });
    }

    /**
     * 提交群组设置
     */
    @Override
    public void doConfirm() {
        // The selection is stored in the shared builder before the model is asked whether there is
        // anything to save.
        mGroupBuilder.setAllSelectedBeans(getAddedDevices());
        IProxyGroupModel iProxyGroupModel = (IProxyGroupModel) mGroupModel;
        // With nothing to save, the screen closes without calling the model.
        if (iProxyGroupModel.isDataEmpty()) {
            mView.finishActivity();
        } else {
            operateGroup();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGroupModel != null) {
            mGroupModel.onDestroy();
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
     * The loading dialog cannot be cancelled by back or outside touch, so it stays until the save
     * callback dismisses it.
     */
    private Dialog generateGroupEditDialog() {
        Dialog dialog = new Dialog(mContext, com.tuya.smart.base.R.style.TY_Progress_Dialog);
        dialog.setContentView(com.tuya.smart.group.R.layout.bluemesh_dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
