package com.tuya.community.android.house.api;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IStandardConverter;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSearchDeviceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加数据
 * 查询数据
 */

public interface ITuyaCommunityHouseDataManager {

    /**
     * 获取家庭信息
     * @param homeId
     * @return
     */
    TuyaCommunityHouseBean getHouseBean(long homeId);


    /**
     * 获取家庭下的设备列表
     * @param homeId
     * @return
     */
    List<DeviceBean> getHouseDeviceList(long homeId);

    /**
     * 按照id获取设备信息
     * @param devId
     * @return
     */
    DeviceBean getDeviceBean(String devId);


    /**
     * 按照DevId获取RoomInfo信息
     * @param devId
     * @return
     */
    TuyaCommunityRoomBean getDeviceRoomBean(String devId);


    /**
     * 按照id获取群组信息
     * @param groupId
     * @return
     */

    List<DeviceBean> getGroupDeviceList(long groupId);

    GroupBean getGroupBean(long groupId);

    /**
     * 按照groupId获取RoomInfo信息
     * @param groupId
     * @return
     */
    TuyaCommunityRoomBean getGroupRoomBean(long groupId);

    /**
     * 按产品id获取信息
     * @param productId
     * @return
     */
    ProductBean getProductBean(String productId);

    /**
     * 获取产品信息
     * @param productId
     * @return
     */
    ProductRefBean getProductRefBean(String productId);

    /**
     * 获取标准产品配置
     * @param productId
     * @return
     */
    ProductStandardConfig getStandardProductConfig(String productId);

    /**
     * Asynchronous form of the synchronous getter above. The result arrives through the callback.
     */
    void getStandardProductConfig(String productId, ITuyaDataCallback<ProductStandardConfig> callback);

    /**
     * 查询设备
     * @param devId
     * @param callback
     */
    void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback);

    /**
     * 查询设备
     * @param homeId
     * @param devId
     * @param callback
     */
    void queryDev(long homeId, String devId, ITuyaDataCallback<DeviceBean> callback);

    /**
     * 查询组
     * @param groupId
     * @param callback
     */
    void queryGroup(long groupId, ITuyaDataCallback<GroupBean> callback);
    /**
     * 每个家庭的房间信息
     * @param homeId
     * @return
     */
    List<TuyaCommunityRoomBean> getHouseRoomList(long homeId);

    /**
     * 每个房间的信息
     * @param roomId
     * @return
     */

    TuyaCommunityRoomBean getRoomBean(long roomId);

    /**
     * mesh中的Device列表
     * @param meshId
     * @return
     */
    List<DeviceBean> getMeshDeviceList(String meshId);

    /**
     * mesh中的group列表
     * @param meshId
     * @return
     */
    List<GroupBean> getMeshGroupList(String meshId);

    /**
     * 查询房间中的设备信息
     * @param roomId
     * @return
     */
    List<DeviceBean> getRoomDeviceList(long roomId);

    /**
     * 查询房间中的设备组
     * @param roomId
     * @return
     */
    List<GroupBean> getRoomGroupList(long roomId);

    /**
     * 查询家庭中的设备组
     * @param homeId
     * @return
     */
    List<GroupBean> getHouseGroupList(long homeId);

    /**
     * 获取产品信息列表
     * @return
     */
    HashMap<String, ProductRefBean> getProductRefList();

    /***
     * 获取子设备列表
     * @param devId
     */
    void getSubDevList(String devId,ITuyaDataCallback<List<DeviceBean>> callback);

    /**
     * 按照nodeId获取mesh子设备信息
     * @param meshId
     * @param nodeId
     * @return
     */
    DeviceBean getSubDeviceBeanByNodeId(String meshId, String nodeId);

    /**
     * 获取子设备
     * @param cid
     * @return
     */
    List<DeviceBean> getSubDeviceBean(String cid);

    /**
     * 获取设备列表
     * @return
     */
    List<DeviceRespBean> getDevRespBeanList();

    /**
     * 获取设备信息
     * @return
     */
    DeviceRespBean getDevRespBean(String devId);

    /**
     * 获取子设备信息
     * @param devId
     * @param nodeId
     * @return
     */
    DeviceRespBean getSubDevRespBean(String devId,String nodeId);


    /**
     * 查询子设备
     * @param devId
     * @param nodeId
     * @param callback
     */
    void querySubDev(String devId, String nodeId, ITuyaDataCallback<DeviceBean> callback);

    /**
     * Converter for standard products. Use it together with isStandardProduct.
     */
    IStandardConverter getStandardConverter();

    /**
     * Data point schemas for the device, keyed by dp id.
     */
    Map<String, SchemaBean> getSchema(String devId);

    /**
     * Current data point values keyed by dp id. getDp reads a single entry.
     */
    Map<String, Object> getDps(String devId);

    Object getDp(String devId,String dpId);

    boolean isStandardProduct(String devId);

    /**
     * Registers a listener for devices found on the local network. Pair it with
     * unRegisterDiscoveredLanDeviceListener so the listener is not kept alive.
     */
    void discoveredLanDevice(ITuyaSearchDeviceListener listener);

    void unRegisterDiscoveredLanDeviceListener(ITuyaSearchDeviceListener listener);

    /**
     * Adds device records taken from a server response into the cache.
     */
    void addDevRespList(List<DeviceRespBean> listServer);

    /**
     * Adds product records taken from a server response into the cache.
     */
    void addProductList(List<ProductBean> listServer);
}
