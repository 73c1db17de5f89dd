/*
 * Declares the Hilt component tree as nested Dagger components, subcomponents and modules that
 * Dagger reads to build the object graph. SingletonC is the root. ActivityRetainedC and ServiceC
 * sit under it, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC. A child is attached by listing a builder
 * module in its parent, and that module's @Binds maps Hilt's generic builder interface to the
 * child's Builder. Each component also implements injector interfaces, one per Android class whose
 * members it fills, plus entry points through which Hilt's component managers fetch builders and
 * factories.
 */
package com.brirador.smartlife;

import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.member.LockMemberActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.position.ChooseCityActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.timer.TimerActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.weather.WeatherListActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.weather.detail.SunTimerDialogFragment_GeneratedInjector;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity_GeneratedInjector;
import com.tuya.samrt.scene.condition.weather.detail.WeatherEnumFragment_GeneratedInjector;
import com.tuya.smart.scene.action.delay.DelayActivity_GeneratedInjector;
import com.tuya.smart.scene.action.linkage.ChooseLinkageActivity_GeneratedInjector;
import com.tuya.smart.scene.action.linkage.LinkageTypeListActivity_GeneratedInjector;
import com.tuya.smart.scene.action.push.MessagePushActivity_GeneratedInjector;
import com.tuya.smart.scene.action.push.ShoppingServiceFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.ActionDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.ConditionDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.SceneDetailActionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.detail.SceneDetailConditionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.extension.IconStyleActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.guide.ConstructActionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.guide.ConstructConditionFragment_GeneratedInjector;
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity_GeneratedInjector;
import com.tuya.smart.scene.construct.service.SceneConstructServiceImpl;
import com.tuya.smart.scene.core.di.AppModule;
import com.tuya.smart.scene.device.choose.DeviceChooseActivity_GeneratedInjector;
import com.tuya.smart.scene.device.choose.DeviceChooseFragment_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceCalTypeActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceOtherTypeFragment_GeneratedInjector;
import com.tuya.smart.scene.device.datapoint.detail.DeviceValueTypeFragment_GeneratedInjector;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegateModule;
import com.tuya.smart.scene.home.automation.AutomationListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.automation.NormalAutomationListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment_GeneratedInjector;
import com.tuya.smart.scene.home.device.DeviceScenesActivity_GeneratedInjector;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment_GeneratedInjector;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity_GeneratedInjector;
import com.tuya.smart.scene.home.manual.ManualListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.manual.NormalManualListFragment_GeneratedInjector;
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.home.service.HomeServiceImpl;
import com.tuya.smart.scene.home.sort.SceneSortActivity_GeneratedInjector;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment_GeneratedInjector;
import com.tuya.smart.scene.home.widget.GuideDialogFragment_GeneratedInjector;
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.recommend.dialog.RecommendDialogManager;
import com.tuya.smart.scene.recommend.list.RecommendListFragment_GeneratedInjector;
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity_GeneratedInjector;
import com.tuya.smart.scene.record.list.SceneLogsActivity_GeneratedInjector;
import com.tuya.smart.scene.repository.di.RepositoryModule;
import com.tuya.smart.scene.widget.SceneAppWidget_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds no state or behavior of its own; it only groups the component types and builder modules
 * under one outer name.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private and empty so the holder can never be instantiated; only the nested static types are
   * used.
   */
  private BaseApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BaseApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          BaseApplication_HiltComponents.ServiceCBuilderModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  abstract public static class SingletonC implements BaseApplication_GeneratedInjector,
      HiltBroadcastReceiver_GeneratedInjector,
      SceneConstructServiceImpl.RouterEntryPoint,
      HomeServiceImpl.RouterEntryPoint,
      RecommendDialogManager.DeviceRecommendListUseCase,
      RecommendDialogManager.RecommendMatchTwoUserCase,
      SceneAppWidget_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Registers ServiceC as a child of SingletonC, the only component that installs this module.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager ask for the generic ServiceComponentBuilder and receive
     * ServiceC.Builder, reaching it through the ServiceComponentBuilderEntryPoint that SingletonC
     * implements. Without this binding that entry point's builder type would have no binding and
     * Dagger would fail to build the graph.
     */
    @Binds
    ServiceComponentBuilder bind(BaseApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the only component that lists this module.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Same pattern one level down: the ActivityRetainedComponentBuilder entry point, implemented
     * by SingletonC, exposes ActivityRetainedComponentBuilder, and this binding points it at
     * ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        BaseApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Activity-retained component, which Hilt keeps across configuration changes of one activity.
   * Its modules fall into three groups. The first is each Hilt view model's KeyModule, which
   * together tell HiltViewModelFactory which view model classes it may build. The second is
   * ActivityCBuilderModule and ViewModelCBuilderModule, which make ActivityC and ViewModelC its
   * children. The third is SceneOperateViewModelDelegateModule plus the lifecycle wrapper module,
   * which hold bindings shared at this level. The KeyModule list here and the BindsModule list in
   * ViewModelC name the same view models, so each key has a binding to resolve to.
   */
  @Subcomponent(
      modules = {
          com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.automation.AutomationListViewModel_HiltModules.KeyModule.class,
          BaseApplication_HiltComponents.ActivityCBuilderModule.class,
          BaseApplication_HiltComponents.ViewModelCBuilderModule.class,
          com.tuya.samrt.scene.condition.position.ChooseCityViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.construct.guide.ConstructGuideViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.action.delay.DelayViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.device.choose.DeviceChooseViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.device.DeviceScenesVieModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.record.exception.ExceptionDetailViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.execute.ExecuteResultViewModel_HiltModules.KeyModule.class,
          com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          com.tuya.smart.scene.construct.extension.IconStyleViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.invalid.InvalidSceneViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.action.linkage.LinkageTypeViewModel_HiltModules.KeyModule.class,
          com.tuya.samrt.scene.condition.member.LockMemberViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.manual.ManualListViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.action.push.MessagePushViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.offline.OfflineDeviceListModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.recommend.list.RecommendListViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.construct.detail.SceneDetailViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.home.tab.SceneHomeViewModel_HiltModules.KeyModule.class,
          com.tuya.smart.scene.record.list.SceneLogsViewModel_HiltModules.KeyModule.class,
          SceneOperateViewModelDelegateModule.class,
          com.tuya.smart.scene.home.sort.SceneSortViewModel_HiltModules.KeyModule.class,
          com.tuya.samrt.scene.condition.timer.TimerViewModel_HiltModules.KeyModule.class,
          com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel_HiltModules.KeyModule.class,
          com.tuya.samrt.scene.condition.weather.WeatherListViewModel_HiltModules.KeyModule.class
      }
  )
  abstract public static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder Hilt obtains as ActivityRetainedComponentBuilder; it declares nothing beyond
    // that inherited interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component with no modules and no injector interfaces, so it adds no bindings on
   * top of those it inherits from SingletonC.
   */
  @Subcomponent
  abstract public static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule; all its methods come from that
     * interface.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, so every activity component shares its parent's
   * retained bindings and view model keys.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Fetched through ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements, so
     * ActivityComponentManager builds each activity's component from the retained parent.
     */
    @Binds
    ActivityComponentBuilder bind(BaseApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Per-activity component. Each injector interface it implements declares the method that fills
   * one activity's members, so this component can be cast to that interface to inject the
   * activity. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children.
   * The two HiltWrapper modules, DefaultViewModelFactories.ActivityEntryPoint and the
   * ActivityCreatorEntryPoint give the activity its Hilt-aware ViewModel factories.
   */
  @Subcomponent(
      modules = {
          BaseApplication_HiltComponents.FragmentCBuilderModule.class,
          BaseApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  abstract public static class ActivityC implements GeofencingModeActivity_GeneratedInjector,
      LockMemberActivity_GeneratedInjector,
      ChooseCityActivity_GeneratedInjector,
      TimerActivity_GeneratedInjector,
      TimerOptionActivity_GeneratedInjector,
      WeatherListActivity_GeneratedInjector,
      WeatherDetailActivity_GeneratedInjector,
      DelayActivity_GeneratedInjector,
      ChooseLinkageActivity_GeneratedInjector,
      LinkageTypeListActivity_GeneratedInjector,
      MessagePushActivity_GeneratedInjector,
      SceneDetailActivity_GeneratedInjector,
      EffectivePeriodActivity_GeneratedInjector,
      IconStyleActivity_GeneratedInjector,
      SceneExtensionInfoActivity_GeneratedInjector,
      ConstructGuideActivity_GeneratedInjector,
      DeviceChooseActivity_GeneratedInjector,
      ActionDatapointListActivity_GeneratedInjector,
      ConditionDatapointListActivity_GeneratedInjector,
      DeviceCalTypeActivity_GeneratedInjector,
      DeviceConditionDetailActivity_GeneratedInjector,
      DeviceScenesActivity_GeneratedInjector,
      SceneInvalidDialogActivity_GeneratedInjector,
      SceneSortActivity_GeneratedInjector,
      RecommendDetailActivity_GeneratedInjector,
      SceneLogDetailActivity_GeneratedInjector,
      ExceptionDetailActivity_GeneratedInjector,
      SceneLogsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC.Builder, bound to ActivityComponentBuilder by ActivityCBuilderModule; all its
    // methods come from that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so fragments see activity, retained and singleton
   * bindings.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Reached via FragmentComponentBuilderEntryPoint, which ActivityC implements, so a fragment's
     * component is built under its host activity's component.
     */
    @Binds
    FragmentComponentBuilder bind(BaseApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so a view built here gets activity-level bindings but none
   * from FragmentC.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Reached via ViewComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(BaseApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * ViewModel component, a child of ActivityRetainedC through ViewModelCBuilderModule. Each
   * BindsModule binds one view model into the map that ViewModelFactoriesEntryPoint exposes. The
   * factory looks a view model up there by the key its KeyModule contributed in the parent.
   * Because this component sits below ActivityRetainedC and not ActivityC, view models cannot
   * receive activity- or fragment-level bindings.
   */
  @Subcomponent(
      modules = {
          com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.automation.AutomationListViewModel_HiltModules.BindsModule.class,
          com.tuya.samrt.scene.condition.position.ChooseCityViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.construct.guide.ConstructGuideViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.action.delay.DelayViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.device.choose.DeviceChooseViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.device.DeviceScenesVieModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.record.exception.ExceptionDetailViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.execute.ExecuteResultViewModel_HiltModules.BindsModule.class,
          com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          com.tuya.smart.scene.construct.extension.IconStyleViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.invalid.InvalidSceneViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.action.linkage.LinkageTypeViewModel_HiltModules.BindsModule.class,
          com.tuya.samrt.scene.condition.member.LockMemberViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.manual.ManualListViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.action.push.MessagePushViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.offline.OfflineDeviceListModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.recommend.list.RecommendListViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.construct.detail.SceneDetailViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.tab.SceneHomeViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.record.list.SceneLogsViewModel_HiltModules.BindsModule.class,
          com.tuya.smart.scene.home.sort.SceneSortViewModel_HiltModules.BindsModule.class,
          com.tuya.samrt.scene.condition.timer.TimerViewModel_HiltModules.BindsModule.class,
          com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel_HiltModules.BindsModule.class,
          com.tuya.samrt.scene.condition.weather.WeatherListViewModel_HiltModules.BindsModule.class
      }
  )
  abstract public static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule. Hilt builds a fresh
    // ViewModelC for each view model it creates, so view-model-scoped bindings are not shared
    // between view models.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, the component that installs this module.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory obtain ViewModelC.Builder through the generic
     * ViewModelComponentBuilder type.
     */
    @Binds
    ViewModelComponentBuilder bind(BaseApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Declares no modules or injectors, so it only passes on the bindings of ActivityC and that
   * component's ancestors.
   */
  @Subcomponent
  abstract public static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC.Builder, bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component; each fragment injector it implements supplies the method that fills
   * that fragment's members. Its only module attaches ViewWithFragmentC as a child.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the ViewModel factory path that
   * activities get through ActivityC.
   */
  @Subcomponent(
      modules = BaseApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  abstract public static class FragmentC implements SunTimerDialogFragment_GeneratedInjector,
      WeatherEnumFragment_GeneratedInjector,
      ShoppingServiceFragment_GeneratedInjector,
      ActionDialogFragment_GeneratedInjector,
      ConditionDialogFragment_GeneratedInjector,
      SceneDetailActionFragment_GeneratedInjector,
      SceneDetailConditionFragment_GeneratedInjector,
      ConstructActionFragment_GeneratedInjector,
      ConstructConditionFragment_GeneratedInjector,
      DeviceChooseFragment_GeneratedInjector,
      DeviceOtherTypeFragment_GeneratedInjector,
      DeviceValueTypeFragment_GeneratedInjector,
      AutomationListFragment_GeneratedInjector,
      NormalAutomationListFragment_GeneratedInjector,
      SceneDashboardFragment_GeneratedInjector,
      ExecuteResultFragment_GeneratedInjector,
      ManualListFragment_GeneratedInjector,
      NormalManualListFragment_GeneratedInjector,
      SceneOfflineDeviceListDialogFragment_GeneratedInjector,
      SceneViewPagerFragment_GeneratedInjector,
      GuideDialogFragment_GeneratedInjector,
      RecommendListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentC.Builder, bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, the only component that lists this module.
   */
  @Module(subcomponents = BaseApplication_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached via ViewWithFragmentComponentBuilderEntryPoint, which FragmentC implements, so such
     * a view builds its component from its fragment's component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        BaseApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares nothing of its own, so it sees FragmentC's bindings and those of every ancestor up to
   * SingletonC.
   */
  @Subcomponent
  abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentC.Builder, bound to ViewWithFragmentComponentBuilder by
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
