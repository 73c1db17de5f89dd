/*
 * Stand-in for the vendor's scene business API (not served): answers to a React Native page that
 * opened a native scene screen. This app has no React Native pages, so nothing implements it and
 * the lookup finds no service.
 */
package com.tuya.smart.scene.business.service

import com.tuya.smart.api.service.MicroService

abstract class SceneRNRouterService : MicroService() {
    abstract fun callbackSuccess(key: String, json: String?)

    abstract fun callbackFailure(key: String)
}
