/*
 * Stand-in for the vendor's UI spec library (not served): a bottom dialog with one page per
 * ContentViewPagerBean (a list to choose from, a slider, a countdown or a light's colour, white
 * brightness and colour temperature; a page of no type with entries is a list) and confirm/cancel
 * buttons. Confirm hands the selected page's
 * value to the listener: the chosen row, the slider or countdown value, or a
 * ContentTypeLightBackBean for a light.
 */
package com.tuya.smart.uispecs.component.shortcutview.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBackBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ShortcutDialogUtil {

    private interface ValueSource {
        Object value();
    }

    private ShortcutDialogUtil() {
    }

    public static Dialog showBottomTabDialog(Context context, List<ContentViewPagerBean> beans,
            BooleanConfirmAndCancelListener listener) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        List<ValueSource> sources = new ArrayList<>();
        int selected = 0;
        for (ContentViewPagerBean bean : beans) {
            TextView title = new TextView(context);
            title.setText(bean.getTitle());
            title.setTextSize(17);
            content.addView(title);
            sources.add(page(context, content, bean, listener));
            selected = bean.getSelectedTab();
        }
        final int page = beans.size() == 1 ? 0 : Math.max(0, Math.min(selected, sources.size() - 1));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                Object value = sources.isEmpty() ? null : sources.get(page).value();
                if (listener == null || listener.onConfirm(value)) dialog.dismiss();
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                Object value = sources.isEmpty() ? null : sources.get(page).value();
                if (listener == null || listener.onCancel(value)) dialog.dismiss();
            });
        });
        dialog.show();
        return dialog;
    }

    private static ValueSource page(Context context, LinearLayout parent, ContentViewPagerBean bean,
            BooleanConfirmAndCancelListener listener) {
        ContentTypeEnum type = bean.getContentType();
        Object view = bean.getContentTypeViewBean();
        if (type == ContentTypeEnum.TYPE_SINGLECHOOSE || type == null && bean.getEntryList() != null) {
            List<String> items = new ArrayList<>();
            int checked = bean.getCommonIndex();
            if (view instanceof ContentTypeSingleChooseBean) {
                ContentTypeSingleChooseBean choose = (ContentTypeSingleChooseBean) view;
                if (choose.getItems() != null) for (String item : choose.getItems()) items.add(item);
                checked = choose.getChooseItem();
            } else if (bean.getEntryList() != null) {
                items.addAll(bean.getEntryList());
            }
            RadioGroup group = new RadioGroup(context);
            for (int i = 0; i < items.size(); i++) {
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setText(items.get(i));
                button.setTag(i);
                group.addView(button);
                if (i == checked) button.setChecked(true);
            }
            group.setOnCheckedChangeListener((g, id) -> {
                if (listener instanceof FamilyDialogUtils.SingleChooseConfirmAndCancelListener) ((FamilyDialogUtils.SingleChooseConfirmAndCancelListener) listener).onChoose(g.findViewById(id).getTag());
            });
            parent.addView(group);
            return () -> {
                int id = group.getCheckedRadioButtonId();
                return id == View.NO_ID ? null : group.findViewById(id).getTag();
            };
        }
        if (type == ContentTypeEnum.TYPE_SEEKBAR && view instanceof ContentTypeSeekBarBean) {
            ContentTypeSeekBarBean bar = (ContentTypeSeekBarBean) view;
            int step = Math.max(1, bar.getStep());
            return slider(context, parent, bar.getMin(), bar.getMax(), step, bar.getCurrent(),
                    bar.getUnit() == null ? "" : bar.getUnit());
        }
        if ((type == ContentTypeEnum.TYPE_COUNT_DOWN || type == ContentTypeEnum.TYPE_COUNT_DOWN_HM)
                && view instanceof ContentTypeCountDownBean) {
            ContentTypeCountDownBean countDown = (ContentTypeCountDownBean) view;
            int step = type == ContentTypeEnum.TYPE_COUNT_DOWN_HM ? 60 : 1;
            return slider(context, parent, countDown.getMinTime(), countDown.getMaxTime(), step, countDown.getTime(), "s");
        }
        // a light: colour (hue), white brightness and colour temperature
        ContentTypeLightBackBean start = bean.getContentTypeLightBackBean();
        float hue = start != null && start.getPointHSV() != null ? start.getPointHSV()[0] : 0f;
        ValueSource hueSource = slider(context, parent, 0, 359, 1, (int) hue, "\u00b0");
        ValueSource brightSource = slider(context, parent, 10, 1000, 1, Math.max(10, bean.getBright()), "");
        ValueSource tempSource = slider(context, parent, 0, 1000, 1, bean.getLightTemp(), "");
        return () -> {
            ContentTypeLightBackBean back = new ContentTypeLightBackBean();
            float h = ((Integer) hueSource.value()).floatValue();
            back.setPointHSV(new float[]{h, 1f, 1f});
            back.setValueHSV(new float[]{h, 1000f, 1000f});
            back.setBrightness((Integer) brightSource.value());
            back.setTemp((Integer) tempSource.value());
            return back;
        };
    }

    private static ValueSource slider(Context context, LinearLayout parent, int min, int max, int step, int current,
            String unit) {
        TextView label = new TextView(context);
        SeekBar bar = new SeekBar(context);
        int steps = Math.max(0, (max - min) / step);
        bar.setMax(steps);
        bar.setProgress(Math.max(0, Math.min(steps, (current - min) / step)));
        label.setText(String.format(Locale.ROOT, "%d%s", min + bar.getProgress() * step, unit));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(String.format(Locale.ROOT, "%d%s", min + progress * step, unit));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        parent.addView(label);
        parent.addView(bar);
        return () -> min + bar.getProgress() * step;
    }
}
