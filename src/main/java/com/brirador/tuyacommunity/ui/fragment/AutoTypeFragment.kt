/*
 * Shows the automation scenes in a pull-to-refresh list, with data coming from SceneRequester. The
 * scenes are reloaded on every resume and on every pull. initViewModel must create the requester
 * before initView and onViewCreated use it. The observed autoTypeItems feed mSceneBeanList, which
 * the adapter renders by reference, so the list is refilled in place rather than replaced. Each
 * row builds an icon strip from conditions, an arrow and actions, and tapping a row passes that
 * scene to editScene. At start it shows a location notice and requests both location permissions.
 */
package com.brirador.tuyacommunity.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.brirador.base.ext.viewBinding
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.core.dialog.DialogManager
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.permission.PermissionX
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.core.utils.AppUtilsW
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaFragmentSceneTypeBinding
import com.brirador.tuyacommunity.domain.request.SceneRequester
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tuya.smart.home.sdk.bean.scene.SceneBean

class AutoTypeFragment : BaseFragment() {
    lateinit var mSceneRequester: SceneRequester
    private val binding by viewBinding(TuyaFragmentSceneTypeBinding::bind)
    /**
     * Same instance the adapter was built with, so changes here are what the RecyclerView shows
     * after notifyDataSetChanged.
     */
    private lateinit var mSceneBeanList: ArrayList<SceneBean>
    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    companion object {
        private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        fun newInstance() = AutoTypeFragment()
    }

    /**
     * This is also the first load, since initData does nothing and nothing else calls getSceneAll.
     */
    override fun onResume() {
        super.onResume()
        loadScene()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is dropped with the view and re-added when
        // the view is recreated.
        mSceneRequester.autoTypeItems.observe(viewLifecycleOwner){
            // An empty list only switches to the empty page: the old items stay in the adapter.
            if (it.isEmpty()){
                showEmpty()
                binding.refreshLayout.finishRefresh(true)
            }else{
                showContent()
                // Cleared and refilled rather than reassigned, because the adapter holds this
                // exact list.
                mSceneBeanList.clear()
                mSceneBeanList.addAll(it)
                mAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh(true)
            }

        }
    }

    override fun initViewModel() {
        mSceneRequester = getFragmentScopeViewModel(SceneRequester::class.java)
    }

    override val layoutId: Int get() {
        return R.layout.tuya_fragment_scene_type
    }

