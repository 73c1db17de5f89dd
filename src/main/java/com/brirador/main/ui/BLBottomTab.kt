/*
 * Two-item material variant of the bottom bar. The init block builds a home item and a
 * personal-center item that share one checked color, then registers the caller's listener.
 * getFragments returns the home and personal-center fragments through ARouter, in the same order
 * as the items.
 */
package com.brirador.main.ui

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.main.R
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

class BLBottomTab(val view: PageNavigationView,listener: SimpleTabItemSelectedListener) : IBottomTab {

    private var mNavigationController: NavigationController

    init {
        // dontTintIcon leaves the drawables in their own colors instead of tinting them.
        mNavigationController =  view.material()
            .dontTintIcon()
            .addItem(
                R.drawable.main_nav_home_off_ic,
                R.drawable.main_nav_home_on_ic,
                "首页",Color.parseColor("#7dbd6c"))
            .addItem(
                R.drawable.main_nav_me_off_ic,
                R.drawable.main_nav_me_on_ic,
                "个人中心",Color.parseColor("#7dbd6c"))
            .build()
        mNavigationController.addSimpleTabItemSelectedListener(listener)
    }

    override fun getFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        // Both casts throw if a route resolves to null or to something that is not a Fragment.
        val homeFragment = ARouter.getInstance().build("/home/Home")
            .navigation() as Fragment
        val userFragment = ARouter.getInstance().build("/user/PersonalCenter")
            .navigation() as Fragment
        // The list order matches the item order, so tab index 0 is home and index 1 is the
        // personal center.
        fragments.add(homeFragment)
        fragments.add(userFragment)
        return fragments
    }

    override fun getNavigationController() = mNavigationController
}
