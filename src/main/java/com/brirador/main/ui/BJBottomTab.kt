/*
 * Builds a five-item custom bottom bar on a PageNavigationView and supplies the fragments its
 * pages show. The init block adds the tab items, makes the bar transparent, sets its height and
 * registers the caller's selection listener. getFragments resolves the home and personal-center
 * pages through ARouter paths and creates a BrowserFragment for the shop page. Both private
 * builders create tab views styled the same way, with grey text by default and the main color when
 * checked.
 */
package com.brirador.main.ui

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.common.ui.fragment.BrowserFragment
import com.brirador.common.widget.SpecialTab
import com.brirador.common.widget.SpecialTabRound
import com.brirador.core.app.AppContext
import com.brirador.main.R
import dev.utils.app.ResourceUtils
import dev.utils.app.SizeUtils
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

class BJBottomTab(view: PageNavigationView,listener: SimpleTabItemSelectedListener) : IBottomTab {

    private var mNavigationController: NavigationController

    init {
        // Items appear in the order they are added. The third item is built with SpecialTabRound,
        // and the third and fourth items use one drawable for both states.
        mNavigationController =  view.custom()
            .addItem(newItem(R.drawable.main_nav_home_off_ic, R.drawable.main_nav_home_on_ic, "滨享生活"))
            .addItem(newItem(R.drawable.main_nav_shop_off_ic, R.drawable.main_nav_shop_on_ic, "商城"))
            .addItem(newRoundItem(R.drawable.main_nav_open_door_on_ic, R.drawable.main_nav_open_door_on_ic, "一键开门"))
            .addItem(newItem(R.drawable.main_ic_daikaifa, R.drawable.main_ic_daikaifa, "待开发"))
            .addItem(newItem(R.drawable.main_nav_me_off_ic, R.drawable.main_nav_me_on_ic, "个人中心"))
            .build()
        view.setBackgroundColor(ResourceUtils.getColor(com.brirador.core.R.color.transparent))
        // 48 dp plus 20 dp gives 68 dp, converted to pixels. The view must already have
        // layoutParams at this point, because they are dereferenced here.
        view.layoutParams.height = SizeUtils.dipConvertPx(48 + 20f)

        // The listener is registered on the built controller, so it receives selections from all
        // five items.
        mNavigationController.addSimpleTabItemSelectedListener(listener)
    }

    override fun getFragments(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        // The navigation() result is cast to a non-null Fragment. A route that yields null or a
        // non-Fragment therefore throws here.
        val homeFragment = ARouter.getInstance().build("/home/Home")
            .navigation() as Fragment
        val shopFragment = BrowserFragment.newInstance("")
        val userFragment = ARouter.getInstance().build("/user/PersonalCenter")
            .navigation() as Fragment
        // Fragments are returned in the order home, shop, personal center.
        fragments.add(homeFragment)
        fragments.add(shopFragment)
        fragments.add(userFragment)
        return fragments
    }

    override fun getNavigationController() = mNavigationController

    /**
     * newItem and newRoundItem differ only in which tab view class they create.
     */
    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val mainTab = SpecialTab(AppContext.context())
        mainTab.initialize(drawable, checkedDrawable, text)
        mainTab.setTextDefaultColor(Color.GRAY)
        mainTab.setTextCheckedColor(ResourceUtils.getColor(R.color.common_main_color))
        return mainTab
    }

    private fun newRoundItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val mainTab = SpecialTabRound(AppContext.context())
        mainTab.initialize(drawable, checkedDrawable, text)
        mainTab.setTextDefaultColor(Color.GRAY)
        mainTab.setTextCheckedColor(ResourceUtils.getColor(R.color.common_main_color))
        return mainTab
    }
}
