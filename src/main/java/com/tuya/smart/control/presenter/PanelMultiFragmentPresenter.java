/*
 * Backs a screen that links one switch datapoint of this device with switches on other devices
 * into a multi-control group. The constructor reads the device, datapoint and names from the
 * bundle and asks DevMultiLinkModel for the current group. Replies come back through handleMessage
 * on mHandler, which fills the shared list mGroupDetailBeans and the parallel selectedDevIds. Add,
 * delete and rename then edit that list and call saveData, which posts it as JSON, while
 * changState turns an existing group on or off by mutilGroupId. The presenter's own device sits at
 * index 0, and most methods treat a size of one or less as having no linked device.
 */
package com.tuya.smart.control.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.GroupExprBean;
import com.tuya.smart.control.bean.GroupMutilExprBean;
import com.tuya.smart.control.bean.PanelMutilExprParentRules;
import com.tuya.smart.control.bean.PanelMutilGroupLinkBean;
import com.tuya.smart.control.model.DevMultiLinkModel;
import com.tuya.smart.control.view.IPanelMultiFragmentView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PanelMultiFragmentPresenter extends BasePresenter {

    /**
     * Entries shown by the adapter and sent on save. Index 0 holds this presenter's device, and
     * the other devices follow in the order they were received or added.
     */
    private List<GroupExprBean.GroupDetailBean> mGroupDetailBeans = new ArrayList<>();
    private Context mContext;

    private GroupExprBean.GroupDetailBean mGroupDetailBean;
    private IPanelMultiFragmentView mView;
    private String devId;
    private String dpId;
    private DevMultiLinkModel mDevMultiLinkModel;
    /**
     * Id of this device's own entry in the group. It starts at 0 and is set only when a loaded
     * group contains this device.
     */
    private long mainId;
    /**
     * Server id of the group. It stays 0 until a load or the first save reply supplies one, and
     * every save, enable and disable uses it.
     */
    private long mutilGroupId;
    private String defaultName;
    private GroupExprBean mGroupExprBean;
    private String switchName;
    private List<PanelMutilExprParentRules> mParentRules;
    /**
     * Device ids kept in step with mGroupDetailBeans, one per entry, and handed out by
     * getSeletedDevIds. Removal works by value, so only the first matching id is dropped.
     */
    private ArrayList<String> selectedDevIds = new ArrayList<>();

    public PanelMultiFragmentPresenter(Context context, IPanelMultiFragmentView multiFragmentView, Bundle bundle) {
        mContext = context;
        mView = multiFragmentView;

        devId = bundle.getString("devId");
        dpId = bundle.getString("dpId");
        defaultName = bundle.getString("name");
        switchName = bundle.getString("switchName");
        // The model posts its replies to mHandler, so results arrive later in handleMessage, not
        // as return values.
        mDevMultiLinkModel = new DevMultiLinkModel(context, mHandler);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDevMultiLinkModel.onDestroy();
    }

    public void initData() {
        mDevMultiLinkModel.getMultiSwitchInfo(devId, dpId);
    }

    /**
     * Rebuilds both lists from a loaded group, or from null to reset. With no group detail it
     * keeps only this device, using the bundle's switchName and the last known mainId. A null
     * argument also leaves mutilGroupId and the shown name unchanged.
     */
    private void initDeviceItem(GroupMutilExprBean data) {
        mGroupDetailBeans.clear();
        selectedDevIds.clear();
        if (data == null || data.getGroupDetail() == null || data.getGroupDetail().size() == 0) {
            selectedDevIds.add(devId);
            mGroupDetailBeans.add(0, initGropDetailBean(devId, Integer.parseInt(dpId), mainId, switchName));
            if (data != null) {

                mView.updateMutilName(data.getGroupName());
                mutilGroupId = data.getId();
            }
            mView.updateAdapte(mGroupDetailBeans);
        } else {
            mutilGroupId = data.getId();
            mView.updateMutilCheck(data.isEnabled());
            mView.updateMutilName(data.getGroupName());
            List<GroupMutilExprBean.GroupDetailBean> groupDetaiBeans = data.getGroupDetail();
            GroupExprBean.GroupDetailBean DeviceDetail;
            for (GroupMutilExprBean.GroupDetailBean groupDetailBean : groupDetaiBeans) {

                // Each device in the group is looked up in the local cache. A device missing from
                // the cache falls back to the datapoint name from the list.
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(groupDetailBean.getDevId());
                Map<String, String> dpNameMap = deviceBean == null ? null : deviceBean.getDpName();
                String itemName = "";
                // Local names are keyed by the datapoint id as a string, so dp 1 is looked up as
                // "1". A missing key gives null, which falls through to the list name below.
                if (dpNameMap != null && dpNameMap.size() != 0) {
                    itemName = dpNameMap.get(groupDetailBean.getDpId() + "");
                }
                // list dpName
                if (TextUtils.isEmpty(itemName)) {
                    itemName = groupDetailBean.getDpName();
                }

                DeviceDetail = initGropDetailBean(groupDetailBean.getDevId(), groupDetailBean.getDpId(), groupDetailBean.getId(), itemName);
                // The entry for this device goes to the front and records its id in mainId,
                // wherever it sits in the reply, while the others keep reply order. Example: reply
                // [B, A, C] with this device A gives [A, B, C].
                if (TextUtils.equals(groupDetailBean.getDevId(), devId)) {
                    mainId = groupDetailBean.getId();
                    mGroupDetailBeans.add(0, DeviceDetail);
                } else {
                    mGroupDetailBeans.add(DeviceDetail);
                }
                selectedDevIds.add(groupDetailBean.getDevId());

            }
            mView.updateAdapte(mGroupDetailBeans);
        }
    }

    /**
     * The arguments shadow the fields of the same names. Each call also overwrites
     * mGroupDetailBean with the new entry.
     */
    private GroupExprBean.GroupDetailBean initGropDetailBean(String devId, int dpId, long id, String switchName) {
        mGroupDetailBean = new GroupExprBean.GroupDetailBean();
        mGroupDetailBean.setDevId(devId);
        mGroupDetailBean.setDpId(dpId);
        mGroupDetailBean.setSwitchName(switchName);
        mGroupDetailBean.setId(id);
        return mGroupDetailBean;
    }

    /**
     * Appends a device the user picked and saves at once, so every add is a server round trip.
     */
    public void addDataItem(String devId, int dpId, long id, String itemName) {
        selectedDevIds.add(devId);
        mGroupDetailBeans.add(initGropDetailBean(devId, dpId, id, itemName));
        mView.updateAdapte(mGroupDetailBeans);
        saveData();
    }

    public ArrayList<String> getSeletedDevIds() {
        return selectedDevIds;
    }

    /**
     * Deleting position 1 while exactly two entries exist removes the last linked device, so the
     * list is rebuilt to hold only this device instead of being removed by index. Otherwise the
     * device id is removed by value and the entry by position. Both paths save.
     */
    public void deleteDataItem(int position) {
        if (position == 1 && mGroupDetailBeans.size() == 2) {
            initDeviceItem(null);
        } else {
            selectedDevIds.remove(mGroupDetailBeans.get(position).getDevId());
            mGroupDetailBeans.remove(position);
            mView.updateAdapte(mGroupDetailBeans);
        }
        saveData();
    }


    @Override
    public boolean handleMessage(Message msg) {
        Result result;
        GroupMutilExprBean groupMutilExprBean;
        switch (msg.what) {
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_SUC://保存成功
                result = (Result) msg.obj;
                groupMutilExprBean = (GroupMutilExprBean) result.getObj();
                // A first save of a new group returns its id. The id is kept only when none is
                // known yet, so later saves and enable or disable calls refer to the same group.
                if (groupMutilExprBean != null && mutilGroupId == 0) {
                    mutilGroupId = groupMutilExprBean.getId();
                }

                // With no linked device the switch is shown off and the name goes back to the
                // bundle's default name.
                if (mGroupDetailBeans.size() > 1) {
                    mView.updateMutilCheck(true);
                } else {
                    mView.updateMutilCheck(false);
                    mView.updateMutilName(defaultName);
                }
                break;
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_FAIL://保存失败
                result = (Result) msg.obj;
                // The failure dialog offers a retry, and its confirm button calls saveData again
                // with the current list.
                showtRestartDialog(result.error);
                break;
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_INFO_LIST_SUC:
                result = (Result) msg.obj;
                PanelMutilGroupLinkBean pMutilGroupLinkBean = (PanelMutilGroupLinkBean) result.getObj();
                // Parent rules are kept so that changState can refuse to toggle while any exist.
                mParentRules = pMutilGroupLinkBean.getParentRules();
                GroupMutilExprBean data = pMutilGroupLinkBean.getMultiGroup();
                initDeviceItem(data);
                break;
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_INFO_LIST_FAIL:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_CHANGE_SUC:
                // The switch was already flipped in the view before the request, so its current
                // state picks the message.
                String toast = mView.mutilCheck() ? mContext.getString(R.string.ty_device_bind_status_enable) :
                        mContext.getString(R.string.ty_device_bind_status_disable);
                ToastUtil.shortToast(mContext, toast);
                break;
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_CHANGE_FAIL:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), mContext.getString(R.string.fail));
                // The toggle failed, so the switch is flipped back to the state it had before the
                // user's tap.
                mView.updateMutilCheck(!mView.mutilCheck());
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Returns true, after showing a notice whose buttons do nothing, when the loaded group has any
     * parent rules. A null list counts as none.
     */
    public boolean isAutomationState() {
        if (mParentRules != null && mParentRules.size() != 0) {
            FamilyDialogUtils.showConfirmDialog(mContext, "", mContext.getString(R.string.ty_device_bind_auto_error), mContext.getString(R.string.Confirm), new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onConfirmClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
            return true;
        }
        return false;
    }

    /**
     * Renaming needs at least one linked device. mContext must be an Activity for the cast to
     * succeed.
     */
    public void showRenameDialog() {

        if (mGroupDetailBeans.size() <= 1) {
            ToastUtil.shortToast(mContext, R.string.ty_device_add_link_device_tip);
            return;
        }
        FamilyDialogUtils.showInputNotEmptyDialog((Activity) mContext, mContext.getString(R.string.ty_device_bind_multi_control_group_name), "", "",
                mView.mutilGroupName(), mContext.getString(R.string.save), mContext.getString(R.string.cancel), new FamilyDialogUtils.SaveListener() {

                    // Each validation failure shows a toast, and every path returns true. A name
                    // of 1 to 15 characters updates the view and is saved only while another
                    // device is linked, so a 16-character name is rejected.
                    @Override
                    public boolean onConfirm(String titleName) {
                        hindKeybord();
                        if (TextUtils.isEmpty(titleName)) {
                            ToastUtil.shortToast(mContext, R.string.ty_device_name_not_empty);
                            return true;
                        }

                        if (titleName.length() > 15) {
                            ToastUtil.shortToast(mContext, R.string.ty_device_mutil_name_limit);
                            return true;
                        }
                        mView.updateMutilName(titleName);
                        if (mGroupDetailBeans.size() > 1) {
                            saveData();
                        }

                        return true;

                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Confirm resends the whole current list through saveData. mContext must be an Activity.
     */
    public void showtRestartDialog(String mess) {
        FamilyDialogUtils.showDefaultConfirmAndCancelDialog((Activity) mContext,
                mContext.getString(R.string.ty_simple_confirm_title),
                mess,
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        saveData();

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

    }

    /**
     * toggleSoftInput with HIDE_NOT_ALWAYS toggles the soft keyboard. It is called as the rename
     * dialog confirms.
     */
    public void hindKeybord() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sends the list, then sets the switch right away without waiting for the reply: on with at
     * least one linked device, off otherwise. The success reply sets the switch again.
     */
    public void saveData() {
        mDevMultiLinkModel.saveMutilControlSwitch(getJsonData());
        if (mGroupDetailBeans == null) {
            mView.updateMutilCheck(false);
            return;
        }
        if (mGroupDetailBeans.size() <= 1) {
            mView.updateMutilCheck(false);
        } else {
            mView.updateMutilCheck(true);
        }
    }

    /**
     * Receives the switch's new checked state from a user toggle. With no linked device, or while
     * parent rules exist, it reverts the switch and sends nothing. Otherwise it enables or
     * disables the group by mutilGroupId.
     */
    public void changState(boolean checked) {
        if (mGroupDetailBeans.size() <= 1) {
            mView.updateMutilCheck(!checked);
            ToastUtil.shortToast(mContext, R.string.ty_device_add_link_device_tip);
            return;
        }
        if (isAutomationState()) {
            mView.updateMutilCheck(!checked);
            return;
        }
        if (checked) {
            mDevMultiLinkModel.enableMutilControlSwitch(mutilGroupId);
        } else {
            mDevMultiLinkModel.disableMutilControlSwitch(mutilGroupId);
        }
    }

    /**
     * Reuses one GroupExprBean across saves, taking the name from the view and the id from
     * mutilGroupId. With only this device left, the detail list is sent as null, so a save after
     * deleting the last linked device carries no members. The list is set by reference and
     * serialized at this moment.
     */
    private synchronized String getJsonData() {
        if (mGroupExprBean == null) {
            mGroupExprBean = new GroupExprBean();
        }
        mGroupExprBean.setGroupName(mView.mutilGroupName());
        mGroupExprBean.setId(mutilGroupId);
        mGroupExprBean.setGroupType(1);

        if (mGroupDetailBeans.size() <= 1) {
            mGroupExprBean.setGroupDetailBeans(null);

        } else {
            mGroupExprBean.setGroupDetailBeans(mGroupDetailBeans);
        }

        return JSON.toJSONString(mGroupExprBean);
    }
}
