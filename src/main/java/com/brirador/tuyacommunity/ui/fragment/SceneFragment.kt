/*
 * Hosts the scene screen as a ViewPager2 with two pages, one for automation scenes and one for
 * one-tap scenes, linked to a TabLayout. The tab labels come from titles, indexed by the same
 * position as the fragments list.
 */
package com.brirador.tuyacommunity.ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brirador.base.ext.DialogFragmentViewBindingProperty
import com.brirador.base.ext.FragmentViewBindingProperty
import com.brirador.base.ext.ViewBindingProperty
import com.brirador.base.fragment.BaseFragment
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaFragmentSceneBinding

class SceneFragment : BaseFragment() {
    private val bindingDelegate: ViewBindingProperty<Fragment, TuyaFragmentSceneBinding> =
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty {
                TuyaFragmentSceneBinding.bind(requireView())
            }
        } else {
            FragmentViewBindingProperty {
                TuyaFragmentSceneBinding.bind(requireView())
            }
        }

    private val binding: TuyaFragmentSceneBinding by bindingDelegate

    /**
     * The index matches the fragments list: 0 is the automation page and 1 is the one-tap page.
     */
    private val titles = arrayOf("自动化", "一键执行")

    override fun initViewModel() {
    }

    override val layoutId = R.layout.tuyacommunity_fragment_scene

    override fun initView() {
        // The order matters because TabLayoutMediator.attach throws if the ViewPager2 has no
        // adapter yet.
        initViewPager()
        initTabLayout()
    }

    override fun initData() {
    }

    private fun initTabLayout() {

        //将TabLayout和ViewPager进行关联，达到联动的效果
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()
    }

    private fun initViewPager() {
        val fragments = ArrayList<Fragment>()
        fragments.add(AutoTypeFragment.newInstance())
        fragments.add(OneTypeFragment.newInstance())
        // Passing this fragment makes the pages child fragments, tied to its child FragmentManager
        // and lifecycle. createFragment returns the instances built above, chosen by position.
        val adapter = object : FragmentStateAdapter(this@SceneFragment) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        binding.viewPager.adapter = adapter
    }


    companion object {
        fun newInstance() = SceneFragment()
    }
}
