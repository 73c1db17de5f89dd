package com.brirador.tuyacommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.global.LocalManager;
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.testing.AppTestCase;
import com.brirador.tuya.SmartHomeTests;

import org.junit.Test;

/**
 * Ticket login into the community (what the app does on LX once the house list has loaded): the
 * provider found by ARouter logs in with the current house's ticket; each ticket is its account.
 */
public class TuYaCommunityProviderTest extends AppTestCase {

    @Test
    public void theHouseTicketLogsIntoItsAccount() {
        SmartHomeTests.initSdk(app);
        HouseBean first = SmartHomeTests.storeHouse("103");
        String uid = SmartHomeTests.ticketLogin(first);
        // Storing the second house makes its ticket current; a different ticket must give a
        // different account.
        HouseBean second = SmartHomeTests.storeHouse("104");
        assertNotEquals(uid, SmartHomeTests.ticketLogin(second));

        // Putting back the first house makes its ticket current again; logging in must return to
        // its earlier account, not create one.
        LocalManager.getInstance().storeHouseInfo(first);
        TuYaCommunityNav.INSTANCE.tuYaCommunityProvider().thirdLoginWithTicket();
        SmartHomeTests.waitUntil(() -> uid.equals(HomeCloud.currentUid()));
        assertEquals(uid, HomeCloud.uidOfTicket(first.getTicket()));
    }
}
