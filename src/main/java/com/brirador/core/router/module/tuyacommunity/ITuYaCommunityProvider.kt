/*
 * Router-provided service contract for community login with a ticket, and for logout.
 */
package com.brirador.core.router.module.tuyacommunity

import com.brirador.core.router.BaseProvider

interface ITuYaCommunityProvider: BaseProvider {

    fun thirdLoginWithTicket()

    fun logout()

}
