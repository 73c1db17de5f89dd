/*
 * Lists the precincts of one city, optionally filtered by a search keyword, and switches the user
 * to the one they confirm. Requests go through viewModel.requestPrecinct, and the precinctResult
 * observer refills the list the adapter shows. A tap stores the chosen item in precinctBean and
 * asks for confirmation; confirming calls requestSwitchPrecinct, whose result reaches
 * switchSucceed. That method saves the hotlines and the precinct in LocalManager, then either
 * opens the main route (when started from login) or posts a sticky event and returns the name as a
 * RESULT_OK result.
 */
package com.brirador.home.myhouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.home.PrecinctBean
import com.brirador.common.bean.home.PrecinctServiceBean
import com.brirador.common.eventbus.HomeEventBus
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.SimpleDividerDecoration
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityPrecinctBinding
import com.brirador.home.domain.request.HomeRequester

import org.greenrobot.eventbus.EventBus

class PrecinctActivity : BaseMVVMActivity<HomeActivityPrecinctBinding, HomeRequester>() {

    /**
     * Defaults to 0 when the starting intent has no city extra; every precinct request sends it.
     */
    private var cityId = 0
    /**
     * Empty means no search text; the result observer uses this to choose between the no-match
     * toast and the no-data dialog.
     */
    private var keyWord = ""
    /**
     * The adapter is built over this same list instance, so results are applied by clearing and
     * refilling it, then notifying the adapter.
     */
    private val mPrecinctBeanList = arrayListOf<PrecinctBean>()
    private lateinit var mAdapter: SimpleRecyclerAdapter<PrecinctBean>
    /**
     * Set only by an item tap; updateProjectData and switchSucceed read it, so reaching either
     * before a tap throws UninitializedPropertyAccessException.
     */
    private lateinit var precinctBean: PrecinctBean

    override fun getLayoutId() = R.layout.home_activity_precinct

    override fun initView() {
        titleBar.setTitle("选择房产")
        binding.rvPrecinct.layoutManager = LinearLayoutManager(this)
        binding.rvPrecinct.addItemDecoration(SimpleDividerDecoration(this))
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<PrecinctBean>(this, mPrecinctBeanList, R.layout.home_item_project) {
            override fun convert(holder: ViewHolder, data: PrecinctBean, position: Int) {
                holder.setText(R.id.tv_name, data.PrecinctName)
            }
        }
        binding.rvPrecinct.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            precinctBean = mPrecinctBeanList[position]
            XPopup.Builder(this).asConfirm("提示", "确定选择小区为： ${precinctBean.PrecinctName}") {
                updateProjectData()
            }.show()
        }
    }

    override fun initData() {
        cityId = intent.getIntExtra(INTENT_KEY_CITY_ID, 0)
        // Only when a keyword extra is present does the search bar show and the title change;
        // otherwise keyWord stays empty and the list is requested for the whole city.
        if (intent.hasExtra(INTENT_KEY_KEY_WORD)) {
            keyWord = intent.getStringExtra(INTENT_KEY_KEY_WORD).toString()
            binding.etSearch.setText(keyWord)
            binding.llSearchView.visibility = View.VISIBLE
            titleBar.setTitle("选择地区")
        }
        viewModel.requestPrecinct(cityId, keyWord)
    }

    override fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each text change issues a new request with the full current text; clearing the
                // field requests again with an empty keyword.
                keyWord = p0.toString()
                viewModel.requestPrecinct(cityId, keyWord)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.precinctResult.observe(this, {
            // Runs for every result, before any branch.
            showContent()
            // With a keyword and no matches, the toast shows and the earlier list is kept, because
            // the return skips the clear below.
            if (it.isEmpty() && keyWord.isNotEmpty()) {
                ToastUtil.show("亲,没找到你要的小区哦")
                return@observe
            } else if (it.isEmpty() && keyWord.isEmpty()) {
                XPopup.Builder(this).asConfirm("提示", "暂无该城市的小区信息") {
                    finish()
                }.show()
            }
            mPrecinctBeanList.clear()
            mPrecinctBeanList.addAll(it)
            mAdapter.notifyDataSetChanged()
        })

        viewModel.switchPrecinctResult.observe(this, { data ->
            switchSucceed(data)
        })
    }

    /**
     * 是否修改服务热线、管家热线回调
     */
    interface OnSelectorListener {
        /**
         * 修改热线成功
         */
        fun onSucceed(projectName: String)

        /**
         * Has an empty default body, so implementers need only override onSucceed.
         */
        fun onCancel() {

        }
    }

    /**
     * 更新小区，获取服务热线、管家热线
     */
    private fun updateProjectData() {
        viewModel.requestSwitchPrecinct(precinctBean.PrecinctID)
    }

    /**
     * 切换小区成功刷新首页
     */
    private fun switchSucceed(it: PrecinctServiceBean) {
        ToastUtil.show("切换小区成功")
        // Stores the returned hotlines together with the chosen precinct's id and name, so screens
        // that read LocalManager, such as MyHouseActivity on resume, see the new precinct.
        LocalManager.getInstance().storeCompanyCall(it.CompanyCall)
        LocalManager.getInstance().storeServiceCall(it.ServiceCall)
        LocalManager.getInstance().storePrecinctId(precinctBean.PrecinctID)
        LocalManager.getInstance().storePrecinctName(precinctBean.PrecinctName)
        //成功界面跳转
        if (intent.getBooleanExtra(INTENT_KEY_FROM_LOGIN_PAGE, false)) {
            // When opened from login, the main route is opened instead of returning a result.
            ARouter.getInstance().build("/main/Main").navigation()
            finish()
        } else {
            // A sticky post keeps the latest HomeEventBus(1) for subscribers that register after
            // this activity finishes.
            EventBus.getDefault().postSticky(HomeEventBus(1))
            val resultIntent = Intent()
            // The name goes back under "precinctName" to a caller that launched callIntent with a
            // result launcher; a caller that used start receives no result.
            resultIntent.putExtra(INTENT_KEY_PRECINCT_NAME, precinctBean.PrecinctName)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

    }

    companion object {

        const val INTENT_KEY_FROM_LOGIN_PAGE = "fromLoginPage"
        const val INTENT_KEY_CITY_ID = "cityId"
        const val INTENT_KEY_KEY_WORD = "keyWord"
        const val INTENT_KEY_PRECINCT_NAME = "precinctName"


        fun start(context: Context, cityId: Int, fromLoginPage: Boolean) {
            val intent = Intent(context, PrecinctActivity::class.java)
            intent.putExtra(INTENT_KEY_CITY_ID, cityId)
            intent.putExtra(INTENT_KEY_FROM_LOGIN_PAGE, fromLoginPage)
            context.startActivity(intent)
        }

        fun callIntent(context: Context, cityId: Int, fromLoginPage: Boolean): Intent {
            val intent = Intent(context, PrecinctActivity::class.java)
            intent.putExtra(INTENT_KEY_CITY_ID, cityId)
            intent.putExtra(INTENT_KEY_FROM_LOGIN_PAGE, fromLoginPage)
            return intent
        }
    }
}
