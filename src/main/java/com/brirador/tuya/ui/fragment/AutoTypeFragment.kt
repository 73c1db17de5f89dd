/*
 * Shows the automation scenes as a pull-to-refresh list fed by the `autoTypeItems` LiveData of
 * `SceneRequester`. Resuming the fragment and pulling to refresh both call `getSceneAll`. The
 * observer copies each result into `mSceneBeanList` and notifies the adapter, which holds that
 * same list. Each row shows its task count, a strip of icons, the scene name and a switch that
 * enables or disables the scene through the Tuya SDK. Setting up the views also asks for location
 * permission and starts location once it is granted.
 */
package com.brirador.tuya.ui.fragment

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.brirador.base.ext.showToast
import com.brirador.base.ext.viewBindingFragment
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
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentSceneTypeBinding
import com.brirador.tuya.domain.request.SceneRequester
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.sdk.api.IResultCallback

/**
 * 自动化场景列表Fragment
 */
class AutoTypeFragment : BaseFragment() {
	
	/**
	 * Binds to the view inflated from `layoutId`, so both refer to `tuya_fragment_scene_type`.
	 */
	private val binding by viewBindingFragment(TuyaFragmentSceneTypeBinding::bind)
	
	/**
	 * Assigned in `initViewModel`; any use before that throws
	 * `UninitializedPropertyAccessException`.
	 */
	lateinit var mSceneRequester: SceneRequester
	private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
	/**
	 * The adapter is given this exact instance, so the observer refills it in place rather than
	 * replacing it, or the adapter would keep showing stale data.
	 */
	private lateinit var mSceneBeanList: ArrayList<SceneBean>
	
	companion object {
		fun newInstance(): AutoTypeFragment {
			return AutoTypeFragment()
		}

		// Both location permissions are requested together in `setLocation`.
		private val permissions = arrayOf(
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
		)
	}
	
