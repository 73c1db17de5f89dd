package com.brirador.tuya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav;
import com.brirador.stubcloud.CommunityCloud;
import com.brirador.stubcloud.HomeCloud;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Set-up of the smart-home tests: an O2O house of the community stand-in's "阳光花园"
 * whose owner logged into the community with the house's ticket, as the app does after the house
 * list loads.
 */
public final class SmartHomeTests {

    public static final String COMMUNITY = "c1001";
    public static final String PRECINCT = "阳光花园";

    /**
     * House ids start above 9000 and only grow for the whole run, so each stored house gets its
     * own id, owner name and ticket. For example, the first call gives 9001 with ticket "T9001",
     * and no two tests share a ticket or its account.
     */
    private static final AtomicInteger HOUSES = new AtomicInteger(9000);

    private SmartHomeTests() {
    }

    /** A home or personal-centre menu item of the app's server with the action code. */
    public static com.brirador.common.bean.home.Data menuItem(String name, String tcode) {
        // The item goes through Gson, so the keys must match the bean's serialized field names; a
        // misspelt key leaves that field at its default instead of failing.
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("tcode", tcode);
        item.addProperty("url", "");
        item.addProperty("needAuthFlag", 0);
        item.addProperty("transferType", 0);
        return new Gson().fromJson(item, com.brirador.common.bean.home.Data.class);
    }

    /**
     * The app's start (BaseApplication on LX) has set up the vendor SDKs; this loads the cloud
     * stand-in's state for tests that set it up before the SDK touches it.
     */
    public static void initSdk(Application app) {
        try {
            // Initializing the class (true) runs its static set-up. This class's loader is used so
            // the initialized class is the same one the app code sees. The checked exception
            // becomes an AssertionError, so callers need no throws clause.
            Class.forName(com.brirador.stubcloud.TuyaCloud.class.getName(), true, SmartHomeTests.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The O2O house "阳光花园-1栋-1单元-room" with a new ticket, stored as the app's house. */
    public static HouseBean storeHouse(String room) {
        int houseId = HOUSES.incrementAndGet();
        JsonObject json = new JsonObject();
        json.addProperty("HouseID", houseId);
        json.addProperty("HouseName", PRECINCT + "-1栋-1单元-" + room);
        json.addProperty("PrecinctID", 1);
        json.addProperty("PrecinctName", PRECINCT);
        json.addProperty("OwnerName", "业主" + houseId);
        json.addProperty("Status", "1");
        json.addProperty("ticket", "T" + houseId);
        HouseBean house = new Gson().fromJson(json, HouseBean.class);
        LocalManager.getInstance().storeHouseInfo(house);
        // Resets the current home to 0 so a home id kept from an earlier test can't pass for the
        // one the shell picks after opening.
        LocalManager.getInstance().storeCurrentHome(0);
        return house;
    }

    /** Logs into the community with the stored house's ticket (the app's provider); answers the uid. */
    public static String ticketLogin(HouseBean house) {
        TuYaCommunityNav.INSTANCE.tuYaCommunityProvider().thirdLoginWithTicket();
        // The login finishes asynchronously. The ticket must have an account, and that account
        // must be the current user; otherwise a user left from an earlier login would still count.
        waitUntil(() -> HomeCloud.uidOfTicket(house.getTicket()) != null
                && HomeCloud.uidOfTicket(house.getTicket()).equals(HomeCloud.currentUid()));
        return HomeCloud.currentUid();
    }

    /** The property registers the user as owner of the room; answers the house's home id. */
    public static long owner(String uid, String room) {
        String roomId = CommunityCloud.roomId(COMMUNITY, "1栋", "1单元", room);
        CommunityCloud.registerResident(uid, COMMUNITY, roomId, "owner");
        for (HomeCloud.Home h : HomeCloud.homesOf(uid)) {
            // Home names join precinct, building, unit and room without dashes, unlike the house
            // name. For example, room 301 gives "阳光花园1栋1单元301". The resident is registered first
            // because the homes are read right after.
            if (h.name.equals(PRECINCT + "1栋1单元" + room)) return h.gid;
        }
        throw new AssertionError("no house home for room " + room);
    }

    /** The community room id of building 1, unit 1. */
    public static String roomId(String room) {
        return CommunityCloud.roomId(COMMUNITY, "1栋", "1单元", room);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, letting its clock move on (the SDK reports some results after a delay),
     * until the condition holds.
     */
    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        // The 10-second deadline is wall-clock time, while each round moves the looper clock 50
        // ms. Simulated time can therefore run well past 10 s, and delayed SDK results still
        // arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                // The real sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the step that met the condition posted, so the caller sees a settled screen.
        idle();
    }

    /** Waits until the activity shows the text; a failure names what it shows. */
    public static void waitForText(android.app.Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            waitUntil(() -> com.brirador.testing.AppTestCase.texts(root).contains(text));
        } catch (AssertionError e) {
            // Rethrows the timeout with the visible texts and the latest toast; the original error
            // is not kept as the cause.
            throw new AssertionError("\"" + text + "\" not shown; shown: " + com.brirador.testing.AppTestCase.texts(root)
                    + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** The window of the dialog on top (popups, confirmations). */
    public static View dialog() {
        // ShadowDialog answers the last dialog shown, which may already be dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog");
        return dialog.getWindow().getDecorView();
    }

    /** Chooses the item of the popup menu shown last (an attached list). */
    public static void chooseInMenu(String title) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null) throw new AssertionError("no popup menu");
        android.view.Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            // contentEquals compares a CharSequence title, which may be spanned, by its
            // characters.
            if (title.contentEquals(item.getTitle())) {
                // The listener is called directly rather than through a click on the menu; the
                // idle lets the activity start it triggers be queued.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Chooses the item of the list dialog shown last (a bottom list). */
    public static void chooseInList(String text) {
        // The latest dialog must be a platform AlertDialog with a list; otherwise the cast or
        // getListView fails.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by String.valueOf, so an adapter item must give its label through
            // toString.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // With a null view, only the list's item-click listener gets the position and id.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no list item " + text);
    }

    /** Clicks the bottom tab that holds the view (its title). */
    public static void clickTab(View title) {
        View view = title;
        // Climbs until a BaseTabItem is found; it stops at the root, whose parent is not a View.
        while (view != null && !(view instanceof me.majiajie.pagerbottomtabstrip.item.BaseTabItem)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("not in a tab");
        view.performClick();
        idle();
    }

    /** Selects the tab (of a TabLayout) with the text. */
    public static void selectTab(View root, String text) {
        if (!selectTabIn(root, text)) throw new AssertionError("no tab " + text);
        idle();
    }

    /**
     * Depth-first search. TabLayout is itself a ViewGroup, so its children are searched too; the
     * first match is selected and the search ends.
     */
    private static boolean selectTabIn(View view, String text) {
        if (view instanceof com.google.android.material.tabs.TabLayout) {
            com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (text.contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.getTabAt(i).select();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (selectTabIn(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The list row (RecyclerView item) that holds the view. */
    public static View row(View view) {
        if (view == null) throw new AssertionError("no such row");
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
