/*
 * Drives the screen that picks one group or one other device to sync with a given device, then
 * saves that choice. initData reads the current home id and asks the model for the list; the model
 * reports back through the handler into handleMessage. On a successful load the current group is
 * moved to the front and a snapshot of the list is kept under INIT_DATA. Clicks then edit the live
 * bean, with only one item checked across groups and devices, and each click compares the live
 * state with the snapshot to set the view's text state. Saving sends the starting group id, the
 * target group id and the device ids to the model.
 */
package com.tuya.smart.control.presenter;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.DeviceSyncControlBean;
import com.tuya.smart.control.model.DevSyncControlModel;
import com.tuya.smart.control.view.IDevSyncControl;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备同步功能Presenter
 *
 */
public class DevSyncControlPresenter extends BasePresenter {

    /* 从网络拉取设备列表失败 */
    public static final int SYNC_GET_DEV_LIST_ERR = 0;

    /* 获取设备列表成功 */
    public static final int SYNC_GET_DEV_LIST_SUCC = 1;

    /* 修改分组信息失败 */
    public static final int SYNC_CHANGE_GROUP_ERR = 2;

    /* 修改分组信息成功 */
    public static final int SYNC_CHANGE_GROUP_SUCC = 3;

    private IDevSyncControl.IDevSyncControlView iDevSyncControlView;

    private IDevSyncControl.IDevSyncControlModel iDevSyncControlModel;

    /*该key用于存储初始加载的group的数据*/
    private static final String INIT_DATA = "init_data";

    /*homeId*/
    private long homeId;
    /*devId*/
    private String devId;

    /*保存group中数据*/
    private Map<String,DeviceSyncControlBean> map = new HashMap<>();

    /**
     * Live list that clicks change; stays null until the first successful load, which is why
     * clearChoose and onItemCheck check it.
     */
    private DeviceSyncControlBean deviceSyncControlBean;
    private Context mContext;

    /*判断group的数据是否有更改*/
    private boolean isChanged = false;

    /*新的分组信息*/
    private Object groupOrDeviceInfo;

    public DevSyncControlPresenter(Context context, IDevSyncControl.IDevSyncControlView iview, String devId) {
        super(context);
        // The model gets this presenter's mHandler, so its load and save results arrive in
        // handleMessage below.
        iDevSyncControlModel = new DevSyncControlModel(context, mHandler);
        iDevSyncControlView = iview;
        mContext = context;
        this.devId = devId;
    }

