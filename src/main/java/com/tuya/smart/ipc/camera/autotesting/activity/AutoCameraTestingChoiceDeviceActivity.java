/*
 * Lists the devices of the current home whose product category is "sp" and, when one is tapped,
 * opens the execute screen for that device. The launch intent from go carries an execute type and
 * an execute id. onCreate builds the toolbar, view, adapter and then data in that order, because
 * initData and handleHomebean rely on the adapter and recycler view set up before them. The home
 * is read from the cached home data when present, otherwise it is fetched through a home instance,
 * and both paths end in handleHomebean. The chosen device id is passed on together with the type
 * and id kept from the intent.
 */
package com.tuya.smart.ipc.camera.autotesting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.delegate.DeviceItemDelegate;
import com.tuya.smart.ipc.camera.autotesting.muitltype.MultiTypeAdapter;
import com.tuya.smart.ipc.camera.autotesting.utils.ProgressUtils;
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil;
import com.tuya.smart.ipc.camera.autotesting.utils.TopMarginDecoration;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Iterator;
import java.util.List;

public class AutoCameraTestingChoiceDeviceActivity extends BaseActivity implements DeviceItemDelegate.ClickCallback {
    private RecyclerView mDeviceRecycleView;
    private MultiTypeAdapter adapter;
    private int type;
    private String executeId;

    /**
     * The intent keys here must match the ones read back in initData.
     */
    public static void go(Context context, int type, String id) {
        Intent intent = new Intent(context, AutoCameraTestingChoiceDeviceActivity.class);
        intent.putExtra("execute_type", type);
        intent.putExtra("execute_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_camera_testing_choice_device);
        initToolbar();
        initView();
        initAdapter();
        initData();
    }

    /**
     * Registers DeviceItemDelegate for DeviceBean items with this activity as the click callback,
     * so taps on a row reach onClick below.
     */
    private void initAdapter() {
        adapter = new MultiTypeAdapter();
        DeviceItemDelegate deviceItemDelegate = new DeviceItemDelegate(this);
        adapter.register(DeviceBean.class, deviceItemDelegate);
        mDeviceRecycleView.setAdapter(adapter);
        mDeviceRecycleView.addItemDecoration(new TopMarginDecoration());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
        setDisplayHomeAsUpEnabled(R.drawable.autotest_icon_back, null);
    }

    private void initData() {
        Intent intent = getIntent();
        // -1 is the fallback when no type extra is present, so it also marks a missing argument. A
        // null or empty id is rejected the same way, and the screen closes before any loading view
        // is shown.
        type = intent.getIntExtra("execute_type", -1);
        executeId = intent.getStringExtra("execute_id");
        if (type == -1 || TextUtils.isEmpty(executeId)) {
            ToastUtil.shortToast(this, R.string.illegal_argument);
            finish();
            return;
        }
        // The loading view is hidden again in handleHomebean or in the fetch error callback.
        ProgressUtils.showLoadingViewFullPage(this);
        ITuyaHomePlugin mHomeService = PluginManager.service(ITuyaHomePlugin.class);
        if (null != mHomeService) {
            ITuyaHomeDataManager dataInstance = mHomeService.getDataInstance();
            if (null != dataInstance) {
                HomeBean homeBean = dataInstance.getHomeBean(getCurrentHomeId());
                if (null != homeBean) {
                    handleHomebean(homeBean);
                } else {
                    // On a cache miss the home detail is requested and the result goes to the same
                    // handler.
                    mHomeService.newHomeInstance(getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            handleHomebean(bean);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            // On error only the loading view is hidden; the list stays empty and
                            // no message is shown.
                            ProgressUtils.hideLoadingViewFullPage();
                        }
                    });
                }
            }
        }
    }

    /**
     * Reads the static home id set in AutoCameraTestingProgramListActivity.onCreate, which is 0
     * when that intent had no home id extra.
     */
    private static long getCurrentHomeId() {
        return AutoCameraTestingProgramListActivity.homeId;
    }

    private void handleHomebean(HomeBean bean) {
        if (null == bean) {
            return;
        }
        List<DeviceBean> deviceBeans = bean.getDeviceList();
        // Filters the device list in place through its iterator and keeps only category "sp". For
        // example, devices with categories sp, other, sp leave the first and the third.
        Iterator<DeviceBean> iterator = deviceBeans.iterator();
        while (iterator.hasNext()) {
            DeviceBean device = iterator.next();
            String category = device.getProductBean().getCategory();
            if (!"sp".equals(category)) {
                iterator.remove();
            }
        }
        adapter.setItems(deviceBeans);
        adapter.notifyDataSetChanged();
        ProgressUtils.hideLoadingViewFullPage();
    }

    private void initView() {
        mDeviceRecycleView = (RecyclerView) findViewById(R.id.auto_testing_device_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDeviceRecycleView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public String getPageName() {
        return getString(R.string.camera_auto_choose_device);
    }

    @Override
    public void onClick(DeviceBean item) {
        // Passes the type and id kept from the intent, plus the tapped device's id, to the execute
        // screen.
        AutoCameraTestingExecuteActivity.go(this, type, executeId, item.devId);
    }
}
