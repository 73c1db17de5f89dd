/*
 * Declares one method through which a LinkageTypeListActivity receives its dependencies.
 */
package com.tuya.smart.scene.action.linkage;

public interface LinkageTypeListActivity_GeneratedInjector {
    void injectLinkageTypeListActivity(LinkageTypeListActivity linkageTypeListActivity);
}
