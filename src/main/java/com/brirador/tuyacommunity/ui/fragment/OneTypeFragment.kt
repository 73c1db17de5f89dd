/*
 * Shows one-tap scenes as a two-column grid of cards, each tinted with its display colour and
 * showing its name, task count and an edit button. loadScene runs on every resume and on every
 * pull-to-refresh, and it calls the requester's getSceneAll. The observer on oneTypeItems then
 * refills the adapter's backing list or shows the empty state. mSceneRequester must be assigned in
 * initViewModel before onViewCreated registers that observer.
 */
package com.brirador.tuyacommunity.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brirador.base.ext.DialogFragmentViewBindingProperty
import com.brirador.base.ext.FragmentViewBindingProperty
import com.brirador.base.ext.ViewBindingProperty
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaFragmentSceneTypeBinding
import com.brirador.tuyacommunity.domain.request.SceneRequester
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tuya.smart.home.sdk.bean.scene.SceneBean

class OneTypeFragment : BaseFragment() {
    /**
     * Picks the binding delegate by whether this instance is a DialogFragment. Both branches bind
     * the root from requireView, so the binding only works once the view exists.
     */
    private val bindingDelegate: ViewBindingProperty<Fragment, TuyaFragmentSceneTypeBinding> =
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty {
                TuyaFragmentSceneTypeBinding.bind(requireView())
            }
        } else {
            FragmentViewBindingProperty {
                TuyaFragmentSceneTypeBinding.bind(requireView())
            }
        }

    private val binding: TuyaFragmentSceneTypeBinding by bindingDelegate

    lateinit var mSceneRequester: SceneRequester
    /**
     * This is the list object handed to the adapter, and the observer clears and refills this same
     * object rather than assigning a new one.
     */
    private lateinit var mSceneBeanList: ArrayList<SceneBean>
    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including the first, because initData fetches nothing.
        loadScene()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSceneRequester.oneTypeItems.observe(viewLifecycleOwner, Observer {
            // Both branches finish the refresh with success, so the pull-down header stops even
            // when zero scenes come back.
            if (it.isEmpty()) {
                showEmpty()
                binding.refreshLayout.finishRefresh(true)
            } else {
                showContent()

                //属性更新通知
                mSceneBeanList.clear()
                mSceneBeanList.addAll(it)

                mAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh(true)
            }
        })
    }


    override fun initViewModel() {
        mSceneRequester = getFragmentScopeViewModel(SceneRequester::class.java)
    }

    override val layoutId = R.layout.tuya_fragment_scene_type

    override fun initView() {
        initRecyclerView()
        initAdapter()

        initRefreshLayout()
        // Wraps the refresh layout in the status overlay, and tapping the overlay calls addScene
        // with the host activity.
        setLoadSir(binding.refreshLayout) {
            mSceneRequester.addScene(mActivity)
        }
        showLoading()
        // Gives the empty state its own icon and a prompt inviting the user to create a scene that
        // controls devices automatically.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
            val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)

            ivEmpty.setImageResource(R.drawable.tuya_empty_ic)
            tvEmpty.text = "点击创建场景，设置后就能为你自动控制设备"
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context));
        //刷新事件监听
        binding.refreshLayout.setOnRefreshListener {
            loadScene()
        }

    }

    private fun loadScene() {
        mSceneRequester.getSceneAll()
    }

    override fun initData() {
    }

    private fun initAdapter() {
        mSceneBeanList = ArrayList()
        mAdapter = object : SimpleRecyclerAdapter<SceneBean>(
            mActivity, mSceneBeanList,
            R.layout.tuya_item_one_type_fragment
        ) {
            override fun convert(holder: ViewHolder, data: SceneBean, position: Int) {
                // The colour string is displayColor with "#" in front, e.g. "FF8800" becomes
                // "#FF8800".
                holder.getView<ImageFilterView>(R.id.iv_bg).setBackgroundColor(
                    Color.parseColor("#" + data.displayColor)
                )
                holder.setText(R.id.tv_name, data.name)
                // With 3 actions the tag reads "3 个任务". With null actions the tag is set
                // INVISIBLE.
                if (data.actions != null)
                    holder.setText(R.id.tv_tag, "" + data.actions.size + " 个任务")
                        .setVisible(R.id.tv_tag, View.VISIBLE)
                else
                    holder.setVisible(R.id.tv_tag, View.INVISIBLE)
                //编辑场景
                holder.setOnClickListener(R.id.iv_edit) {
                    mSceneRequester.editScene(mActivity, data)
                }

            }
        }
        binding.rvContentView.adapter = mAdapter
    }

    private fun initRecyclerView() {
        binding.rvContentView.layoutManager = GridLayoutManager(context, 2);

        // Converts 5dp to pixels once and applies it to all four sides of every grid cell.
        val decoration = DisplayUtil.dp2px(5f)

        binding.rvContentView.addItemDecoration(
            RecyclerItemDecoration(
                decoration,
                decoration,
                decoration,
                decoration
            )
        )
    }

    companion object {
        fun newInstance() = OneTypeFragment()
    }
}
