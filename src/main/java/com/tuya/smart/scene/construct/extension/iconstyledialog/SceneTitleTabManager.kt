package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.tuya.smart.scene.construct.R
import com.tuya.smart.widget.TYTabs

/**
 * Title of the scene style dialog: a tab per page of the content's view pager.
 */
class SceneTitleTabManager(context: Context?, viewPager: ViewPager) :
    ISceneTitleManager(context, R.layout.scene_layout_dialog_title_pagertab_colorful) {

    /**
     * If the layout has no pagertab view, no tabs are bound to the view pager.
     */
    init {
        mContentView.findViewById<TYTabs>(R.id.pagertab)?.setViewPager(viewPager)
    }
}
