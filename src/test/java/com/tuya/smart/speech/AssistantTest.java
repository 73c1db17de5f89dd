/*
 * Robolectric tests that drive the assistant through its real entry points: a widget broadcast,
 * the activity built from the intent it starts, and the speech model found through the
 * micro-service manager. Each test starts logged in with a home whose id is kept in gid, under the
 * China locale, and the earlier default locale is put back afterwards. Results that arrive later
 * are awaited by polling with waitUntil rather than by fixed sleeps. Microphone reads and media
 * playback go through Robolectric shadows, so a failing read can be forced and the played data
 * observed.
 */
package com.tuya.smart.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioRecord;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav;
import com.brirador.main.ui.SplashActivity;
import com.brirador.stubcloud.BundleMedia;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TestHomes;
import com.brirador.testing.AppTestCase;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.speech.activity.AssisantMainActivity;
import com.tuya.smart.tts.api.AbsTuyaTtsService;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;
import com.tuya.smart.tts.model.TuyaCloudTtsModel;
import com.tuya.smart.tuyaassisant.widget.TuyaAssistantSmallWidgetProvider;
import com.tuya.smart.tuyaassisant.widget.utils.TuyaAssistantWidgetConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The voice assistant: the home-screen widget opens it with a command, which switches the named
 * device and is answered, with recommended commands shown, or, for a user who logged out, opens the
 * app; and the cloud speech synthesis speaks a text.
 */
@Config(qualifiers = "zh-rCN")
public class AssistantTest extends AppTestCase {

    private long gid;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        // Saved before the override because Locale.setDefault is process-wide; without
        // restoreLocale the China locale would carry into later test classes.
        locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        // gid is the home that every device and load call below refers to.
        gid = TestHomes.loginWithHome();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static List<String> texts(LinearLayout layout) {
        List<String> list = new ArrayList<>();
        // Collects each child's text in order; every child must be a TextView or the cast throws,
        // and an empty layout gives an empty list.
        for (int i = 0; i < layout.getChildCount(); i++) list.add(((TextView) layout.getChildAt(i)).getText().toString());
        return list;
    }

    @Test
    public void theWidgetOpensTheAssistantWhoseCommandSwitchesTheDevice() throws Exception {
        HomeCloud.Device lamp = TestHomes.device(gid, "light1", "客厅灯", null, null);
        TestHomes.load(gid);

        // onReceive is called directly, so it runs synchronously and the activity it starts is
        // already recorded when the next line reads it.
        new TuyaAssistantSmallWidgetProvider().onReceive(app,
                new Intent(TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT).putExtra("cmd", "打开客厅灯"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AssisantMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("打开客厅灯", started.getStringExtra("cmd"));

        AssisantMainActivity assistant = Robolectric.buildActivity(AssisantMainActivity.class, started).setup().get();
        // The window is laid out again on each poll so views added since the last pass are
        // measured before the text search.
        TestHomes.waitUntil(() -> {
            TestHomes.layout(assistant);
            return TestHomes.findText(assistant.getWindow().getDecorView(), "好的，已打开客厅灯。") != null;
        });
        // Data point "20" being true shows the command reached the device, not just that a reply
        // was shown.
        assertEquals(Boolean.TRUE, HomeCloud.device(lamp.devId).dps.get("20"));
        // The quick-command list must hold exactly the command that was run.
        assertEquals(List.of("打开客厅灯"), texts(assistant.findViewById(R.id.quickCmdsLayout)));
    }

    @Test
    public void anEngineErrorWhileListeningGetsTheCannotRecognizeReply() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone fails at its first read, so the engine reports an error while listening
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Returning an error code instead of a byte count makes the very first read fail.
                return AudioRecord.ERROR_DEAD_OBJECT;
            }
        });

        // Started without a "cmd" extra, so the activity listens through the microphone instead of
        // running a command.
        AssisantMainActivity assistant = Robolectric.buildActivity(AssisantMainActivity.class, new Intent(app, AssisantMainActivity.class)).setup().get();
        TestHomes.waitUntil(() -> {
            TestHomes.layout(assistant);
            return TestHomes.findText(assistant.getWindow().getDecorView(), "抱歉，没有听清，请再说一遍") != null;
        });
    }

    @Test
    public void theWidgetOpensTheAppWhenLoggedOut() {
        TuYaCommunityNav.INSTANCE.tuYaCommunityProvider().logout();
        // Logout finishes later, so the broadcast is sent only once the cloud reports no session.
        waitUntil(() -> !HomeCloud.isLoggedIn());

        // Sent as a real broadcast to an explicit class, so idle() is needed to deliver it before
        // the started activity is read.
        app.sendBroadcast(new Intent(TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT)
                .setClass(app, TuyaAssistantSmallWidgetProvider.class));
        idle();
        Intent started = nextStarted();
        // The intent is resolved through the package manager, so the check holds however the
        // intent names the splash screen.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void cloudSpeechSynthesisSpeaksTheText() {
        AtomicReference<String> played = new AtomicReference<>();
        // Records the data source of each player; MediaInfo(800, 0) gives an 800 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.set(ReflectionHelpers.getField(source, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(800, 0);
        });
        // getTtsModel binds the model to a new handler on the test thread.
        AbsTuyaTtsService tts = MicroServiceManager.getInstance().findServiceByInterface(AbsTuyaTtsService.class.getName());
        ITtsModel model = tts.getTtsModel(app, new SafeHandler());
        List<String> events = new ArrayList<>();
        model.speak(new TuyaCloudTtsModel.TuyaCloudTtsSource("m-1", "你好", false), recording(events));
        TestHomes.waitUntil(() -> events.contains("start"));
        // One second of main-looper time runs past the 800 ms playback, so completion fires and
        // "end" is reported.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestHomes.waitUntil(() -> events.contains("end"));

        assertEquals(List.of("start", "end"), events);
        byte[] wav = BundleMedia.get(played.get());
        assertNotNull(played.get(), wav);
        // With the size check below, 16000 * 0.15 gives 2400 samples; 2 characters times 2400
        // times 2 bytes is 9600, plus the 44-byte header less 8 gives a floor of 9636 bytes.
        assertEquals("RIFF", new String(wav, 0, 4));
        // two characters, each a tone and a pause: 2 * 0.15 s of 16-bit samples at 16 kHz
        assertTrue(wav.length >= 44 + 2 * (int) (16000 * 0.15) * 2 - 8);
    }

    @Test
    public void cloudSpeechModelDestroyedRightAfterSpeakingDoesNotCrash() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        AbsTuyaTtsService tts = MicroServiceManager.getInstance().findServiceByInterface(AbsTuyaTtsService.class.getName());
        ITtsModel model = tts.getTtsModel(app, new SafeHandler());
        List<String> events = new ArrayList<>();
        model.speak(new TuyaCloudTtsModel.TuyaCloudTtsSource("m-2", "再见", false), recording(events));
        TestHomes.waitUntil(() -> events.contains("start"));
        // Destroyed while the player is still in use, right after "start".
        model.onDestroy();
        // the player's five-second prepare check is still due after the model let its player go
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // Only the first event is checked; reaching this line means six seconds of pending
        // main-looper work ran without throwing.
        assertEquals("start", events.get(0));
    }

    /** A speak listener that notes each event it hears, in order. */
    private static TtsSpeakListener recording(List<String> events) {
        // Events are appended to the caller's list so a test can poll it and compare the exact
        // order; an "error" entry makes that order check fail.
        return new TtsSpeakListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onEnd() {
                events.add("end");
            }

            @Override
            public void onError() {
                events.add("error");
            }
        };
    }
}
