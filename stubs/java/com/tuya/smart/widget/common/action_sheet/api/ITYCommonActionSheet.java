/*
 * Stand-in for the vendor's UI component library (not served): a bottom list of options.
 */
package com.tuya.smart.widget.common.action_sheet.api;

public interface ITYCommonActionSheet {
    /** Told which option was picked. */
    interface OnSelectListener {
        void onSelect(ITYCommonActionSheet actionSheet, int index, CharSequence option);
    }

    void show();

    void dismiss();
}
