/*
 * Stand-in for the vendor's cloud (not the vendor's code): the stand-in network base
 * (com.tuya.smart.android.network.Business and ApiParams in stubs/) hands each request here by API
 * name, and the area that registered the name answers it from the state it keeps in memory:
 * HomeCloud (user, homes, rooms, devices, groups), CommunityCloud (community houses and services),
 * SceneCloud (scenes, conditions, actions, logs) and BundleCloud (group, control, IPC, speech).
 */
package com.brirador.stubcloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TuyaCloud {

    /** Answers one API: the returned value is the request's result (a bean, map, list, String,
     *  Boolean or number; it is turned into JSON and read into the class the caller asks for). */
    public interface Api {
        Object call(Request request) throws CloudError;
    }

    /** One request as the SDK sent it. */
    public static final class Request {
        public final String apiName;
        public final String version;
        public final Map<String, Object> params;
        public final String gid;

        public Request(String apiName, String version, Map<String, Object> params, String gid) {
            this.apiName = apiName;
            this.version = version;
            this.params = params;
            this.gid = gid;
        }

        public String str(String key) {
            Object v = params.get(key);
            return v == null ? null : String.valueOf(v);
        }

        public long num(String key) {
            Object v = params.get(key);
            if (v instanceof Number) return ((Number) v).longValue();
            return v == null || String.valueOf(v).isEmpty() ? 0 : Long.parseLong(String.valueOf(v));
        }
    }

    /** A refused request, with the error code and message the caller gets. */
    public static final class CloudError extends Exception {
        public final String code;

        public CloudError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Api> APIS = new ConcurrentHashMap<>();

    static {
        HomeCloud.init();
        CommunityCloud.init();
        SceneCloud.init();
        BundleCloud.init();
    }

    private TuyaCloud() {
    }

    public static void register(String apiName, Api api) {
        APIS.put(apiName, api);
    }

    public static Object call(Request request) throws CloudError {
        Api api = APIS.get(request.apiName);
        if (api == null) {
            throw new CloudError("API_NOT_FOUND", "no such api: " + request.apiName);
        }
        return api.call(request);
    }
}
