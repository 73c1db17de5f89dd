/*
 * Declares one method through which a ChooseLinkageActivity receives its dependencies.
 */
package com.tuya.smart.scene.action.linkage;

public interface ChooseLinkageActivity_GeneratedInjector {
    void injectChooseLinkageActivity(ChooseLinkageActivity chooseLinkageActivity);
}
