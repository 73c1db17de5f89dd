/*
 * Builds the home screen as a multi-type RecyclerView of server-defined components, filled from
 * HomeRequester LiveData and reloaded on every resume and on pull-to-refresh. mComponentList is
 * the adapter's backing list: observers replace its contents in place and then notify the adapter.
 * For the BJ package, a second goods request appends one mall component before the list is shown
 * and the refresh is finished. mHomeRequester is lateinit, so initViewModel must assign it before
 * onViewCreated registers the observers.
 */
package com.brirador.home.ui.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import android.widget.ImageView
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.global.LocalManager
import com.brirador.common.router.RouterFragmentPath
import com.brirador.common.utils.PackageUtils
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.home.R
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.home.databinding.HomeFragmentHomeBinding
import com.brirador.home.delegate.ActivityDelegate
import com.brirador.home.delegate.BannerDelegate
import com.brirador.home.delegate.MallDelegate
import com.brirador.home.delegate.MessageDelegate
import com.brirador.home.delegate.NoticeDelegate
import com.brirador.home.delegate.RecommendDelegate
import com.brirador.home.delegate.ServiceMenuDelegate
import com.brirador.home.delegate.ShopMallDelegate
import com.brirador.home.domain.request.HomeRequester
import com.brirador.home.message.MessageActivity
import com.brirador.home.myhouse.MyHouseActivity
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import android.os.Bundle

/** 主页 */
@Route(path = RouterFragmentPath.Home.PAGER_HOME)
class HomeFragment : BaseFragment(), OnRefreshListener {

    /**
     * Set only in initAdapter; the bottom-picture observer writes into it, so initAdapter must run
     * before that LiveData delivers a value.
     */
    private lateinit var footerView: ImageView
    private lateinit var mAdapter: MultiRecyclerAdapter<ComponentWrapperBean>

    private lateinit var mHomeRequester: HomeRequester

    private val binding by viewBindingFragment(HomeFragmentHomeBinding::bind)

    /**
     * Handed to the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val mComponentList = ArrayList<ComponentWrapperBean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Request errors switch off the loading state before the failure message is shown.
        mHomeRequester.failedResult.observe(viewLifecycleOwner) {
            showContent()
            showFailure(it)
        }
        // A non-empty result replaces all components. For BJ packages, notifying the adapter and
        // finishing the refresh are left to loadGoodsList's callbacks, so that the goods component
        // is already appended when the list redraws.
        mHomeRequester.getHomeResult().observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showContent()
                mComponentList.clear()
                mComponentList.addAll(it)
                if (PackageUtils.isPackageBJ()) {
                    loadGoodsList()
                } else {
                    mAdapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh(true)
                }
            }
        }
        mHomeRequester.getTopPictureUrl().observe(viewLifecycleOwner) {
            CommonBindingAdapters.loadImageOriginal(binding.ivTop, it)
        }
        mHomeRequester.getBottomPictureUrl().observe(viewLifecycleOwner) {
            CommonBindingAdapters.loadImageOriginal(footerView, it)
        }
    }

    private fun loadGoodsList() {
        mHomeRequester.requestGoodsList(1, 8, object : HttpObserver<List<GoodsBean>>() {
            override fun onSuccess(data: List<GoodsBean>) {
                // With no goods, the list shows only the home components already placed in
                // mComponentList and the refresh is finished.
                if (data.isEmpty()) {
                    ToastUtil.show("暂无商品信息")
                    mAdapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh(true)
                } else {
                    // Only the first goods item, data[0], is wrapped; it becomes a single
                    // SHOP_MALL component appended after all home components.
                    val componentWrapper = ComponentWrapperBean(
                        componentName = "商城精选",
                        componentCode = "SHOP_MALL",
                        dataList = emptyList(),
                        styleList = emptyList(),
                        styleData = null,
                        goodsData = data[0]
                    )
                    mComponentList.add(componentWrapper)
                    mAdapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh(true)
                }
            }

            // The home components already copied into mComponentList are still displayed;
            // finishRefresh(false) ends the pull-to-refresh as failed.
            override fun onFailure(errorCode: String, throwable: Throwable) {
                showContent()
                showFailure(throwable.message.toString())
                mAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh(false)
                Logger.d("$errorCode - ${throwable.message}")
            }
        })
    }

    /**
     * Reloads on each resume, so coming back from another screen refetches data for the current
     * houseId.
     */
    override fun onResume() {
        super.onResume()
        loadHomeData()
    }

    /**
     * Must run before onViewCreated, because the observers there dereference mHomeRequester.
     */
    override fun initViewModel() {
        mHomeRequester = getFragmentScopeViewModel(HomeRequester::class.java)
    }

    override val layoutId: Int get() {
        return R.layout.home_fragment_home
    }

    override fun initView() {
        initAdapter()
        initRefreshLayout()
        setLoadSir(binding.refreshLayout)
        // The loading state stays until the failure observer or the home-result observer switches
        // it to content or empty.
        showLoading()
        setOnClickListener(
            binding.ivHomeHouse,
            binding.ivHomeCall,
            binding.ivHomeMessage
        )
    }

    override fun initData() {
    }

    private fun loadHomeData() {
        mHomeRequester.requestHomeData(LocalManager.getInstance().houseId.toString())
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivHomeHouse -> {
                MyHouseActivity.start(requireContext())
            }
            binding.ivHomeCall -> {
                val phone = LocalManager.getInstance().serviceCall
                // A null or empty number only shows a toast; no confirm dialog is opened.
                if (phone.isNullOrEmpty()) {
                    ToastUtil.show("未设置服务电话")
                } else {
                    // The number is dialed only after the user confirms the popup.
                    XPopup.Builder(context)
                        .asConfirm("提醒", "您将要拨打: $phone") {
                            PhoneUtils.dial(phone)
                        }
                        .show()
                }
            }
            binding.ivHomeMessage -> {
                MessageActivity.start(requireContext())
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Issues the same request as loadHomeData; its results reach the observers registered in
        // onViewCreated, which finish the refresh.
        mHomeRequester.requestHomeData(LocalManager.getInstance().houseId.toString())
    }

    /** 初始化适配器 */
    private fun initAdapter() {
        // The adapter reads mComponentList directly, and each registered delegate renders its own
        // kind of component.
        mAdapter = MultiRecyclerAdapter<ComponentWrapperBean>(context, mComponentList)
            .addItemViewDelegate(BannerDelegate())
            .addItemViewDelegate(MallDelegate())
            .addItemViewDelegate(ServiceMenuDelegate())
            .addItemViewDelegate(ActivityDelegate())
            .addItemViewDelegate(MessageDelegate())
            .addItemViewDelegate(NoticeDelegate())
            .addItemViewDelegate(RecommendDelegate())
            .addItemViewDelegate(ShopMallDelegate())
        binding.rvContentView.setAdapter(mAdapter)

        // The footer layout's view is cast to ImageView, so the cast throws unless that layout
        // inflates an ImageView.
        footerView = binding.rvContentView.addFooterView(R.layout.home_footer_view) as ImageView
    }

    /** 初始化刷新控件 */
    private fun initRefreshLayout() {
        // Registering this fragment as the listener makes a pull gesture call onRefresh.
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener(this)
    }

    companion object {
        /**
         * Creates a fragment with no arguments; all data is loaded after it is shown.
         */
        fun newInstance() = HomeFragment()
    }
}
