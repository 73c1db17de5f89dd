/*
 * Checks that DebugActivity logs in by itself, with no account set up by the test, and shows the
 * home fragment for precinct 101 with its service menu.
 */
package com.brirador.home.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.global.LocalManager;
import com.brirador.home.R;
import com.brirador.home.ui.fragment.HomeFragment;
import com.brirador.main.ui.AppStartTestCase;

import org.junit.Test;

public class DebugActivityTest extends AppStartTestCase {

    @Test
    public void debugScreenLogsInAndShowsTheHomePage() {
        DebugActivity debug = launch(DebugActivity.class);
        waitUntil(() -> debug.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof HomeFragment);
        // The last call with code 8003 is the login, and it carries this account.
        assertEquals("10000000000", server.lastCall("8003").data.get("Account").getAsString());
        assertEquals(101, LocalManager.getInstance().getPrecinctId());
        scrollTo(debug.findViewById(R.id.rv_content_view), "报事报修");
    }
}
