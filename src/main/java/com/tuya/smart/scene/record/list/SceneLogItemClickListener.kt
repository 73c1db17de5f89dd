package com.tuya.smart.scene.record.list

/**
 * Callbacks from the scene log list rows; both ids are passed as given by the row.
 */
interface SceneLogItemClickListener {

    /**
     * 点击日志item事件.
     * @param sceneId 场景id
     */
    fun onItemClick(sceneId: String)

    /**
     * 查看日志的详情.
     * @param eventId 日志事件id
     */
    fun onClickCheckLogDetail(eventId: String?)
}
