/*
 * Supplies a three-tab bottom navigation and its fragments for a PageNavigationView. The
 * constructor builds a material-style controller with home, shop and personal-center items and
 * registers the given listener; getFragments returns fragments in the same order, so tab index i
 * matches fragment i. The controller is built once per instance, while each getFragments call
 * creates new fragments.
 */
package com.brirador.main.ui

import android.graphics.Color

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.common.ui.fragment.BrowserFragment
import com.brirador.main.R

import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

class XNYBottomTab(view: PageNavigationView, listener: SimpleTabItemSelectedListener) : IBottomTab {

    /**
     * dontTintIcon keeps icons from changing color on press; all three items share one checked
     * color.
     */
    private var mNavigationController: NavigationController =
        view.material() //使用 material 即 MD 风格
            .dontTintIcon() //设置按下时图标不变色
            .addItem(
                R.drawable.main_nav_home_off_ic,
                R.drawable.main_nav_home_on_ic,
                "首页",
                Color.parseColor("#7dbd6c")
            ) //设置显示名称和样式
            .addItem(
                R.drawable.main_nav_shop_off_ic,
                R.drawable.main_nav_shop_on_ic,
                "商城",
                Color.parseColor("#7dbd6c")
            ) //设置显示名称和样式
            .addItem(
                R.drawable.main_nav_me_off_ic,
                R.drawable.main_nav_me_on_ic,
                "个人中心",
                Color.parseColor("#7dbd6c")
            ) //设置显示名称和样式
            .build()

    init {
        mNavigationController.addSimpleTabItemSelectedListener(listener)
    }

    override fun getFragments(): List<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList()
        // Home and personal-center come from ARouter paths and are cast to Fragment, so each path
        // must resolve to a Fragment.
        val mainFragment = ARouter.getInstance()
            .build("/home/Home").navigation() as Fragment
        // The shop tab is a browser fragment created with an empty URL.
        val shopFragment = BrowserFragment.newInstance("")

        val userFragment = ARouter.getInstance().build("/user/PersonalCenter").navigation() as Fragment
        fragments.add(mainFragment)
        fragments.add(shopFragment)
        fragments.add(userFragment)
        return fragments
    }

    override fun getNavigationController(): NavigationController {
        return mNavigationController
    }

}
