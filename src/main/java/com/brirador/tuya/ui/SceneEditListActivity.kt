/*
 * Shows the current home's scenes of one kind in a list that the user can reorder by dragging and
 * trim by deleting, then saves the new order. initView reads the title and attaches the adapter
 * and drag helper to the shared mSceneList. initData asks SceneRequester for all scenes, and
 * initObserve copies one of its two LiveData lists into mSceneList, chosen by the title. Drags
 * reorder mSceneList in place, the title bar's right button sends its ids in that order to the
 * Tuya scene manager, and a confirmed delete reloads through initData. getScene is a separate
 * direct fetch that splits scenes by their first condition.
 */
package com.brirador.tuya.ui

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaActivityEditListBinding
import com.brirador.tuya.domain.request.SceneRequester
import com.orhanobut.logger.Logger
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import java.util.Collections

class SceneEditListActivity : BaseViewBindingActivity<TuyaActivityEditListBinding>() {

    private lateinit var mAdapter: SimpleRecyclerAdapter<SceneBean>
    private var mType = 0
    /**
     * This is the one backing list handed to the adapter when it is built. It is only changed in
     * place (clear, addAll, swap), so the adapter keeps the same instance and the save button
     * reads the order shown on screen.
     */
    private val mSceneList = mutableListOf<SceneBean>()
    private val mSceneRequester by viewModels<SceneRequester>()

    private var mTitle: String = ""

    override fun getLayoutId() = R.layout.tuya_activity_edit_list
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, which makes initObserve choose autoTypeItems.
        // initObserve reads mTitle, so this line must run before it.
        mTitle = intent.getStringExtra("title") ?: ""
        //初始化标题
        titleBar.setTitle(mTitle)
            .goneBackView()
            .showRightView()

        initAdapter()

        //初始化拖拽
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN // 允许拖拽的方向
                val swipeFlags = 0 // 禁止滑动手势（不允许滑动删除）
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Both positions come from the adapter. With [A, B, C], a move from 0 to 1 swaps
                // the list to [B, A, C], and notifyItemMoved animates the same change so the list
                // and the screen stay aligned.
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                // 交换数据集中的位置
                Collections.swap(mSceneList, fromPos, toPos)
                mAdapter.notifyItemMoved(fromPos, toPos)
                // Returning true tells ItemTouchHelper that the move was applied.
                return true
            }

            // This is not triggered because the swipe flags are zero. The override exists because
            // the abstract callback requires it.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        itemTouchHelper.attachToRecyclerView(binding.vidRv)
    }

    override fun initData() {
        super.initData()
        // Results arrive through the LiveData observed in initObserve, not as a return value.
        // Deleting a scene calls this again to refresh the list.
        mSceneRequester.getSceneAll()
    }

    override fun initObserve() {
        super.initObserve()
        // Only an exact match of the title against this literal shows oneTypeItems; every other
        // title, including an empty one, shows autoTypeItems.
        if (mTitle == "一键执行"){
            mSceneRequester.oneTypeItems.observe(this){
                showContent()
                // The list is replaced rather than appended to, so a reload after a delete does
                // not duplicate rows.
                mSceneList.clear()
                mSceneList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }else{
            mSceneRequester.autoTypeItems.observe(this){
                showContent()
                mSceneList.clear()
                mSceneList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        titleBar.setRightListener {
            // Ids are taken in the current mSceneList order, which any drags have already
            // rearranged.
            val sceneIds = mSceneList.map { it.id }
            TuyaHomeSdk.getSceneManagerInstance().sortSceneList(LocalManager.getInstance().currentHome, sceneIds, object : IResultCallback{
                override fun onSuccess() {
                    // The screen closes only once the server accepts the order. On error it stays
                    // open and keeps its edits.
                    finish()
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    showToast(errorMessage)
                }
            })
        }
    }


    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<SceneBean>(this, mSceneList, R.layout.tuya_item_edit_list) {
            override fun convert(holder: ViewHolder, item: SceneBean, position: Int) {
                holder.setText(R.id.vid_name_tv, item.name)
                val vidEditIv = holder.getView<AppCompatImageView>(R.id.vid_edit_iv)
                val vidSortIv = holder.getView<AppCompatImageView>(R.id.vid_sort_iv)

                vidEditIv.setOnClickListener {
                    // Deletion runs only from the dialog's confirm action. item is the scene that
                    // was bound to this row when convert ran.
                    XPopup.Builder(this@SceneEditListActivity).asConfirm(
                        "提示",
                        "确定删除场景吗？"
                    ) { //删除场景
                        TuyaHomeSdk.newSceneInstance(item.id).deleteSceneWithHomeId(LocalManager.getInstance().currentHome, object : IResultCallback{
                            override fun onSuccess() {
                                showToast("删除场景成功")
                                // This refetches all scenes so that the observed list no longer
                                // contains the removed one.
                                initData()
                            }

                            override fun onError(errorCode: String?, errorMessage: String?) {
                                showToast(errorMessage)
                            }
                        })
                    }
                        .show()
                }

            }
        }
        binding.vidRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { view, holder, position ->
        }
    }


    private fun getScene() {
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(
            LocalManager.getInstance().currentHome,
            object : ITuyaResultCallback<MutableList<SceneBean>> {

                override fun onSuccess(result: MutableList<SceneBean>) {
                    showContent()
                    mSceneList.clear()
                    val sceneTypeList0 = mutableListOf<SceneBean>()
                    val sceneTypeList1 = mutableListOf<SceneBean>()
                    if (result.isNotEmpty()) {
                        for (item in result) {
                            // Scenes with null or empty conditions go to sceneTypeList0, together
                            // with scenes whose first condition has entityType 99.
                            if (item.conditions.isNullOrEmpty()){
                                sceneTypeList0.add(item)
                            }else{
                                // Only the first condition decides the list, as in the scene tabs,
                                // so each scene is listed once.
                                for (sceneCondition in item.conditions) {
                                    if (sceneCondition.entityType == 99) {
                                        sceneTypeList0.add(item)
                                    } else {
                                        sceneTypeList1.add(item)
                                    }
                                    break
                                }
                            }
                        }
                        // mType 0 shows sceneTypeList1 and mType 1 shows sceneTypeList0; any other
                        // value leaves the list empty. For example, a scene whose first condition
                        // has entityType 99 appears only when mType is 1.
                        if (mType == 0) {
                            mSceneList.addAll(sceneTypeList1)
                        } else if (mType == 1) {
                            mSceneList.addAll(sceneTypeList0)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    Logger.d("$errorCode - $errorMessage")
                    // The error is logged and passed to showFailure, and mSceneList is left
                    // unchanged.
                    showFailure(errorMessage)
                }
            })
    }

}
