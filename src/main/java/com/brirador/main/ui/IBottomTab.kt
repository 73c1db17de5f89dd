/*
 * Contract for a bottom bar: its navigation controller and page fragments.
 */
package com.brirador.main.ui

import androidx.fragment.app.Fragment
import me.majiajie.pagerbottomtabstrip.NavigationController

interface IBottomTab {
    fun getFragments(): List<Fragment>
    fun getNavigationController(): NavigationController
}
