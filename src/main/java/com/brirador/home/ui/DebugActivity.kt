/*
 * Debug host for the house list module. initData clears the stored house and login data and then
 * asks the HomeRequester for house info. When the house list LiveData emits, the observer set up
 * in onCreate adds a HomeFragment to the home_fragment container.
 */
package com.brirador.home.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.brirador.base.activity.BaseActivity
import com.brirador.common.global.LocalManager
import com.brirador.home.R
import com.brirador.home.domain.request.HomeRequester
import com.brirador.home.ui.fragment.HomeFragment

/**
 * 房屋列表模块Activity
 * 供调试使用
 */
class DebugActivity : BaseActivity() {

    /**
     * Declared lateinit, so initViewModel must assign it before onCreate reads it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mHomeRequester: HomeRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each emission adds another HomeFragment instance, because add does not replace an
        // existing fragment.
        mHomeRequester.getHouseList().observe(this, Observer {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.home_fragment, HomeFragment.newInstance())
            transaction.commit()
        })
    }

    override fun initViewModel() {
        mHomeRequester = getActivityScopeViewModel(HomeRequester::class.java)
    }

    override fun getLayoutId() = R.layout.home_activity_debug

    override fun initView() {
    }

    override fun initData() {
        LocalManager.getInstance().storeHouseInfo(null) // 清空房屋信息
        // Clears the cached login data as well, so the request below starts from an empty local
        // state.
        LocalManager.clearCacheDataLogin()
        mHomeRequester.requestHouseInfo("10000000000", "PASSWORD_PLACEHOLDER")
    }
}
