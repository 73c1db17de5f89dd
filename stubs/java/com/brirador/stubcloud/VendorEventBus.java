/*
 * Stand-in for the vendor SDK's event bus (the vendor's SDK is not served; TuyaSdk.getEventBus()
 * returns it). Subscribers are found by method name, as the SDK's callers write them: public
 * onEvent(X) runs on the posting thread, onEventMainThread(X) on the main thread,
 * onEventBackgroundThread(X)/onEventAsync(X) on a worker thread.
 */
package com.brirador.stubcloud;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VendorEventBus {

    private static final String TAG = "VendorEventBus";

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vendor-event-bus");
        t.setDaemon(true);
        return t;
    });

    public void register(Object subscriber) {
        // Registering an object twice is silently ignored, unlike greenrobot EventBus, which
        // throws for an already registered subscriber.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method m : handlers(subscriber, event)) {
                switch (m.getName()) {
                    case "onEventMainThread":
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            invoke(subscriber, m, event);
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> invoke(subscriber, m, event));
                        }
                        break;
                    case "onEventBackgroundThread":
                    case "onEventAsync":
                        // Both modes share one daemon worker thread, unlike greenrobot EventBus,
                        // which runs background handlers directly when posted off the main thread
                        // and async ones on a pool.
                        background.execute(() -> invoke(subscriber, m, event));
                        break;
                    default:
                        invoke(subscriber, m, event);
                }
            }
        }
    }

    private static List<Method> handlers(Object subscriber, Object event) {
        List<Method> found = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.getName().startsWith("onEvent") && m.getParameterCount() == 1
                    && !m.isBridge() && m.getParameterTypes()[0].isInstance(event)) {
                found.add(m);
            }
        }
        return found;
    }

    private void invoke(Object subscriber, Method m, Object event) {
        if (!subscribers.contains(subscriber)) return;
        try {
            m.setAccessible(true);
            m.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + m, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
