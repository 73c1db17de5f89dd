/*
 * Lets the user pick a city and returns it to the caller as the "extra_location_result" extra of a
 * RESULT_OK result. On creation it tries to locate the device and asks the view model for the city
 * list. Locating goes through the scene location provider if one is registered, or else through a
 * coarse-location permission request. Three coroutines collect the view model's located city, full
 * list and filtered list into the header cell and the adapter. Non-blank search text turns on
 * search mode, which hides the located-city header and lets filtered results replace the full
 * list; clearing, cancelling or blanking the text restores it.
 */
package com.tuya.samrt.scene.condition.position

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.ChooseCityActivityBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * @description: 自定义地理位置界面
 */
@AndroidEntryPoint
class ChooseCityActivity : Hilt_ChooseCityActivity(), TextWatcher {

    lateinit var binding: ChooseCityActivityBinding
    private val viewModel by viewModels<ChooseCityViewModel>()
    private var isSearchMode = false

    private var chooseCityAdapter: ChooseCityAdapter? = null

    /**
     * Lateinit and assigned in onCreate before locatePosition runs there, since locatePosition may
     * launch it.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    companion object {
        fun launchChooseCity(
            resultLauncher: ActivityResultLauncher<Intent>,
            context: Context
        ) {
            val intent = Intent(context, ChooseCityActivity::class.java)
            resultLauncher.launch(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseCityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered during onCreate, before the activity starts. A grant fetches coordinates
        // through MapUtil and hands them to locateCity; a denial only shows a toast.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    MapUtil.getLocation { lon, lat -> locateCity(lon, lat) }
                } else {
                    UIUtil.showToast(this, getString(R.string.location_permission))
                }
            }

        locatePosition()
        viewModel.getCityList_2()
        // Tapping a row returns that row's string as the chosen city.
        chooseCityAdapter = ChooseCityAdapter {
            finishResult(it)
        }

        binding.rvLocationCity.adapter = chooseCityAdapter
        binding.toolbar.setTitle(R.string.ty_smart_positioning_selectcity)
            .addBackAction {
                finish()
            }
            .hideTitleBarLine()
        binding.cellLocateCity.apply {
            setInfoType(0)
            infoTextView?.setTextColor(ContextCompat.getColor(this@ChooseCityActivity, R.color.ty_theme_color_m1))
            // The info text works as a relocate button, while a tap anywhere else on the cell
            // returns the located city.
            setInfoText(getString(R.string.scene_relocate))
            infoTextView?.setOnClickListener {
                locatePosition()
            }
            setOnClickListener {
                // Uses the default empty string, leaving viewModel.getLocateCity to build the
                // result from that.
                finishResult()
            }
        }

        // 监听搜索框输入
        binding.tvCommonSv.addEditTextChangedListener(this)
        // 设置取消按钮点击事件
        binding.tvCommonSv.setCancelClickListener {
            // Cancel and clear run the same reset as blank text in afterTextChanged, resubmitting
            // the current full list.
            isSearchMode = false
            binding.tvLocationHint.visibility = View.VISIBLE
            binding.cellLocateCity.visibility = View.VISIBLE
            binding.tvCityHint.visibility = View.VISIBLE
            chooseCityAdapter?.submitList(viewModel.cityList.value)
        }

        // 设置清空按钮点击事件
        binding.tvCommonSv.commonClearEditText?.setClearClickListener {
            isSearchMode = false
            binding.tvLocationHint.visibility = View.VISIBLE
            binding.cellLocateCity.visibility = View.VISIBLE
            binding.tvCityHint.visibility = View.VISIBLE
            chooseCityAdapter?.submitList(viewModel.cityList.value)
        }
        binding.tvCommonSv.commonClearEditText?.setEditHint(getString(R.string.ty_smart_city))
        binding.tvCommonSv.setSearchIcon(ContextCompat.getDrawable(this, R.drawable.scene_ic_place_search))

        lifecycleScope.launchWhenCreated {
            viewModel.locationCity.collect {
                // A null location, or one with no city, leaves the cell title unchanged.
                if (!isFinishing && it != null) {
                    it.city?.let { city ->
                        binding.cellLocateCity.setTitle(city)
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.cityList.collect {
                if (!isFinishing) {
                    chooseCityAdapter?.submitList(it)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.filterList.collect {
                // The isSearchMode check drops filtered results once search is off, so a late
                // emission cannot replace the restored full list.
                if (!isFinishing && isSearchMode) {
                    chooseCityAdapter?.submitList(it)
                }
            }
        }
    }

    fun locateCity(lon: String, lat: String) {
        viewModel.locateCity(lon, lat)
    }

    /**
     * The default value is what the located-city cell passes.
     */
    private fun finishResult(it: String = "") {
        val locationCity = viewModel.getLocateCity(it)
        val intent = Intent()
        intent.putExtra("extra_location_result",locationCity)
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun locatePosition(){
        val provider = SceneExtProviderManager.getInstance().sceneLocationProvider
        if (provider != null){
            val currentLocation = provider.location
            // A provider fix of exactly 0.0, 0.0 counts as no location, and nothing else happens:
            // no permission request follows in that case.
            if (currentLocation.latitude != 0.0 || currentLocation.longitude != 0.0){
                locateCity(currentLocation.longitude.toString(),currentLocation.latitude.toString())
            }
        }else{
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }


    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Reads the text from the search view itself rather than from the Editable argument.
     */
    override fun afterTextChanged(p0: Editable?) {
        val searchText = binding.tvCommonSv.inputText
        if (searchText.isNotBlank()) {
            isSearchMode = true
            binding.tvLocationHint.visibility = View.GONE
            binding.cellLocateCity.visibility = View.GONE
            binding.tvCityHint.visibility = View.GONE
            viewModel.searchCityListByWords(searchText)
        } else {
            isSearchMode = false
            // Blank text is still passed on, so the view model gets the blank query before the
            // full list is shown directly below.
            viewModel.searchCityListByWords(searchText)
            binding.tvLocationHint.visibility = View.VISIBLE
            binding.cellLocateCity.visibility = View.VISIBLE
            binding.tvCityHint.visibility = View.VISIBLE
            chooseCityAdapter?.submitList(viewModel.cityList.value)
        }
    }

    /**
     * Applies the dialog-activity system bar style with the theme's b2 color.
     */
    override fun initSystemBarColor() {
        UIUtil.initSystemBarColorForDialogActivity(this,
            ContextCompat.getColor(this, R.color.ty_theme_color_b2))
    }
}
