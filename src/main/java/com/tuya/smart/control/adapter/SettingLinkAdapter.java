/*
 * Pairs each switch of a linked device with at most one switch of a main device, shown as
 * RecyclerView rows. The constructor loads both devices' schemas from the SDK data cache, and
 * setData orders the dp ids, builds display names and reads the stored mapping. Binding draws each
 * row from dpMap, and a tap opens a bottom single-choice dialog whose choices leave out main
 * switches already taken. getDpMap returns the result. setData must run before rows bind, since
 * the item count is set there, and the maps are shared by binding, dialogs and getDpMap.
 */
package com.tuya.smart.control.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.view.LinkSwitch;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialogUtil;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingLinkAdapter extends RecyclerView.Adapter<SettingLinkAdapter.ViewHolder> {

    /**
     * Replaced by the parsed schema in the constructor when the device is found; otherwise stays
     * empty, so sequenceDps finds no matches and returns an empty id list.
     */
    private List<SchemaBean> mainSchemas = new ArrayList<>();
    private List<SchemaBean> linkSchemas = new ArrayList<>();
    /**
     * Names in mainDps order with cancelLink appended last; this is the full set of popup choices
     * before filtering.
     */
    private List<String> mainDpNames = new ArrayList<>();//缓存所有主开关的dpName

    /**
     * Also holds cancelLink mapped to itself, so getPopupData can remove the cancel choice by
     * looking up a sentinel value.
     */
    private Map<String, String> nameMap = new HashMap<>();//key:dpId value:dpName  主开关

    private List<String> mainDps = new ArrayList<>();
    private List<String> linkDps = new ArrayList<>();

    /**
     * Keys are link-device dp ids; a value of cancelLink marks a row with no main switch.
     */
    private Map<String, String> dpMap = new HashMap<>();//key:dpId value:mainDpId  主开关
    /**
     * Keyed by adapter position; read on click to decide whether the cancel choice is offered.
     */
    private Map<Integer, Boolean> relateMap = new HashMap<>();//记录已有关联的开关

    private Context mContext;
    /**
     * Row count returned by getItemCount; zero until setData runs.
     */
    private int mLinkSwitchNum;
    private int mMainSwitchNum;
    /**
     * Localized text used both as the cancel menu entry and as the "unlinked" sentinel value in
     * dpMap and nameMap.
     */
    private String cancelLink;

    /**
     * Renames schema entries in place; it does not touch mainDpNames or nameMap, so it only shows
     * when called before setData and when showNameMap has no name for that dp.
     */
    public void updateDpNames(HashMap<String, String> dpNames) {
        if (dpNames == null) {
            return;
        }
        for (SchemaBean schemaBean : mainSchemas) {
            if (dpNames.containsKey(schemaBean.getId())) {
                schemaBean.setName(dpNames.get(schemaBean.getId()));
            }
        }
    }

    /**
     * Names from the main device's getDpName; setData prefers these over schema names when not
     * empty.
     */
    private Map<String, String> showNameMap = new HashMap<>();
    public SettingLinkAdapter(Context context,String mainDevId, String linkDevId) {
        mContext = context;
        DeviceBean mainDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(mainDevId);
        if (mainDevice != null) {
            mainSchemas = JSON.parseArray(mainDevice.getSchema(), SchemaBean.class);
            if (mainDevice.getDpName() != null) {
                showNameMap = mainDevice.getDpName();
            }
        }
        DeviceBean subDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(linkDevId);
        if (subDevice != null) {
            linkSchemas = JSON.parseArray(subDevice.getSchema(), SchemaBean.class);
        }
        cancelLink = context.getString(R.string.link_cancel);
    }

    /**
     * Both id strings are required; otherwise nothing changes and no refresh happens. Ids are
     * comma-separated.
     */
    public void setData(LinkInfoBean linkInfoBean) {
        if (linkInfoBean.getDpIds() != null && linkInfoBean.getSubDpIds() != null) {
            mainDps = sequenceDps(Arrays.asList(linkInfoBean.getDpIds().split(",")), mainSchemas);
            mMainSwitchNum = mainDps.size();
            // A main dp id with no schema entry gets no name, so mainDpNames can be shorter than
            // mainDps.
            for (int i = 0; i < mainDps.size(); i++) {
                for (SchemaBean schemaBean : mainSchemas) {
                    if (schemaBean.getId().equals(mainDps.get(i))) {
                        String cloudName = showNameMap.get(mainDps.get(i));
                        if (!TextUtils.isEmpty(cloudName)) {
                            mainDpNames.add(cloudName);
                            nameMap.put(mainDps.get(i), cloudName);
                        } else {
                            mainDpNames.add(schemaBean.getName());
                            nameMap.put(mainDps.get(i), schemaBean.getName());
                        }
                    }
                }
            }
            nameMap.put(cancelLink, cancelLink);

            mainDpNames.add(cancelLink);
            linkDps = sequenceDps(Arrays.asList(linkInfoBean.getSubDpIds().split(",")), linkSchemas);
            mLinkSwitchNum = linkDps.size();
            // Replaces any mapping built by earlier binding with the stored link-to-main mapping.
            dpMap = JSON.parseObject(linkInfoBean.getDpIdMap(), Map.class);

            notifyDataSetChanged();
        }
    }

    /**
     * Orders dp ids by the number in their schema code. Example: ids "3,1,2" with codes switch_3,
     * switch_1, switch_2 give codes [3,1,2], sorted [1,2,3], then the ids for switch_1, switch_2,
     * switch_3. Ids without a matching schema are dropped.
     */
    private List<String> sequenceDps(List<String> currentSwitch, List<SchemaBean> allSchema) {
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < currentSwitch.size(); i++) {
            for (SchemaBean schemaBean : allSchema) {
                if (schemaBean.getId().equals(currentSwitch.get(i))) {
                    int code = getCode(schemaBean.code);
                    if (code != -1) {
                        codes.add(code);
                    } else {
                        // If any matched code has nothing after its first seven characters, the
                        // input order is returned unchanged.
                        return currentSwitch;
                    }
                }
            }
        }
        Collections.sort(codes);
        List<String> result = new ArrayList<>();
        for (int code : codes) {
            for (SchemaBean schemaBean : allSchema) {
                // Matches by code against the whole schema, not only the requested ids.
                if (schemaBean.getCode().equals("switch_" + code)) {
                    result.add(schemaBean.getId());
                }
            }
        }
        return result;
    }

    /**
     * Deletes the first seven characters, the length of "switch_", and parses the rest:
     * "switch_12" gives 12. "switch" is shorter, so delete clamps and the empty rest gives -1.
     */
    private int getCode(String code) {
        StringBuffer sb = new StringBuffer(code);
        sb.delete(0, 7);
        code = sb.toString();
        return code.isEmpty() ? -1 : Integer.parseInt(code);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.panel_link_setting_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Segment counts are set only when positive.
        if (mLinkSwitchNum>0){
            holder.linkSwitch.setSwitchNum(mLinkSwitchNum);
        }
        if (mMainSwitchNum>0){
            holder.mainSwitch.setSwitchNum(mMainSwitchNum);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // setOpenPosition is one-based, so row 0 opens segment 1; 0 means no segment.
        final String dpKey = linkDps.get(holder.getAdapterPosition());
        holder.linkSwitch.setOpenPosition(holder.getAdapterPosition() + 1);//设置联动开关的状态
        String dpValue = dpMap.get(linkDps.get(holder.getAdapterPosition()));
        if (!TextUtils.isEmpty(dpValue)) {
            holder.relateIcon.setVisibility(View.VISIBLE);
            // indexOf plus one: a main dp at index 2 of mainDps opens segment 3.
            holder.mainSwitch.setOpenPosition(mainDps.indexOf(dpValue) + 1);//设置主开关的状态
            String name = nameMap.get(dpValue);
            holder.dpNameItemView.setText(mContext.getString(R.string.link_main) + ":", name);
            relateMap.put(holder.getAdapterPosition(), true);
        } else {
            holder.relateIcon.setVisibility(View.GONE);
            holder.mainSwitch.setOpenPosition(0);
            String name = mContext.getString(R.string.not_link);
            holder.dpNameItemView.setText(mContext.getString(R.string.link_main) + ":", name);
            // Stores the sentinel so getDpMap skips this row and getPopupData can tell an unlinked
            // row exists.
            dpMap.put(dpKey, cancelLink);

            relateMap.put(holder.getAdapterPosition(), false);
        }

        holder.dpNameItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] lo = new int[2];
                v.getLocationOnScreen(lo);
                // Choices are computed at click time so they reflect selections made in other
                // rows.
                clickSettingLink(holder, dpKey,
                        holder.getAdapterPosition(), getPopupData(relateMap.get(holder.getAdapterPosition())), lo);
            }
        });
    }

    /**
     * An empty choice list shows a message dialog instead of the chooser.
     */
    private void clickSettingLink(final ViewHolder holder, final String key, final int position,
                                  final List<String> data, int[] lo) {
        if (data == null || data.size() == 0) {
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, "", mContext.getString(R.string.link_switch_empty), new FamilyDialogUtils.ConfirmListener() {
                @Override
                public void onConfirmClick() {

                }
            });
            return;
        }

        ContentViewPagerBean homeInfoData = new ContentViewPagerBean();
        homeInfoData.setTitle(mContext.getString(R.string.link_main));

        homeInfoData.setShowFooter(true);
        homeInfoData.setContentType(ContentTypeEnum.TYPE_SINGLECHOOSE);

        ContentTypeSingleChooseBean contentTypeSingleChooseBean = new ContentTypeSingleChooseBean();
        contentTypeSingleChooseBean.setItems(data.toArray(new String[]{}));
        homeInfoData.setContentTypeViewBean(contentTypeSingleChooseBean);
        List<ContentViewPagerBean> homeInfoDataList = new ArrayList<>();
        homeInfoDataList.add(homeInfoData);

        ShortcutDialogUtil.showBottomTabDialog(mContext, homeInfoDataList, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                try {
                    // The dialog passes the chosen index, which indexes data in the same order as
                    // the items shown.
                    String item = data.get((Integer) o);
                    if (item.equals(cancelLink)) {
                          //取消关联
                        holder.relateIcon.setVisibility(View.GONE);
                        holder.mainSwitch.setOpenPosition(0);
                        holder.dpNameItemView.setText(R.string.link_main, R.string.not_link);
                        dpMap.put(key, cancelLink);
                        relateMap.put(position, false);
                    } else {
                        holder.relateIcon.setVisibility(View.VISIBLE);
                        holder.dpNameItemView.setText(mContext.getString(R.string.link_main), item);
                        relateMap.put(position, true);

                        // Reverse lookup from display name to main dp id; if two main dps share a
                        // name, each match is applied in turn and the last one wins.
                        for (Map.Entry<String, String> entry : nameMap.entrySet()) {
                            if (entry.getValue().equals(item)) {
                                holder.mainSwitch.setOpenPosition(
                                        mainDps.indexOf(entry.getKey()) + 1);
                                dpMap.put(key, entry.getKey());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object o) {
                return true;
            }
        });
    }

    /**
     * Starts from all names and removes the name of every main dp in dpMap, including this row's
     * own. Example: names [A, B, cancel], row 0 linked to A, row 1 unlinked. Clicking row 1
     * removes A, then the sentinel removes cancel, giving [B]. Clicking row 0 removes A and skips
     * the sentinel, giving [B, cancel].
     */
    private List<String> getPopupData(boolean hasRelate) {
        List<String> data = new ArrayList<>(mainDpNames);
        //移除已被关联的主开关名称；当前开关已关联时保留取消关联项
        for (String value : dpMap.values()) {
            if (value.equals(cancelLink)) {
                if (hasRelate && value.equals(cancelLink)) {
                    continue;
                }
            }
            // remove drops only the first matching name.
            data.remove(nameMap.get(value));
        }

        return data;
    }

    // 获取key为dpId的map
    public Map<String, String> getDpMap() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> entry : dpMap.entrySet()) {
            if (!entry.getValue().equals(cancelLink)) {//过滤掉未关联的数据
                map.put(entry.getValue(), entry.getKey());
            }
        }
        return map;
    }


    /**
     * Density conversion with rounding: 10 at density 2.75 is 27.5, plus 0.5 is 28.
     */
    private int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int getScreenHeight() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public int getItemCount() {
        return mLinkSwitchNum;
    }

    /**
     * Holds the row views; the name item's width offset and fixed height come from dimension
     * resources.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdaptiveItemView dpNameItemView;
        LinkSwitch mainSwitch, linkSwitch;
        ImageView relateIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            dpNameItemView = (AdaptiveItemView) itemView.findViewById(R.id.tv_dpName);
            dpNameItemView.setWidthOffset(itemView.getContext().getResources().getDimension(R.dimen.dp_32));//设置右侧主开关范围的左右量
            dpNameItemView.setFixedHeight((int)itemView.getContext().getResources().getDimension(R.dimen.mg_56));
            linkSwitch = (LinkSwitch) itemView.findViewById(R.id.ls_link_dev);
            mainSwitch = (LinkSwitch) itemView.findViewById(R.id.ls_main_dev);
            relateIcon = (ImageView) itemView.findViewById(R.id.iv_link_icon);
        }
    }
}
