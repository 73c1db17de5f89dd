/*
 * Shows the current precinct name and three entries: the address and family entries open web pages
 * whose URLs are built from the stored server URL, and the precinct entry opens a city selector
 * whose result updates the name label. The label is read from LocalManager in onCreate and again
 * in every onResume, so values saved by other screens appear when this screen returns.
 */
package com.brirador.home.myhouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.brirador.common.global.LocalManager
import com.brirador.common.global.WebRoute
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityMyHouseBinding

class MyHouseActivity : BaseTitleActivity(), View.OnClickListener {

    private lateinit var binding: HomeActivityMyHouseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the first child of activityContainer, which is expected to be the view inflated
        // from layoutId(); it must run before initView, which reads the binding.
        binding = HomeActivityMyHouseBinding.bind(activityContainer.getChildAt(0))
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun layoutId(): Int {
        return R.layout.home_activity_my_house
    }



    private fun initView() {
        binding.llMineFamily.setOnClickListener(this)
        binding.llMineAddress.setOnClickListener(this)
        binding.llChangePrecinct.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when(id) {
            R.id.ll_mine_address -> {
                // Keeps only the part of serverUrl before the first "property-service" and appends
                // the page path; for a URL shaped base + "property-service" + rest the result is
                // base + MINE_ADDRESS, and a URL without that marker is used whole.
                val webUrl = UrlUtils.urlWithParam(
                    LocalManager.getInstance().serverUrl.split("property-service")[0]
                        + MINE_ADDRESS
                ).toString()
                activityLauncher.launch(BrowserActivity.callingIntent(this, webUrl))
            }
            R.id.ll_mine_family -> {
                // A null houseInfo and any Status other than exactly "1" both send the user to the
                // identity flow; only Status "1" opens the family page.
                if (LocalManager.getInstance().houseInfo == null) {
                    WebRoute.startIdentity(this)
                } else if (LocalManager.getInstance().houseInfo.Status != "1") {
                    WebRoute.startIdentity(this)
                } else {
                    val webUrl = UrlUtils.urlWithParam(
                        LocalManager.getInstance().serverUrl.split("property-service")[0]
                            + MINE_FAMILY
                    ).toString()
                    BrowserActivity.start(this, webUrl, "我的家庭")
                }
            }
            R.id.ll_change_precinct -> {
                activityLauncher.launch(CitySelectActivity.callingIntent(this)) { result ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        val projectName = result.data?.getStringExtra("projectName")
                        findViewById<TextView>(R.id.tv_precinct_name).text = when {
                            // An empty or missing "projectName" extra falls back to the stored
                            // precinct name rather than clearing the label.
                            TextUtils.isEmpty(projectName) -> {
                                LocalManager.getInstance().precinctName
                            }
                            else -> {
                                projectName
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        findViewById<TextView>(R.id.tv_precinct_name).text=LocalManager.getInstance().precinctName
    }

    companion object {

        private const val EXTRA_PRECINCT_NAME = "extra_precinct_name"

        private const val MINE_FAMILY = "O2OH5/dist/index.html#/subPackages/myFamily/index"
        private const val MINE_ADDRESS = "O2OH5/dist/index.html#/subPackages/myAddress/index"
        fun start(context: Context) {
            Intent(context, MyHouseActivity::class.java).run {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }
}
