/*
 * Stand-in for the vendor SDK's URL redirect service (the vendor's SDK is not served): interceptors see each route before it is executed and let it continue (possibly changed) or stop it.
 */
package com.tuya.smart.api.service;

import com.tuya.smart.api.router.UrlBuilder;

public abstract class RedirectService extends MicroService {

    public interface InterceptorCallback {
        void onContinue(UrlBuilder urlBuilder);

        void onInterrupt();
    }

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }

    public abstract void registerUrlInterceptor(UrlInterceptor interceptor);

    /** Runs the interceptors in order; the route reaches done unless one stops it. */
    public abstract void intercept(UrlBuilder urlBuilder, InterceptorCallback done);
}
