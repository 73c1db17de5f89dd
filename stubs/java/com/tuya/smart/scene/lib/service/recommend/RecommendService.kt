/*
 * Stand-in for the vendor's scene SDK (not served): the scenes recommended for a set of devices,
 * asked of the in-memory cloud (com.brirador.stubcloud.SceneCloud) by API name.
 */
package com.tuya.smart.scene.lib.service.recommend

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.model.recommend.RecommendPlainScene

object RecommendService {
    private val business = SceneBusiness()

    /** Recommendations for the devices ([devIds]: comma separated), page [page]. */
    @JvmStatic
    fun requestRecommendSceneWithDeviceIds(
        relationId: Long,
        devIds: String,
        page: Int,
        callback: IResultCallback<ArrayList<RecommendPlainScene>>?
    ) {
        business.requestList(
            SceneBusiness.API_RECOMMEND_DEVICES, RecommendPlainScene::class.java,
            object : IResultCallback<List<RecommendPlainScene>> {
                override fun onSuccess(result: List<RecommendPlainScene>?) {
                    callback?.onSuccess(ArrayList(result.orEmpty()))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            },
            "gid" to relationId, "devIds" to devIds, "page" to page
        )
    }
}
