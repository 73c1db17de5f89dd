/*
 * Drives the city and precinct choice screens end to end against the stub server, under
 * Robolectric. The first test starts from a login whose account has no precinct. It tries
 * relocation with a simulated GPS fix, then picks a city and a precinct and checks what is stored
 * locally and on the server. The second test reaches the precinct list through search, filters it
 * by keyword and hands the precinct screen's result back to the city screen by hand.
 */
package com.brirador.home.myhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.global.LocalManager;
import com.brirador.home.R;
import com.brirador.main.ui.AppStartTestCase;
import com.brirador.main.ui.MainActivity;
import com.brirador.stubserver.UserApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class CitySelectActivityTest extends AppStartTestCase {

    @Test
    public void anAccountWithoutPrecinctChoosesCityAndPrecinctThenReachesTheMainScreen() {
        // account(0) registers the user with no precinct, so the login goes to the city screen
        // rather than the main one.
        UserApi.User user = account(0);
        // The intent the login started is the one the city screen is launched from.
        CitySelectActivity cities = launchStarted(CitySelectActivity.class, startAndLogin());
        RecyclerView list = cities.findViewById(R.id.rv_home_city_select);
        // Waits for the city rows to load before relocation is tried.
        scrollTo(list, "上海市");

        // relocating asks the location helper for one fix
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric's shadow of the location service lets the test enable providers, see
        // registered listeners and push a fix.
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        cities.findViewById(R.id.ll_relocation).performClick();
        idle();
        assertEquals("正在定位中...", ShadowToast.getTextOfLatestToast());
        // The relocation registered a listener on the GPS provider; an empty list here would mean
        // no fix was asked for.
        assertFalse(location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.2);
        location.simulateLocation(fix);
        // The listener is removed once the fix arrives, so an empty list means the single fix was
        // taken.
        waitUntil(() -> location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        // a city opens its precincts; the chosen one is kept and the login goes on to the main screen
        scrollTo(list, "杭州市");
        tap(list, "杭州市");
        // Tapping a city starts the precinct screen, launched here from that intent.
        PrecinctActivity precincts = launch(PrecinctActivity.class, nextStarted());
        RecyclerView rows = precincts.findViewById(R.id.rv_precinct);
        scrollTo(rows, "滨江名邸");
        tap(rows, "滨江名邸");
        // Confirms the switch in the dialog shown after tapping the precinct.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent main = waitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stub server lists this precinct with id 103 and the service phone checked below, and
        // all three values end up in LocalManager.
        assertEquals(103, LocalManager.getInstance().getPrecinctId());
        assertEquals("滨江名邸", LocalManager.getInstance().getPrecinctName());
        assertEquals("0571-88880103", LocalManager.getInstance().getServiceCall());
        // The server side also records the chosen precinct against the owner, keyed by ownerId.
        assertEquals(Integer.valueOf(103), server.home.ownerPrecincts.get(user.ownerId));
        assertTrue(precincts.isFinishing());
    }

    @Test
    public void searchFindsPrecinctsByKeywordAndTheSwitchRefreshesHome() {
        account(101);
        startToMain();
        // Counts the calls with code 8008 made while reaching the main screen, so the wait further
        // down can require a larger count.
        int houseLists = server.calls().stream().filter(c -> c.code.equals("8008")).toArray().length;

        // Launched on its own, without the login's intent, as a second screen over the main one.
        CitySelectActivity cities = launch(CitySelectActivity.class);
        cities.findViewById(R.id.tv_search).performClick();
        idle();
        // The intent is kept so the precinct screen's result can be handed back under it later.
        Intent search = nextStarted();
        PrecinctActivity precincts = launch(PrecinctActivity.class, search);
        RecyclerView rows = precincts.findViewById(R.id.rv_precinct);
        ((EditText) precincts.findViewById(R.id.et_search)).setText("翠湖");
        scrollTo(rows, "翠湖雅苑");
        // After the keyword is set, the list holds only the matching row.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) precincts.findViewById(R.id.et_search)).setText("没有这个小区");
        // A keyword with no match shows this toast.
        waitUntil(() -> "亲,没找到你要的小区哦".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The earlier single-row result stays on screen after a search that finds nothing.
        assertEquals(1, rows.getAdapter().getItemCount());

        tap(rows, "翠湖雅苑");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil(precincts::isFinishing);
        // 102 is the stub server's id for this row.
        assertEquals(102, LocalManager.getInstance().getPrecinctId());
        // the main screen reloads the houses; the city screen hands the name back to its caller
        waitUntil(() -> server.calls().stream().filter(c -> c.code.equals("8008")).toArray().length > houseLists);
        // Robolectric does not pass a result from one activity to another by itself, so the
        // precinct screen's result intent is delivered to the city screen under the search intent.
        shadowOf(cities).receiveResult(search, Activity.RESULT_OK, shadowOf(precincts).getResultIntent());
        idle();
        assertTrue(cities.isFinishing());
        // The city screen forwards the chosen name to whoever started it, under
        // INTENT_KEY_PROJECT_NAME.
        assertEquals("翠湖雅苑", shadowOf(cities).getResultIntent().getStringExtra(CitySelectActivity.INTENT_KEY_PROJECT_NAME));
    }
}
