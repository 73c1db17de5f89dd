/*
 * Shows two device lists for building a group: devices already added and devices found but not yet
 * added. Tapping an online device moves it between the lists, and the save button follows the
 * added list's size. A presenter chosen by the "target" extra loads the lists through the
 * IGroupListView callbacks, reads them back through the getters and handles save. Apart from this,
 * the screen refreshes a cached group guide url whenever the app language changes or no url is
 * stored.
 */
package com.tuya.smart.group.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.smart.android.common.utils.TuyaUtil
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.group.R
import com.tuya.smart.group.action.RouterUtils
import com.tuya.smart.group.adapter.StandardSigMeshAdapter
import com.tuya.smart.group.business.ConfigBusiness
import com.tuya.smart.group.mode.ConfigBean
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter
import com.tuya.smart.group.mvp.contract.view.IGroupListView
import com.tuya.smart.group.mvp.presenter.PresenterFactory
import com.tuya.smart.group.utils.DialogUtils
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.util.DrawableUtils
import com.tuya.smart.utils.CommonUtil
import com.tuyasmart.stencil.base.activity.BaseActivity

/**
 * The class is open, so subclasses can replace the presenter and the rule that enables the save
 * button.
 */
open class GroupListActivity : BaseActivity(), IGroupListView {
    override fun getPageName(): String {
        return TAG
    }

    /**
     * Both adapters are created on first use, which is initRecyclerView during onCreate. Each list
     * starts empty until the presenter calls updateAddDeviceList.
     */
    private val mAddedAdapter by lazy { StandardSigMeshAdapter(this, ArrayList()) }
    private val mNotAddAdapter by lazy { StandardSigMeshAdapter(this, ArrayList()) }

