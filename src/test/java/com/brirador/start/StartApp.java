package com.brirador.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirador.main.ui.GuideActivity;
import com.brirador.main.ui.MainActivity;
import com.brirador.main.ui.SplashActivity;
import com.brirador.testing.AppTestCase;
import com.brirador.user.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start command (see README): the real Application and the launcher SplashActivity
 * under Robolectric, the app's host here, against the stand-in servers on loopback (the server URL
 * setting points at them). It walks on through what each screen leads to, as a user would: the
 * privacy dialog, the guide, login with the server stand-in's account, and the main screen with its
 * home page. Each screen's visible texts are printed and a PNG of it is written under
 * target/screens/. Not a test (surefire's patterns leave it out): run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    /**
     * Relative to the working directory, which is the module directory under Maven.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Numbers the PNGs in the order taken, for example 03-login.png.
     */
    private int screenCount;

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Activity splash = launch(SplashActivity.class);
        // The privacy dialog is its own window, so the search runs over the top window, not the
        // activity's decor view.
        waitUntil(() -> findText(topWindow(splash), "同意") != null);
        screen("splash-privacy", splash);
        clickText(topWindow(splash), "同意");

        Activity guide = follow(GuideActivity.class);
        // Either the guide shows texts, or it fails and starts login at once. Peeking keeps that
        // intent for follow().
        waitUntil(() -> !texts(guide.getWindow().getDecorView()).isEmpty() || nextStartedPeek() != null, 5_000);
        screen("guide", guide);
        ((GuideActivity) guide).onClickNav(guide.getWindow().getDecorView());

        Activity login = follow(LoginActivity.class);
        screen("login", login);
        setText(login, com.brirador.user.R.id.edit_main, "10000000000");
        setText(login, com.brirador.user.R.id.edit_second, "PASSWORD_PLACEHOLDER");
        login.findViewById(com.brirador.user.R.id.cb_protocol).performClick();
        login.findViewById(com.brirador.user.R.id.tv_action_main).performClick();
        // Peek, not take, so follow(MainActivity.class) below still gets the intent.
        waitUntil(() -> nextStartedPeek() != null);

        MainActivity main = follow(MainActivity.class);
        // More than three texts is taken as the home page having loaded past its bottom bar.
        waitUntil(() -> texts(main.getWindow().getDecorView()).size() > 3);
        screen("main-home", main);
    }

    private Intent peeked;

    /** The next started activity's intent, kept for follow(). */
    private Intent nextStartedPeek() {
        if (peeked == null) peeked = nextStarted();
        return peeked;
    }

    @Override
    protected Intent nextStarted() {
        // Overridden so follow() and waitStarted() in the base class hand out a peeked intent
        // first; peeking and taking never lose an intent.
        Intent intent = peeked != null ? peeked : super.nextStarted();
        peeked = null;
        return intent;
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Prints the texts of the activity's top window and writes its PNG. */
    private void screen(String name, Activity activity) throws Exception {
        idle();
        View root = topWindow(activity);
        String file = String.format("%02d-%s.png", ++screenCount, name);
        System.out.println("== screen " + file + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
        // The window may not be laid out yet (width 0); createBitmap rejects sizes below 1.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Transparent areas would otherwise come out transparent in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, file))) {
            // PNG is lossless; the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The activity's top-most shown window: a dialog over it, else its own decor view. */
    @SuppressWarnings("unchecked")
    private static View topWindow(Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // WindowManagerGlobal is hidden platform API, so it is reached by reflection. Its
            // mViews lists the root views of added windows, newest last.
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            View decor = activity.getWindow().getDecorView();
            // A copy, so windows added or removed while looping do not disturb the loop.
            List<View> views = new ArrayList<>((List<View>) field.get(instance));
            // Walks from the newest window down to the activity's own decor view, so only windows
            // added after it, such as its dialogs, qualify.
            for (int i = views.size() - 1; i >= 0 && views.get(i) != decor; i--) {
                if (views.get(i).isShown()) return views.get(i);
            }
            return decor;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
