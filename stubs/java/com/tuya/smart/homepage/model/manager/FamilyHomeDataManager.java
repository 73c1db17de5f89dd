/*
 * Stand-in for the vendor's home page bundle (not served): the recommended scenes the home page
 * shows, by id; a recommendation taken up elsewhere is removed from it.
 */
package com.tuya.smart.homepage.model.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FamilyHomeDataManager {

    private static final FamilyHomeDataManager INSTANCE = new FamilyHomeDataManager();

    private final List<String> recommendSceneIds = new CopyOnWriteArrayList<>();

    private FamilyHomeDataManager() {
    }

    public static FamilyHomeDataManager getInstance() {
        return INSTANCE;
    }

    public void deleteRecommendScene(String id) {
        recommendSceneIds.remove(id);
    }
}
