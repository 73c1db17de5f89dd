/*
 * Plugin entry point with a single accessor that returns the ITuyaCommunityVisitorService
 * implementation.
 */
package com.tuya.community.android.visitor.api;

public interface ITuyacommunityVisitorPlugin {

    ITuyaCommunityVisitorService getTuyaCommunityVisitorInstance();

}
