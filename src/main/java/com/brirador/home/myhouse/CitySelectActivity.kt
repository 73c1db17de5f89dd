/*
 * Screen for picking a city, which then leads on to a precinct list. initData requests the city
 * list; the cityResult observer swaps the loading state for content and fills both cityBeanList
 * and the adapter. Relocation asks for location permission and writes the located city into
 * tvCityName. The current-position row matches that text against the loaded cities. Any selection
 * opens PrecinctActivity for a result, and a successful result is returned to this screen's caller
 * under INTENT_KEY_PROJECT_NAME before the screen finishes.
 */
package com.brirador.home.myhouse

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.brirador.common.bean.home.CityBean
import com.brirador.common.global.ApplicationHelper
import com.brirador.common.global.LocationCallback
import com.brirador.common.router.RouterActivityPath
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.AppUtilsW
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityCitySelectBinding
import com.brirador.home.domain.request.HomeRequester
import com.brirador.home.myhouse.adapter.CitySelectAdapter
import com.tencent.map.geolocation.TencentLocation
import androidx.recyclerview.widget.LinearLayoutManager

@Route(path = RouterActivityPath.Home.PAGER_CITY_SELECT)
class CitySelectActivity : BaseMVVMActivity<HomeActivityCitySelectBinding, HomeRequester>() {
    private lateinit var adapter: CitySelectAdapter
    /**
     * Read from the launching intent in initData and forwarded to PrecinctActivity. callingIntent
     * adds no extras, so intents built by it leave this false.
     */
    private var isFromLogin: Boolean = false
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Copy of the latest city list, used to resolve the located city name to a CityID.
     */
    private val cityBeanList: MutableList<CityBean> = mutableListOf()

    companion object {
        private const val INTENT_KEY_FROM_LOGIN_PAGE = "fromLoginPage"
        // Result extra key under which the chosen precinct name is returned to this screen's
        // caller.
        const val INTENT_KEY_PROJECT_NAME = "projectName"

        fun start(context: Context) {
            context.startActivity(callingIntent(context))
        }

        fun callingIntent(context: Context): Intent {
            return Intent(context, CitySelectActivity::class.java)
        }
    }

    override fun isAddState(): Boolean = false
    override fun getLayoutId(): Int = R.layout.home_activity_city_select

    override fun initView() {
        super.initView()

        getTitleBar().setTitle("选择小区")
        binding.rvHomeCitySelect.setHasFixedSize(true)
        binding.rvHomeCitySelect.layoutManager = LinearLayoutManager(this)
        adapter = CitySelectAdapter(R.layout.home_item_city_select)
        binding.rvHomeCitySelect.adapter = adapter

        // The recycler becomes the load-state target; it shows loading until initObserve receives
        // a city list or a failure.
        setLoadSir(binding.rvHomeCitySelect)
        showLoading()
    }

    override fun initData() {
        isFromLogin = intent.getBooleanExtra(INTENT_KEY_FROM_LOGIN_PAGE, false)

        viewModel.requestCityInfo()
    }

    /**
     * Shows an explanatory tips dialog before requesting permission, using a generic word when
     * PermissionX returns no hint. The dialog is closed only when every permission is granted,
     * which also starts location; otherwise the denied list goes to PermissionX.showTipsDialog.
     */
    private fun onLocation() {
        var permissionHint = PermissionX.getPermissionHint(this, permissions.asList())
        if (permissionHint.isEmpty()) permissionHint = "权限"
        val dialog = DialogManager.showTips(this, "${AppUtilsW.getAppName()}需要获取${permissionHint}，用于获取当前位置，即使您不授予该权限，其他功能仍可正常使用。")
        PermissionX.request(this, *permissions) { allGranted, deniedList ->
            // 在这里使用回调，即使权限被拒绝也会执行
            if (allGranted) {
                DialogManager.closeDialog(dialog)
                locationWithPermission()
            } else {
                PermissionX.showTipsDialog(this, deniedList)
            }
        }
    }

    private fun locationWithPermission() {
        ApplicationHelper.startLocation(object : LocationCallback {
            override fun onLocationCallback(
                location: TencentLocation,
                latitude: String,
                longitude: String,
                errorMsg: String?
            ) {
                // A blank city leaves the previously shown name in place.
                if (!location.city.isNullOrBlank()) {
                    binding.tvCityName.text = location.city
                }
            }
        })
    }

    override fun initListener() {
        binding.tvSearch.setOnClickListener {
            // 搜索
            startPrecinctActivity(0)
        }

        binding.llCurrentPosition.setOnClickListener {
            // 根据当前位置的城市名称找到对应的城市
            val cityId = cityBeanList.filter {
                it.CityName.contains(binding.tvCityName.text)
            }
            if (cityId.isNotEmpty()) {
                startPrecinctActivity(cityId[0].CityID)
            }
        }

        binding.llRelocation.setOnClickListener {
            ToastUtil.show("正在定位中...")
            onLocation()
        }

        adapter.setOnItemClickListener { quickAdapter, view, position ->
            val data = quickAdapter.data[position] as CityBean
            startPrecinctActivity(data.CityID)
        }

    }

    override fun initObserve() {
        super.initObserve()
        // 失败回调
        viewModel.failedResult.observe(this@CitySelectActivity, { showFailure(it) })
        viewModel.cityResult.observe(this@CitySelectActivity, {

            showContent()

            it.sorted()
            // Clears the list before refilling it, so repeated results replace the stored cities
            // rather than appending to them.
            cityBeanList.clear()
            cityBeanList.addAll(it)
            adapter.setNewData(cityBeanList)

        })
    }

    /**
     * cityId 0 stands for the search entry. The child screen is launched for a result; only
     * RESULT_OK copies its "precinctName" extra into this screen's result and finishes, and any
     * other result leaves this screen open.
     */
    private fun startPrecinctActivity(cityId: Int) {
        val intent = PrecinctActivity.callIntent(this@CitySelectActivity, cityId, isFromLogin)
        // the search (every city) opens the precinct list with its keyword box
        if (cityId == 0) intent.putExtra(PrecinctActivity.INTENT_KEY_KEY_WORD, "")
        getActivityLauncher().launch(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val precinctName = data?.getStringExtra("precinctName")
                val intent = Intent()
                intent.putExtra(INTENT_KEY_PROJECT_NAME, precinctName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}