    public void initData(String devId) {
        // Falls back to home id 0 when no family service is registered.
        homeId = 0;
        AbsFamilyService familyService = (AbsFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        if (familyService != null) {
            homeId = familyService.getCurrentHomeId();
        }
        iDevSyncControlModel.getDevList(homeId, devId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SYNC_GET_DEV_LIST_SUCC:
                deviceSyncControlBean = (DeviceSyncControlBean) ((Result) msg.obj).getObj();
                iDevSyncControlView.showData(deviceSyncControlBean);
                // showData gets the bean before reordering, but it is the same object that is then
                // reordered in place; the snapshot is taken last so it holds the reordered list.
                handleCheckedData(deviceSyncControlBean);
                saveInitData(deviceSyncControlBean);
                break;
            case SYNC_GET_DEV_LIST_ERR:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            case SYNC_CHANGE_GROUP_SUCC:
                ToastUtil.shortToast(mContext, R.string.group_save_success);
                iDevSyncControlView.finishOut();
                break;
            case SYNC_CHANGE_GROUP_ERR:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Copies isCurrentGroup into currentDev and moves the first current group to index 0. Example:
     * groups [A, B, C] with B current becomes [B', A, C], where B' is B's clone. Groups after the
     * match keep their existing currentDev flag because the loop stops there. If clone throws,
     * groupInfo stays null, nothing is removed and the order is unchanged.
     */
    private void handleCheckedData(DeviceSyncControlBean deviceSyncControlBean) {
        DeviceSyncControlBean.GroupInfo groupInfo = null;
        for (int i = 0; i < deviceSyncControlBean.getMcGroups().size(); i++) {
            deviceSyncControlBean.getMcGroups().get(i).setCurrentDev(deviceSyncControlBean.getMcGroups().get(i).isCurrentGroup());
            if (deviceSyncControlBean.getMcGroups().get(i).isCurrentDev()) {
                try {
                    groupInfo = (DeviceSyncControlBean.GroupInfo) deviceSyncControlBean.getMcGroups().get(i).clone();
                    // Removing inside the loop is only possible because the break follows right
                    // after.
                    deviceSyncControlBean.getMcGroups().remove(i);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        if(groupInfo!=null){
            deviceSyncControlBean.getMcGroups().add(0,groupInfo);
        }
    }

    /*保存初始化group返回的数据*/
    private void saveInitData(DeviceSyncControlBean deviceSyncControlBean) {
        // The snapshot lets later clicks tell whether the selection has moved away from what was
        // loaded.
        DeviceSyncControlBean data = new DeviceSyncControlBean();
        try {
            data = (DeviceSyncControlBean) deviceSyncControlBean.clone();
        } catch (CloneNotSupportedException e) {
            // If the bean refuses to clone, the fallback copies only the two lists into new
            // CopyOnWriteArrayLists; their elements are the same objects as in the live bean.
            CopyOnWriteArrayList<DeviceSyncControlBean.GroupInfo> groupList = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<DeviceSyncControlBean.DeviceInfo> deviceList = new CopyOnWriteArrayList<>();

            groupList.addAll(deviceSyncControlBean.getMcGroups());
            deviceList.addAll(deviceSyncControlBean.getDeviceList());

            data.setDeviceList(deviceList);
            data.setMcGroups(groupList);

        }
        map.put(INIT_DATA,data);
    }

    /**
     * Index of the first checked group in the snapshot, or -1 if none. Because the current group
     * was moved to the front before the snapshot, a found group is at index 0. Needs the snapshot
     * from saveInitData.
     */
    private int getInitCheckedPosition() {
        int flag = -1;
        DeviceSyncControlBean initDevice = map.get(INIT_DATA);
        List<DeviceSyncControlBean.GroupInfo> initCheckList = initDevice.getMcGroups();
        for (int i = 0; i < initCheckList.size(); i++) {
            if (initCheckList.get(i).isCurrentDev()) {
                return i;
            }
        }

        return flag;
    }

    /**
     * Same search as getInitCheckedPosition, returning the group itself; its id becomes fromMcId
     * in save.
     */
    private DeviceSyncControlBean.GroupInfo getInitCheckedInfo() {
        DeviceSyncControlBean initDevice = map.get(INIT_DATA);
        List<DeviceSyncControlBean.GroupInfo> initCheckList = initDevice.getMcGroups();
        for (int i = 0; i < initCheckList.size(); i++) {
            if (initCheckList.get(i).isCurrentDev()) {
                return initCheckList.get(i);
            }
        }

        return null;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear_choose) {/*点击清除所有选择*/
            clearChoose();
        } else if(v.getId() == R.id.tv_cancel){/*点击【取消】操作*/
            quit();
        } else if (v.getId() == R.id.tv_menu_title) {/*保存当前选择*/
            save();
        }
    }

    /**
     * Builds the device id string, starting with devId and adding a chosen device id after a
     * comma. Example: devId "a", the loaded group has id 7, device "b" is chosen: the model gets
     * (homeId, "a,b", 7, 0).
     */
    private void save() {
        StringBuilder sb = new StringBuilder();
        sb.append(devId);

        DeviceSyncControlBean.GroupInfo groupInfo = getInitCheckedInfo();

        // 0 means the device started in no group.
        long fromMcId = groupInfo == null ? 0 : groupInfo.getId();
        long toMcId;

        // Nothing has been clicked since loading, so there is nothing to send.
        if (groupOrDeviceInfo ==null) {
            return ;
        }

        if(groupOrDeviceInfo instanceof DeviceSyncControlBean.GroupInfo){
            // A group that was clicked off ends up with toMcId 0, which takes the device out of
            // its group.
            if(((DeviceSyncControlBean.GroupInfo) groupOrDeviceInfo).isCurrentDev()){
                toMcId = ((DeviceSyncControlBean.GroupInfo) groupOrDeviceInfo).getId();
            } else {
                toMcId = 0;
            }
        } else if(groupOrDeviceInfo instanceof DeviceSyncControlBean.DeviceInfo){
            toMcId = 0;
            String tsDevId = ((DeviceSyncControlBean.DeviceInfo) groupOrDeviceInfo).getDevId();

            sb.append(",").append(tsDevId);
        } else {
            toMcId = 0;
        }

        // The handler cases SYNC_CHANGE_GROUP_SUCC and SYNC_CHANGE_GROUP_ERR show the result; only
        // success closes the screen.
        iDevSyncControlModel.updateSyncControlGroup(homeId, sb.toString(), fromMcId, toMcId);
    }

    public void quit() {
        // isChanged is set only from outside through updateChangeState.
        if (!isChanged) {
            iDevSyncControlView.finishOut();
        } else {
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, null, mContext.getResources().getString(R.string.ty_sync_exit_tip),
                    mContext.getResources().getString(R.string.save),
                    mContext.getResources().getString(R.string.cancel), new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object data) {
                            // Confirming saves; the screen closes only when the save-success
                            // message arrives.
                            save();
                            return false;
                        }

                        @Override
                        public boolean onCancel(Object data) {
                            iDevSyncControlView.finishOut();
                            return false;
                        }
                    });
        }
    }

    /*清除所有的选择*/
    private void clearChoose() {
        // Tracks whether anything was checked, so an already-empty selection causes no refresh and
        // no change record.
        boolean isFlushData = false;
        if(deviceSyncControlBean!=null) {
            if(deviceSyncControlBean.getDeviceList()!=null) {
                for (DeviceSyncControlBean.DeviceInfo deviceInfo : deviceSyncControlBean.getDeviceList()) {
                    if (deviceInfo.isCurrentDev()) {
                        isFlushData = true;
                        deviceInfo.setCurrentDev(false);
                    }
                }
            }

            if(deviceSyncControlBean.getMcGroups()!=null) {
                for (DeviceSyncControlBean.GroupInfo groupInfo : deviceSyncControlBean.getMcGroups()) {
                    if (groupInfo.isCurrentDev()) {
                        isFlushData = true;
                        groupInfo.setCurrentDev(false);
                    }
                }
            }

            if(!isFlushData) {
                return;
            }

            iDevSyncControlView.showData(deviceSyncControlBean);

            // Position -1 tells checkStatebyClick that this was a clear, not a single click.
            checkStatebyClick(deviceSyncControlBean,-1);

            if(deviceSyncControlBean.getMcGroups().size() > 0) {
                // The first group, now unchecked, is recorded so save sends toMcId 0. Example: the
                // device started in group 7, so save sends from 7 to 0.
                setChangedInfo(deviceSyncControlBean.getMcGroups().get(0));
            }
        }
    }

    /**
     * position indexes one combined list: all groups first, then the devices. Example: with 3
     * groups, position 1 is the second group and position 4 is device index 1. The clicked item is
     * toggled and every other item in both lists is unchecked, so at most one item is checked.
     */
    public void onItemCheck(int position) {
        if (deviceSyncControlBean != null) {
            if (position < deviceSyncControlBean.getMcGroups().size()){
                for (int i = 0; i < deviceSyncControlBean.getMcGroups().size(); i++) {
                    if(i == position){
                        boolean isCheck = deviceSyncControlBean.getMcGroups().get(i).isCurrentDev();
                        deviceSyncControlBean.getMcGroups().get(i).setCurrentDev(!isCheck);

                        setChangedInfo(deviceSyncControlBean.getMcGroups().get(i));
                    } else {
                        deviceSyncControlBean.getMcGroups().get(i).setCurrentDev(false);
                    }
                }

                for (DeviceSyncControlBean.DeviceInfo deviceInfo : deviceSyncControlBean.getDeviceList()) {
                    deviceInfo.setCurrentDev(false);
                }
            }else {
                // Turns the combined position into a device index; this adjusted value is also
                // what checkStatebyClick receives.
                position -= deviceSyncControlBean.getMcGroups().size();

                for (DeviceSyncControlBean.GroupInfo groupInfo : deviceSyncControlBean.getMcGroups()) {
                    groupInfo.setCurrentDev(false);
                }

                for (int i = 0; i < deviceSyncControlBean.getDeviceList().size(); i++) {
                    if(i == position){
                        boolean isCheck = deviceSyncControlBean.getDeviceList().get(i).isCurrentDev();
                        deviceSyncControlBean.getDeviceList().get(i).setCurrentDev(!isCheck);

                        setChangedInfo(deviceSyncControlBean.getDeviceList().get(i));
                    } else {
                        deviceSyncControlBean.getDeviceList().get(i).setCurrentDev(false);
                    }
                }
            }

            iDevSyncControlView.showData(deviceSyncControlBean);
            checkStatebyClick(deviceSyncControlBean,position);
        }
    }

    /**
     * Passes true to updateTextState when the live selection differs from the loaded one, false
     * when it matches.
     */
    private void checkStatebyClick(DeviceSyncControlBean deviceSyncControlBean,int position ){
        int checkedPosition = getInitCheckedPosition();

        // No group was checked at load, so any checked group or device counts as a difference.
        if(checkedPosition == -1){
            for (DeviceSyncControlBean.GroupInfo groupInfo : deviceSyncControlBean.getMcGroups()) {
                if(groupInfo.isCurrentDev()){
                    iDevSyncControlView.updateTextState(true);
                    return;
                }
            }

            for(DeviceSyncControlBean.DeviceInfo deviceInfo : deviceSyncControlBean.getDeviceList()){
                if (deviceInfo.isCurrentDev()){
                    iDevSyncControlView.updateTextState(true);
                    return;
                }
            }

            iDevSyncControlView.updateTextState(false);
        } else if(position == -1){
            DeviceSyncControlBean.GroupInfo groupInfo = getInitCheckedInfo();
            if(groupInfo == null){
                iDevSyncControlView.updateTextState(false);
            } else {
                iDevSyncControlView.updateTextState(true);
            }
        } else if(checkedPosition == position){
            if(position < deviceSyncControlBean.getMcGroups().size()){
                boolean checked = deviceSyncControlBean.getMcGroups().get(position).isCurrentDev();
                if(checked){
                    iDevSyncControlView.updateTextState(false);
                } else {
                    iDevSyncControlView.updateTextState(true);
                }
            }
        } else if(checkedPosition!=position){
            iDevSyncControlView.updateTextState(true);
        }
    }

    private void setChangedInfo(Object object){
        // Holds the last toggled GroupInfo or DeviceInfo; save reads its type and checked flag.
        groupOrDeviceInfo = object;
    }

    public void updateChangeState(boolean isChanged){
        this.isChanged = isChanged;
    }

    @Override
    public void onDestroy() {
        // Releases the model before the base presenter is torn down.
        iDevSyncControlModel.onDestroy();
        super.onDestroy();
    }
}
