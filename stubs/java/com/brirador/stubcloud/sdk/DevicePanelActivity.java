/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served; device panels are the
 * vendor's): a plain control panel for a device or a group. It lists the data points of the
 * device's product with their values; a writable on/off data point gets a button that publishes the
 * other value (to every device of a group), and the list follows the device's data point changes.
 */
package com.brirador.stubcloud.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.interior.device.ITuyaDeviceDpChangeListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DevicePanelActivity extends Activity implements ITuyaDeviceDpChangeListener {

    public static final String EXTRA_DEV_ID = "devId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_ADMIN = "isAdmin";

    private LinearLayout list;
    private final List<String> devIds = new ArrayList<>();
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getIntent().getStringExtra(EXTRA_DEV_ID);
        long groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        if (devId != null) {
            DeviceBean d = DeviceCache.INSTANCE.getDev(devId);
            title = d == null ? devId : d.getName();
            devIds.add(devId);
        } else {
            GroupBean g = GroupCache.INSTANCE.getGroupBean(groupId);
            title = g == null ? String.valueOf(groupId) : g.getName();
            if (g != null && g.getDeviceBeans() != null) for (DeviceBean d : g.getDeviceBeans()) devIds.add(d.getDevId());
        }
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        setTitle(title);
        DeviceCache.INSTANCE.registerDeviceDpUpdateListener(this);
        render();
    }

    @Override
    protected void onDestroy() {
        DeviceCache.INSTANCE.unRegisterDeviceDpUpdateListener(this);
        super.onDestroy();
    }

    @Override
    public void onDpChanged(String devId, String dpStr, boolean fromCloud) {
        if (devIds.contains(devId) && !isFinishing()) render();
    }

    private void render() {
        list.removeAllViews();
        TextView head = new TextView(this);
        head.setText(title);
        head.setTextSize(22);
        head.setTextColor(Color.BLACK);
        list.addView(head);
        if (devIds.isEmpty()) return;
        DeviceBean first = DeviceCache.INSTANCE.getDev(devIds.get(0));
        if (first == null) return;
        TextView state = new TextView(this);
        boolean online = first.getIsOnline() != null && first.getIsOnline();
        state.setText(online ? "在线" : "离线");
        state.setTextColor(online ? Color.rgb(0, 128, 0) : Color.GRAY);
        list.addView(state);
        Map<String, SchemaBean> schema = first.getSchemaMap();
        List<String> ids = new ArrayList<>(schema.keySet());
        Collections.sort(ids);
        for (String dpId : ids) {
            SchemaBean s = schema.get(dpId);
            Object value = first.getDps() == null ? null : first.getDps().get(dpId);
            TextView row = new TextView(this);
            row.setText(s.getName() + "：" + (value == null ? "-" : String.valueOf(value)));
            row.setTextColor(Color.DKGRAY);
            row.setTextSize(16);
            list.addView(row);
            if ("bool".equals(s.getSchemaType()) && !"ro".equals(s.getMode())) {
                boolean on = Boolean.TRUE.equals(value);
                Button toggle = new Button(this);
                toggle.setText(on ? "关闭" + s.getName() : "打开" + s.getName());
                toggle.setBackgroundColor(on ? Color.rgb(255, 140, 0) : Color.rgb(0, 120, 215));
                toggle.setTextColor(Color.WHITE);
                toggle.setOnClickListener(v -> publish(dpId, !on));
                list.addView(toggle);
            }
        }
    }

    private void publish(String dpId, Object value) {
        String dps = JSON.toJSONString(Collections.singletonMap(dpId, value));
        for (String devId : devIds) {
            new DeviceImpl(devId).publishDps(dps, new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Toast.makeText(DevicePanelActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
