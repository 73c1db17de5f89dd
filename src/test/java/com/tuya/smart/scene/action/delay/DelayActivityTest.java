/*
 * Drives the delay screen for a scene's actions under Robolectric and checks what it leaves in the
 * edit scene of the construct service. The first test picks 1 h 5 min 30 s, confirms, and reads
 * the single delay action back from the service. It then reopens the screen and expects the
 * pickers to be filled from that scene. The second test picks all zeros and expects a refusal
 * toast, with no edit scene stored.
 */
package com.tuya.smart.scene.action.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirador.smartlife.BaseApplication;
import com.brirador.testing.AppTestCase;
import com.tuya.smart.scene.action.R;
import com.tuya.smart.scene.business.service.SceneConstructService;
import com.tuya.smart.scene.business.util.MicroServiceUtil;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.widget.TYPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The delay action of a scene being built: the screen gets its view model from the app's Hilt
 * component (BaseApplication) and keeps the delay in the scene being edited, which the
 * construct service reads from the same component.
 */
public class DelayActivityTest extends AppTestCase {

    @Test
    public void chosenDelayGoesIntoTheSceneBeingBuiltAndOpensAgainForEditing() {
        // The screen writes the edit scene through this application, so the test stops early if
        // the app is a different class.
        assertTrue(app instanceof BaseApplication);
        SceneConstructService construct = MicroServiceUtil.getConstructService();

        DelayActivity first = launch(DelayActivity.class);
        first.<TYPicker>findViewById(R.id.picker_hour).setValue(1);
        first.<TYPicker>findViewById(R.id.picker_minute).setValue(5);
        first.<TYPicker>findViewById(R.id.picker_second).setValue(30);
        clickText(first.getWindow().getDecorView(), "下一步");
        assertTrue(first.isFinishing());
        // Storing the delay can happen after the click returns, so the edit scene is polled
        // instead of read at once.
        waitUntil(() -> construct.getEditScene(app) != null);

        NormalScene scene = construct.getEditScene(app);
        assertEquals(1, scene.getActions().size());
        SceneAction delay = scene.getActions().get(0);
        assertEquals("delay", delay.getActionExecutor());
        // Hours are folded into minutes, so 1 h and 5 min give 60 + 5 = 65, while the 30 seconds
        // are kept separately.
        assertEquals("65", delay.getExecutorProperty().get("minutes"));
        assertEquals("30", delay.getExecutorProperty().get("seconds"));

        // Reopens the screen from the first one, which should split the stored 65 minutes back
        // into 1 h and 5 min.
        DelayActivity.Companion.launchDelay(first, 0, null, null);
        DelayActivity again = follow(DelayActivity.class);
        // The pickers can be filled after launch, so the test waits on the minute picker before it
        // checks hour and second.
        waitUntil(() -> again.<TYPicker>findViewById(R.id.picker_minute).getValue() == 5);
        assertEquals(1, again.<TYPicker>findViewById(R.id.picker_hour).getValue());
        assertEquals(30, again.<TYPicker>findViewById(R.id.picker_second).getValue());
    }

    @Test
    public void zeroDelayIsRefused() {
        DelayActivity screen = launch(DelayActivity.class);
        screen.<TYPicker>findViewById(R.id.picker_hour).setValue(0);
        screen.<TYPicker>findViewById(R.id.picker_minute).setValue(0);
        screen.<TYPicker>findViewById(R.id.picker_second).setValue(0);
        clickText(screen.getWindow().getDecorView(), "下一步");

        // With 0 h 0 min 0 s the screen shows this toast, which says the delay may not be 0, and
        // it stays open.
        assertEquals("延时时间不能为0", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Pending work runs first, so a late save would show up before the service is checked for
        // an empty edit scene.
        idle();
        assertNull(MicroServiceUtil.getConstructService().getEditScene(app));
    }
}
