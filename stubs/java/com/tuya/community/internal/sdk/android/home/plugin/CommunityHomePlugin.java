/*
 * Stand-in for the community SDK's home plugin (listed by CommunityPluginManger; no file of the
 * first commit holds it), written from its callers: when the community plugins are configured it
 * puts the community-backed home pieces of com.tuya.sdk.home (the home manager over the community
 * house manager, rooms and device patches) in place of the home SDK's own, so that
 * TuyaHomeSdk.getHomeManagerInstance() lists the community houses.
 */
package com.tuya.community.internal.sdk.android.home.plugin;

import android.app.Application;

import com.brirador.stubcloud.sdk.Plugins;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.HomeManagerImpl;
import com.tuya.sdk.home.HomePatchImpl;
import com.tuya.sdk.home.RoomImpl;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.interior.api.ITuyaHomePlugin;

public class CommunityHomePlugin extends CommunityPluginManger.HolderPlugin {

    /** The home SDK's home plugin with the community's home manager, rooms and patches. */
    static final class CommunityHome extends Plugins.HomePlugin {
        @Override
        public ITuyaHomeManager getHomeManagerInstance() {
            return HomeManagerImpl.getInstance();
        }

        @Override
        public ITuyaRoom newRoomInstance(long roomId) {
            return new RoomImpl(roomId);
        }

        @Override
        public ITuyaHomePatch newHomePatchInstance(long homeId) {
            return new HomePatchImpl(homeId);
        }
    }

    @Override
    public void initApplication(Application application) {
    }

    @Override
    protected void configure() {
        PluginManager.registerService(ITuyaHomePlugin.class, new CommunityHome());
    }

    @Override
    protected void dependency() {
    }

    @Override
    protected void execute() {
    }
}
