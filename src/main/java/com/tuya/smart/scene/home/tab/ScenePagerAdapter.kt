/*
 * Supplies two pages, the automation list and the manual list, to a view pager hosted inside a
 * fragment, using that fragment's child manager so only the current page is resumed.
 */
package com.tuya.smart.scene.home.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.automation.AutomationListFragment
import com.tuya.smart.scene.home.manual.ManualListFragment

class ScenePagerAdapter(private val fragment: Fragment) : FragmentPagerAdapter(fragment.childFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count comes from this map's size, so keys must stay contiguous from 0.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        AUTOMATION_PAGE_INDEX to {AutomationListFragment()},
        MANUAL_PAGE_INDEX to {ManualListFragment()})

    override fun getCount(): Int = tabFragmentsCreators.size

    override fun getItem(position: Int): Fragment {
        // Creates a fresh fragment on each call; positions without a factory throw
        // IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getPageTitle(position: Int): CharSequence? = when(position) {
        AUTOMATION_PAGE_INDEX -> getTabTitle(AUTOMATION_PAGE_INDEX)
        MANUAL_PAGE_INDEX -> getTabTitle(MANUAL_PAGE_INDEX)
        else -> null
    }

    /**
     * Resolves titles through the host fragment's resources, so it needs that fragment attached.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            AUTOMATION_PAGE_INDEX -> {
                fragment.getString(R.string.ty_automatic)
            }
            MANUAL_PAGE_INDEX -> {
                fragment.getString(R.string.scene_ui_one_click_excute)
            }
            else -> null
        }
    }
}
