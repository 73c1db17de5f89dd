/*
 * Lazily fetches the community provider from ARouter and keeps it for later calls; a null lookup
 * is not stored, so the next call asks the router again.
 */
package com.brirador.core.router.module.tuyacommunity

import com.alibaba.android.arouter.launcher.ARouter

object TuYaCommunityNav {

    private var tuYaCommunityProvider: ITuYaCommunityProvider? = null

    fun tuYaCommunityProvider(): ITuYaCommunityProvider? {
        if (tuYaCommunityProvider == null) {
            tuYaCommunityProvider =
                    ARouter.getInstance().navigation(ITuYaCommunityProvider::class.java)
        }
        return tuYaCommunityProvider
    }
}
