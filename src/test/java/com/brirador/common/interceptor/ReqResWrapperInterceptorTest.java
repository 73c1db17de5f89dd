/*
 * Checks, against the O2O stub server, how ApiRetrofit requests are wrapped and answers unwrapped,
 * and what login and the house list store in LocalManager. server.lastCall(code) gives the head
 * and data of the last request with that service code, so each step asserts on what was actually
 * sent. A raw OkHttp request with no service type checks the pass-through case. A separate test
 * checks that whole numbers keep their written form.
 */
package com.brirador.common.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.common.network.ApiRetrofit;
import com.brirador.http.RetrofitHelper;
import com.brirador.stubserver.MainApi;
import com.brirador.stubserver.O2OServer;
import com.brirador.stubserver.UserApi;
import com.brirador.testing.AppTestCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReqResWrapperInterceptorTest extends AppTestCase {

    @Test
    public void wrapsRequestsUnwrapsAnswersAndKeepsWhatLoginAndHouseListSay() throws Exception {
        // Any one stub user will do; only its phone, password and owner id are used.
        UserApi.User user = server.user.users.values().iterator().next();
        // The stored ExId is emptied before login so the session sent later can only come from the
        // login answer.
        LocalManager.getInstance().storeExId("");

        // login: wrapped in Request/Head/Data, answered with the bare Data; precinct and owner kept
        ApiRetrofit.getInstance().login(user.phone, user.password).blockingFirst();
        O2OServer.Call login = server.lastCall("8003");
        // The head fields are compared with fixed values exactly as sent.
        assertEquals("201109090001", login.head.get("NWGUID").getAsString());
        assertEquals("2011", login.head.get("NWExID").getAsString());
        assertEquals("1", login.head.get("NWVersion").getAsString());
        assertEquals("0,0", login.data.get("LngLat").getAsString());
        assertEquals("Android", login.data.get("OS").getAsString());
        // Login data carries LngLat "0,0" and OS "Android", and NWCode does not remain inside
        // Data.
        assertFalse(login.data.has("NWCode"));
        assertEquals(user.ownerId, LocalManager.getInstance().getOwnerId());
        assertEquals(server.user.precinctId(user), LocalManager.getInstance().getPrecinctId());
        // the session the server answered with is sent from now on
        String exId = LocalManager.getInstance().getExId();
        ApiRetrofit.getInstance().loadUserData("" + user.ownerId, "" + server.user.precinctId(user)).blockingFirst();
        assertEquals(exId, server.lastCall("8016").head.get("NWExID").getAsString());

        // house list: the default verified house of the stored precinct is kept, else none
        int precinct = LocalManager.getInstance().getPrecinctId();
        // The first two houses differ from the later one by precinct or by the third argument.
        // Both are listed (size 2), yet neither is stored, so getHouseInfo stays null.
        server.main.addHouse(user.ownerId, precinct + 1, "别处", true, true);
        server.main.addHouse(user.ownerId, precinct, "待认证", false, true);
        ArrayList<HouseBean> houses = ApiRetrofit.getInstance().loadHouseInfo().blockingFirst().getData();
        assertEquals(2, houses.size());
        assertNull(LocalManager.getInstance().getHouseInfo());
        // Only after a house in the stored precinct with both flags true is added does
        // loadHouseInfo store it as the current house.
        MainApi.House home = server.main.addHouse(user.ownerId, precinct, "1栋101", true, true);
        ApiRetrofit.getInstance().loadHouseInfo().blockingFirst();
        assertEquals(home.houseId, LocalManager.getInstance().getHouseId());

        // a request without the service type goes out and comes back as it is
        Request plain = new Request.Builder().url(server.serverUrl())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"NWCode\":\"8023\"}")).build();
        // Sent through the shared OkHttp client without the service type. The body still has its
        // Response wrapper and the server still sees NWCode in the data, so neither direction was
        // rewritten.
        try (Response response = RetrofitHelper.getInstance().getOkHttpClient().newCall(plain).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(body.has("Response"));
        }
        assertTrue(server.lastCall("8023").data.has("NWCode"));
    }

    @Test
    public void wholeNumbersAreSentAsWritten() {
        // the first page of the projects of every city
        ApiRetrofit.getInstance().loadProject(0, "", 1, 20).blockingFirst();
        O2OServer.Call projects = server.lastCall("8002");
        // toString on the JsonElement shows the number as sent: "1" and "20". Gson's default
        // mapping of JSON numbers to Double would give 1.0 and 20.0 instead.
        assertEquals("1", projects.data.get("PageIndex").toString());
        assertEquals("20", projects.data.get("PageSize").toString());
    }
}
