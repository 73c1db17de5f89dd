/*
 * Builds the pages for a multi-gang switch device. It picks the device's boolean switch data
 * points, orders them by numeric id, and creates a switch page and a multi-control group page for
 * each one. The constructor reads the device's schema from the SDK cache in initData and then
 * calls requestDeviceDpInfo for custom data point names. The fragment lists stay empty until that
 * request's callback runs updateFragmentsAdapter, on success or failure. Page changes are passed
 * to the view through onPageSelected.
 */
package com.tuya.smart.control.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.DeviceDpInfoBean;
import com.tuya.smart.control.business.LinkBusiness;
import com.tuya.smart.control.fragment.PanelMultiFragment;
import com.tuya.smart.control.fragment.PanelMultiSwitchFragment;
import com.tuya.smart.control.utils.DpUtil;
import com.tuya.smart.control.view.IMultiDevLinkView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.ProgressUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DevMultiLinkPresenter extends BasePresenter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private ViewPager mPanelChooseSwitch;
    private IMultiDevLinkView mView;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Fragment> mMultiFragments = new ArrayList<>();
    private List<SchemaBean> mSchemaBeans = new ArrayList<>();
    /**
     * Indexed by gang count minus one, so only devices with 1 to 6 switch data points get icons
     * and pages.
     */
    private List<int[]> switchIcons = new ArrayList<>();
    private int[] imgsSwitchOne = new int[]{R.drawable.switch_1_1};
    private int[] imgsSwitchTwo = new int[]{R.drawable.switch_2_1, R.drawable.switch_2_2};
    private int[] imgsSwitchThree = new int[]{R.drawable.switch_3_1, R.drawable.switch_3_2, R.drawable.switch_3_3};
    private int[] imgsSwitchFour = new int[]{R.drawable.switch_4_1, R.drawable.switch_4_2, R.drawable.switch_4_3, R.drawable.switch_4_4};
    private int[] imgsSwitchFive = new int[]{R.drawable.switch_5_1, R.drawable.switch_5_2, R.drawable.switch_5_3, R.drawable.switch_5_4, R.drawable.switch_5_5};
    private int[] imgsSwitchSix = new int[]{R.drawable.switch_6_1, R.drawable.switch_6_2, R.drawable.switch_6_3, R.drawable.switch_6_4, R.drawable.switch_6_5, R.drawable.switch_6_6};

    private DeviceBean mDeviceBean;
    private String mDevId;
    private LinkBusiness mLinkBusiness;

    public DevMultiLinkPresenter(Context context, IMultiDevLinkView view, ViewPager viewPager, String devId){
        mContext = context;
        mView = view;
        mDevId = devId;
        mPanelChooseSwitch = viewPager;
        viewPager.addOnPageChangeListener(this);
        mLinkBusiness = new LinkBusiness();
        initData();
        requestDeviceDpInfo();
    }

    public void requestDeviceDpInfo() {
        // The full-page loader is hidden in both callbacks below.
        ProgressUtils.showLoadingViewFullPage(mContext);
        mLinkBusiness.getDeviceDpInfo(mDevId, new Business.ResultListener<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> bean, String s) {
                updateFragmentsAdapter();
                ProgressUtils.hideLoadingViewFullPage();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> bean, String s) {//call after schemaMap
                // Names are applied before the fragments are built because initFragments falls
                // back to the schema names.
                updateMainDeviceDpName(bean);

                updateFragmentsAdapter();
                ProgressUtils.hideLoadingViewFullPage();
            }
        });
    }

    private void updateFragmentsAdapter() {
        // With no switch data points nothing is built and the view is not notified.
        if (mSchemaBeans.size() > 0) {
            initFragments(mSchemaBeans.size());
            mView.notifyFragmentAdapter();
            // Reports the page the pager already shows so the view matches it without waiting for
            // a page change.
            final int pos = mPanelChooseSwitch.getCurrentItem();
            mView.currentPosition(pos);
        }
    }

    private void updateMainDeviceDpName(ArrayList<DeviceDpInfoBean> bean) {
        // Matches by dp id and takes the first match; a schema bean with no match keeps its name.
        if (mSchemaBeans != null && bean != null) {
            for (int i = 0; i < mSchemaBeans.size(); i++) {
                SchemaBean schemaBean = mSchemaBeans.get(i);
                for (int y = 0; y < bean.size(); y++) {
                    DeviceDpInfoBean deviceDpInfoBean = bean.get(y);
                    if (!TextUtils.equals(deviceDpInfoBean.getDpId(), schemaBean.getId())) {
                        continue;
                    }
                    schemaBean.setName(deviceDpInfoBean.getName());
                    break;
                }
            }
        }
    }

    private void initData() {
        mFragments.clear();
        mMultiFragments.clear();
        mSchemaBeans.clear();
        switchIcons.clear();

        switchIcons.add(imgsSwitchOne);
        switchIcons.add(imgsSwitchTwo);
        switchIcons.add(imgsSwitchThree);
        switchIcons.add(imgsSwitchFour);
        switchIcons.add(imgsSwitchFive);
        switchIcons.add(imgsSwitchSix);

        mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        // Without a cached device, mSchemaBeans stays empty and no pages are created.
        if(mDeviceBean == null) return;

        Map<String, SchemaBean> schemaMap = mDeviceBean.getSchemaMap();
        if(schemaMap == null  || schemaMap.size() <= 0 ) return;
        initDataFragments(schemaMap);
    }

    public String deviceName() {
        if(mDeviceBean == null) return "";
        return  mDeviceBean.getName();
    }

    private void initDataFragments(Map<String, SchemaBean> schemaMap) {
        String dpCode;
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        // Bluetooth mesh devices name their gangs with the "sub_switch_" prefix; all others use
        // "switch_".
        if (bean != null && bean.isBlueMesh()) {
            dpCode = "sub_switch_";
        } else {
            dpCode = "switch_";
        }

        for (SchemaBean schemaBean : schemaMap.values()) {
            if (schemaBean.getCode() == null) {
                continue;
            }
            String[] codes = schemaBean.getCode().split("_");
            if(codes == null || codes.length == 0){
                continue;
            }
            // A data point is kept only if DpUtil accepts its code as the prefix plus a number and
            // its type is bool.
            if (DpUtil.isDpCodeSwitchNumber(dpCode, schemaBean.getCode()) && "bool".equals(schemaBean.getSchemaType())) {
                mSchemaBeans.add(schemaBean);
            }
        }
        if (mSchemaBeans != null && mSchemaBeans.size() > 0) {
            sortList();
        }
    }

    private void initFragments(int size) {
        // More than six switches yields no fragments; size 0 never gets here because of the check
        // in updateFragmentsAdapter.
        if(size > switchIcons.size()) return;
        if(mDeviceBean == null) return;

        // For example, size 3 selects imgsSwitchThree, and page i uses icon i.
        int[] switchIcon = switchIcons.get(size - 1);
        // Declared outside the loop. If the device has no dp name map, name stays "" and each page
        // falls back to the schema name; a missing key gives null, which also falls back.
        String name = "";
        Map<String, String> dpName = mDeviceBean.getDpName();
        for (int i = 0; i < size; i++) {
            SchemaBean schemaBean = mSchemaBeans.get(i);
            if(dpName != null) {
                name = dpName.get(schemaBean.getId());
            }
            String switchName = TextUtils.isEmpty(name) ? schemaBean.getName() : name;
            mFragments.add(PanelMultiSwitchFragment.newInstance(switchIcon[i],
                    switchName, i));
            // The group label is the resource string followed by the 1-based index, so the second
            // page gets the string plus "2".
            mMultiFragments.add(PanelMultiFragment.newInstance(mDevId, schemaBean.getId(),
                    switchName, mContext.getString(R.string.ty_device_bind_multi_control_group) + (i + 1)));
        }
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    public List<Fragment> getMultiFragments() {
        return mMultiFragments;
    }

    /**
     * Returns "" for any position outside the list.
     */
    public String getMainDeviceDpName(int pos) {
        if (mSchemaBeans == null) return "";
        if (pos >= 0 && pos < mSchemaBeans.size()) {
            SchemaBean schemaBean = mSchemaBeans.get(pos);
            return schemaBean.getName();
        }
        return "";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mView.currentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sorts ascending by id parsed as an integer, so "10" comes after "2" rather than before it as
     * in string order. A non-numeric id makes parseInt throw NumberFormatException.
     */
    public void sortList() {//id asc
        Collections.sort(mSchemaBeans, new Comparator<SchemaBean>() {
            @Override
            public int compare(SchemaBean o1, SchemaBean o2) {
                return Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId());
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        mLinkBusiness.onDestroy();
    }
}
