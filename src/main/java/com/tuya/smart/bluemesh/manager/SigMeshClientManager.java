/*
 * Keeps one Bluetooth SIG mesh network of the current home active and routes its device events to
 * per-device listeners. startClient picks the first mesh of the current home, and initMesh binds a
 * mesh device instance and registers the internal IMeshDevListener. That listener maps node ids to
 * devices and forwards data, status, removal and info events to the listener stored under each
 * device id. The shared state is the current mesh bean, its device instance and the listener map,
 * all held by one lazily created instance. onDestroy releases the mesh and clears the bean, so the
 * next startClient picks a mesh again.
 */
package com.tuya.smart.bluemesh.manager;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.bluemesh.R;
import com.tuya.smart.bluemesh.util.PermissionUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;
import com.tuyasmart.stencil.app.GlobalConfig;
import com.tuyasmart.stencil.manager.FamilyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigMeshClientManager {
    public static final String TAG = "SigMeshClientManager";
    private SigMeshBean mSigMeshBean;
    private ITuyaBlueMeshDevice mTuyaSigMesh;
    /**
     * One listener per device id; registering again for the same id replaces the earlier listener.
     */
    private Map<String, IDevListener> mListenerMap = new HashMap<>();
    /**
     * 120 000 ms, or two minutes, passed as the search time when the client is started.
     */
    private static final long BLE_SEARCH_TIME = 1000 * 120;
    private static final long HANDLER_DELAY_MILLIS = 200;
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * that thread must have one.
     */
    private Handler mHandler = new Handler();
    private IMeshDevListener iMeshDevListener = new IMeshDevListener() {
        @Override
        public void onDpUpdate(String nodeId, String dpStr, boolean isFromLocal) {
            // Events arrive by node id. The node is resolved to a device through the current mesh
            // instance and forwarded under its device id, and the event is dropped when no mesh is
            // bound or the node is unknown.
            if (mSigMeshBean != null) {
                DeviceBean deviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(nodeId);
                if (deviceBean != null) {
                    IDevListener listener = mListenerMap.get(deviceBean.getDevId());
                    if (listener != null) {
                        listener.onDpUpdate(deviceBean.getDevId(), dpStr);
                    }
                }
            }
        }

        @Override
        public void onRemoved(String devId) {
            L.d(TAG, "onRemoved:" + devId);
            IDevListener listener = mListenerMap.get(devId);
            if (listener != null) {
                listener.onRemoved(devId);
            }
        }

        @Override
        public void onStatusChanged(List<String> onLineIdList, List<String> offLineIdList, String gwId) {
            if (onLineIdList != null) {
                L.d(TAG, "onStatusChanged  onLine:" + onLineIdList.toString());
            }
            if (offLineIdList != null) {
                L.d(TAG, "onStatusChanged  offline:" + offLineIdList.toString());
            }
            // Both lists are handled the same way: the state passed on comes from the device
            // bean's own online flag, not from which list the node was in.
            if (onLineIdList != null)
                for (String nodeId : onLineIdList) {
                    //设备在网
                    DeviceBean deviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(nodeId);
                    if (deviceBean != null) {
                        notifyDeviceStatusChange(deviceBean, deviceBean.getIsOnline());
                    }
                }
            if (offLineIdList != null)
                for (String nodeId : offLineIdList) {
                    //设备掉线
                    DeviceBean deviceBean = mTuyaSigMesh.getMeshSubDevBeanByNodeId(nodeId);
                    if (deviceBean != null) {
                        notifyDeviceStatusChange(deviceBean, deviceBean.getIsOnline());
                    }
                }

        }

        @Override
        public void onNetworkStatusChanged(String s, boolean b) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {
            L.d(TAG, "onDevInfoUpdate:" + devId);
            IDevListener listener = mListenerMap.get(devId);
            if (listener != null) {
                listener.onDevInfoUpdate(devId);
            }
        }

        @Override
        public void onRawDataUpdate(byte[] bytes) {

        }
    };


    /**
     * The holder class is initialised on the first call, so the instance is created lazily, and
     * the JVM's class initialisation creates it only once even under concurrent calls.
     */
    public static SigMeshClientManager getInstance() {
        return ViewHolder.instance;
    }

    private static class ViewHolder {
        private static SigMeshClientManager instance = new SigMeshClientManager();
    }

    private void notifyDeviceStatusChange(DeviceBean deviceBean, boolean isOnLine) {
        // A device flagged by isBleMeshWifi also forwards the same state to the listener of each
        // of its sub-devices; for example, a device with two children notifies up to three
        // listeners.
        if (deviceBean.isBleMeshWifi()) {
            IDevListener listener = mListenerMap.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), isOnLine);
            }
            List<DeviceBean> deviceBeans = TuyaHomeSdk.getDataInstance().getSubDeviceBean(deviceBean.getDevId());
            for (DeviceBean child : deviceBeans) {
                listener = mListenerMap.get(child.getDevId());
                if (listener != null) {
                    listener.onStatusChanged(child.getDevId(), isOnLine);
                }
            }

        } else {
            IDevListener listener = mListenerMap.get(deviceBean.getDevId());
            if (listener != null) {
                listener.onStatusChanged(deviceBean.getDevId(), isOnLine);
            }
        }
    }

    /**
     * Returns early when the app resource flag turns mesh support off, when Bluetooth permission
     * is missing, or when no mesh can be found or bound. Otherwise it starts the client, but only
     * if the mesh has devices.
     */
    public void startClient() {
        L.e(TAG, "startClient mSigMeshBean = " + mSigMeshBean);
        boolean isNeed = TuyaSdk.getApplication().getResources().getBoolean(R.bool.is_need_blemesh_support);
        if (!isNeed) {
            L.e(TAG, "mesh not support");
            return;
        }
        if (!PermissionUtil.checkBlePermission()) {
            L.e(TAG, "bluetooth permission not define in SDK " + Build.VERSION.SDK_INT);
            return;
        }
        if (mSigMeshBean == null) {
            // 取当前家庭的第一个 mesh 组网
            SigMeshBean sigMeshBean = null;
            List<SigMeshBean> sigMeshBeanList = null;
            L.d(TAG, "FamilyManager.getInstance().getCurrentHomeId() = " + FamilyManager.getInstance().getCurrentHomeId());
            // With home id 0 no mesh is looked up, so sigMeshBean stays null and the method
            // returns below.
            if (FamilyManager.getInstance().getCurrentHomeId() != 0) {// 如果当前家庭id不为0
                ITuyaHome iTuyaHome = TuyaHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId());
                if (iTuyaHome.getHomeBean() == null) {
                    L.e(TAG, "getHomeBean is null");
                    return;
                }
                sigMeshBeanList = iTuyaHome.getHomeBean().getSigMeshList();
                if (sigMeshBeanList != null && !sigMeshBeanList.isEmpty()) {
                    sigMeshBean = sigMeshBeanList.get(0);
                }
            }
            if (sigMeshBean == null) {
                L.e(TAG, "SigMeshBean is null");
                return;
            } else {
                initMesh(sigMeshBean, sigMeshBeanList);
                // initMesh can still leave mSigMeshBean null, for example when the mesh id is
                // empty, so the bean is checked again.
                if (mSigMeshBean == null) {
                    L.e(TAG, "SigMeshBean is null");
                    return;
                }
            }
        }
        // A null or empty device list skips starting the client.
        List<DeviceBean> meshList = TuyaHomeSdk.getDataInstance().getMeshDeviceList(mSigMeshBean.getMeshId());
        if (meshList != null && !meshList.isEmpty()) {
            TuyaHomeSdk.getTuyaSigMeshClient().startClient(mSigMeshBean, BLE_SEARCH_TIME);

        }
    }

    public void stopClient() {
        TuyaHomeSdk.getTuyaSigMeshClient().stopClient();
    }

    public void startSearch() {
        TuyaHomeSdk.getTuyaSigMeshClient().startSearch();
    }

    public void stopSearch() {
        TuyaHomeSdk.getTuyaSigMeshClient().stopSearch();
    }

    /**
     * Binding a new mesh while one is bound first tears the current one down through onDestroy,
     * which also stops the client. A null bean or an empty mesh id then returns without binding
     * anything.
     */
    public void initMesh(SigMeshBean sigMeshBean, List<SigMeshBean> sigMeshBeanList) {
        L.d(TAG, "initMesh mSigMeshBean = " + mSigMeshBean);
        if (mSigMeshBean != null && sigMeshBean != null) {
            onDestroy();
        }
        if (sigMeshBean == null || TextUtils.isEmpty(sigMeshBean.getMeshId())) {
            return;
        }
        // The full mesh list is passed to the SDK before the device instance is created for the
        // chosen mesh id.
        if (sigMeshBeanList != null) {
            TuyaHomeSdk.getSigMeshInstance().updateSigMesh(sigMeshBeanList);
        }

        mSigMeshBean = sigMeshBean;
        mTuyaSigMesh = TuyaHomeSdk.newSigMeshDeviceInstance(sigMeshBean.getMeshId());
        mTuyaSigMesh.registerMeshDevListener(iMeshDevListener);

        // 实例化打开BLE
        TuyaHomeSdk.getTuyaSigMeshClient().initMesh(mSigMeshBean.getMeshId(), GlobalConfig.DEBUG);
    }

    /**
     * Releases the mesh and clears mSigMeshBean, so a later startClient selects and initialises a
     * mesh again; the client is stopped last.
     */
    public void onDestroy() {
        if (mSigMeshBean != null) {
            // 销毁BLE
            TuyaHomeSdk.getTuyaSigMeshClient().destroyMesh(mSigMeshBean.getMeshId());
        }
        if (mTuyaSigMesh != null) {
            mTuyaSigMesh.unRegisterMeshDevListener();
            mTuyaSigMesh.onDestroy();
        }
        mSigMeshBean = null;
        stopClient();
    }

    public void registerMeshDevListener(String devId, IDevListener iDevListener) {
        mListenerMap.put(devId, iDevListener);
    }

    /**
     * Removes the entry only when it holds the same listener, so a stale caller cannot drop a
     * listener registered later for that device.
     */
    public void unregisterMeshDevListener(String devId, IDevListener iDevListener) {
        IDevListener listener = mListenerMap.get(devId);
        if (listener != null && iDevListener.equals(listener)) {
            mListenerMap.remove(devId);
        }
    }

    /**
     * When the client is already connected, asks the mesh for the online status of all devices
     * locally; otherwise tries to start the client.
     */
    public void requestMeshStatus() {
        if (TuyaHomeSdk.getTuyaSigMeshClient().getStatus() == MeshClientStatusEnum.CONNECTED) {
            if (mTuyaSigMesh != null) {
                mTuyaSigMesh.queryAllOnLineStatusByLocal(null);
            }
        } else {
            startClient();
        }
    }
}