    override fun initView() {
        initAdapter()
        initRefreshLayout()
        // The lambda hands the wrapped refreshLayout's callback to addScene, which starts scene
        // creation.
        setLoadSir(binding.refreshLayout){
            mSceneRequester.addScene(mActivity)
        }
        showLoading()
        setLocation()
        // Rewrites the empty page's icon and text each time that page is attached.
        mLoadService?.setCallBack(EmptyCallback::class.java){ context, onAttach ->
            onAttach.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.tuya_empty_ic)
            onAttach.findViewById<TextView>(R.id.tv_empty).text = "点击创建场景，设置后就能为你自动控制设备"
        }
    }

    private fun loadScene(){
        mSceneRequester.getSceneAll()
    }

    override fun initData() {
    }

    private fun initRefreshLayout(){
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            loadScene()
        }
    }

    private fun initAdapter(){
        mSceneBeanList = ArrayList<SceneBean>()
        val sizeDp = DisplayUtil.dp2px(5f)
        binding.rvContentView.addItemDecoration(
            RecyclerItemDecoration(
                sizeDp,
                sizeDp,
                sizeDp,
                sizeDp
            )
        )
        binding.rvContentView.adapter = object :
            SimpleRecyclerAdapter<SceneBean>(mActivity, mSceneBeanList, R.layout.tuya_item_auto_type_fragment) {
            override fun convert(holder: ViewHolder, data: SceneBean, position: Int) {
                // INVISIBLE rather than GONE keeps the tag's space, so rows without actions keep
                // the same layout.
                if (data.actions != null){
                    holder.setText(R.id.tv_tag, data.actions.size.toString() + " 个任务")
                    holder.setVisible(R.id.tv_tag, View.VISIBLE)
                }else{
                    holder.setVisible(R.id.tv_tag, View.INVISIBLE)
                }
                val mLinearLayout = holder.getView<LinearLayout>(R.id.ll_icon)
                // Holders are reused, so icons from the previous scene must be removed before
                // adding new ones.
                mLinearLayout.removeAllViews()
                // Only indexes 0 to 4 are taken, so at most five condition icons are added. With
                // seven conditions that all have URLs, five icons are added, childCount becomes 5,
                // and the arrow and action checks below then fail.
                data.conditions.forEachIndexed { index, sceneCondition ->
                    val entityUrl = sceneCondition.iconUrl
                    if (index <=4 && entityUrl != null){
                        addImageView(mLinearLayout, entityUrl)
                    }
                }
                val arrowIconUrl = data.arrowIconUrl
                if (mLinearLayout.childCount <=4 && arrowIconUrl!=null){
                    addImageView(mLinearLayout, arrowIconUrl)
                }
                // The count is checked once before the loop, not per action. For example, three
                // conditions plus the arrow make 4, so every action icon is then added, and six
                // actions give ten icons.
                if (mLinearLayout.childCount <=4 && data.actions != null){
                    data.actions.forEach {
                        val iconUrl = it.defaultIconUrl
                        if (iconUrl!=null){
                            addImageView(mLinearLayout, iconUrl)
                        }
                    }
                }
                holder.setText(R.id.tv_name, data.name)
                val mSwitch = holder.getView<Switch>(R.id.sw_status)
                mSwitch.isChecked = data.isEnabled()
            }
        }
        // Cast back to the concrete adapter type to reach setOnItemClickListener.
        mAdapter = binding.rvContentView.adapter as SimpleRecyclerAdapter<SceneBean>
        mAdapter.setOnItemClickListener { view, holder, position ->
            val sceneBean = mSceneBeanList[position]
            mSceneRequester.editScene(requireActivity(), sceneBean)
        }
    }

    /**
     * Appends a 40dp square icon with a 10dp right margin, loaded through loadImageOriginal, to
     * the end of the layout.
     */
    fun addImageView(layout: LinearLayout, url: String){
        val mImageView = AppCompatImageView(requireContext())
        val widthAndHeight = DisplayUtil.dp2px(40f)
        val mLayoutParams = LinearLayout.LayoutParams(widthAndHeight, widthAndHeight) as ViewGroup.LayoutParams
        val mMarginRightDp = DisplayUtil.dp2px(10f)
        (mLayoutParams as LinearLayout.LayoutParams).setMargins(0, 0, mMarginRightDp, 0)
        mImageView.layoutParams = mLayoutParams
        CommonBindingAdapters.loadImageOriginal(mImageView, url)
        layout.addView(mImageView)
    }

    /**
     * Sets the whole activity window's alpha, so 0.5f draws it half transparent, and adds the
     * dim-behind flag.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.alpha = bgAlpha
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    private fun setLocation(){
        // Falls back to a fixed word when PermissionX returns an empty hint.
        val hint = PermissionX.getPermissionHint(requireActivity(), permissions.asList()).let {
            it.ifEmpty {
                "权限"
            }
        }
        val dialog = DialogManager.showTips(requireActivity(), "${AppUtilsW.appName}需要获取$hint，用于获取当前位置，即使您不授予该权限，其他功能仍可正常使用。")
        PermissionX.request(requireActivity(), *permissions){ allGranted, deniedList ->
            if (allGranted){
                // The notice is closed only when all permissions are granted. On denial,
                // PermissionX shows its own tips dialog with the denied list.
                DialogManager.closeDialog(dialog)
                mSceneRequester.startLocation()
            }else{
                PermissionX.showTipsDialog(requireActivity(), deniedList)
            }

        }
    }
}
