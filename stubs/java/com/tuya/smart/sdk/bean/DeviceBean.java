/*
 * Stand-in for the vendor SDK's DeviceBean (the vendor's SDK is not served): a device with its data points, product and state, as the SDK's device cache holds it.
 */
package com.tuya.smart.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBean {

    public String devId;
    public String name;
    private String iconUrl;
    private String productId;
    private String category;
    private String uuid;
    private Boolean isOnline;
    public Boolean isShare;
    private Boolean isLocalOnline;
    private String meshId;
    private String parentId;
    private String communicationId;
    private String protocol;
    private long attribute;
    private long time;
    private long roomId;
    private Map<String, Object> dps;
    private Map<String, String> dpName;
    private String schema;
    private ProductBean productBean;
    private String pv;
    private String localKey;
    private int displayOrder;
    private int homeDisplayOrder;
    private boolean virtual;
    private int wifiEnableState;
    private boolean communicationOnline;
    private DeviceBizPropBean deviceBizPropBean;
    private String nodeId;
    private Map<String, Object> skills;
    /** The version of a gateway's sub-device protocol. */
    private String cadv;
    private String ownerId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(Boolean isShare) {
        this.isShare = isShare;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline;
    }

    public void setIsLocalOnline(Boolean isLocalOnline) {
        this.isLocalOnline = isLocalOnline;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public long getAttribute() {
        return attribute;
    }

    public void setAttribute(long attribute) {
        this.attribute = attribute;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, String> getDpName() {
        return dpName;
    }

    public void setDpName(Map<String, String> dpName) {
        this.dpName = dpName;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public int getWifiEnableState() {
        return wifiEnableState;
    }

    public void setWifiEnableState(int wifiEnableState) {
        this.wifiEnableState = wifiEnableState;
    }

    public boolean getCommunicationOnline() {
        return communicationOnline;
    }

    public void setCommunicationOnline(boolean communicationOnline) {
        this.communicationOnline = communicationOnline;
    }

    public DeviceBizPropBean getDeviceBizPropBean() {
        return deviceBizPropBean;
    }

    public void setDeviceBizPropBean(DeviceBizPropBean deviceBizPropBean) {
        this.deviceBizPropBean = deviceBizPropBean;
    }

    /** The schema's data points by id (parsed from the schema JSON). */
    @JSONField(serialize = false, deserialize = false)
    public Map<String, SchemaBean> getSchemaMap() {
        Map<String, SchemaBean> map = new HashMap<>();
        String json = schema != null ? schema : productBean == null ? null : productBean.getSchemaInfo();
        if (json == null || json.isEmpty()) return map;
        List<SchemaBean> list = JSON.parseArray(json, SchemaBean.class);
        if (list != null) {
            for (SchemaBean s : list) map.put(s.getId(), s);
        }
        return map;
    }
    
    /** A device is a sub-device of a zigbee gateway when its protocol says so. */
    @JSONField(serialize = false, deserialize = false)
    public boolean isZigBeeSubDev() {
        return "zigbee".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isZigBeeWifi() {
        return "zigbee-gateway".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isBlueMesh() {
        return "mesh".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isBleMesh() {
        return "sigmesh".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isBleMeshWifi() {
        return "mesh-gateway".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isBeacon() {
        return "beacon".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isInfraredWifi() {
        return "ir-gateway".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean isInfraredSubDev() {
        return "ir".equals(protocol);
    }
    
    @JSONField(serialize = false, deserialize = false)
    public boolean is433Wifi() {
        return "433-gateway".equals(protocol);
    }
    
    /** Wi-Fi devices and zigbee sub-devices can be grouped when their product allows it. */
    @JSONField(serialize = false, deserialize = false)
    public boolean isSupportGroup() {
        return productBean != null && productBean.isSupportSGroup();
    }

    public Map<String, Object> getSkills() {
        return skills;
    }

    public void setSkills(Map<String, Object> skills) {
        this.skills = skills;
    }

    public String getCadv() {
        return cadv;
    }

    public void setCadv(String cadv) {
        this.cadv = cadv;
    }

    /** A sub-device of a 433 MHz gateway. */
    @JSONField(serialize = false, deserialize = false)
    public boolean is433SubDev() {
        return "433".equals(protocol);
    }

    /** Whether the device is reachable over the channel (Bluetooth: its local channel). */
    @JSONField(serialize = false, deserialize = false)
    public boolean getCommunicationOnline(com.tuya.smart.interior.device.bean.CommunicationEnum type) {
        // The channel type is ignored in this stub, so every channel gives the one stored flag,
        // unlike the vendor SDK, which answers for the channel asked.
        return communicationOnline;
    }

    /** The id of the home that owns the device. */
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /** The gateway network (mesh) the device runs in. */
    @JSONField(serialize = false, deserialize = false)
    public String getGwId() {
        return meshId;
    }

    /** The panel (parent device) the device hangs off. */
    @JSONField(serialize = false, deserialize = false)
    public String getPanelId() {
        return parentId;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isSigMesh() {
        return "sigmesh".equals(protocol);
    }
}
