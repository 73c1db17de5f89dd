/*
 * Clears the stored login and house data, requests house info with fixed arguments, and adds a
 * UserFragment once the house list is observed.
 */
package com.brirador.user

import android.os.Bundle
import com.brirador.base.activity.BaseActivity
import com.brirador.common.global.LocalManager
import com.brirador.user.domain.request.UserRequester

class DebugActivity: BaseActivity(){
    private lateinit var userRequester: UserRequester
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userRequester is lateinit, so initViewModel must have assigned it before this line. Each
        // emission adds another UserFragment, and list is not read.
        userRequester.getHouseList().observe(this){
                list ->
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(
               R.id.home_fragment,
                UserFragment()
            )
            fragmentTransaction.commit()
        }
    }

    override fun initViewModel() {
        userRequester = getActivityScopeViewModel(UserRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_debug
    }

    override fun initView() {
    }

    override fun initData() {
        val localManager = LocalManager.getInstance()
        // Clears the stored house and the cached login before house info is requested.
        localManager.storeHouseInfo(null)
        LocalManager.clearCacheDataLogin()
        userRequester.requestHouseInfo("00000000000","PASSWORD_PLACEHOLDER")
    }
}
