/*
 * Fetches a device's recommended scenes and shows them in RecommendDialogFragment, through a
 * shared instance whose coroutines run on the main dispatcher. Each call gets its use case from a
 * Hilt entry point using the activity as context. loadRecommendData shows a toast on error; on
 * success it passes a show callback to the caller's ILoadDataListener, which decides when the
 * dialog appears. onDestroy cancels the scope and clears the instance, so the next getInstance
 * builds a new manager.
 */
package com.tuya.smart.scene.recommend.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.scene.business.interfaces.IShowDialog
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendMatchTwoUseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecommendDialogManager {
    /**
     * Created on first use; once cancelled by onDestroy, launches in it no longer run.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface DeviceRecommendListUseCase {
        fun LoadDeviceRecommendListUseCase(): LoadDeviceRecommendListUseCase
    }

    private fun getDeviceRecommendListUseCase(context: Context):
            LoadDeviceRecommendListUseCase {
        return EntryPointAccessors.fromApplication(
            context,
            DeviceRecommendListUseCase::class.java
        ).LoadDeviceRecommendListUseCase()
    }

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface RecommendMatchTwoUserCase {
        fun LoadRecommendMatchTwoUseCase(): LoadRecommendMatchTwoUseCase
    }

    private fun getRecommendMatchTwoUserCase(context: Context):
            LoadRecommendMatchTwoUseCase {
        return EntryPointAccessors.fromApplication(
            context,
            RecommendMatchTwoUserCase::class.java
        ).LoadRecommendMatchTwoUseCase()
    }

    /**
     * Asks for recommendations with the relation id, the device id and the fixed value 3.
     */
    fun loadRecommendData(
        activity: Activity,
        devId: String,
        showDialogListener: ILoadDataListener?
    ) {
        scope.launch {
            val recommendResult = getDeviceRecommendListUseCase(activity).invoke(
                Triple(
                    RelationUtil.relationId_2,
                    devId,
                    3
                )
            )
            if (recommendResult is Result.Error) {
                val errorMsg = recommendResult.exception.message
                errorMsg?.let { UIUtil.showToast(activity, it) }
            } else {
                // Nothing is shown if the listener is null or never calls show; otherwise the
                // result data goes to showDialog.
                showDialogListener?.canShow(object : IShowDialog {
                    override fun show() {
                        showDialog(activity, recommendResult.data)
                    }

                })
            }
        }
    }

    private fun showDialog(activity: Activity, smartSceneBeans: List<RecommendScene>?) {
        // A null or empty list shows no dialog, so the card row is never empty.
        if (smartSceneBeans == null || smartSceneBeans.isEmpty()) {
            return
        }
        val recommendDialog = RecommendDialogFragment().apply {
            val args = Bundle()
            // The fragment reads this key back in onCreateView, so the list must be Serializable
            // at runtime or this cast throws.
            args.putSerializable("scene_bean", smartSceneBeans as Serializable)
            arguments = args
        }
        // Assumes the activity is a FragmentActivity; any other activity throws ClassCastException
        // here.
        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
        recommendDialog.show(supportFragmentManager, "scene_dialog")
    }

    /**
     * Only failures are reported, as a toast; on success nothing further happens here.
     */
    fun matchScene(activity: Activity) {
        scope.launch {
            val matchResult =
                getRecommendMatchTwoUserCase(activity).invoke(RelationUtil.relationId_2)
            if (matchResult is Result.Error) {
                val errorMsg = matchResult.exception.message
                errorMsg?.let { UIUtil.showToast(activity, it) }
            }
        }
    }

    /**
     * Clearing the shared instance and cancelling the scope stops pending loads, so no callback
     * fires on a destroyed activity.
     */
    fun onDestroy() {
        mManager = null
        scope.cancel()
    }

    companion object {
        private var mManager: RecommendDialogManager? = null
        /**
         * The instance is created on the first call and reused until onDestroy sets it back to
         * null.
         */
        fun getInstance(): RecommendDialogManager {
            if (mManager == null) {
                mManager = RecommendDialogManager()
            }
            return mManager!!
        }
    }
}
