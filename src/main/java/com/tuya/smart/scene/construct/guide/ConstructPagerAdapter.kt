package com.tuya.smart.scene.construct.guide

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two steps of the scene guide: conditions first, then actions. */
class ConstructPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    /**
     * Position 0 is the condition step and any other position is the action step. With two items,
     * only 0 and 1 occur.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) ConstructConditionFragment() else ConstructActionFragment()
}
