/*
 * Stand-in for DevAppX's ActivityUtils (dev.utils.app, not served by any registry), written from the
 * app's callers: getManager() is the stack of open activities that the app's base activity adds to
 * and removes from, able to give the top one and to finish the top one or all of them (finishing
 * runs on the main thread; callers may be on a network thread).
 */
package dev.utils.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private static final ActivityUtils MANAGER = new ActivityUtils();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getManager() {
        return MANAGER;
    }

    public synchronized ActivityUtils addActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activities.add(activity);
        }
        return this;
    }

    public synchronized ActivityUtils removeActivity(Activity activity) {
        activities.remove(activity);
        return this;
    }

    /** The activity added last and still held, or null. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes and drops the current activity. */
    public synchronized ActivityUtils finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activities.remove(activity);
            finish(activity);
        }
        return this;
    }

    public synchronized ActivityUtils finishAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            finish(all.get(i));
        }
        return this;
    }

    private void finish(Activity activity) {
        Runnable finish = () -> {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finish.run();
        } else {
            new Handler(Looper.getMainLooper()).post(finish);
        }
    }
}