    /**
     * This reference is kept so onDestroy can release the request. getConfig replaces it on each
     * run.
     */
    private var configBusiness: ConfigBusiness? = null
    var mGroupDeviceListPresenter: IGroupListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standard_sig_mesh)
        // Views and adapters are set up before the presenter exists, so its view callbacks have
        // lists and widgets to update.
        initPageToolbar()
        initView()
        initPresenter()
    }

    private fun initPageToolbar() {
        super.initToolbar()
        CommonUtil.initSystemBarColor(this, 0)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { finishActivity() }

        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // Save does nothing when no presenter was created.
            mGroupDeviceListPresenter?.doConfirm()
        }

    }

    private fun initView() {
        initTips()
        initSwipeRefreshLayout()
        initRecyclerView()
        initUrl()
    }

    // Fetches the guide url again when the app language changed or no url is cached yet
    private fun initUrl() {
        try {
            val lang = TuyaUtil.getLang(this)
            val localLang = TYSecurityPreferenceGlobalUtil.getString(LANG)
            // Languages are compared ignoring case, so a stored "EN" matches a current "en" and
            // causes no refetch. The new language is stored before the fetch starts, even if the
            // fetch then fails.
            if (lang.compareTo(localLang, true) != 0) {
                TYSecurityPreferenceGlobalUtil.set(LANG, lang)
                getConfig()
            } else {
                val url = TYSecurityPreferenceGlobalUtil.getString(GROUP_GUIDE_URL)
                if (url.isNullOrEmpty()) {
                    getConfig()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getConfig() {
        configBusiness = ConfigBusiness()
        configBusiness?.getConfig(object : Business.ResultListener<ConfigBean> {
            override fun onSuccess(businessResponse: BusinessResponse?, configBean: ConfigBean?, s: String?) {
                val url: String? = configBean?.deviceGroupGuideUrl
                // The url is stored even when it is null. onFailure leaves any earlier cached url
                // in place.
                TYSecurityPreferenceGlobalUtil.set(GROUP_GUIDE_URL, url)
            }

            override fun onFailure(businessResponse: BusinessResponse?, configBean: ConfigBean?, s: String?) {
            }
        })
    }

    private fun initTips() {
        var imgIconTip = resources.getDrawable(R.drawable.group_icon_tip)
        imgIconTip = DrawableUtils.tintDrawable(
            imgIconTip,
            TyTheme.B1().n4
        )
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its natural
        // size.
        imgIconTip.setBounds(0, 0, imgIconTip.minimumWidth, imgIconTip.minimumHeight)
        findViewById<TextView>(R.id.tvTipDesc).setCompoundDrawables(imgIconTip, null, null, null)
        findViewById<TextView>(R.id.tvTipDesc).setOnClickListener {
            RouterUtils.gotoGroupIntroductionPage()
        }
        val extras = intent.extras
        val target = extras?.getString(EXTRA_TARGET)
        findViewById<TextView>(R.id.tvTipDesc).setText(
            getString(
                if (isRemoteController(target)) R.string.ty_zigbee_pair_top_tip
                else R.string.group_create_control_tip
            )
        )
    }

    protected open fun initPresenter() {
        // The "target" extra picks which presenter implementation drives this screen.
        mGroupDeviceListPresenter = PresenterFactory.generatePresenter(
            intent.getStringExtra(EXTRA_TARGET),
            intent.extras,
            this,
            this
        )
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvAddedView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAddedView).adapter = mAddedAdapter
        // An offline device only opens the mesh help dialog. An online one is moved to the other
        // list with isChecked flipped, for example from added to not-added, and then the save
        // button is recomputed.
        mAddedAdapter.setOnItemClickListener { item ->
            if (!item.isOnline) {
                DialogUtils.showMeshHelpPageDialog(this)
                return@setOnItemClickListener
            }
            mAddedAdapter.removeData(item)
            item.isChecked = !item.isChecked
            mNotAddAdapter.addData(item)
            updateRightButton()
        }

        findViewById<RecyclerView>(R.id.rvNotAddView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvNotAddView).adapter = mNotAddAdapter
        mNotAddAdapter.setOnItemClickListener { item ->
            if (!item.isOnline) {
                DialogUtils.showMeshHelpPageDialog(this)
                return@setOnItemClickListener
            }
            mNotAddAdapter.removeData(item)
            item.isChecked = !item.isChecked
            mAddedAdapter.addData(item)
            updateRightButton()
        }
    }

    private fun initSwipeRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setColorSchemeResources(R.color.ty_theme_color_m1)
        // Swiping is disabled. The spinner shows only through loadStart and loadFinish.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isEnabled = false
    }

    override fun loadStart() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    override fun loadFinish() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun updateAddDeviceList(
        addBeanList: MutableList<out GroupDeviceDetailBean>,
        foundBeanList: MutableList<out GroupDeviceDetailBean>
    ) {
        // Both lists are replaced as a whole rather than merged, and then the save button is
        // recomputed.
        mAddedAdapter.setDataList(addBeanList)
        mNotAddAdapter.setDataList(foundBeanList)
        updateRightButton()
    }

    override fun getAddedDeviceList(): MutableList<GroupDeviceDetailBean> {
        return mAddedAdapter.getData()
    }

    override fun getBeAddedDeviceList(): MutableList<GroupDeviceDetailBean> {
        return mNotAddAdapter.getData()
    }

    protected open fun updateRightButton() {
        val extras = intent.extras
        val target = extras?.getString(EXTRA_TARGET)
        // Save is disabled only when the added list is empty and the target is not a remote
        // controller. With target "zigbee_pair" and no added devices, it stays enabled.
        if (mAddedAdapter.getData().size <= 0 && !isRemoteController(target)) {
            findViewById<TextView>(R.id.tvSave)?.isEnabled = false
            findViewById<TextView>(R.id.tvSave)?.setTextColor(resources.getColor(R.color.ty_theme_color_m1_1))
        } else {
            findViewById<TextView>(R.id.tvSave)?.isEnabled = true
            findViewById<TextView>(R.id.tvSave)?.setTextColor(resources.getColor(R.color.ty_theme_color_m1))
        }
    }

    /**
     * These two targets take the remote-controller path for the tip text and the save-button rule.
     */
    private fun isRemoteController(target: String?) =
        target == "zigbee_pair" || target == "meshLocalGroup"

    override fun setGroupTitle(title: String) {
        findViewById<TextView>(R.id.tvGroupTitle)?.text = title
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter and any config request are released after the base class has run its own
        // teardown.
        mGroupDeviceListPresenter?.onDestroy()
        configBusiness?.onDestroy()
    }

    companion object {
        const val EXTRA_TARGET = "target"
        const val EXTRA_DEV_ID = "devId"
        const val EXTRA_MESH_ID = "meshId"
        const val EXTRA_PRODUCT_ID = "extra_product_id"
        const val EXTRA_GROUP_ID = "groupId"
        /**
         * This key and LANG are preference keys, not intent extras.
         */
        const val GROUP_GUIDE_URL = "group_guide_url"
        const val LANG = "lang"
        private const val TAG = "GroupDeviceListActivity"

        @JvmStatic
        fun launcher(context: Context, target: String, bundle: Bundle, requestCode: Int) {
            val intent = Intent(context, GroupListActivity::class.java)
            intent.putExtra(EXTRA_TARGET, target)
            intent.putExtras(bundle)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (context is Activity && requestCode > 0) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }


}
