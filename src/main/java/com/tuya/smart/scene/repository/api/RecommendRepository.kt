/*
 * Declares recommended and collected scenes as two flows, alongside suspending fetches and
 * refreshes. The refresh methods return nothing, while the get methods return lists directly.
 * Other calls cover detail lookup, dislike, recommendations by device, and product URL lookups.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl

import kotlinx.coroutines.flow.Flow

/**
 * Every call takes a relation id as its first parameter.
 */
interface RecommendRepository {

    /**
     * A plain Flow, not a StateFlow, so it need not hold a current value.
     */
    val recommendListData:Flow<List<RecommendScene>>

    /**
     * Same kind of flow as the recommend list, for collected scenes.
     */
    val collectListData:Flow<List<RecommendScene>>

    /**
     * 是否需要进行推荐场景匹配
     */
    suspend fun requireRecommendMatchTwo(relationId: Long): Boolean

    /**
     * 仪表盘场景推荐
     * 获取推荐场景数据
     */
    suspend fun getHomeRecommend(relationId: Long): List<RecommendScene>

    /**
     * 刷新推荐场景数据
     */
    suspend fun refreshRecommendAll( relationId: Long)

    /**
     * 获取全部推荐场景数据
     */
    suspend fun getRecommendAll(relationId: Long): List<RecommendScene>

    /**
     * 刷新全部收藏场景数据
     */
    suspend fun refreshCollectAll( relationId: Long)

    /**
     * 检索具体推荐详情
     */
    suspend fun requestRecommendDetail(relationId: Long,sceneId: String): RecommendScene?

    /**
     * 厌恶推荐场景
     */
    suspend fun unlikeRecommend(relationId: Long,recommendId: Long): Boolean


    /**
     *获取智能推荐场景列表（设备列表页底部的智能推荐）
     */
    suspend fun getRecommendsByDevice(relationId: Long, deviceId: String, size: Int): List<RecommendScene>


    /**
     * Same parameters and return type as getOemProductUrl.
     */
    suspend fun getProductUrl(relationId: Long,productId: String, countryCode: String): ProductUrl

    /**
     * Same parameters as getProductUrl; it is kept as a separate lookup.
     */
    suspend fun getOemProductUrl(relationId: Long, productId: String, countryCode: String): ProductUrl


}
