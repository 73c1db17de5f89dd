/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the RedirectService the
 * registry hands out: runs the registered URL interceptors in order before a route is executed.
 */
package com.brirador.stubcloud.sdk;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.RedirectService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Redirects extends RedirectService {

    private final List<UrlInterceptor> interceptors = new CopyOnWriteArrayList<>();

    @Override
    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        if (interceptor != null) interceptors.add(interceptor);
    }

    @Override
    public void intercept(UrlBuilder urlBuilder, InterceptorCallback done) {
        next(0, urlBuilder, done);
    }

    private void next(int index, UrlBuilder urlBuilder, InterceptorCallback done) {
        if (index >= interceptors.size()) {
            done.onContinue(urlBuilder);
            return;
        }
        interceptors.get(index).forUrlBuilder(urlBuilder, new InterceptorCallback() {
            @Override
            public void onContinue(UrlBuilder builder) {
                next(index + 1, builder, done);
            }

            @Override
            public void onInterrupt() {
                done.onInterrupt();
            }
        });
    }
}