	/**
	 * Reloads every time the fragment comes back to the foreground, so returning from the scene
	 * screens refreshes the list.
	 */
	override fun onResume() {
		super.onResume()
		loadScene()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// An empty result shows the empty page; the refresh animation is stopped either way.
		mSceneRequester.autoTypeItems.observe(viewLifecycleOwner) {
			if (it.isEmpty()) {
				showEmpty()
				binding.refreshLayout.finishRefresh(true)
			} else {
				showContent()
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
		// Tapping the load-sir state page opens scene creation instead of retrying the load.
		setLoadSir(binding.refreshLayout) {
			mSceneRequester.addScene(mActivity as Activity)
		}
		showLoading()
		setLocation()
		// Replaces the empty page text and hides its retry button, so the empty page only offers
		// creating a scene.
		mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
			val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
			val tvRetry = view.findViewById<TextView>(R.id.tv_retry)
			tvEmpty.text = "点击创建场景"
			tvRetry.visibility = View.GONE
		}
	}
	
	override fun initData() {
	}
	
	private fun loadScene() {
		mSceneRequester.getSceneAll()
	}
	
	private fun initRefreshLayout() {
		binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
		binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
		binding.refreshLayout.setOnRefreshListener { loadScene() }
	}
	
	private fun initAdapter() {
		mSceneBeanList = ArrayList()
		// Gives every item a 5dp gap on all four sides.
		val dp5 = DisplayUtil.dp2px(5f)
		binding.rvContentView.addItemDecoration(RecyclerItemDecoration(dp5, dp5, dp5, dp5))
		
		mAdapter = object : SimpleRecyclerAdapter<SceneBean>(mActivity, mSceneBeanList, R.layout.tuya_item_auto_type_fragment) {
			override fun convert(holder: ViewHolder, data: SceneBean, position: Int) {
				val swStatus = holder.getView<Switch>(R.id.sw_status)
				// `INVISIBLE` rather than `GONE` keeps the tag's space in the row layout when
				// there are no actions.
				if (data.actions != null) {
					holder.setText(R.id.tv_tag, data.actions.size.toString() + " 个任务")
					holder.setVisible(R.id.tv_tag, View.VISIBLE)
				} else {
					holder.setVisible(R.id.tv_tag, View.INVISIBLE)
				}

				//添加Icon
				val linearLayout = holder.getView<LinearLayout>(R.id.ll_icon)
				// Row views are reused, so icons from a previous scene must be cleared before
				// adding new ones.
				linearLayout.removeAllViews()
				// `i <= 4` admits only indices 0 to 4, so at most five condition icons; conditions
				// without an `iconUrl` add nothing.
				data.conditions.forEachIndexed { i, sceneCondition ->
					if (i <= 4) {
						sceneCondition.iconUrl?.let { addImageView(linearLayout, it) }
					}
				}
				// Checked once before each group: with 5 condition icons the arrow is skipped, and
				// with 3 it is added, giving 4.
				if (linearLayout.childCount <= 4) {
					data.arrowIconUrl?.let { addImageView(linearLayout, it) }
				}
				// This check runs once before the loop, so with 4 icons already present all
				// actions are added; three actions give 7 icons.
				if (linearLayout.childCount <= 4) {
					data.actions?.forEach { action ->
						action.defaultIconUrl?.let { addImageView(linearLayout, it) }
					}
				}
				
				holder.setText(R.id.tv_name, data.name)
				// 先移除复用视图上的旧监听，避免设置状态时触发其他场景的开关
				swStatus.setOnCheckedChangeListener(null)
				swStatus.isChecked = data.isEnabled
				// Fires only on later toggles. An SDK error shows a toast, while the switch stays
				// at the position the user chose.
				swStatus.setOnCheckedChangeListener { _, isChecked: Boolean ->
					if (isChecked) {
						TuyaHomeSdk.newSceneInstance(data.id).enableScene(
							data.id,
							object : IResultCallback {
								override fun onError(code: String, error: String) {
									showToast("$error")
									Logger.d("开启场景失败 $code$error")
								}
								
								override fun onSuccess() {
									Logger.d("开启场景成功 " + swStatus.isChecked)
								}
							})
					} else {
						TuyaHomeSdk.newSceneInstance(data.id).disableScene(
							data.id,
							object : IResultCallback {
								override fun onError(code: String, error: String) {
									showToast("$error")
									Logger.d("关闭场景失败 $code$error")
								}
								
								override fun onSuccess() {
									Logger.d("关闭场景成功 " + swStatus.isChecked)
								}
							})
					}
				}
			}
		}
		binding.rvContentView.adapter = mAdapter
		
		// `position` indexes `mSceneBeanList`, which mirrors the adapter's data.
		mAdapter.setOnItemClickListener { _, _, position ->
			mSceneRequester.editScene(requireActivity(), mSceneBeanList[position])
		}

	}

	/**
	 * Appends a 40dp square image with a 10dp right margin. `requireContext` throws if the
	 * fragment is detached.
	 */
	fun addImageView(view: LinearLayout, url: String) {
		val imageView = AppCompatImageView(requireContext())
		val dp40 = DisplayUtil.dp2px(40f)
		val lp = LinearLayout.LayoutParams(dp40, dp40)
		val dp10 = DisplayUtil.dp2px(10f)
		lp.setMargins(0, 0, dp10, 0)
		imageView.layoutParams = lp
		CommonBindingAdapters.loadImageOriginal(imageView, url)
		view.addView(imageView)
	}

	/**
	 * Changes the whole activity window's alpha and sets `FLAG_DIM_BEHIND`. The change persists
	 * until something sets the alpha again.
	 */
	fun backgroundAlpha(bgAlpha: Float) {
		val window = requireActivity().window
		val lp = window.attributes
		lp.alpha = bgAlpha //0.0-1.0
		window.attributes = lp
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
	}
	
	private fun setLocation() {
		// Falls back to a generic word when no hint text is found for these permissions.
		val hint = PermissionX.getPermissionHint(requireActivity(), permissions.toList()).ifEmpty { "权限" }
		// The tips dialog is shown before the request. It is closed only when all permissions are
		// granted; otherwise the denied list is shown in a further dialog.
		val alertDialog = DialogManager.showTips(requireActivity(), AppUtilsW.getAppName() + "需要获取" + hint + "，用于获取当前位置，即使您不授予该权限，其他功能仍可正常使用。")
		PermissionX.request(requireActivity(), *permissions) { allGranted, deniedList ->
			if (allGranted) {
				DialogManager.closeDialog(alertDialog)
				mSceneRequester.startLocation()
			} else {
				PermissionX.showTipsDialog(requireActivity(), deniedList)
			}
		}
	}
	
}
