/*
 * Route constants for the community group; the provider path resolves to "/community/provider".
 */
package com.brirador.core.router.module.tuyacommunity

object TuYaCommunityRouter {

    const val GROUP = "community"

    const val PATH_COMMUNITY_PROVIDER = "/${GROUP}/provider"
}
