/*
 * Internal alias for the public community user interface; it adds no members.
 */
package com.tuya.community.internal.sdk.android.user.api;

import com.tuya.community.android.user.api.ITuyaCommunityUser;

public interface ITuyaCommunityInternalUser extends ITuyaCommunityUser {

}
