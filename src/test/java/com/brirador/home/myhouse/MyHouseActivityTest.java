/*
 * Walks from the main screen's home page to the service phone and to the my-house screen. It then
 * checks the pages the my-house screen opens and how a precinct change comes back into it.
 */
package com.brirador.home.myhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.R;
import com.brirador.main.ui.AppStartTestCase;
import com.brirador.main.ui.MainActivity;
import com.brirador.stubserver.UserApi;

import org.junit.Test;

public class MyHouseActivityTest extends AppStartTestCase {

    @Test
    public void serviceCallAndMyHousePagesFromTheHomePage() {
        UserApi.User user = account(101);
        // One house in precinct 101 with both flags set, so the main screen has a house to load.
        server.main.addHouse(user.ownerId, 101, "2栋102室", true, true);
        MainActivity main = startToMain();
        // The home page buttons are used only after LocalManager holds the house.
        waitUntil(() -> LocalManager.getInstance().getHouseInfo() != null);

        // the service phone of the precinct is dialled once confirmed
        main.findViewById(R.id.iv_home_call).performClick();
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the service phone the stub server gives precinct 101; ACTION_DIAL only
        // fills the dialler and places no call.
        assertEquals("tel:010-88880101", dial.getDataString());

        // my house: the precinct, my address and my family pages, and the change of precinct
        main.findViewById(R.id.iv_home_house).performClick();
        idle();
        MyHouseActivity house = follow(MyHouseActivity.class);
        assertEquals("阳光花园", ((TextView) house.findViewById(R.id.tv_precinct_name)).getText().toString());
        house.findViewById(R.id.ll_mine_address).performClick();
        // Each entry opens BrowserActivity on an H5 route under the server root; startsWith leaves
        // room for query parameters after the route.
        assertTrue(page(house).startsWith(server.root() + "O2OH5/dist/index.html#/subPackages/myAddress/index"));
        house.findViewById(R.id.ll_mine_family).performClick();
        assertTrue(page(house).startsWith(server.root() + "O2OH5/dist/index.html#/subPackages/myFamily/index"));

        house.findViewById(R.id.ll_change_precinct).performClick();
        Intent choose = nextStarted();
        assertEquals(CitySelectActivity.class.getName(), choose.getComponent().getClassName());
        // The city screen is not run here: its result, a new precinct name, is delivered straight
        // to the my-house screen.
        shadowOf(house).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra(CitySelectActivity.INTENT_KEY_PROJECT_NAME, "翠湖雅苑"));
        idle();
        assertEquals("翠湖雅苑", ((TextView) house.findViewById(R.id.tv_precinct_name)).getText().toString());
    }

    /**
     * Runs pending main-looper work, checks that the next started activity is the browser and
     * returns the URL it was given.
     */
    private String page(Activity activity) {
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL);
    }
}
