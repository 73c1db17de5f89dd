/*
 * Shows the home's scenes as a two-column grid of cards with pull-to-refresh, driven by a
 * fragment-scoped SceneRequester. mSceneRequester is lateinit, so initViewModel must assign it
 * before onViewCreated subscribes to its oneTypeItems. Each resume or pull-down calls getSceneAll,
 * and the observer copies the delivered list into the adapter's backing list and ends the refresh.
 * An empty result switches to the LoadSir empty view, whose action calls addScene, while card
 * buttons call editScene or getSceneDetail for their scene.
 */
package com.brirador.tuya.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentSceneTypeBinding
import com.brirador.tuya.domain.request.SceneRequester
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tuya.smart.home.sdk.bean.scene.SceneBean

class OneTypeFragment : BaseFragment() {
    private val binding: TuyaFragmentSceneTypeBinding by viewBindingFragment(TuyaFragmentSceneTypeBinding::bind)

    /**
     * Created in initAdapter and handed to the adapter; the observer clears and refills this list,
     * then notifies the adapter.
     */
    private lateinit var mSceneBeanList: ArrayList<SceneBean>
    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    lateinit var mSceneRequester: SceneRequester

    companion object {
        fun newInstance(): OneTypeFragment {
            return OneTypeFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, the first one included, which is why initData does nothing.
        loadScene()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; both branches
        // report the refresh as successful.
        mSceneRequester.oneTypeItems
            .observe(viewLifecycleOwner) { sceneBeans: List<SceneBean> ->
                if (sceneBeans.isEmpty()) {
                    // The previous items stay in mSceneBeanList, hidden behind the empty view.
                    showEmpty()
                    binding.refreshLayout.finishRefresh(true)
                } else {
                    showContent()
                    mSceneBeanList.clear()
                    mSceneBeanList.addAll(sceneBeans)
                    mAdapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh(true)
                }
            }
    }

    override fun initViewModel() {
        mSceneRequester = getFragmentScopeViewModel(
            SceneRequester::class.java
        )
    }

    override val layoutId: Int get() {
        return R.layout.tuya_fragment_scene_type
    }

    override fun initView() {
        initRecyclerView()
        initAdapter()
        initRefreshLayout()
        // Tapping the empty view starts creating a new scene
        setLoadSir(binding.refreshLayout) {
            mSceneRequester.addScene(
                mActivity as Activity
            )
        }
        // The loading state stays until the observer calls showEmpty or showContent.
        showLoading()
        val mLoadService = mLoadService
        // mLoadService can be null, hence the safe call; the callback changes the empty view's
        // prompt text and hides its retry label.
        mLoadService?.setCallBack(
            EmptyCallback::class.java
        ) { context, view ->
            (view.findViewById<View>(R.id.tv_empty) as TextView).text = "点击创建场景"
            (view.findViewById<View>(R.id.tv_retry) as TextView).visibility = View.GONE
        }
    }

    override fun initData() {}
    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener { loadScene() }
    }

    private fun loadScene() {
        mSceneRequester.getSceneAll()
    }

    private fun initAdapter() {
        mSceneBeanList = arrayListOf()
        mAdapter = object :
            SimpleRecyclerAdapter<SceneBean>(
                mActivity,
                mSceneBeanList,
                R.layout.tuya_item_one_type_fragment
            ) {
            override fun convert(
                holder: ViewHolder,
                data: SceneBean,
                position: Int
            ) {
                val ivBg =
                    holder.getView<ImageFilterView>(R.id.iv_bg)
                // displayColor must be bare hex digits, e.g. "FF5722" becomes "#FF5722"; a
                // malformed value makes parseColor throw IllegalArgumentException.
                ivBg.setBackgroundColor(Color.parseColor("#" + data.displayColor))
                holder.setText(R.id.tv_name, data.name)
                // A scene with 3 actions shows "3 个任务"; with null actions the tag is INVISIBLE, so
                // it keeps its space in the layout.
                if (data.actions != null) {
                    holder.setText(R.id.tv_tag, data.actions.size.toString() + " 个任务")
                    holder.setVisible(R.id.tv_tag, View.VISIBLE)
                } else {
                    holder.setVisible(R.id.tv_tag, View.INVISIBLE)
                }
                holder.setOnClickListener(
                    R.id.iv_edit
                ) { view: View? ->
                    mSceneRequester.editScene(
                        mActivity as Activity, data
                    )
                }
                // The execute icon and the whole card both request the scene's details by id.
                holder.setOnClickListener(
                    R.id.iv_execute
                ) { view: View? -> mSceneRequester.getSceneDetail(data.id) }
                holder.setOnClickListener(
                    R.id.cl_content
                ) { view: View? -> mSceneRequester.getSceneDetail(data.id) }
            }
        }
        binding.rvContentView.adapter = mAdapter
    }

    private fun initRecyclerView() {
        // Two columns per row.
        binding.rvContentView.layoutManager = GridLayoutManager(context, 2)
        // 5dp converted to pixels, applied as spacing on all four sides of each item.
        val decoration = DisplayUtil.dp2px(5f)
        binding.rvContentView.addItemDecoration(
            RecyclerItemDecoration(
                decoration, decoration, decoration, decoration
            )
        )
    }
}
