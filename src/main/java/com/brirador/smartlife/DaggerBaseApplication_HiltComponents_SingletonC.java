/*
 * Assembles the application's object graph for dependency injection with Dagger and Hilt. A root
 * component holds the module instances and builds the shared repositories lazily. Nested static
 * component classes for the retained-activity, activity, fragment, view, view-with-fragment,
 * service and view model scopes reach those shared objects through a stored reference to the root.
 * Shared objects are memoized with double-checked locking on a sentinel. Use cases and view models
 * are built anew on each request around the shared repositories and an IO dispatcher from
 * AppModule. View models are looked up by string key in a map of SwitchingProvider instances,
 * whose integer id picks the factory method.
 */
package com.brirador.smartlife;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity;
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel;
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.member.LockMemberActivity;
import com.tuya.samrt.scene.condition.member.LockMemberViewModel;
import com.tuya.samrt.scene.condition.member.LockMemberViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.position.ChooseCityActivity;
import com.tuya.samrt.scene.condition.position.ChooseCityViewModel;
import com.tuya.samrt.scene.condition.position.ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.timer.TimerActivity;
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity;
import com.tuya.samrt.scene.condition.timer.TimerViewModel;
import com.tuya.samrt.scene.condition.timer.TimerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.weather.WeatherListActivity;
import com.tuya.samrt.scene.condition.weather.WeatherListViewModel;
import com.tuya.samrt.scene.condition.weather.WeatherListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.weather.detail.SunTimerDialogFragment;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.samrt.scene.condition.weather.detail.WeatherEnumFragment;
import com.tuya.smart.scene.action.delay.DelayActivity;
import com.tuya.smart.scene.action.delay.DelayViewModel;
import com.tuya.smart.scene.action.delay.DelayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel;
import com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel;
import com.tuya.smart.scene.action.linkage.LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.push.MessagePushActivity;
import com.tuya.smart.scene.action.push.MessagePushViewModel;
import com.tuya.smart.scene.action.push.MessagePushViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.action.push.ShoppingServiceFragment;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.construct.detail.ActionDialogFragment;
import com.tuya.smart.scene.construct.detail.ConditionDialogFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailActionFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.construct.detail.SceneDetailConditionFragment;
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel;
import com.tuya.smart.scene.construct.detail.SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel;
import com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.IconStyleActivity;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel;
import com.tuya.smart.scene.construct.extension.IconStyleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoActivity;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.construct.guide.ConstructActionFragment;
import com.tuya.smart.scene.construct.guide.ConstructConditionFragment;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel;
import com.tuya.smart.scene.construct.guide.ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.core.di.AppModule;
import com.tuya.smart.scene.core.di.AppModule_ProvidesApplicationScopeFactory;
import com.tuya.smart.scene.core.di.AppModule_ProvidesIoDispatcherFactory;
import com.tuya.smart.scene.core.domain.DeleteBatchSceneUseCase;
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase;
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadLockDeviceMemberListUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase;
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase;
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase;
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase;
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase;
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase;
import com.tuya.smart.scene.core.domain.execute.ReleaseDeviceMonitorUseCase;
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase;
import com.tuya.smart.scene.core.domain.home.CheckHomeBeanUseCase;
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig;
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListFromNetUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListFromNetUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadOfflineDeviceUserCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase;
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendMatchTwoUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity;
import com.tuya.smart.scene.device.choose.DeviceChooseFragment;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel;
import com.tuya.smart.scene.device.choose.DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.device.datapoint.detail.DeviceCalTypeActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity;
import com.tuya.smart.scene.device.datapoint.detail.DeviceOtherTypeFragment;
import com.tuya.smart.scene.device.datapoint.detail.DeviceValueTypeFragment;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule_ProvideSceneOperateViewModelDelegateFactory;
import com.tuya.smart.scene.home.automation.AutomationListFragment;
import com.tuya.smart.scene.home.automation.AutomationListViewModel;
import com.tuya.smart.scene.home.automation.AutomationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.automation.NormalAutomationListFragment;
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel;
import com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.device.DeviceScenesActivity;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel;
import com.tuya.smart.scene.home.device.DeviceScenesVieModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel;
import com.tuya.smart.scene.home.execute.ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel;
import com.tuya.smart.scene.home.invalid.InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity;
import com.tuya.smart.scene.home.manual.ManualListFragment;
import com.tuya.smart.scene.home.manual.ManualListViewModel;
import com.tuya.smart.scene.home.manual.ManualListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.manual.NormalManualListFragment;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel;
import com.tuya.smart.scene.home.offline.OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment;
import com.tuya.smart.scene.home.sort.SceneSortActivity;
import com.tuya.smart.scene.home.sort.SceneSortViewModel;
import com.tuya.smart.scene.home.sort.SceneSortViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_Factory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel_MembersInjector;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment;
import com.tuya.smart.scene.home.widget.GuideDialogFragment;
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel;
import com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.recommend.list.RecommendListFragment;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel;
import com.tuya.smart.scene.recommend.list.RecommendListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity;
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel;
import com.tuya.smart.scene.record.exception.ExceptionDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.record.list.SceneLogsActivity;
import com.tuya.smart.scene.record.list.SceneLogsViewModel;
import com.tuya.smart.scene.record.list.SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tuya.smart.scene.repository.api.ActionRepository;
import com.tuya.smart.scene.repository.api.ConditionRepository;
import com.tuya.smart.scene.repository.api.DeviceRepository;
import com.tuya.smart.scene.repository.api.EditSceneRepository;
import com.tuya.smart.scene.repository.api.ExtRepository;
import com.tuya.smart.scene.repository.api.LogRepository;
import com.tuya.smart.scene.repository.api.PreferenceStorage;
import com.tuya.smart.scene.repository.api.RecommendRepository;
import com.tuya.smart.scene.repository.api.SceneRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;
import com.tuya.smart.scene.repository.di.RepositoryModule;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideActionRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideConditionRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideEditSceneRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideExtRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideLogRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideRecommendRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneDbFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneRepositoryFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProvideSceneServiceFactory;
import com.tuya.smart.scene.repository.di.RepositoryModule_ProviderPreferenceStorageFactory;
import com.tuya.smart.scene.widget.SceneAppWidget;
import com.tuya.smart.scene.widget.SceneAppWidget_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root component. It owns the three module instances and twelve memoized objects, and implements
 * the entry-point methods declared by BaseApplication_HiltComponents.SingletonC. It passes itself
 * down to every child builder and component, so the nested classes can call its private accessors
 * such as sceneRepository(). Children never copy a memoized value; they call the accessor each
 * time, so all of them share whatever the first call created.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBaseApplication_HiltComponents_SingletonC extends BaseApplication_HiltComponents.SingletonC {
  // Alias of this, used when constructing the nested static classes. Those classes have no
  // implicit outer reference, so they must receive the root explicitly; every builder and
  // component below keeps it in a field of the same name.
  private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl = this;

  // Each memoized field starts as its own MemoizedSentinel and is declared Object so it can hold
  // either that marker or the built value. The marker is also the lock for first creation. Because
  // the field is volatile, a reader that sees a non-sentinel value can use it without locking.
  // Once the sentinel is replaced, later calls never synchronize.
  private volatile Object applicationScopeCoroutineScope = new MemoizedSentinel();

  // Exposed through the public getEditSceneRepository, which the view model component also calls.
  // Every use case constructed from that getter therefore wraps this one instance.
  private volatile Object editSceneRepository = new MemoizedSentinel();

  // Service handle from which the scene, condition, device, recommend, ext, log and action
  // repositories are all built. Whichever of those seven is created first triggers the creation of
  // this handle inside its own lock.
  private volatile Object iSceneService = new MemoizedSentinel();

  // Filled by getDeviceRepository; it backs the device-list, datapoint and validation use cases of
  // the view model component.
  private volatile Object deviceRepository = new MemoizedSentinel();

  // Filled by recommendRepository(); shared by the recommend, collect, dashboard, product-url and
  // refresh use cases, and by the two public recommend entry points.
  private volatile Object recommendRepository = new MemoizedSentinel();

  // Database object needed by the scene, condition and log repositories. It is created from the
  // application context when the first of those is requested.
  private volatile Object sceneDataBase = new MemoizedSentinel();

  // The repository behind most list, switch, delete, save and sort use cases. Its first creation
  // also pulls in the service and the database.
  private volatile Object sceneRepository = new MemoizedSentinel();

  // Backs the city, weather, lock member and condition item loaders; needs the service and the
  // database.
  private volatile Object conditionRepository = new MemoizedSentinel();

  // Needs only the service; used together with other repositories by several use cases.
  private volatile Object extRepository = new MemoizedSentinel();

  // Used only by the scene log and exception detail use cases.
  private volatile Object logRepository = new MemoizedSentinel();

  // Used only by the push and status use cases.
  private volatile Object actionRepository = new MemoizedSentinel();

  // Preference store behind the guide-shown and dashboard-recommend config readers and writers; it
  // needs nothing but RepositoryModule.
  private volatile Object preferenceStorage = new MemoizedSentinel();

  // Supplies the IO dispatcher and the application coroutine scope. The dispatcher provider is
  // called again for every use case constructed, so whether those use cases share one dispatcher
  // object is decided by AppModule, not by this class.
  private final AppModule appModule;

  // Factory target for every repository, the service handle, the database and the preference
  // storage. It is kept so the memoized accessors can call its provider methods lazily, at first
  // use.
  private final RepositoryModule repositoryModule;

  // Source of the application Context and Application; the only module that Builder.build refuses
  // to create by default.
  private final ApplicationContextModule applicationContextModule;

  // Called only from Builder.build. It just stores the modules; no repository, database or scope
  // is built until an accessor first asks for it.
  private DaggerBaseApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam, RepositoryModule repositoryModuleParam) {
    this.appModule = appModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
  }

  // Construction starts here: applicationContextModule must be set before build, while the other
  // two modules are optional.
  public static Builder builder() {
    return new Builder();
  }

  // Scoped bindings are created once, on first use, with double-checked locking.
  private ISceneService iSceneService() {
    // Single volatile read. Once the object exists, this is the built value, and the method
    // returns it at the cast below without taking any lock.
    Object local = iSceneService;
    // If the field still holds the sentinel, nothing has been published yet; any other value is
    // the finished service.
    if (local instanceof MemoizedSentinel) {
      Object local1;
      // The lock is the sentinel just read, so all first callers of this accessor contend on one
      // object. Example: threads A and B both read sentinel S. A enters, builds the service and
      // stores it. B then enters, rereads the field on the next line, finds the service and skips
      // creation, so both return the same instance.
      synchronized (local) {
        // Reread under the lock, because another thread may have finished creation between the
        // first read and getting the lock.
        local1 = iSceneService;
        if (local1 instanceof MemoizedSentinel) {
          // The one place the service handle is created. With the sentinel check above, it runs at
          // most once per root component unless the provider throws; in that case the field keeps
          // the sentinel and a later call tries again.
          local1 = RepositoryModule_ProvideSceneServiceFactory.provideSceneService(repositoryModule);
          // reentrantCheck returns the new instance while the field still holds the sentinel or
          // the same object. If the provider call above had re-entered this accessor and already
          // stored a different object, it throws IllegalStateException instead of keeping two
          // instances.
          iSceneService = DoubleCheck.reentrantCheck(iSceneService, local1);
        }
      }
      // Returns what was seen or created under the lock; the volatile field is not read a third
      // time.
      local = local1;
    }
    // The cast is unchecked because the field is Object. The sentinel branch always replaces local
    // with a built service, so the sentinel itself never reaches this cast.
    return (ISceneService) local;
  }

  private RecommendRepository recommendRepository() {
    Object local = recommendRepository;
    // Same double-checked sequence as iSceneService, applied to the recommend repository.
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = recommendRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Built while holding this accessor's lock. iSceneService() may take its own sentinel
          // lock here, nesting two locks; the service accessor takes no further memoized lock, so
          // the nesting ends there.
          local1 = RepositoryModule_ProvideRecommendRepositoryFactory.provideRecommendRepository(repositoryModule, iSceneService());
          recommendRepository = DoubleCheck.reentrantCheck(recommendRepository, local1);
        }
      }
      local = local1;
    }
    return (RecommendRepository) local;
  }

  private SceneDataBase sceneDataBase() {
    Object local = sceneDataBase;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = sceneDataBase;
        if (local1 instanceof MemoizedSentinel) {
          // The context is taken from applicationContextModule at the moment of first creation.
          // This accessor takes no other memoized lock while it holds its own.
          local1 = RepositoryModule_ProvideSceneDbFactory.provideSceneDb(repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          sceneDataBase = DoubleCheck.reentrantCheck(sceneDataBase, local1);
        }
      }
      local = local1;
    }
    return (SceneDataBase) local;
  }

  private SceneRepository sceneRepository() {
    Object local = sceneRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = sceneRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Needs three inputs in this order: service, database, context. On the first call, the
          // service is created and then the database, each under its own lock nested inside this
          // one, and only then the repository. Later callers skip all three steps and get the
          // stored repository.
          local1 = RepositoryModule_ProvideSceneRepositoryFactory.provideSceneRepository(repositoryModule, iSceneService(), sceneDataBase(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          sceneRepository = DoubleCheck.reentrantCheck(sceneRepository, local1);
        }
      }
      local = local1;
    }
    return (SceneRepository) local;
  }

  private LoadNormalManualListUseCase loadNormalManualListUseCase() {
    // Not memoized: each call returns a new use case wrapping the single scene repository and a
    // dispatcher from appModule. It is called by the widget injection and by the manual list,
    // dashboard and sort view models, so each of them holds its own use case over the same
    // repository.
    return new LoadNormalManualListUseCase(sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  private ExecuteManualUseCase executeManualUseCase() {
    // Takes only a dispatcher. Besides the widget, the manual list view model and each
    // scene-operation delegate receive their own instance from here.
    return new ExecuteManualUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  private CheckHomeBeanUseCase checkHomeBeanUseCase() {
    // Only the widget injection below uses this use case.
    return new CheckHomeBeanUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  private ConditionRepository conditionRepository() {
    Object local = conditionRepository;
    // Sentinel test as in the other accessors; a non-sentinel value is returned without locking.
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = conditionRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Same pattern as sceneRepository without the context: the service and then the database
          // are resolved inside this lock, in that order.
          local1 = RepositoryModule_ProvideConditionRepositoryFactory.provideConditionRepository(repositoryModule, iSceneService(), sceneDataBase());
          conditionRepository = DoubleCheck.reentrantCheck(conditionRepository, local1);
        }
      }
      local = local1;
    }
    return (ConditionRepository) local;
  }

  private ExtRepository extRepository() {
    Object local = extRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = extRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Needs only the service. Its users combine it with other repositories: the scene-list
          // and offline-device loaders pair it with the scene repository, and scene validation
          // pairs it with the device repository.
          local1 = RepositoryModule_ProvideExtRepositoryFactory.provideExtRepository(repositoryModule, iSceneService());
          extRepository = DoubleCheck.reentrantCheck(extRepository, local1);
        }
      }
      local = local1;
    }
    return (ExtRepository) local;
  }

  private LogRepository logRepository() {
    Object local = logRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = logRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Log repository built from the service and the database. The scene log and exception
          // detail use cases are its only users in this class.
          local1 = RepositoryModule_ProvideLogRepositoryFactory.provideLogRepository(repositoryModule, iSceneService(), sceneDataBase());
          logRepository = DoubleCheck.reentrantCheck(logRepository, local1);
        }
      }
      local = local1;
    }
    return (LogRepository) local;
  }

  private ActionRepository actionRepository() {
    Object local = actionRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = actionRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Action repository built from the service only. It backs the five push and status use
          // cases used by the message push and recommend detail view models.
          local1 = RepositoryModule_ProvideActionRepositoryFactory.provideActionRepository(repositoryModule, iSceneService());
          actionRepository = DoubleCheck.reentrantCheck(actionRepository, local1);
        }
      }
      local = local1;
    }
    return (ActionRepository) local;
  }

  private PreferenceStorage preferenceStorage() {
    Object local = preferenceStorage;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = preferenceStorage;
        if (local1 instanceof MemoizedSentinel) {
          // Needs nothing but the module, so this accessor never nests another lock.
          local1 = RepositoryModule_ProviderPreferenceStorageFactory.providerPreferenceStorage(repositoryModule);
          preferenceStorage = DoubleCheck.reentrantCheck(preferenceStorage, local1);
        }
      }
      local = local1;
    }
    return (PreferenceStorage) local;
  }

  // Empty: this graph injects nothing into the application class, and the method exists only to
  // satisfy the component interface.
  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
  }

  // Empty as well: the broadcast receiver gets no members from this graph.
  @Override
  public void injectHiltBroadcastReceiver(HiltBroadcastReceiver hiltBroadcastReceiver) {
  }

  @Override
  public CoroutineScope getApplicationScope() {
    // Same memoization as the private accessors, but public as an entry point. The scope is also
    // handed to every SceneOperateViewModelDelegate built in a retained component, so all
    // delegates receive this single scope object.
    Object local = applicationScopeCoroutineScope;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = applicationScopeCoroutineScope;
        if (local1 instanceof MemoizedSentinel) {
          local1 = AppModule_ProvidesApplicationScopeFactory.providesApplicationScope(appModule);
          applicationScopeCoroutineScope = DoubleCheck.reentrantCheck(applicationScopeCoroutineScope, local1);
        }
      }
      local = local1;
    }
    return (CoroutineScope) local;
  }

  @Override
  public EditSceneRepository getEditSceneRepository() {
    // Serves both as a public entry point and as the internal accessor: the view model component
    // reaches the edit repository only through this getter.
    Object local = editSceneRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = editSceneRepository;
        if (local1 instanceof MemoizedSentinel) {
          local1 = RepositoryModule_ProvideEditSceneRepositoryFactory.provideEditSceneRepository(repositoryModule);
          editSceneRepository = DoubleCheck.reentrantCheck(editSceneRepository, local1);
        }
      }
      local = local1;
    }
    return (EditSceneRepository) local;
  }

  @Override
  public UpdateEditActionUseCase getUpdateEditActionUseCase() {
    // New use case per call over the shared edit repository. Callers in this class include the
    // action datapoint, linkage, delay, message push and recommend detail view models.
    return new UpdateEditActionUseCase(getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  @Override
  public UpdateEditConditionUseCase getUpdateEditConditionUseCase() {
    // New per call, over the same edit repository as the action variant above. It is used by the
    // condition datapoint, construct guide, geofencing, lock member, scene detail, timer and
    // weather detail view models.
    return new UpdateEditConditionUseCase(getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  @Override
  public DeviceRepository getDeviceRepository() {
    // Public memoized device repository. The view model component gets it through this getter for
    // every device-list and datapoint use case and for scene validation.
    Object local = deviceRepository;
    if (local instanceof MemoizedSentinel) {
      Object local1;
      synchronized (local) {
        local1 = deviceRepository;
        if (local1 instanceof MemoizedSentinel) {
          // Depends only on the service handle, so at most one nested lock is taken here.
          local1 = RepositoryModule_ProvideDeviceRepositoryFactory.provideDeviceRepository(repositoryModule, iSceneService());
          deviceRepository = DoubleCheck.reentrantCheck(deviceRepository, local1);
        }
      }
      local = local1;
    }
    return (DeviceRepository) local;
  }

  @Override
  public ClearEditSceneUseCase getClearEditSceneUseCase() {
    // New per call; the construct guide, recommend detail and scene detail view models each
    // receive their own instance over the one edit repository.
    return new ClearEditSceneUseCase(getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  @Override
  public LoadDeviceRecommendListUseCase LoadDeviceRecommendListUseCase() {
    // Entry-point method whose name starts with a capital letter, matching the overridden
    // declaration. It returns a new use case over the memoized recommend repository.
    return new LoadDeviceRecommendListUseCase(recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  @Override
  public LoadRecommendMatchTwoUseCase LoadRecommendMatchTwoUseCase() {
    // Same shape as the method above, over the same recommend repository.
    return new LoadRecommendMatchTwoUseCase(recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(appModule));
  }

  @Override
  public void injectSceneAppWidget(SceneAppWidget sceneAppWidget) {
    // Delegates to the private helper, which performs the actual field injection and returns the
    // instance; the return value is not used here.
    injectSceneAppWidget2(sceneAppWidget);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on every call, and each build creates a separate retained component with its
    // own delegate module and lifecycle.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // New builder per call; a Service must be supplied before build.
    return new ServiceCBuilder(singletonCImpl);
  }

  private SceneAppWidget injectSceneAppWidget2(SceneAppWidget instance) {
    // Three setter-style injections. Each argument is a fresh use case from the accessors above,
    // so two widgets injected one after another share only the repository beneath, not the use
    // cases.
    SceneAppWidget_MembersInjector.injectLoadNormalManualListUseCase(instance, loadNormalManualListUseCase());
    SceneAppWidget_MembersInjector.injectExecuteManualUseCase(instance, executeManualUseCase());
    SceneAppWidget_MembersInjector.injectCheckHomeBeanUseCase(instance, checkHomeBeanUseCase());
    return instance;
  }

  // Collects the modules before build. Each setter rejects null, and setting a module twice keeps
  // the last one given.
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException for a null module, so a missing module can only
      // come from never calling its setter.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public BaseApplication_HiltComponents.SingletonC build() {
      // When no AppModule was set, one is created with its no-argument constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when it was never set; unlike
      // the other two modules, it has no default.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Same default rule as for appModule.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Argument order matches the private constructor: app, context, repository.
      return new DaggerBaseApplication_HiltComponents_SingletonC(appModule, applicationContextModule, repositoryModule);
    }
  }

  // Takes no input from callers; everything the retained component needs comes from the root.
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private ActivityRetainedCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      // A fresh SceneOperateViewModelDelegateModule per retained component, so its provider method
      // is never called on a module shared between retained components.
      return new ActivityRetainedCImpl(singletonCImpl, new SceneOperateViewModelDelegateModule());
    }
  }

  // Builder for the service component; build fails unless service() was called first.
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private Service service;

    private ServiceCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null; the stored service goes to ServiceCImpl, which does not keep it.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Builder for views attached to a fragment. It carries the whole chain of parents (root,
  // retained, activity and fragment) so the component it builds can reach any of them.
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here; an unset view is rejected at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException naming View when view() was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for views attached directly to an activity: the same as the fragment variant without
  // the fragment parent.
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder handed to the view model factory. A SavedStateHandle is required before build, even
  // though ViewModelCImpl does not keep it.
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Fails with IllegalStateException if no handle was supplied. Each successful build returns
      // a new ViewModelCImpl whose provider fields are all empty.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builder for fragment components. ActivityCImpl.fragmentComponentBuilder creates it with that
  // activity component as the parent.
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.FragmentC build() {
      // Fails when no fragment was set; otherwise it links the new fragment component to its
      // activity, retained and root parents.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for activity components. The retained component creates it, so every activity
  // component built from one retained parent shares that parent's delegate module and lifecycle.
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      // Requires the activity; a missing one throws IllegalStateException naming Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // View model component. It owns one lazily created SwitchingProvider per view model and the
  // factory methods that assemble each view model from use cases. Use cases are built fresh for
  // each view model; the repositories beneath come from the root, and the scene-operation delegate
  // and three scene use cases come from the retained parent.
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    /**
     * Provider fields start null and are filled on first request. A provider holds no view model,
     * only the id that picks its factory method.
     */
    private volatile Provider<ActionDatapointListViewModel> actionDatapointListViewModelProvider;

    private volatile Provider<AutomationListViewModel> automationListViewModelProvider;

    private volatile Provider<ChooseCityViewModel> chooseCityViewModelProvider;

    private volatile Provider<ChooseLinkageViewModel> chooseLinkageViewModelProvider;

    private volatile Provider<ConditionDatapointListViewModel> conditionDatapointListViewModelProvider;

    private volatile Provider<ConstructGuideViewModel> constructGuideViewModelProvider;

    private volatile Provider<DelayViewModel> delayViewModelProvider;

    private volatile Provider<DeviceChooseViewModel> deviceChooseViewModelProvider;

    private volatile Provider<DeviceScenesVieModel> deviceScenesVieModelProvider;

    private volatile Provider<EffectivePeriodViewModel> effectivePeriodViewModelProvider;

    private volatile Provider<ExceptionDetailViewModel> exceptionDetailViewModelProvider;

    private volatile Provider<ExecuteResultViewModel> executeResultViewModelProvider;

    private volatile Provider<GeofencingModeViewModel> geofencingModeViewModelProvider;

    private volatile Provider<IconStyleViewModel> iconStyleViewModelProvider;

    private volatile Provider<InvalidSceneViewModel> invalidSceneViewModelProvider;

    private volatile Provider<LinkageTypeViewModel> linkageTypeViewModelProvider;

    private volatile Provider<LockMemberViewModel> lockMemberViewModelProvider;

    private volatile Provider<ManualListViewModel> manualListViewModelProvider;

    private volatile Provider<MessagePushViewModel> messagePushViewModelProvider;

    private volatile Provider<OfflineDeviceListModel> offlineDeviceListModelProvider;

    private volatile Provider<RecommendDetailViewModel> recommendDetailViewModelProvider;

    private volatile Provider<RecommendListViewModel> recommendListViewModelProvider;

    private volatile Provider<SceneDashboardViewModel> sceneDashboardViewModelProvider;

    private volatile Provider<SceneDetailViewModel> sceneDetailViewModelProvider;

    private volatile Provider<SceneExtensionInfoViewModel> sceneExtensionInfoViewModelProvider;

    private volatile Provider<SceneHomeViewModel> sceneHomeViewModelProvider;

    private volatile Provider<SceneLogsViewModel> sceneLogsViewModelProvider;

    private volatile Provider<SceneSortViewModel> sceneSortViewModelProvider;

    private volatile Provider<TimerViewModel> timerViewModelProvider;

    private volatile Provider<WeatherDetailViewModel> weatherDetailViewModelProvider;

    private volatile Provider<WeatherListViewModel> weatherListViewModelProvider;

    /**
     * Alias of this, so the SwitchingProvider instances created below can call back into this
     * component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle is accepted to satisfy the builder but not stored, since no factory method here
     * takes it.
     */
    private ViewModelCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The use case factories in this class follow one pattern: a new use case around a memoized
     * repository from the root and a dispatcher from the root's appModule. Nothing at this level
     * is cached.
     */
    private LoadActionDeviceDpListUseCase loadActionDeviceDpListUseCase() {
      return new LoadActionDeviceDpListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadActionGroupDpListUseCase loadActionGroupDpListUseCase() {
      return new LoadActionGroupDpListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    /**
     * Wraps the shared edit repository. Many view models here receive their own instance, and all
     * of them read through the same repository object.
     */
    private LoadEditSceneUseCase loadEditSceneUseCase() {
      return new LoadEditSceneUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ActionDatapointListViewModel actionDatapointListViewModel() {
      // Arguments are positional and must match the view model constructor: device datapoints,
      // group datapoints, action update, edit scene load.
      return new ActionDatapointListViewModel(loadActionDeviceDpListUseCase(), loadActionGroupDpListUseCase(), singletonCImpl.getUpdateEditActionUseCase(), loadEditSceneUseCase());
    }

    // Each provider is created on first request.
    private Provider<ActionDatapointListViewModel> actionDatapointListViewModelProvider() {
      Object local = actionDatapointListViewModelProvider;
      // A plain null check without a lock. A SwitchingProvider holds only three references and an
      // id, so any instance stored here behaves like any other.
      if (local == null) {
        // Id 0 selects actionDatapointListViewModel in SwitchingProvider.get; the id passed here
        // and the case number there must stay paired.
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        actionDatapointListViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadNormalAutomationListUseCase loadNormalAutomationListUseCase() {
      return new LoadNormalAutomationListUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadInvalidAutomationListUseCase loadInvalidAutomationListUseCase() {
      return new LoadInvalidAutomationListUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadRecommendListUseCase loadRecommendListUseCase() {
      return new LoadRecommendListUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadCollectListUseCase loadCollectListUseCase() {
      return new LoadCollectListUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private AutomationListViewModel automationListViewModel() {
      // Mixes four local use cases with the delegate from the retained parent, which builds its
      // own use cases and takes the root's application scope.
      return new AutomationListViewModel(loadNormalAutomationListUseCase(), loadInvalidAutomationListUseCase(), loadRecommendListUseCase(), loadCollectListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate());
    }

    private Provider<AutomationListViewModel> automationListViewModelProvider() {
      Object local = automationListViewModelProvider;
      if (local == null) {
        // Id 1 routes to automationListViewModel.
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        automationListViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LocateCityByCoordinateUseCase locateCityByCoordinateUseCase() {
      return new LocateCityByCoordinateUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadCityListUseCase loadCityListUseCase() {
      return new LoadCityListUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ChooseCityViewModel chooseCityViewModel() {
      // Receives the application context directly from the root's context module, alongside two
      // use cases over the condition repository.
      return new ChooseCityViewModel(locateCityByCoordinateUseCase(), loadCityListUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Provider<ChooseCityViewModel> chooseCityViewModelProvider() {
      Object local = chooseCityViewModelProvider;
      if (local == null) {
        // Id 2 routes to chooseCityViewModel.
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        chooseCityViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadNormalManualListFromNetUseCase loadNormalManualListFromNetUseCase() {
      return new LoadNormalManualListFromNetUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadNormalAutomationListFromNetUseCase loadNormalAutomationListFromNetUseCase() {
      return new LoadNormalAutomationListFromNetUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ChooseLinkageViewModel chooseLinkageViewModel() {
      // Both list loaders go through the scene repository; the update and load use cases go
      // through the edit repository.
      return new ChooseLinkageViewModel(loadNormalManualListFromNetUseCase(), loadNormalAutomationListFromNetUseCase(), singletonCImpl.getUpdateEditActionUseCase(), loadEditSceneUseCase());
    }

    private Provider<ChooseLinkageViewModel> chooseLinkageViewModelProvider() {
      Object local = chooseLinkageViewModelProvider;
      if (local == null) {
        // Id 3 routes to chooseLinkageViewModel.
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        chooseLinkageViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadConditionDeviceDpListUseCase loadConditionDeviceDpListUseCase() {
      return new LoadConditionDeviceDpListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ConditionDatapointListViewModel conditionDatapointListViewModel() {
      // Order differs from the action datapoint variant: device datapoints first, then the edit
      // scene loader, then the condition update.
      return new ConditionDatapointListViewModel(loadConditionDeviceDpListUseCase(), loadEditSceneUseCase(), singletonCImpl.getUpdateEditConditionUseCase());
    }

    private Provider<ConditionDatapointListViewModel> conditionDatapointListViewModelProvider() {
      Object local = conditionDatapointListViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        conditionDatapointListViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadConditionItemUseCase loadConditionItemUseCase() {
      return new LoadConditionItemUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadConditionAllUseCase loadConditionAllUseCase() {
      return new LoadConditionAllUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadSceneCreateLimitUseCase loadSceneCreateLimitUseCase() {
      return new LoadSceneCreateLimitUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ConstructGuideViewModel constructGuideViewModel() {
      // Eight arguments in constructor order. The recommend list comes from the recommend
      // repository, the two condition loaders from the condition repository, the creation limit
      // from the scene repository, and the last three are the root's two edit getters followed by
      // the application context.
      return new ConstructGuideViewModel(loadRecommendListUseCase(), loadConditionItemUseCase(), loadConditionAllUseCase(), loadSceneCreateLimitUseCase(), loadEditSceneUseCase(), singletonCImpl.getUpdateEditConditionUseCase(), singletonCImpl.getClearEditSceneUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Provider<ConstructGuideViewModel> constructGuideViewModelProvider() {
      Object local = constructGuideViewModelProvider;
      if (local == null) {
        // Id 5 routes to constructGuideViewModel.
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        constructGuideViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private DelayViewModel delayViewModel() {
      // The smallest edit view model: only the edit scene loader and the action update use case,
      // both over the edit repository.
      return new DelayViewModel(loadEditSceneUseCase(), singletonCImpl.getUpdateEditActionUseCase());
    }

    private Provider<DelayViewModel> delayViewModelProvider() {
      Object local = delayViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        delayViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadConditionDeviceListUseCase loadConditionDeviceListUseCase() {
      return new LoadConditionDeviceListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadLockDeviceListUseCase loadLockDeviceListUseCase() {
      return new LoadLockDeviceListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadFaceDeviceListUseCase loadFaceDeviceListUseCase() {
      return new LoadFaceDeviceListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadActionDeviceListUseCase loadActionDeviceListUseCase() {
      return new LoadActionDeviceListUseCase(singletonCImpl.getDeviceRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private DeviceChooseViewModel deviceChooseViewModel() {
      // Four device-list loaders, all over the device repository, followed by the edit loader and
      // the application context.
      return new DeviceChooseViewModel(loadConditionDeviceListUseCase(), loadLockDeviceListUseCase(), loadFaceDeviceListUseCase(), loadActionDeviceListUseCase(), loadEditSceneUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Provider<DeviceChooseViewModel> deviceChooseViewModelProvider() {
      Object local = deviceChooseViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        deviceChooseViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadSceneAllListUseCase loadSceneAllListUseCase() {
      // Needs two repositories, scene and ext, plus the dispatcher; the scene repository is passed
      // first.
      return new LoadSceneAllListUseCase(singletonCImpl.sceneRepository(), singletonCImpl.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private DeviceScenesVieModel deviceScenesVieModel() {
      // Receives the delegate from the retained component. Each call to
      // sceneOperateViewModelDelegate there builds fresh use cases before calling the module's
      // provider.
      return new DeviceScenesVieModel(loadSceneAllListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate());
    }

    private Provider<DeviceScenesVieModel> deviceScenesVieModelProvider() {
      Object local = deviceScenesVieModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        deviceScenesVieModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LocateCityByCityIdUseCase locateCityByCityIdUseCase() {
      return new LocateCityByCityIdUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private EffectivePeriodViewModel effectivePeriodViewModel() {
      // Both locate use cases read the condition repository; this view model gets no dispatcher of
      // its own.
      return new EffectivePeriodViewModel(locateCityByCoordinateUseCase(), locateCityByCityIdUseCase());
    }

    private Provider<EffectivePeriodViewModel> effectivePeriodViewModelProvider() {
      Object local = effectivePeriodViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        effectivePeriodViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private SceneLogDetailUseCase sceneLogDetailUseCase() {
      return new SceneLogDetailUseCase(singletonCImpl.logRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ExceptionDetailViewModel exceptionDetailViewModel() {
      // Single-dependency view model over the log repository.
      return new ExceptionDetailViewModel(sceneLogDetailUseCase());
    }

    private Provider<ExceptionDetailViewModel> exceptionDetailViewModelProvider() {
      Object local = exceptionDetailViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        exceptionDetailViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadExecuteResultUseCase loadExecuteResultUseCase() {
      // This use case and the next take only a dispatcher, no repository.
      return new LoadExecuteResultUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ReleaseDeviceMonitorUseCase releaseDeviceMonitorUseCase() {
      return new ReleaseDeviceMonitorUseCase(AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ExecuteResultViewModel executeResultViewModel() {
      // Combines two local use cases with two from the retained parent, loadSimpleSceneUseCase and
      // loadSceneDetailUseCase, both of which read the scene repository.
      return new ExecuteResultViewModel(loadExecuteResultUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), releaseDeviceMonitorUseCase());
    }

    private Provider<ExecuteResultViewModel> executeResultViewModelProvider() {
      Object local = executeResultViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        executeResultViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private GeofencingModeViewModel geofencingModeViewModel() {
      // Condition update first, edit loader second.
      return new GeofencingModeViewModel(singletonCImpl.getUpdateEditConditionUseCase(), loadEditSceneUseCase());
    }

    private Provider<GeofencingModeViewModel> geofencingModeViewModelProvider() {
      Object local = geofencingModeViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
        geofencingModeViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadIconStyleUseCase loadIconStyleUseCase() {
      return new LoadIconStyleUseCase(singletonCImpl.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private GenerateIconStyleUseCase generateIconStyleUseCase() {
      return new GenerateIconStyleUseCase(singletonCImpl.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private IconStyleViewModel iconStyleViewModel() {
      // Load and generate icon-style use cases, both over the ext repository.
      return new IconStyleViewModel(loadIconStyleUseCase(), generateIconStyleUseCase());
    }

    private Provider<IconStyleViewModel> iconStyleViewModelProvider() {
      Object local = iconStyleViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        iconStyleViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadInvalidManualListUseCase loadInvalidManualListUseCase() {
      return new LoadInvalidManualListUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private DeleteBatchSceneUseCase deleteBatchSceneUseCase() {
      return new DeleteBatchSceneUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private InvalidSceneViewModel invalidSceneViewModel() {
      // Invalid automation and manual loaders plus batch delete, all over the scene repository.
      return new InvalidSceneViewModel(loadInvalidAutomationListUseCase(), loadInvalidManualListUseCase(), deleteBatchSceneUseCase());
    }

    private Provider<InvalidSceneViewModel> invalidSceneViewModelProvider() {
      Object local = invalidSceneViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
        invalidSceneViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LinkageTypeViewModel linkageTypeViewModel() {
      // Only the edit loader is needed here.
      return new LinkageTypeViewModel(loadEditSceneUseCase());
    }

    private Provider<LinkageTypeViewModel> linkageTypeViewModelProvider() {
      Object local = linkageTypeViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
        linkageTypeViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadLockDeviceMemberListUseCase loadLockDeviceMemberListUseCase() {
      return new LoadLockDeviceMemberListUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LockMemberViewModel lockMemberViewModel() {
      // Member-list loader over the condition repository, then the edit loader, then the condition
      // update.
      return new LockMemberViewModel(loadLockDeviceMemberListUseCase(), loadEditSceneUseCase(), singletonCImpl.getUpdateEditConditionUseCase());
    }

    private Provider<LockMemberViewModel> lockMemberViewModelProvider() {
      Object local = lockMemberViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
        lockMemberViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadSceneListByTypeUseCase loadSceneListByTypeUseCase() {
      return new LoadSceneListByTypeUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ManualListViewModel manualListViewModel() {
      // Seven arguments from three places: the root supplies the normal manual list and execute
      // use cases, the retained parent supplies the delegate, and this component supplies the
      // rest.
      return new ManualListViewModel(singletonCImpl.loadNormalManualListUseCase(), loadInvalidManualListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), singletonCImpl.executeManualUseCase(), loadSceneListByTypeUseCase(), loadRecommendListUseCase(), loadCollectListUseCase());
    }

    private Provider<ManualListViewModel> manualListViewModelProvider() {
      Object local = manualListViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
        manualListViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadPushListUseCase loadPushListUseCase() {
      return new LoadPushListUseCase(singletonCImpl.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadMobilePushUseCase loadMobilePushUseCase() {
      return new LoadMobilePushUseCase(singletonCImpl.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadSmsPushUseCase loadSmsPushUseCase() {
      return new LoadSmsPushUseCase(singletonCImpl.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadMobileStatusUseCase loadMobileStatusUseCase() {
      return new LoadMobileStatusUseCase(singletonCImpl.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadSmsStatusUseCase loadSmsStatusUseCase() {
      return new LoadSmsStatusUseCase(singletonCImpl.actionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private MessagePushViewModel messagePushViewModel() {
      // Seven arguments: five from the action repository, plus the action update and the edit
      // loader over the edit repository.
      return new MessagePushViewModel(loadPushListUseCase(), singletonCImpl.getUpdateEditActionUseCase(), loadMobilePushUseCase(), loadSmsPushUseCase(), loadEditSceneUseCase(), loadMobileStatusUseCase(), loadSmsStatusUseCase());
    }

    private Provider<MessagePushViewModel> messagePushViewModelProvider() {
      Object local = messagePushViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
        messagePushViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadOfflineDeviceUserCase loadOfflineDeviceUserCase() {
      // Scene and ext repositories in that order, then the dispatcher.
      return new LoadOfflineDeviceUserCase(singletonCImpl.sceneRepository(), singletonCImpl.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private OfflineDeviceListModel offlineDeviceListModel() {
      return new OfflineDeviceListModel(loadOfflineDeviceUserCase());
    }

    private Provider<OfflineDeviceListModel> offlineDeviceListModelProvider() {
      Object local = offlineDeviceListModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
        offlineDeviceListModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private SaveRecommendUseCase saveRecommendUseCase() {
      return new SaveRecommendUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private UnlikeDetailRecommendUseCase unlikeDetailRecommendUseCase() {
      return new UnlikeDetailRecommendUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadRecommendDetailUseCase loadRecommendDetailUseCase() {
      return new LoadRecommendDetailUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadDeviceRecommendDetailUseCase loadDeviceRecommendDetailUseCase() {
      return new LoadDeviceRecommendDetailUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private RefreshRecommendListUseCase refreshRecommendListUseCase() {
      return new RefreshRecommendListUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadOemProductUrlUseCase loadOemProductUrlUseCase() {
      return new LoadOemProductUrlUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadProductUrlUseCase loadProductUrlUseCase() {
      return new LoadProductUrlUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private UpdateEditSceneUseCase updateEditSceneUseCase() {
      return new UpdateEditSceneUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private RemoveActionUseCase removeActionUseCase() {
      return new RemoveActionUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private RefreshNormalListUseCase refreshNormalListUseCase() {
      return new RefreshNormalListUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private RecommendDetailViewModel recommendDetailViewModel() {
      // Eighteen constructor arguments in positional order. They draw on the scene, recommend,
      // action, edit and condition repositories and on the application context;
      // refreshNormalListUseCase comes last, after the context.
      return new RecommendDetailViewModel(saveRecommendUseCase(), unlikeDetailRecommendUseCase(), loadRecommendDetailUseCase(), loadDeviceRecommendDetailUseCase(), loadPushListUseCase(), refreshRecommendListUseCase(), loadOemProductUrlUseCase(), loadProductUrlUseCase(), loadMobileStatusUseCase(), loadSmsStatusUseCase(), updateEditSceneUseCase(), loadEditSceneUseCase(), loadConditionAllUseCase(), singletonCImpl.getClearEditSceneUseCase(), singletonCImpl.getUpdateEditActionUseCase(), removeActionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), refreshNormalListUseCase());
    }

    private Provider<RecommendDetailViewModel> recommendDetailViewModelProvider() {
      Object local = recommendDetailViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
        recommendDetailViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private RecommendListViewModel recommendListViewModel() {
      return new RecommendListViewModel(loadRecommendListUseCase(), loadCollectListUseCase(), refreshRecommendListUseCase());
    }

    private Provider<RecommendListViewModel> recommendListViewModelProvider() {
      Object local = recommendListViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
        recommendListViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadDashboardRecommendUseCase loadDashboardRecommendUseCase() {
      return new LoadDashboardRecommendUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private UnlikeRecommendUseCase unlikeRecommendUseCase() {
      return new UnlikeRecommendUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadDashboardRecommendConfig loadDashboardRecommendConfig() {
      // The dashboard recommend config reader and the writer below wrap the one preference storage
      // object.
      return new LoadDashboardRecommendConfig(singletonCImpl.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private WriteDashboardRecommendConfig writeDashboardRecommendConfig() {
      return new WriteDashboardRecommendConfig(singletonCImpl.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneDashboardViewModel sceneDashboardViewModel() {
      // Seven arguments. The normal manual loader is the root's method, the delegate is the
      // retained parent's, and the config reader and writer sit fourth and last.
      return new SceneDashboardViewModel(singletonCImpl.loadNormalManualListUseCase(), loadDashboardRecommendUseCase(), unlikeRecommendUseCase(), loadDashboardRecommendConfig(), refreshRecommendListUseCase(), activityRetainedCImpl.sceneOperateViewModelDelegate(), writeDashboardRecommendConfig());
    }

    private Provider<SceneDashboardViewModel> sceneDashboardViewModelProvider() {
      Object local = sceneDashboardViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
        sceneDashboardViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private NameUpdateEventUserCase nameUpdateEventUserCase() {
      return new NameUpdateEventUserCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SaveEditSceneUseCase saveEditSceneUseCase() {
      // Saving goes through the scene repository, not the edit repository used by the edit use
      // cases around it.
      return new SaveEditSceneUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private DeleteSceneUseCase deleteSceneUseCase() {
      return new DeleteSceneUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private UpdateSceneExtConditionUseCase updateSceneExtConditionUseCase() {
      return new UpdateSceneExtConditionUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private ValidateSceneUseCase validateSceneUseCase() {
      // Validation reads two repositories, device then ext.
      return new ValidateSceneUseCase(singletonCImpl.getDeviceRepository(), singletonCImpl.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private RemoveConditionUseCase removeConditionUseCase() {
      return new RemoveConditionUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SortActionsUseCase sortActionsUseCase() {
      return new SortActionsUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadSceneChangeUseCase loadSceneChangeUseCase() {
      return new LoadSceneChangeUseCase(singletonCImpl.getEditSceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneDetailViewModel sceneDetailViewModel() {
      // Twenty constructor arguments: two from root getters (clear edit scene and update edit
      // condition), three from the retained parent (scene detail, simple scene, switch
      // automation), and fifteen built in this component.
      return new SceneDetailViewModel(loadEditSceneUseCase(), updateEditSceneUseCase(), singletonCImpl.getClearEditSceneUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), nameUpdateEventUserCase(), loadConditionAllUseCase(), saveEditSceneUseCase(), deleteSceneUseCase(), activityRetainedCImpl.loadSimpleSceneUseCase(), singletonCImpl.getUpdateEditConditionUseCase(), loadConditionItemUseCase(), updateSceneExtConditionUseCase(), generateIconStyleUseCase(), activityRetainedCImpl.switchAutomationUseCase(), validateSceneUseCase(), removeConditionUseCase(), removeActionUseCase(), sortActionsUseCase(), loadSceneChangeUseCase(), loadIconStyleUseCase());
    }

    private Provider<SceneDetailViewModel> sceneDetailViewModelProvider() {
      Object local = sceneDetailViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
        sceneDetailViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private SceneExtensionInfoViewModel sceneExtensionInfoViewModel() {
      // Uses four of the same use case types as the scene detail view model, each a new instance
      // here.
      return new SceneExtensionInfoViewModel(loadEditSceneUseCase(), updateSceneExtConditionUseCase(), generateIconStyleUseCase(), loadIconStyleUseCase());
    }

    private Provider<SceneExtensionInfoViewModel> sceneExtensionInfoViewModelProvider() {
      Object local = sceneExtensionInfoViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        sceneExtensionInfoViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private RefreshCollectListUseCase refreshCollectListUseCase() {
      return new RefreshCollectListUseCase(singletonCImpl.recommendRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SwitchDbAutomationUseCase switchDbAutomationUseCase() {
      return new SwitchDbAutomationUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private DeleteDbSceneUseCase deleteDbSceneUseCase() {
      return new DeleteDbSceneUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadSceneTabUseCase loadSceneTabUseCase() {
      return new LoadSceneTabUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadGuideShownConfig loadGuideShownConfig() {
      return new LoadGuideShownConfig(singletonCImpl.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private WriteGuideShownConfig writeGuideShownConfig() {
      return new WriteGuideShownConfig(singletonCImpl.preferenceStorage(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadGuideBannerSceneUseCase loadGuideBannerSceneUseCase() {
      return new LoadGuideBannerSceneUseCase(singletonCImpl.extRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneHomeViewModel sceneHomeViewModel() {
      // Built in two steps. SceneHomeViewModel_Factory.newInstance receives nine use cases through
      // the constructor, then injectSceneHomeViewModel sets a tenth, the guide banner loader, as a
      // member. Both steps run before the object is returned.
      return injectSceneHomeViewModel(SceneHomeViewModel_Factory.newInstance(refreshNormalListUseCase(), refreshRecommendListUseCase(), refreshCollectListUseCase(), switchDbAutomationUseCase(), deleteDbSceneUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), loadSceneTabUseCase(), loadGuideShownConfig(), writeGuideShownConfig()));
    }

    private Provider<SceneHomeViewModel> sceneHomeViewModelProvider() {
      Object local = sceneHomeViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
        // Id 25 routes to sceneHomeViewModel, the only view model here that also gets member
        // injection.
        sceneHomeViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private SceneLogsListUseCase sceneLogsListUseCase() {
      return new SceneLogsListUseCase(singletonCImpl.logRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneLogDetailListUseCase sceneLogDetailListUseCase() {
      return new SceneLogDetailListUseCase(singletonCImpl.logRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneLogsViewModel sceneLogsViewModel() {
      // The scene log list and detail list read the log repository; the scene detail loader comes
      // from the retained parent.
      return new SceneLogsViewModel(sceneLogsListUseCase(), activityRetainedCImpl.loadSceneDetailUseCase(), sceneLogDetailListUseCase());
    }

    private Provider<SceneLogsViewModel> sceneLogsViewModelProvider() {
      Object local = sceneLogsViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
        sceneLogsViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private SortSceneListUseCase sortSceneListUseCase() {
      return new SortSceneListUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneSortViewModel sceneSortViewModel() {
      // Normal manual loader from the root, then the automation loader, sort and delete, all over
      // the scene repository.
      return new SceneSortViewModel(singletonCImpl.loadNormalManualListUseCase(), loadNormalAutomationListUseCase(), sortSceneListUseCase(), deleteSceneUseCase());
    }

    private Provider<SceneSortViewModel> sceneSortViewModelProvider() {
      Object local = sceneSortViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
        sceneSortViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private TimerViewModel timerViewModel() {
      // Takes the edit loader, the condition update and the application context.
      return new TimerViewModel(loadEditSceneUseCase(), singletonCImpl.getUpdateEditConditionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private Provider<TimerViewModel> timerViewModelProvider() {
      Object local = timerViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
        timerViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadWeatherDetailUseCase loadWeatherDetailUseCase() {
      return new LoadWeatherDetailUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadEditWeatherDetailUseCase loadEditWeatherDetailUseCase() {
      return new LoadEditWeatherDetailUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private WeatherDetailViewModel weatherDetailViewModel() {
      // Five arguments: coordinate locate, weather detail and edit-weather detail over the
      // condition repository, then the condition update and the edit loader.
      return new WeatherDetailViewModel(locateCityByCoordinateUseCase(), loadWeatherDetailUseCase(), loadEditWeatherDetailUseCase(), singletonCImpl.getUpdateEditConditionUseCase(), loadEditSceneUseCase());
    }

    private Provider<WeatherDetailViewModel> weatherDetailViewModelProvider() {
      Object local = weatherDetailViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
        weatherDetailViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    private LoadWeatherListUseCase loadWeatherListUseCase() {
      return new LoadWeatherListUseCase(singletonCImpl.conditionRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private WeatherListViewModel weatherListViewModel() {
      // Needs only the weather list loader.
      return new WeatherListViewModel(loadWeatherListUseCase());
    }

    private Provider<WeatherListViewModel> weatherListViewModelProvider() {
      Object local = weatherListViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
        weatherListViewModelProvider = (Provider) local;
      }
      return (Provider) local;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call, sized for 31 entries, mapping each view model's key string
      // to its provider. Providers are reused across calls because the accessor methods cache
      // them, but calling get on any of them builds a new view model. The set from
      // ActivityCImpl.getViewModelKeys lists the same 31 view models in the same order.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(31).put("com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel", ((Provider) actionDatapointListViewModelProvider())).put("com.tuya.smart.scene.home.automation.AutomationListViewModel", ((Provider) automationListViewModelProvider())).put("com.tuya.samrt.scene.condition.position.ChooseCityViewModel", ((Provider) chooseCityViewModelProvider())).put("com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel", ((Provider) chooseLinkageViewModelProvider())).put("com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel", ((Provider) conditionDatapointListViewModelProvider())).put("com.tuya.smart.scene.construct.guide.ConstructGuideViewModel", ((Provider) constructGuideViewModelProvider())).put("com.tuya.smart.scene.action.delay.DelayViewModel", ((Provider) delayViewModelProvider())).put("com.tuya.smart.scene.device.choose.DeviceChooseViewModel", ((Provider) deviceChooseViewModelProvider())).put("com.tuya.smart.scene.home.device.DeviceScenesVieModel", ((Provider) deviceScenesVieModelProvider())).put("com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel", ((Provider) effectivePeriodViewModelProvider())).put("com.tuya.smart.scene.record.exception.ExceptionDetailViewModel", ((Provider) exceptionDetailViewModelProvider())).put("com.tuya.smart.scene.home.execute.ExecuteResultViewModel", ((Provider) executeResultViewModelProvider())).put("com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel", ((Provider) geofencingModeViewModelProvider())).put("com.tuya.smart.scene.construct.extension.IconStyleViewModel", ((Provider) iconStyleViewModelProvider())).put("com.tuya.smart.scene.home.invalid.InvalidSceneViewModel", ((Provider) invalidSceneViewModelProvider())).put("com.tuya.smart.scene.action.linkage.LinkageTypeViewModel", ((Provider) linkageTypeViewModelProvider())).put("com.tuya.samrt.scene.condition.member.LockMemberViewModel", ((Provider) lockMemberViewModelProvider())).put("com.tuya.smart.scene.home.manual.ManualListViewModel", ((Provider) manualListViewModelProvider())).put("com.tuya.smart.scene.action.push.MessagePushViewModel", ((Provider) messagePushViewModelProvider())).put("com.tuya.smart.scene.home.offline.OfflineDeviceListModel", ((Provider) offlineDeviceListModelProvider())).put("com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel", ((Provider) recommendDetailViewModelProvider())).put("com.tuya.smart.scene.recommend.list.RecommendListViewModel", ((Provider) recommendListViewModelProvider())).put("com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel", ((Provider) sceneDashboardViewModelProvider())).put("com.tuya.smart.scene.construct.detail.SceneDetailViewModel", ((Provider) sceneDetailViewModelProvider())).put("com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel", ((Provider) sceneExtensionInfoViewModelProvider())).put("com.tuya.smart.scene.home.tab.SceneHomeViewModel", ((Provider) sceneHomeViewModelProvider())).put("com.tuya.smart.scene.record.list.SceneLogsViewModel", ((Provider) sceneLogsViewModelProvider())).put("com.tuya.smart.scene.home.sort.SceneSortViewModel", ((Provider) sceneSortViewModelProvider())).put("com.tuya.samrt.scene.condition.timer.TimerViewModel", ((Provider) timerViewModelProvider())).put("com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel", ((Provider) weatherDetailViewModelProvider())).put("com.tuya.samrt.scene.condition.weather.WeatherListViewModel", ((Provider) weatherListViewModelProvider())).build();
    }

    private SceneHomeViewModel injectSceneHomeViewModel(SceneHomeViewModel instance) {
      // Adds the member the factory constructor does not take, then returns the same instance.
      SceneHomeViewModel_MembersInjector.injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCase());
      return instance;
    }

    /**
     * A single provider class serves every view model in this component: it stores an integer id
     * and dispatches on it in get. It keeps references to all three components so any case branch
     * can reach any factory method.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Ranges from 0 to 30, matching the case labels below and the order of the map entries.
       */
      private final int id;

      SwitchingProvider(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls the component's factory method again, so every get returns a view model
        // built at that moment. For example, a provider with id 17 calls manualListViewModel,
        // which makes new use cases and gets a new delegate from the retained parent.
        switch (id) {
          case 0: // com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel
          return (T) viewModelCImpl.actionDatapointListViewModel();

          case 1: // com.tuya.smart.scene.home.automation.AutomationListViewModel
          return (T) viewModelCImpl.automationListViewModel();

          case 2: // com.tuya.samrt.scene.condition.position.ChooseCityViewModel
          return (T) viewModelCImpl.chooseCityViewModel();

          case 3: // com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel
          return (T) viewModelCImpl.chooseLinkageViewModel();

          case 4: // com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
          return (T) viewModelCImpl.conditionDatapointListViewModel();

          case 5: // com.tuya.smart.scene.construct.guide.ConstructGuideViewModel
          return (T) viewModelCImpl.constructGuideViewModel();

          case 6: // com.tuya.smart.scene.action.delay.DelayViewModel
          return (T) viewModelCImpl.delayViewModel();

          case 7: // com.tuya.smart.scene.device.choose.DeviceChooseViewModel
          return (T) viewModelCImpl.deviceChooseViewModel();

          case 8: // com.tuya.smart.scene.home.device.DeviceScenesVieModel
          return (T) viewModelCImpl.deviceScenesVieModel();

          case 9: // com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel
          return (T) viewModelCImpl.effectivePeriodViewModel();

          case 10: // com.tuya.smart.scene.record.exception.ExceptionDetailViewModel
          return (T) viewModelCImpl.exceptionDetailViewModel();

          case 11: // com.tuya.smart.scene.home.execute.ExecuteResultViewModel
          return (T) viewModelCImpl.executeResultViewModel();

          case 12: // com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel
          return (T) viewModelCImpl.geofencingModeViewModel();

          case 13: // com.tuya.smart.scene.construct.extension.IconStyleViewModel
          return (T) viewModelCImpl.iconStyleViewModel();

          case 14: // com.tuya.smart.scene.home.invalid.InvalidSceneViewModel
          return (T) viewModelCImpl.invalidSceneViewModel();

          case 15: // com.tuya.smart.scene.action.linkage.LinkageTypeViewModel
          return (T) viewModelCImpl.linkageTypeViewModel();

          case 16: // com.tuya.samrt.scene.condition.member.LockMemberViewModel
          return (T) viewModelCImpl.lockMemberViewModel();

          case 17: // com.tuya.smart.scene.home.manual.ManualListViewModel
          return (T) viewModelCImpl.manualListViewModel();

          case 18: // com.tuya.smart.scene.action.push.MessagePushViewModel
          return (T) viewModelCImpl.messagePushViewModel();

          case 19: // com.tuya.smart.scene.home.offline.OfflineDeviceListModel
          return (T) viewModelCImpl.offlineDeviceListModel();

          case 20: // com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel
          return (T) viewModelCImpl.recommendDetailViewModel();

          case 21: // com.tuya.smart.scene.recommend.list.RecommendListViewModel
          return (T) viewModelCImpl.recommendListViewModel();

          case 22: // com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel
          return (T) viewModelCImpl.sceneDashboardViewModel();

          case 23: // com.tuya.smart.scene.construct.detail.SceneDetailViewModel
          return (T) viewModelCImpl.sceneDetailViewModel();

          case 24: // com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel
          return (T) viewModelCImpl.sceneExtensionInfoViewModel();

          case 25: // com.tuya.smart.scene.home.tab.SceneHomeViewModel
          return (T) viewModelCImpl.sceneHomeViewModel();

          case 26: // com.tuya.smart.scene.record.list.SceneLogsViewModel
          return (T) viewModelCImpl.sceneLogsViewModel();

          case 27: // com.tuya.smart.scene.home.sort.SceneSortViewModel
          return (T) viewModelCImpl.sceneSortViewModel();

          case 28: // com.tuya.samrt.scene.condition.timer.TimerViewModel
          return (T) viewModelCImpl.timerViewModel();

          case 29: // com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel
          return (T) viewModelCImpl.weatherDetailViewModel();

          case 30: // com.tuya.samrt.scene.condition.weather.WeatherListViewModel
          return (T) viewModelCImpl.weatherListViewModel();

          // An id outside 0 to 30 has no case and fails at once, with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity component. It holds no activity state, performs no member injection, and supplies the
  // view model factory plus builders for fragment, view and view model child components.
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      // The activity is required by the builder but not stored; nothing in this class reads it.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * This and the other activity injectors below are empty: the graph puts nothing into activity
     * fields, so these calls complete without effect.
     */
    @Override
    public void injectGeofencingModeActivity(GeofencingModeActivity geofencingModeActivity) {
    }

    @Override
    public void injectLockMemberActivity(LockMemberActivity lockMemberActivity) {
    }

    @Override
    public void injectChooseCityActivity(ChooseCityActivity chooseCityActivity) {
    }

    @Override
    public void injectTimerActivity(TimerActivity timerActivity) {
    }

    @Override
    public void injectTimerOptionActivity(TimerOptionActivity timerOptionActivity) {
    }

    @Override
    public void injectWeatherListActivity(WeatherListActivity weatherListActivity) {
    }

    @Override
    public void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity) {
    }

    @Override
    public void injectDelayActivity(DelayActivity delayActivity) {
    }

    @Override
    public void injectChooseLinkageActivity(ChooseLinkageActivity chooseLinkageActivity) {
    }

    @Override
    public void injectLinkageTypeListActivity(LinkageTypeListActivity linkageTypeListActivity) {
    }

    @Override
    public void injectMessagePushActivity(MessagePushActivity messagePushActivity) {
    }

    @Override
    public void injectSceneDetailActivity(SceneDetailActivity sceneDetailActivity) {
    }

    @Override
    public void injectEffectivePeriodActivity(EffectivePeriodActivity effectivePeriodActivity) {
    }

    @Override
    public void injectIconStyleActivity(IconStyleActivity iconStyleActivity) {
    }

    @Override
    public void injectSceneExtensionInfoActivity(SceneExtensionInfoActivity sceneExtensionInfoActivity) {
    }

    @Override
    public void injectConstructGuideActivity(ConstructGuideActivity constructGuideActivity) {
    }

    @Override
    public void injectDeviceChooseActivity(DeviceChooseActivity deviceChooseActivity) {
    }

    @Override
    public void injectActionDatapointListActivity(ActionDatapointListActivity actionDatapointListActivity) {
    }

    @Override
    public void injectConditionDatapointListActivity(ConditionDatapointListActivity conditionDatapointListActivity) {
    }

    @Override
    public void injectDeviceCalTypeActivity(DeviceCalTypeActivity deviceCalTypeActivity) {
    }

    @Override
    public void injectDeviceConditionDetailActivity(DeviceConditionDetailActivity deviceConditionDetailActivity) {
    }

    @Override
    public void injectDeviceScenesActivity(DeviceScenesActivity deviceScenesActivity) {
    }

    @Override
    public void injectSceneInvalidDialogActivity(SceneInvalidDialogActivity sceneInvalidDialogActivity) {
    }

    @Override
    public void injectSceneSortActivity(SceneSortActivity sceneSortActivity) {
    }

    @Override
    public void injectRecommendDetailActivity(RecommendDetailActivity recommendDetailActivity) {
    }

    @Override
    public void injectSceneLogDetailActivity(SceneLogDetailActivity sceneLogDetailActivity) {
    }

    @Override
    public void injectExceptionDetailActivity(ExceptionDetailActivity exceptionDetailActivity) {
    }

    @Override
    public void injectSceneLogsActivity(SceneLogsActivity sceneLogsActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines three inputs: the Application from the context module, the key set below, and a
      // new ViewModelCBuilder tied to this component's retained parent. newInstance runs on every
      // call, each time with a fresh builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns a newly built set of 31 keys, one per view model, in the same alphabetical order
      // by class name as the provider map of ViewModelCImpl.
      return SetBuilder.<String>newSetBuilder(31).add(ActionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AutomationListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DelayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceScenesVieModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExceptionDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GeofencingModeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IconStyleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LockMemberViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManualListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessagePushViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SceneSortViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TimerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WeatherDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WeatherListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Separate from the builder made inside getHiltInternalFactoryFactory; each call returns a
      // new builder with the same retained parent.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Child fragment components get this activity component as parent, which is how
      // FragmentCImpl later borrows its view model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built from here are children of this activity and its retained parent,
      // with no fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Fragment component. Like the activity component, it injects nothing and does not keep the
  // fragment argument; its view model factory is the activity's.
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Empty like the activity injectors; every fragment injector in this class does nothing.
     */
    @Override
    public void injectSunTimerDialogFragment(SunTimerDialogFragment sunTimerDialogFragment) {
    }

    @Override
    public void injectWeatherEnumFragment(WeatherEnumFragment weatherEnumFragment) {
    }

    @Override
    public void injectShoppingServiceFragment(ShoppingServiceFragment shoppingServiceFragment) {
    }

    @Override
    public void injectActionDialogFragment(ActionDialogFragment actionDialogFragment) {
    }

    @Override
    public void injectConditionDialogFragment(ConditionDialogFragment conditionDialogFragment) {
    }

    @Override
    public void injectSceneDetailActionFragment(SceneDetailActionFragment sceneDetailActionFragment) {
    }

    @Override
    public void injectSceneDetailConditionFragment(SceneDetailConditionFragment sceneDetailConditionFragment) {
    }

    @Override
    public void injectConstructActionFragment(ConstructActionFragment constructActionFragment) {
    }

    @Override
    public void injectConstructConditionFragment(ConstructConditionFragment constructConditionFragment) {
    }

    @Override
    public void injectDeviceChooseFragment(DeviceChooseFragment deviceChooseFragment) {
    }

    @Override
    public void injectDeviceOtherTypeFragment(DeviceOtherTypeFragment deviceOtherTypeFragment) {
    }

    @Override
    public void injectDeviceValueTypeFragment(DeviceValueTypeFragment deviceValueTypeFragment) {
    }

    @Override
    public void injectAutomationListFragment(AutomationListFragment automationListFragment) {
    }

    @Override
    public void injectNormalAutomationListFragment(NormalAutomationListFragment normalAutomationListFragment) {
    }

    @Override
    public void injectSceneDashboardFragment(SceneDashboardFragment sceneDashboardFragment) {
    }

    @Override
    public void injectExecuteResultFragment(ExecuteResultFragment executeResultFragment) {
    }

    @Override
    public void injectManualListFragment(ManualListFragment manualListFragment) {
    }

    @Override
    public void injectNormalManualListFragment(NormalManualListFragment normalManualListFragment) {
    }

    @Override
    public void injectSceneOfflineDeviceListDialogFragment(SceneOfflineDeviceListDialogFragment sceneOfflineDeviceListDialogFragment) {
    }

    @Override
    public void injectSceneViewPagerFragment(SceneViewPagerFragment sceneViewPagerFragment) {
    }

    @Override
    public void injectGuideDialogFragment(GuideDialogFragment guideDialogFragment) {
    }

    @Override
    public void injectRecommendListFragment(RecommendListFragment recommendListFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so a fragment and its host activity get view
      // models from the same key set and the same retained parent.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last parent, so the view component knows the full
      // chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for views inside a fragment. It only records its parents, exposes no bindings, and
  // does not store the view argument.
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Component for views attached to an activity; like the fragment-view component, it stores only
  // its parents.
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Retained component, one per retained activity scope. It holds the delegate module and a
  // memoized lifecycle, plus factory methods for scene use cases that its view model children
  // call.
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized like the root's fields, but per retained component rather than per application.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    private final SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModule;

    private ActivityRetainedCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl,
        SceneOperateViewModelDelegateModule sceneOperateViewModelDelegateModuleParam) {
      this.singletonCImpl = singletonCImpl;
      this.sceneOperateViewModelDelegateModule = sceneOperateViewModelDelegateModuleParam;
    }

    /**
     * Double-checked creation of the lifecycle object, returned as Object; the cast to
     * ActivityRetainedLifecycle happens in getActivityRetainedLifecycle.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        Object local1;
        // The sentinel is the lock, as in the root accessors, so two activities sharing this
        // retained component get one lifecycle object.
        synchronized (local) {
          local1 = lifecycle;
          if (local1 instanceof MemoizedSentinel) {
            local1 = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local1);
          }
        }
        local = local1;
      }
      return local;
    }

    private LoadSceneDetailUseCase loadSceneDetailUseCase() {
      // A scene detail loader built here, not in the view model component. View models reach it
      // through their retained parent, and it still wraps the root's single scene repository.
      return new LoadSceneDetailUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private LoadSimpleSceneUseCase loadSimpleSceneUseCase() {
      return new LoadSimpleSceneUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SwitchAutomationUseCase switchAutomationUseCase() {
      return new SwitchAutomationUseCase(singletonCImpl.sceneRepository(), AppModule_ProvidesIoDispatcherFactory.providesIoDispatcher(singletonCImpl.appModule));
    }

    private SceneOperateViewModelDelegate sceneOperateViewModelDelegate() {
      // Builds a new set of inputs on every call: three scene use cases plus the root's execute
      // use case and application scope, passed with this component's module to its provider
      // method. Each view model that asks gets the result of a separate provider call.
      return SceneOperateViewModelDelegateModule_ProvideSceneOperateViewModelDelegateFactory.provideSceneOperateViewModelDelegate(sceneOperateViewModelDelegateModule, loadSceneDetailUseCase(), singletonCImpl.executeManualUseCase(), loadSimpleSceneUseCase(), switchAutomationUseCase(), singletonCImpl.getApplicationScope());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity builders created here carry this retained component, so all activities under it
      // share its lifecycle and delegate module.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is safe because lifecycle() only ever stores the object from
      // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance.
      return (ActivityRetainedLifecycle) lifecycle();
    }
  }

  // Service component: stores only the root and exposes no bindings or injectors of its own.
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl;

    /**
     * The service is required by the builder but not kept.
     */
    private ServiceCImpl(DaggerBaseApplication_HiltComponents_SingletonC singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
