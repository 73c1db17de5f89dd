/*
 * Shows a drop-down menu for picking a 4, 9 or 16 split-screen layout, and works out which of
 * those splits a device may offer. getSupportMulti turns a comma-separated capability string into
 * a list of split values. showPopWindow then checks that list through isShowMulti to hide
 * unsupported rows. One PopupWindow is kept per instance and reused; a row click closes it before
 * reporting the chosen count to the callback, and dismiss closes it if it is showing.
 */
package com.tuya.smart.ipc.camera.multipanel.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tuya.smart.ipc.camera.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CameraMultiChannelUtil {
    public static final String MULTI_FOUR = "4";
    public static final String MULTI_NINE = "9";
    public static final String MULTI_SIXTEEN = "16";
    /**
     * Created on the first showPopWindow call and kept afterwards; it is null until then, which is
     * why dismiss checks it.
     */
    private PopupWindow popupWindow;

    public interface ChannelItemCallback {
        void channelCall(int i);
    }

    /**
     * The popup is created once and then reused; each call sets myMenuView from this call as its
     * content view.
     */
    public void showPopWindow(Context context, View parent, int channel, List<String> supportMultiList,
                                     final ChannelItemCallback menuItemCallback) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getSystemService can return null; failing here stops a later NullPointerException during
        // inflate.
        if (layoutInflater == null) {
            throw new AssertionError();
        }
        View myMenuView = layoutInflater.inflate(R.layout.camera_multi_channel, null);
        TextView channel_4 = (TextView) myMenuView.findViewById(R.id.channel_4);
        channel_4.setText("4" + context.getString(R.string.ipc_nvr_channel_unit));
        TextView channel_9 = (TextView) myMenuView.findViewById(R.id.channel_9);
        channel_9.setText("9" + context.getString(R.string.ipc_nvr_channel_unit));
        TextView channel_16 = (TextView) myMenuView.findViewById(R.id.channel_16);
        channel_16.setText("16" + context.getString(R.string.ipc_nvr_channel_unit));

        // Highlights the current split and greys the others; any channel other than 4 or 9,
        // including 16 and unknown values such as 1, highlights the 16 row.
        if (channel == 4) {
            channel_4.setTextColor(Color.parseColor("#4B5EEF"));
            channel_9.setTextColor(Color.parseColor("#A3A3A3"));
            channel_16.setTextColor(Color.parseColor("#A3A3A3"));
        } else if (channel == 9) {
            channel_4.setTextColor(Color.parseColor("#A3A3A3"));
            channel_9.setTextColor(Color.parseColor("#4B5EEF"));
            channel_16.setTextColor(Color.parseColor("#A3A3A3"));
        } else {
            channel_4.setTextColor(Color.parseColor("#A3A3A3"));
            channel_9.setTextColor(Color.parseColor("#A3A3A3"));
            channel_16.setTextColor(Color.parseColor("#4B5EEF"));
        }

        // Each listener dismisses through the popupWindow field. The field is non-null by the time
        // a row can be clicked, because it is assigned later in this same call.
        channel_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                menuItemCallback.channelCall(4);
            }
        });

        channel_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                menuItemCallback.channelCall(9);
            }
        });

        channel_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                menuItemCallback.channelCall(16);
            }
        });


        // Rows missing from supportMultiList are hidden with GONE so they take no space in the
        // menu; all rows are hidden if the list is null.
        channel_4.setVisibility(isShowMulti(supportMultiList, MULTI_FOUR) ? View.VISIBLE : View.GONE);
        channel_9.setVisibility(isShowMulti(supportMultiList, MULTI_NINE) ? View.VISIBLE : View.GONE);
        channel_16.setVisibility(isShowMulti(supportMultiList, MULTI_SIXTEEN) ? View.VISIBLE : View.GONE);


        // The content is measured at once so that getMeasuredWidth is valid for the offset below,
        // before the popup has been laid out on screen.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(myMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            myMenuView.measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                    makeDropDownMeasureSpec(popupWindow.getHeight()));
            popupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
            popupWindow.setOutsideTouchable(true);// 设置PopupWindow外部可触摸
        } else {
            // On reuse, the new view replaces the old content and is measured again, since the set
            // of visible rows may have changed.
            popupWindow.setContentView(myMenuView);
            myMenuView.measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                    makeDropDownMeasureSpec(popupWindow.getHeight()));
        }

        // Right-aligns the popup with the anchor: a 1080 px wide parent and a 300 px menu give
        // xoff 780.
        int xoff = parent.getWidth() - popupWindow.getContentView().getMeasuredWidth();//popupWindow是要显示的PopupWindow
        popupWindow.showAsDropDown(parent, xoff, 0);
    }


    /**
     * 将PopupWindow的布局尺寸转换为测量规格
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        // getWidth and getHeight return the WRAP_CONTENT sizes given to the PopupWindow
        // constructor, so both specs become UNSPECIFIED and the menu takes its natural size. A
        // concrete size would be measured EXACTLY.
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 返回可显示的分屏数量(4,9,16)
     *
     * @param supportMulti 可支持的分屏
     */
    public static List<String> getSupportMulti(String supportMulti, boolean isSupportNational) {
        // When national support is on, only the values 4, 9 and 16 found in the string are kept,
        // always in that order, so " 16, 9" yields [9, 16]. An empty or unmatched string falls
        // back to [4]. When it is off, all three values are returned.
        List<String> supportMultiList = new ArrayList<>();
        if (isSupportNational) {
            if (!TextUtils.isEmpty(supportMulti)) {
                String[] strings = supportMulti.split(",");
                if (contains(strings, MULTI_FOUR)) {
                    supportMultiList.add(MULTI_FOUR);
                }
                if (contains(strings, MULTI_NINE)) {
                    supportMultiList.add(MULTI_NINE);
                }
                if (contains(strings, MULTI_SIXTEEN)) {
                    supportMultiList.add(MULTI_SIXTEEN);
                }
            }
            if (supportMultiList.size() == 0) {
                supportMultiList.add(MULTI_FOUR);
            }
        } else {
            supportMultiList.add(MULTI_FOUR);
            supportMultiList.add(MULTI_NINE);
            supportMultiList.add(MULTI_SIXTEEN);
        }
        return supportMultiList;
    }

    /**
     * Matches after trimming each element, so " 9" equals "9"; a null or empty array gives false,
     * while a null element throws NullPointerException at trim.
     */
    public static boolean contains(String[] strings, String key) {
        if (strings == null || strings.length == 0) {
            return false;
        }
        for (String str : strings) {
            if (TextUtils.equals(str.trim(), key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示相应的分屏
     */
    public static boolean isShowMulti(List<String> supportList, String judgeValue) {
        // A null list counts as supporting nothing.
        if (supportList != null) {
            return supportList.contains(judgeValue);
        }
        return false;
    }
}
