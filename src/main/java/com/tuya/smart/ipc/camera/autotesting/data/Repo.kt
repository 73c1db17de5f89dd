/*
 * Lazily creates one remote and one local IRepo and returns that same instance on every call.
 */
package com.tuya.smart.ipc.camera.autotesting.data

object Repo {
    private val remote by lazy { RemoteRepo() }
    private val local by lazy { LocalRepo() }
    fun getRemoteRepo(): IRepo {
        return remote
    }

    fun getLocalRepo(): IRepo {
        return local
    }
}
