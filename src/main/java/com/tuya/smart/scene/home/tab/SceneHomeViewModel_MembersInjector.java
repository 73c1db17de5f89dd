/*
 * Sets the loadGuideBannerSceneUseCase field on an existing SceneHomeViewModel. injectMembers
 * pulls a use case from the stored provider and hands it to the static
 * injectLoadGuideBannerSceneUseCase. SceneHomeViewModel_Factory also calls that static method
 * directly after construction.
 */
package com.tuya.smart.scene.home.tab;

import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneHomeViewModel_MembersInjector implements MembersInjector<SceneHomeViewModel> {
  private final Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider;

  public SceneHomeViewModel_MembersInjector(
      Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    this.loadGuideBannerSceneUseCaseProvider = loadGuideBannerSceneUseCaseProvider;
  }

  public static MembersInjector<SceneHomeViewModel> create(
      Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    return new SceneHomeViewModel_MembersInjector(loadGuideBannerSceneUseCaseProvider);
  }

  @Override
  public void injectMembers(SceneHomeViewModel instance) {
    injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCaseProvider.get());
  }

  public static void injectLoadGuideBannerSceneUseCase(SceneHomeViewModel instance,
      LoadGuideBannerSceneUseCase loadGuideBannerSceneUseCase) {
    // Writes the field directly, so the field must stay visible within this package. Calling this
    // again replaces any earlier value.
    instance.loadGuideBannerSceneUseCase = loadGuideBannerSceneUseCase;
  }
}
