/*
 * Callbacks for taps on detail rows, by index, and shopping requests.
 */
package com.tuya.smart.scene.recommend.detail

interface OnRecommendClickListener {
    fun onActionClick(index: Int)
    fun onConditionClick(index: Int)
    fun onShoppingDevice(productId:String)
    fun onShoppingService(serviceType:String)
}
