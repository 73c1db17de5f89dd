package com.brirador.stubcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test set-up for the vendor bundles on the app's start (which initialises the SDK and image loader
 * and registers the app's family service): a logged-in user with a home that the app's family
 * service holds as the current one (as the app's home screen shifts it), devices in it, and the
 * home loaded into the SDK's caches as the home screen does.
 */
public final class TestHomes {

    /**
     * Gives every login in this JVM a distinct user name.
     */
    private static final AtomicLong USERS = new AtomicLong();

    private TestHomes() {
    }

    /** Logs a new user in and makes the user's first home the current one; answers its id. */
    public static long loginWithHome() throws Exception {
        // Class.forName with initialize = true runs TuyaCloud's static initialisation before
        // HomeCloud is called.
        Class.forName(TuyaCloud.class.getName(), true, TestHomes.class.getClassLoader());
        // login[0] is the user and login[1] the id of the user's first home.
        Object[] login = HomeCloud.loginWithUid("86", "bundle-user-" + USERS.incrementAndGet(), "secret", true, true);
        HomeCloud.setCurrentUser((User) login[0]);
        long gid = (Long) login[1];
        AbsBizBundleFamilyService family = MicroContext.getServiceManager()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        // Makes the home current, as the app's home screen does.
        family.shiftCurrentFamily(gid, HomeCloud.home(gid).name);
        return gid;
    }

    /** Adds a device of the product; a protocol and mesh make it a mesh or gateway sub-device. */
    public static HomeCloud.Device device(long gid, String productId, String name, String protocol, String meshId)
            throws TuyaCloud.CloudError {
        HomeCloud.Device d = HomeCloud.addDevice(gid, productId, name);
        // A null protocol leaves the device's own protocol, but meshId is always set, null
        // included.
        if (protocol != null) d.protocol = protocol;
        d.meshId = meshId;
        return d;
    }

    /** Loads the home into the SDK's caches. */
    public static HomeBean load(long gid) {
        AtomicReference<HomeBean> home = new AtomicReference<>();
        // The answer comes through the callback. If onSuccess has not run by the end of idle(),
        // null is returned.
        TuyaHomeSdk.newHomeInstance(gid).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                home.set(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode + " " + errorMsg);
            }
        });
        idle();
        return home.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: background work posts back to it, and the
     * looper's clock moves on (100 ms a round) for work posted with a delay.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 10 s of real time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round moves the looper clock 100 ms but sleeps only 10 ms. Looper time can run
            // up to 10 times faster than real time, so delayed work up to about 100 s ahead can
            // come due within the limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the window out on a phone-sized screen (so lists and pagers make their rows). */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY fixes the root at 1080 × 1920, whatever its views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of any CharSequence, spanned text included. The
        // match is exact, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the activity out and taps the text (or the first clickable view holding it). */
    public static void clickText(Activity activity, String text) {
        layout(activity);
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no text \"" + text + "\" shown");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}
