/*
 * Logs in through ApiO2ORetrofit with the credentials of a user the test server knows, then lists
 * a house added on the server and loads a city, checking each result and the path or code the
 * server recorded for the call. Finally, a wrong stored password must turn login into an error
 * that carries the server's code and message.
 */
package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.testing.AppTestCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiO2ORetrofitTest : AppTestCase() {

    @Test
    fun answersFromTheServerAtTheServerUrlSetting() = runBlocking {
        // login takes no arguments, so the username and password must be stored in LocalManager
        // before it is called.
        val user = server.user.users.values.first()
        LocalManager.getInstance().storeUsername(user.phone)
        LocalManager.getInstance().storePassword(user.password)

        val login = ApiO2ORetrofit.login()
        assertTrue(login.toString(), login is ResultX.Success)
        assertEquals(user.ownerId, (login as ResultX.Success).data.OwnerID)
        assertEquals("/property-service/server/app/", server.lastCall("8003").path)

        server.main.addHouse(2205, 5, "1栋101", true, true)
        val houses = ApiO2ORetrofit.getHouseInfoList()
        assertEquals(listOf("1栋101"), (houses as ResultX.Success).data.map { it.HouseName })

        val city = ApiO2ORetrofit.loadCity("1", "")
        assertTrue(city.toString(), city is ResultX.Success)
        assertEquals("8001", server.lastCall("8001").code)

        // a refusal comes back as the server's code and message
        LocalManager.getInstance().storePassword("not-the-password")
        val refused = ApiO2ORetrofit.login()
        val error = (refused as ResultX.Error).exception as ApiException
        assertTrue(error.code != "0000" && !error.message.isNullOrEmpty())
    }
}
