/*
 * Requests an upload token for a file type and sha, and delivers the token as a String through the
 * result callback. onDestroy is the teardown call on the manager.
 */
package com.tuya.community.android.common.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

public interface ITuyaCommunityPictureManager {


    void getFileUploadToken(String type, String sha, ITuyaCommunityResultCallback<String> callback);


    void onDestroy();
}
