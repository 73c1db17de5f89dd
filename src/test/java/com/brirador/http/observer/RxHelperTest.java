/*
 * Runs the app's HTTP stack against a JDK HttpServer on loopback, and each test sets the body and
 * status for each path name. A request passes through an added interceptor, the converter,
 * RxHelper.transformer() and an HttpObserver, and request() turns the single callback into a
 * string to compare. Setup swaps the RetrofitHelper singleton for a fresh one by reflection and
 * teardown puts the app's instance back, so the interceptor added here never stays on the app's
 * instance.
 */
package com.brirador.http.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirador.http.RetrofitHelper;
import com.brirador.http.interceptor.BaseInterceptor;
import com.brirador.http.result.HttpResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import okhttp3.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The server's answers as the app reads them: RetrofitHelper (Gson + RxJava2) parses the body into
 * HttpResult, RxHelper.transformer() turns it into the Record or an error, HttpObserver reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /** A service shaped like the app's: an Observable of HttpResult with a Record list. */
    interface Api {
        /**
         * The path segment picks which canned answer the server sends.
         */
        @GET("answer/{name}")
        Observable<HttpResult<List<Map<String, Object>>>> answer(@Path("name") String name);
    }

    private HttpServer http;
    /**
     * Concurrent maps, since the server's handler thread reads them while the test thread writes
     * them.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    /**
     * Filled on the OkHttp call thread and read afterwards on the test thread.
     */
    private final List<String> seenByInterceptor = new ArrayList<>();
    private Api api;
    /**
     * The app's singleton, kept aside during the test and restored in stopServer.
     */
    private RetrofitHelper appHelper;

    @Before
    public void startServer() throws Exception {
        // a fresh client: other tests of this sandbox leave the app's interceptors on the shared one
        // (the app's own is put back after the test: the startup initializers that built it run
        // once per JVM)
        java.lang.reflect.Field instance = RetrofitHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        appHelper = (RetrofitHelper) instance.get(null);
        // With the field cleared, the getInstance() calls below work on a fresh helper instead of
        // the shared one.
        instance.set(null, null);
        // Port 0 lets the system choose a free port, read back from getAddress() when the base URL
        // is built.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // Every path is taken to start with "/answer/"; the rest is the key into bodies and
            // statuses.
            String name = exchange.getRequestURI().getPath().substring("/answer/".length());
            // A name with no body set gets an empty body.
            byte[] body = bodies.getOrDefault(name, "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The status defaults to 200; with an empty body, a length of 0 makes the JDK server
            // use chunked encoding and send nothing.
            exchange.sendResponseHeaders(statuses.getOrDefault(name, 200), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        // an interceptor of the app's kind reads the answer before the converter does
        RetrofitHelper.getInstance().addInterceptor(new BaseInterceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The detail is read after proceed, so it comes from the server's answer, and the
                // same response then goes on to the converter.
                Response response = chain.proceed(chain.request());
                seenByInterceptor.add(getResponseDetail(response));
                return response;
            }
        });
        // Keeps the helper's Retrofit setup, its converters and the client with the interceptor,
        // and only points it at the local server.
        api = RetrofitHelper.getInstance().getRetrofit().newBuilder()
                .baseUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/")
                .build().create(Api.class);
    }

    @After
    public void stopServer() throws Exception {
        // Delay 0 closes the server at once, before the singleton is restored.
        http.stop(0);
        java.lang.reflect.Field instance = RetrofitHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, appHelper);
    }

    /** What the observer was told: "ok:<records>" or "fail:<code>:<message>". */
    private String request(String name) {
        // Filled by whichever callback fires, success or failure.
        List<String> outcome = new ArrayList<>();
        api.answer(name).compose(RxHelper.transformer()).subscribe(new HttpObserver<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> response) {
                outcome.add("ok:" + response);
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable) {
                outcome.add("fail:" + errorCode + ":" + throwable.getMessage());
            }
        });
        // Callbacks may be queued on the main looper, so it is idled in a loop until an outcome
        // appears or ten seconds pass.
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Exactly one callback per request; none after the timeout fails with the answer name in
        // the message.
        assertEquals("one answer for " + name, 1, outcome.size());
        return outcome.get(0);
    }

    @Test
    public void successCodesDeliverTheRecordsAndFailuresTheServerCode() {
        bodies.put("a", "{\"NWRespCode\":\"0000\",\"NWErrMsg\":\"\",\"Record\":[{\"Name\":\"A\"}],\"RecordCount\":1}");
        // Response codes "0000", "00000" and "000" all count as success, as the first three
        // assertions show.
        bodies.put("b", "{\"NWRespCode\":\"00000\",\"NWErrMsg\":\"\",\"Record\":[],\"RecordCount\":0}");
        bodies.put("c", "{\"NWRespCode\":\"000\",\"NWErrMsg\":\"\",\"Record\":[{\"Name\":\"C\"}],\"RecordCount\":1}");
        bodies.put("refused", "{\"NWRespCode\":\"1001\",\"NWErrMsg\":\"密码错误\",\"Record\":[],\"RecordCount\":0}");
        // A body without NWRespCode, to see what the observer gets for a missing code.
        bodies.put("nocode", "{\"NWErrMsg\":\"\",\"Record\":[]}");

        assertEquals("ok:[{Name=A}]", request("a"));
        assertEquals("ok:[]", request("b"));
        assertEquals("ok:[{Name=C}]", request("c"));
        assertEquals("fail:1001:密码错误", request("refused"));
        // A missing code reaches onFailure as the string null, with an empty message.
        assertEquals("fail:null:", request("nocode"));
        // the interceptor read every body and the converter still parsed it
        assertTrue(seenByInterceptor.get(0).contains("\"Name\":\"A\""));
    }

    @Test
    public void httpAndNetworkErrorsGiveTheStatusOrMinusOne() {
        statuses.put("broken", 500);
        bodies.put("broken", "oops");
        bodies.put("garbage", "not json");

        // A 500 status reaches the observer with the HTTP status as its code and a message
        // starting with "HTTP 500".
        assertTrue(request("broken").startsWith("fail:500:HTTP 500"));
        // A body that is not JSON fails in the converter and is reported with
        // HttpObserver.CODE_UNKNOWN.
        assertTrue(request("garbage").startsWith("fail:" + HttpObserver.CODE_UNKNOWN + ":"));
    }

    @Test
    public void successWithoutRecordCompletesWithoutData() {
        // Built directly with Gson from a success body that has no Record, with no server
        // involved.
        HttpResult<List<Map<String, Object>>> result = new com.google.gson.Gson().fromJson(
                "{\"NWRespCode\":\"0000\",\"NWErrMsg\":\"\"}",
                new com.google.gson.reflect.TypeToken<HttpResult<List<Map<String, Object>>>>() { }.getType());
        List<String> events = new ArrayList<>();
        // Observable.just skips the network, so only the transformer and the observer's callbacks
        // are tested.
        Observable.just(result).compose(RxHelper.transformer()).subscribe(new HttpObserver<List<Map<String, Object>>>() {
            @Override
            public void onSuccess(List<Map<String, Object>> response) {
                events.add("success");
            }

            @Override
            public void onFailure(String errorCode, Throwable throwable) {
                events.add("failure");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        long end = System.currentTimeMillis() + 5_000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A success without data calls neither onSuccess nor onFailure, only onFinish.
        assertEquals(List.of("finish"), events);
        assertNull(result.getData());
    }
}
