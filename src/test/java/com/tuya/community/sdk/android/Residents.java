package com.tuya.community.sdk.android;

import com.brirador.stubcloud.CommunityCloud;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.smart.android.user.bean.User;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Logs in new accounts through the community SDK and makes them residents of the seeded community. */
final class Residents {

    static final String COMMUNITY = "c1001";
    /**
     * Each login gets a distinct ticket ("ticket-1", "ticket-2", ...), so each call makes a new
     * account.
     */
    private static final AtomicInteger TICKETS = new AtomicInteger();

    final User user;
    final String roomId;
    final TuyaCommunityHouseBean house;

    private Residents(User user, String roomId, TuyaCommunityHouseBean house) {
        this.user = user;
        this.roomId = roomId;
        this.house = house;
    }

    /** Logs in with a new third-party ticket (a new account). */
    static User login() {
        Outcome<User> user = new Outcome<>();
        TuyaCommunitySDK.getTicketLoginInstance().thirdLoginWithTicket("ticket-" + TICKETS.incrementAndGet(), user.result());
        return user.await();
    }

    /** A new account that the property registered as the owner of the room (building, unit, room). */
    static Residents owner(String building, String unit, String room) {
        User user = login();
        String roomId = CommunityCloud.roomId(COMMUNITY, building, unit, room);
        // The room is registered after login, so the house list fetched next already contains it.
        String roomUserId = CommunityCloud.registerResident(user.getUid(), COMMUNITY, roomId, "owner");
        return new Residents(user, roomId, house(roomUserId));
    }

    static TuyaCommunityHouseBean house(String roomUserId) {
        Outcome<ArrayList<TuyaCommunityHouseBean>> houses = new Outcome<>();
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(houses.result());
        // Matches the house by its room-user id. Returns null if the list has no such house.
        for (TuyaCommunityHouseBean h : houses.await()) if (roomUserId.equals(h.getRoomUserId())) return h;
        return null;
    }
}
