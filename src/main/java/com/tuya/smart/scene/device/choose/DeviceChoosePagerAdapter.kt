/*
 * Feeds a ViewPager2 with a fixed number of pages, each a DeviceChooseFragment built for its own
 * position.
 */
package com.tuya.smart.scene.device.choose

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DeviceChoosePagerAdapter(
    activity: FragmentActivity,
    private val size: Int,
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = size

    /**
     * The page position is passed on as the room index.
     */
    override fun createFragment(position: Int): Fragment = DeviceChooseFragment.newInstance(position)
}
