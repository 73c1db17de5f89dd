package com.brirador.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirador.common.global.LocalManager;
import com.brirador.stubserver.O2OServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.jar.JarFile;

/**
 * Base of the app's Robolectric tests: the real Application and its startup initializers run as
 * the manifest declares them; before each test the app's server stand-in is started on loopback
 * and the server URL setting points at it, and ARouter's route tables are seeded (under Robolectric
 * there are no dex files for ARouter to scan: the host's part).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Application app;
    protected O2OServer server;

    @Before
    public void startAppServices() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The startup provider is created first, as on a device, where providers are created
        // before the app's code runs.
        startInitializers(app);
        // Port 0 takes any free port; the URL stored below comes from the running server.
        server = O2OServer.start(0);
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
        seedRoutes(app);
    }

    /**
     * Creates the app's startup provider (androidx.startup's InitializationProvider, which runs the
     * initializers the manifest names), as the system does when the app starts; Robolectric
     * creates manifest providers only on first use.
     */
    public static void startInitializers(Application app) {
        android.content.ContentProviderClient client =
                app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup");
        if (client != null) client.close();
    }

    @After
    public void stopAppServices() {
        // the app's dialog list is process-wide: leave none of this test's behind
        com.brirador.core.dialog.DialogManager.INSTANCE.clearDialog();
        idle();
        // The server is null when startAppServices failed before starting it.
        if (server != null) server.stop();
    }

    /** Builds, creates, starts and resumes the activity, then lets the main looper run. */
    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() creates, starts, post-creates, resumes and makes the activity visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The next activity the app started (and not yet taken), or null. */
    protected Intent nextStarted() {
        // Each call takes one intent off the queue: a second call gives the next one, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start a screen and returns its intent. */
    protected Intent waitStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Moves the looper clock 100 ms a round so delayed posts, such as a countdown, come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Assigned inside the condition so the intent taken off the queue is not lost.
            return (started[0] = nextStarted()) != null;
        });
        return started[0];
    }

    protected <T extends Activity> T launchStarted(Class<T> type, Intent intent) {
        assertNotNull(intent);
        // The intent must name its component; an implicit intent fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Launches the activity that the app asked to start; fails if it is of another class. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        // An implicit intent has no component and is reported like a wrong class.
        if (intent == null || intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + intent);
        }
        return launch(type, intent);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (network calls) finish: runs the main looper until the condition
     *  holds, or fails after the timeout. */
    protected static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // idle() runs only what is already due and never moves the looper clock, so delayed
            // posts do not come due in this loop.
            idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so a condition met at the last round
            // still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            try {
                // Gives background threads real time to post their results back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 10_000);
    }

    /** Waits until the activity shows the text (in any visible TextView of its window). */
    protected static void waitForText(Activity activity, String text) {
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree; the visibility of root's own parents
        // is not checked.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out. Order is depth-first, children in index order.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Clicks the first visible view showing this text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        // Clicks the text view itself; a click handled only by a parent is not reached (tap()
        // climbs for that).
        view.performClick();
        idle();
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The first match in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fills ARouter's own route cache with the generated route classes on the classpath and
     * initialises ARouter again, so that navigation resolves as on a device.
     */
    public static void seedRoutes(Application app) throws Exception {
        Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        // ARouter's static state can remain from an earlier test. These flags are set back so
        // ARouter.init below runs its full set-up again.
        setStatic(inner, "hasInit", false);
        setStatic(inner, "debuggable", false);
        setStatic(inner, "interceptorService", null);
        setStatic(ARouter.class, "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        // Empties the route tables loaded by the earlier initialisation.
        clear.invoke(null);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // With the stored version equal to the installed package's, ARouter takes its route
        // classes from this set instead of scanning dex files.
        SharedPreferences cache = app.getSharedPreferences("SP_AROUTER_CACHE", 0);
        cache.edit()
                .putStringSet("ROUTER_MAP", routeClasses())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        ARouter.init(app);
        idle();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The generated ARouter classes (com.alibaba.android.arouter.routes.*) on the classpath. */
    private static Set<String> routeClasses() throws Exception {
        String pkg = "com/alibaba/android/arouter/routes/";
        // Under surefire, java.class.path can hold just its booter jar; surefire.test.class.path
        // holds the full test classpath.
        String classpath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Set<String> out = new TreeSet<>();
        for (String entry : classpath.split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                // list() gives null when the routes directory is absent from this entry.
                String[] names = new File(file, pkg).list();
                if (names == null) continue;
                for (String name : names) {
                    // 6 is the length of ".class". For example, Foo.class becomes
                    // com.alibaba.android.arouter.routes.Foo.
                    if (name.endsWith(".class")) out.add(pkg.replace('/', '.') + name.substring(0, name.length() - 6));
                }
            } else if (file.isFile() && file.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    jar.stream().map(e -> e.getName())
                            .filter(n -> n.startsWith(pkg) && n.endsWith(".class") && n.indexOf('/', pkg.length()) < 0)
                            .forEach(n -> out.add(n.substring(0, n.length() - 6).replace('/', '.')));
                }
            }
        }
        return out;
    }
}
