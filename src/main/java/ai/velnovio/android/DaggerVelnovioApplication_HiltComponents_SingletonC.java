/*
 * Builds the application's dependency graph as a set of nested component classes, one for each
 * Hilt scope: singleton, activity-retained, activity, fragment, view, view-with-fragment,
 * ViewModel and service. A child component is made through a builder that receives references to
 * all of its parents. Each component gets objects in two ways: private factory methods that build
 * a new object on every call, and SwitchingProvider classes whose int id picks the object to
 * build. Only objects held behind DoubleCheck or SingleCheck providers are cached, and each cache
 * lives in the component instance that owns it. Components are created from the top down, starting
 * at Builder.build, which requires an ApplicationContextModule. ViewModels reach the
 * ViewModelCImpl map through the InternalFactoryFactory of the activity or fragment.
 */
package ai.velnovio.android;

import ai.velnovio.android.common.ChatResponseHandler;
import ai.velnovio.android.common.ParserFactory;
import ai.velnovio.android.common.entities.mappers.HistoryItemMapper;
import ai.velnovio.android.data.di.FirebaseModule;
import ai.velnovio.android.data.di.FirebaseModule_ProvidesFirebaseAuthFactory;
import ai.velnovio.android.data.di.FirebaseModule_ProvidesFirestoreFactory;
import ai.velnovio.android.data.di.FirebaseModule_ProvidesUsersCollectionFactory;
import ai.velnovio.android.data.di.LocalModule;
import ai.velnovio.android.data.di.LocalModule_ProvidesCategoriesDaoFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesConversationMessagesDaoFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesConversationsDaoFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesDatabaseFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesFieldsDaoFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesHistoryDaoFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesPromptsDaoFactory;
import ai.velnovio.android.data.di.LocalModule_ProvidesSharedPreferencesFactory;
import ai.velnovio.android.data.di.NetworkingModule;
import ai.velnovio.android.data.di.NetworkingModule_ProvideClientVelnovioFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvideInterceptorFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvideMoshiConverterFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvideMoshiFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvideUserAgentInterceptorFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvidesChatsApiFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvidesCoroutineDispatcherIOFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvidesCoroutineDispatcherMainFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvidesPromptsApiFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvidesRetrofitChatFactory;
import ai.velnovio.android.data.di.NetworkingModule_ProvidesRetrofitVelnovioFactory;
import ai.velnovio.android.data.mappers.ConversationMapper;
import ai.velnovio.android.data.mappers.EntityToDTOMapper;
import ai.velnovio.android.data.mappers.NetworkResponseToEntityMapper;
import ai.velnovio.android.data.repositories.CategoriesRepositoryImpl;
import ai.velnovio.android.data.repositories.ChatRepositoryImpl;
import ai.velnovio.android.data.repositories.ConversationRepositoryImpl;
import ai.velnovio.android.data.repositories.TemplatesRepositoryImpl;
import ai.velnovio.android.data.repositories.UserInformationRepositoryImpl;
import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.SyncPreferencesProvider;
import ai.velnovio.android.data.sources.local.dao.CategoriesDao;
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao;
import ai.velnovio.android.data.sources.local.dao.ConversationDao;
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao;
import ai.velnovio.android.data.sources.local.dao.FieldsDao;
import ai.velnovio.android.data.sources.local.dao.TemplatesDao;
import ai.velnovio.android.data.sources.local.sources.LocalCategoriesDataSource;
import ai.velnovio.android.data.sources.local.sources.LocalChatDataSource;
import ai.velnovio.android.data.sources.local.sources.LocalHistoryDataSource;
import ai.velnovio.android.data.sources.local.sources.LocalTemplatesDataSource;
import ai.velnovio.android.data.sources.remote.ChatsApi;
import ai.velnovio.android.data.sources.remote.VelnovioApi;
import ai.velnovio.android.data.sources.remote.entities.parser.ChatResponseParserV3;
import ai.velnovio.android.data.sources.remote.entities.parser.ChatResponseParserV4;
import ai.velnovio.android.domain.usecases.AppVersionProvider;
import ai.velnovio.android.domain.usecases.auth.IsUserLoggedInUseCase;
import ai.velnovio.android.domain.usecases.auth.LogoutUseCase;
import ai.velnovio.android.domain.usecases.categories.FavouriteCategoryUseCase;
import ai.velnovio.android.domain.usecases.categories.GetAllCategoriesForHistory;
import ai.velnovio.android.domain.usecases.categories.GetCategoriesUseCase;
import ai.velnovio.android.domain.usecases.categories.GetCategoryNameUseCase;
import ai.velnovio.android.domain.usecases.categories.GetHistoryByCategory;
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase;
import ai.velnovio.android.domain.usecases.chat.DeleteConversationUseCase;
import ai.velnovio.android.domain.usecases.chat.GeneratePromptUseCase;
import ai.velnovio.android.domain.usecases.chat.GetAllConversationForParent;
import ai.velnovio.android.domain.usecases.chat.GetAllConversationParents;
import ai.velnovio.android.domain.usecases.chat.NewPromptGenerateUseCase;
import ai.velnovio.android.domain.usecases.chat.SaveAnswerInDatabase;
import ai.velnovio.android.domain.usecases.chat.SaveQuestionUseCase;
import ai.velnovio.android.domain.usecases.chat.SaveRegeneratedResponseUseCase;
import ai.velnovio.android.domain.usecases.chat.UpdateConversationNameUseCase;
import ai.velnovio.android.domain.usecases.chat.UpdateResponseUseCase;
import ai.velnovio.android.domain.usecases.history.AddResponseToHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase;
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds;
import ai.velnovio.android.domain.usecases.history.GetTemplateByHistory;
import ai.velnovio.android.domain.usecases.history.HistoryItemUseCase;
import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase;
import ai.velnovio.android.domain.usecases.review.InAppReviewUseCase;
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase;
import ai.velnovio.android.domain.usecases.templates.FavoriteTemplate;
import ai.velnovio.android.domain.usecases.templates.GetTemplateById;
import ai.velnovio.android.domain.usecases.templates.GetTemplates;
import ai.velnovio.android.domain.usecases.templates.GetTemplatesByCategory;
import ai.velnovio.android.history.edit.EditResponseViewModel;
import ai.velnovio.android.history.edit.RegenerateOptionItemProvider;
import ai.velnovio.android.history.entities.mappers.CategoryHistoryMapper;
import ai.velnovio.android.history.list.HistoryViewModel;
import ai.velnovio.android.history.list.HistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.home.screens.ask.AskVelnovioViewModel;
import ai.velnovio.android.home.screens.ask.AskVelnovioViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.home.screens.ask.entities.AskVelnovioPageTitle;
import ai.velnovio.android.home.screens.ask.entities.mappers.ConversationItemMapper;
import ai.velnovio.android.home.screens.ask.entities.mappers.MessageItemMapper;
import ai.velnovio.android.home.screens.categories.CategoriesViewModel;
import ai.velnovio.android.home.screens.categories.CategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.home.screens.categories.entities.mappers.CategoriesViewMapper;
import ai.velnovio.android.home.screens.details.TemplateDetailsViewModel;
import ai.velnovio.android.home.screens.details.entities.ProductDescriptionMapper;
import ai.velnovio.android.home.screens.products.TemplatesViewModel;
import ai.velnovio.android.home.screens.products.entities.mappers.TemplatesViewMapper;
import ai.velnovio.android.home.screens.search.SearchViewModel;
import ai.velnovio.android.home.screens.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.home.screens.utils.AndroidTTS;
import ai.velnovio.android.playStore.review.InAppReviews;
import ai.velnovio.android.playStore.subs.ActiveSubscriptionsStateHandler;
import ai.velnovio.android.playStore.subs.SubscriptionBillingClientWrapper;
import ai.velnovio.android.playStore.subs.SubscriptionViewModel;
import ai.velnovio.android.playStore.subs.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.playStore.subs.entities.SubscriptionItemViewMapper;
import ai.velnovio.android.playStore.updates.InAppUpdates;
import ai.velnovio.android.settings.SettingsViewModel;
import ai.velnovio.android.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.settings.provider.SettingsScreenContentProvider;
import ai.velnovio.android.start.onboarding.OnboardingViewModel;
import ai.velnovio.android.start.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.start.splash.SplashViewModel;
import ai.velnovio.android.start.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.velnovio.android.start.splash.auth.FirebaseAuthIntentProvider;
import ai.velnovio.android.tools.analytics.adjust.AdjustAnalyticsImpl;
import ai.velnovio.android.tools.analytics.common.Analytics;
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper;
import ai.velnovio.android.tools.analytics.facebook.FacebookAnalyticsImpl;
import ai.velnovio.android.tools.analytics.google.GoogleAnalyticsImpl;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.firestore.CollectionReference;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The unchecked suppression covers the raw Provider casts used further down, where a Provider of a
 * concrete class is stored as a Provider of its interface or of ViewModel. Generic types are
 * invariant, so these casts cannot be written without raw types.
 */
@SuppressWarnings("unchecked")
public final class DaggerVelnovioApplication_HiltComponents_SingletonC {

  /**
   * Never instantiated: callers use only the static builder() and the nested component classes.
   */
  private DaggerVelnovioApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, so two builders never share module instances or validation
   * state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances the singleton component needs. Only LocalModule and
   * ApplicationContextModule are stored, because the factories of the other modules are static
   * methods that take no module instance.
   */
  public static final class Builder {
    /**
     * Optional: it stays null until set, and build() then puts a default LocalModule in its place.
     */
    private LocalModule localModule;

    /**
     * Required: build() rejects a builder where this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null. A second call replaces the earlier module,
     * so the last value set wins.
     */
    public Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // Holds the application Context source that every context-dependent object in the graph
      // reads through ApplicationContextModule_ProvideContextFactory.provideContext.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is discarded, yet null is still rejected with NullPointerException, so
      // passing null fails even though a non-null value would have no effect.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkingModule(NetworkingModule networkingModule) {
      // Same behaviour as the other no-op setters: null throws, any other value is ignored.
      Preconditions.checkNotNull(networkingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // The Firebase providers used below are static calls, so an instance passed here is never
      // read.
      Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * Checks the required module first and fills in the optional one, then hands both to
     * SingletonCImpl, which keeps them for the life of the component.
     */
    public VelnovioApplication_HiltComponents.SingletonC build() {
      // If applicationContextModule was never set, this throws IllegalStateException naming
      // ApplicationContextModule before any object is built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Example: builder().applicationContextModule(m).build() leaves localModule null until this
      // point, so the component ends up with a new default LocalModule.
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      // No objects are built yet at this point: SingletonCImpl only stores the modules and sets up
      // its cached providers.
      return new SingletonCImpl(applicationContextModule, localModule);
    }
  }

  /**
   * Builder for the component of a view hosted in a fragment. It carries the whole parent chain,
   * singleton, retained, activity and fragment, so the finished component can reach every parent.
   */
  private static final class ViewWithFragmentCBuilder implements VelnovioApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required input; stays null until view(View) is called.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected at once with NullPointerException, so build() only ever sees a missing
      // view, never a null one.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VelnovioApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(View) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component attached to an activity; unlike ViewWithFragmentCBuilder it has
   * no fragment parent.
   */
  private static final class ViewCBuilder implements VelnovioApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    /**
     * Parent references come from ActivityCImpl.viewComponentBuilder, so every view component
     * built here hangs under that activity component.
     */
    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VelnovioApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a ViewModel component. It takes the singleton and activity-retained parents but no
   * activity, so the ViewModels it yields never hold an ActivityCImpl.
   */
  private static final class ViewModelCBuilder implements VelnovioApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required; ViewModelCImpl stores it so that several ViewModel cases can read it when they are
     * created.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required as well: build() refuses to run without it.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null throws NullPointerException here instead of surfacing later in a ViewModel
      // constructor.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VelnovioApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked in turn; the first missing one throws IllegalStateException naming
      // its class.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl, with empty DoubleCheck caches, is made on every build() call.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for an activity component; the Activity is the only input it needs besides its
   * parents.
   */
  private static final class ActivityCBuilder implements VelnovioApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null throws NullPointerException; a later call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public VelnovioApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(Activity) was never called, before any
      // ActivityCImpl is created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component under one activity component; it passes on the activity's
   * references so fragments share that activity's parents.
   */
  private static final class FragmentCBuilder implements VelnovioApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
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
    public VelnovioApplication_HiltComponents.FragmentC build() {
      // Requires a fragment and throws IllegalStateException otherwise.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a service component, whose only parent is the singleton component.
   */
  private static final class ServiceCBuilder implements VelnovioApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VelnovioApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when no service was supplied.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for the activity-retained component. It takes no inputs beyond the singleton parent,
   * so build() can never fail a requirement check.
   */
  private static final class ActivityRetainedCBuilder implements VelnovioApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public VelnovioApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() makes a separate retained component with its own lifecycle cache.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Component for a view inside a fragment. It declares no bindings or injection methods of its
   * own and only keeps references to its parent chain.
   */
  private static final class ViewWithFragmentCImpl extends VelnovioApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference, so code at this level can name the component in the same way as its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component. It shares the activity's ViewModel factory wiring and can build
   * view-with-fragment children.
   */
  private static final class FragmentCImpl extends VelnovioApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference, passed on to ViewWithFragmentCBuilder so the child component knows its
     * fragment parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so fragment-scoped ViewModels use the same key set and
     * a ViewModelCBuilder over the same retained component. A new factory object is made on each
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder on each call; it passes this fragment component as the parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached directly to an activity; it only keeps its parent chain.
   */
  private static final class ViewCImpl extends VelnovioApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It injects VelnovioMainActivity, hands out the three assisted ViewModel
   * factories, and builds the child components of the activity, its fragments and its views.
   */
  private static final class ActivityCImpl extends VelnovioApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Set in initialize() and cached per activity component through SingleCheck; id 0 in
     * SwitchingProvider.
     */
    private Provider<EditResponseViewModel.Factory> editResponseViewModelFactoryProvider;

    /**
     * Cached per activity component; id 1 in SwitchingProvider.
     */
    private Provider<TemplateDetailsViewModel.Factory> templateDetailsViewModelFactoryProvider;

    /**
     * Cached per activity component; id 2 in SwitchingProvider.
     */
    private Provider<TemplatesViewModel.Factory> templatesViewModelFactoryProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor: the factory getters below read these provider fields, and
      // they would be null without it.
      initialize(activityParam);

    }

    /**
     * Each id here must match a case in the nested SwitchingProvider.get; an id with no case
     * throws AssertionError the first time it is requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // SingleCheck caches the first factory it returns, without locking, so repeated
      // responseViewModel() calls on one activity component normally get the same Factory object.
      this.editResponseViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<EditResponseViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.templateDetailsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<TemplateDetailsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.templatesViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<TemplatesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    @Override
    public void injectVelnovioMainActivity(VelnovioMainActivity velnovioMainActivity) {
      injectVelnovioMainActivity2(velnovioMainActivity);
    }

    @Override
    public EditResponseViewModel.Factory responseViewModel() {
      return editResponseViewModelFactoryProvider.get();
    }

    @Override
    public TemplateDetailsViewModel.Factory descriptionViewModel() {
      return templateDetailsViewModelFactoryProvider.get();
    }

    @Override
    public TemplatesViewModel.Factory templatesViewModel() {
      return templatesViewModelFactoryProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AskVelnovioViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VelnovioMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets three members in turn and returns the same instance. The analytics member gets a new
     * AnalyticsWrapper here, separate from the application's own wrapper.
     */
    private VelnovioMainActivity injectVelnovioMainActivity2(VelnovioMainActivity instance) {
      VelnovioMainActivity_MembersInjector.injectInAppReviews(instance, inAppReviews());
      VelnovioMainActivity_MembersInjector.injectInAppUpdates(instance, inAppUpdates());
      VelnovioMainActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsWrapper());
      return instance;
    }

    /**
     * Unscoped: a new InAppReviews with the main dispatcher on each call.
     */
    private InAppReviews inAppReviews() {
      return new InAppReviews(NetworkingModule_ProvidesCoroutineDispatcherMainFactory.providesCoroutineDispatcherMain());
    }

    /**
     * A new InAppUpdates built on the application Context on each call.
     */
    private InAppUpdates inAppUpdates() {
      return new InAppUpdates(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * This use case and the helpers after it are unscoped, so every call builds a fresh object
     * chain that reaches down to the repositories and their data sources.
     */
    private UpdateResponseUseCase updateResponseUseCase() {
      return new UpdateResponseUseCase(singletonCImpl.chatRepositoryImpl());
    }

    private HistoryItemUseCase historyItemUseCase() {
      return new HistoryItemUseCase(singletonCImpl.chatRepositoryImpl());
    }

    private DeleteHistoryUseCase deleteHistoryUseCase() {
      return new DeleteHistoryUseCase(singletonCImpl.chatRepositoryImpl());
    }

    /**
     * Gets the application Context, not the activity, because ApplicationContextModule is the only
     * source of Context here.
     */
    private HistoryItemMapper historyItemMapper() {
      return new HistoryItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private NewPromptGenerateUseCase newPromptGenerateUseCase() {
      return new NewPromptGenerateUseCase(singletonCImpl.chatRepositoryImpl());
    }

    /**
     * Example: one call builds a ChatRepositoryImpl and a ConversationRepositoryImpl, and each of
     * them calls chatsApi(), so one call yields two separate Retrofit instances that share one
     * Moshi.
     */
    private AskChatUseCase askChatUseCase() {
      return new AskChatUseCase(singletonCImpl.chatRepositoryImpl(), singletonCImpl.conversationRepositoryImpl());
    }

    /**
     * Both parsers get the Moshi cached in SingletonCImpl, so only the parser objects are new on
     * each call.
     */
    private ParserFactory parserFactory() {
      return new ParserFactory(singletonCImpl.chatResponseParserV3(), singletonCImpl.chatResponseParserV4());
    }

    /**
     * Wraps a new ParserFactory, so each handler holds its own pair of parsers.
     */
    private ChatResponseHandler chatResponseHandler() {
      return new ChatResponseHandler(parserFactory());
    }

    private RegenerateOptionItemProvider regenerateOptionItemProvider() {
      return new RegenerateOptionItemProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Needs both the chat and templates repositories, each built afresh here.
     */
    private AddResponseToHistoryUseCase addResponseToHistoryUseCase() {
      return new AddResponseToHistoryUseCase(singletonCImpl.chatRepositoryImpl(), singletonCImpl.templatesRepositoryImpl());
    }

    private GetTemplateByHistory getTemplateByHistory() {
      return new GetTemplateByHistory(singletonCImpl.chatRepositoryImpl());
    }

    private GetTemplateById getTemplateById() {
      return new GetTemplateById(singletonCImpl.templatesRepositoryImpl());
    }

    private GeneratePromptUseCase generatePromptUseCase() {
      return new GeneratePromptUseCase(singletonCImpl.templatesRepositoryImpl());
    }

    /**
     * Reads SharedPreferences and the categories repository through new objects on each call.
     */
    private SubscriptionUseCase subscriptionUseCase() {
      return new SubscriptionUseCase(singletonCImpl.sharedPreferences(), singletonCImpl.categoriesRepositoryImpl());
    }

    private GetAllHistoryByIds getAllHistoryByIds() {
      return new GetAllHistoryByIds(singletonCImpl.chatRepositoryImpl());
    }

    private GetTemplatesByCategory getTemplatesByCategory() {
      return new GetTemplatesByCategory(singletonCImpl.templatesRepositoryImpl());
    }

    /**
     * Takes the application Context along with a fresh categories repository.
     */
    private GetCategoryNameUseCase getCategoryNameUseCase() {
      return new GetCategoryNameUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.categoriesRepositoryImpl());
    }

    private FavoriteTemplate favoriteTemplate() {
      return new FavoriteTemplate(singletonCImpl.templatesRepositoryImpl());
    }

    /**
     * A single Provider class serves all three factories, with id picking which one get() builds.
     * Adding a factory means adding a field, an id in initialize() and a matching case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Fixed at construction; it selects the switch branch on every get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ai.velnovio.android.history.edit.EditResponseViewModel.Factory 
          // Example: the runtime arguments chatResponseId and savedStateHandle come from the
          // caller, and all other arguments come from this activity component. Seven of the
          // helpers called here each make a ChatRepositoryImpl, so one create() builds seven
          // separate ChatRepositoryImpl objects.
          return (T) new EditResponseViewModel.Factory() {
            @Override
            public EditResponseViewModel create(long chatResponseId,
                SavedStateHandle savedStateHandle) {
              return new EditResponseViewModel(chatResponseId, savedStateHandle, activityCImpl.updateResponseUseCase(), activityCImpl.historyItemUseCase(), activityCImpl.deleteHistoryUseCase(), activityCImpl.historyItemMapper(), activityCImpl.newPromptGenerateUseCase(), activityCImpl.askChatUseCase(), activityCImpl.chatResponseHandler(), activityCImpl.regenerateOptionItemProvider(), activityCImpl.addResponseToHistoryUseCase(), activityCImpl.getTemplateByHistory());
            }
          };

          case 1: // ai.velnovio.android.home.screens.details.TemplateDetailsViewModel.Factory 
          // Takes productId and savedStateHandle at create time; the ProductDescriptionMapper is
          // built inline, with nothing injected into it.
          return (T) new TemplateDetailsViewModel.Factory() {
            @Override
            public TemplateDetailsViewModel create(long productId,
                SavedStateHandle savedStateHandle) {
              return new TemplateDetailsViewModel(productId, savedStateHandle, new ProductDescriptionMapper(), activityCImpl.getTemplateById(), activityCImpl.askChatUseCase(), activityCImpl.addResponseToHistoryUseCase(), activityCImpl.historyItemMapper(), activityCImpl.historyItemUseCase(), activityCImpl.generatePromptUseCase(), activityCImpl.deleteHistoryUseCase(), activityCImpl.chatResponseHandler(), activityCImpl.subscriptionUseCase(), activityCImpl.getAllHistoryByIds(), singletonCImpl.analyticsWrapper());
            }
          };

          case 2: // ai.velnovio.android.home.screens.products.TemplatesViewModel.Factory 
          // categoryId is the third constructor argument here, between the injected mapper and the
          // category name use case, so a change to the constructor's order must be mirrored in
          // this call.
          return (T) new TemplatesViewModel.Factory() {
            @Override
            public TemplatesViewModel create(long categoryId) {
              return new TemplatesViewModel(activityCImpl.getTemplatesByCategory(), new TemplatesViewMapper(), categoryId, activityCImpl.getCategoryNameUseCase(), activityCImpl.favoriteTemplate(), activityCImpl.subscriptionUseCase());
            }
          };

          // Reached only when an id without a case was passed to the constructor.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel component. It holds the SavedStateHandle and lifecycle inputs and supplies every
   * Hilt ViewModel through a map keyed by class name.
   */
  private static final class ViewModelCImpl extends VelnovioApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Stored because cases 0, 6, 13 and 14 of SwitchingProvider pass it to their ViewModel
     * constructors when get() runs.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Providers wrapped in DoubleCheck cache one value for this ViewModelCImpl. The ViewModel
     * providers themselves stay unwrapped, so every get() on them builds a new ViewModel.
     */
    private Provider<AskVelnovioPageTitle> askVelnovioPageTitleProvider;

    private Provider<AndroidTTS> androidTTSProvider;

    /**
     * Unwrapped SwitchingProvider with id 0: each get() returns a new AskVelnovioViewModel.
     */
    private Provider<AskVelnovioViewModel> askVelnovioViewModelProvider;

    private Provider<CategoriesViewMapper> categoriesViewMapperProvider;

    private Provider<FavouriteCategoryUseCase> favouriteCategoryUseCaseProvider;

    private Provider<CategoriesViewModel> categoriesViewModelProvider;

    private Provider<GetHistoryByCategory> getHistoryByCategoryProvider;

    private Provider<GetAllCategoriesForHistory> getAllCategoriesForHistoryProvider;

    private Provider<CategoryHistoryMapper> categoryHistoryMapperProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    /**
     * Shared inside this component by InAppReviewUseCase, OnboardingViewModel and SplashViewModel,
     * because all three read this one DoubleCheck provider.
     */
    private Provider<OnboardingUseCase> onboardingUseCaseProvider;

    private Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

    private Provider<VelnovioMainViewModel> velnovioMainViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<GetTemplates> getTemplatesProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

    /**
     * Named without the usual Provider suffix, but it holds a Provider of
     * FirebaseAuthIntentProvider with id 19.
     */
    private Provider<FirebaseAuthIntentProvider> firebaseAuthIntentProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscriptionItemViewMapper> subscriptionItemViewMapperProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Sets up every provider field before any ViewModel can be requested through
      // getHiltViewModelMap.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * SwitchingProvider reads these fields only when get() runs, so the order of assignment here
     * does not matter. What matters is that every field is set before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 1 in the switch; DoubleCheck locks on the first call so that only one
      // AskVelnovioPageTitle is kept even if threads race.
      this.askVelnovioPageTitleProvider = DoubleCheck.provider(new SwitchingProvider<AskVelnovioPageTitle>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      this.androidTTSProvider = DoubleCheck.provider(new SwitchingProvider<AndroidTTS>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      // Unwrapped: the map below returns a Provider that builds a new ViewModel on every get().
      this.askVelnovioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.categoriesViewMapperProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesViewMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.favouriteCategoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<FavouriteCategoryUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.categoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.getHistoryByCategoryProvider = DoubleCheck.provider(new SwitchingProvider<GetHistoryByCategory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.getAllCategoriesForHistoryProvider = DoubleCheck.provider(new SwitchingProvider<GetAllCategoriesForHistory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.categoryHistoryMapperProvider = DoubleCheck.provider(new SwitchingProvider<CategoryHistoryMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.onboardingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      // Id 11 depends on id 12 through onboardingUseCaseProvider, which was assigned just above;
      // both are cached here.
      this.inAppReviewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<InAppReviewUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.velnovioMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // GetTemplates is cached, while SearchViewModel, which uses it, is not.
      this.getTemplatesProvider = DoubleCheck.provider(new SwitchingProvider<GetTemplates>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.isUserLoggedInUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<IsUserLoggedInUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18));
      this.firebaseAuthIntentProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuthIntentProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19));
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.subscriptionItemViewMapperProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionItemViewMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      // Last field to be set; after this, any entry of the map can be resolved.
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * The nine keys are fully qualified class names; Guava's builder throws on build() if a key is
     * put twice.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts are needed because Provider<AskVelnovioViewModel> is not a
      // Provider<ViewModel> in Java generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9).put("ai.velnovio.android.home.screens.ask.AskVelnovioViewModel", ((Provider) askVelnovioViewModelProvider)).put("ai.velnovio.android.home.screens.categories.CategoriesViewModel", ((Provider) categoriesViewModelProvider)).put("ai.velnovio.android.history.list.HistoryViewModel", ((Provider) historyViewModelProvider)).put("ai.velnovio.android.VelnovioMainViewModel", ((Provider) velnovioMainViewModelProvider)).put("ai.velnovio.android.start.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("ai.velnovio.android.home.screens.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("ai.velnovio.android.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("ai.velnovio.android.start.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("ai.velnovio.android.playStore.subs.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).build();
    }

    /**
     * These helpers mirror those of the same name in ActivityCImpl and build the same chains; a
     * change to how one is built has to be made in both places for the two paths to agree.
     */
    private AskChatUseCase askChatUseCase() {
      return new AskChatUseCase(singletonCImpl.chatRepositoryImpl(), singletonCImpl.conversationRepositoryImpl());
    }

    private ParserFactory parserFactory() {
      return new ParserFactory(singletonCImpl.chatResponseParserV3(), singletonCImpl.chatResponseParserV4());
    }

    /**
     * A new handler with new parsers on each call; only the Moshi inside the parsers is shared.
     */
    private ChatResponseHandler chatResponseHandler() {
      return new ChatResponseHandler(parserFactory());
    }

    private GetAllConversationParents getAllConversationParents() {
      return new GetAllConversationParents(singletonCImpl.conversationRepositoryImpl());
    }

    private GetAllConversationForParent getAllConversationForParent() {
      return new GetAllConversationForParent(singletonCImpl.conversationRepositoryImpl());
    }

    /**
     * Needs the application Context, read through the module stored in SingletonCImpl.
     */
    private MessageItemMapper messageItemMapper() {
      return new MessageItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private SaveQuestionUseCase saveQuestionUseCase() {
      return new SaveQuestionUseCase(singletonCImpl.conversationRepositoryImpl());
    }

    private SaveAnswerInDatabase saveAnswerInDatabase() {
      return new SaveAnswerInDatabase(singletonCImpl.conversationRepositoryImpl());
    }

    private DeleteConversationUseCase deleteConversationUseCase() {
      return new DeleteConversationUseCase(singletonCImpl.conversationRepositoryImpl());
    }

    private UpdateConversationNameUseCase updateConversationNameUseCase() {
      return new UpdateConversationNameUseCase(singletonCImpl.conversationRepositoryImpl());
    }

    private SaveRegeneratedResponseUseCase saveRegeneratedResponseUseCase() {
      return new SaveRegeneratedResponseUseCase(singletonCImpl.conversationRepositoryImpl());
    }

    /**
     * Combines the categories and templates repositories with the application Context, each built
     * afresh.
     */
    private GetCategoriesUseCase getCategoriesUseCase() {
      return new GetCategoriesUseCase(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.templatesRepositoryImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private HistoryItemMapper historyItemMapper() {
      return new HistoryItemMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private DeleteHistoryUseCase deleteHistoryUseCase() {
      return new DeleteHistoryUseCase(singletonCImpl.chatRepositoryImpl());
    }

    private GetAllHistoryByIds getAllHistoryByIds() {
      return new GetAllHistoryByIds(singletonCImpl.chatRepositoryImpl());
    }

    /**
     * Called by case 10 and by settingsScreenContentProvider, with a separate instance for each
     * call.
     */
    private SubscriptionUseCase subscriptionUseCase() {
      return new SubscriptionUseCase(singletonCImpl.sharedPreferences(), singletonCImpl.categoriesRepositoryImpl());
    }

    /**
     * Takes its own SubscriptionUseCase and AppVersionProvider. Example: SettingsViewModel (case
     * 16) also gets an AppVersionProvider directly, so one settings ViewModel holds two
     * AppVersionProvider objects.
     */
    private SettingsScreenContentProvider settingsScreenContentProvider() {
      return new SettingsScreenContentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), subscriptionUseCase(), singletonCImpl.appVersionProvider());
    }

    /**
     * Used by SettingsViewModel and SplashViewModel, each getting its own LogoutUseCase and
     * UserInformationRepositoryImpl.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(singletonCImpl.userInformationRepositoryImpl());
    }

    /**
     * A new billing wrapper on each call, so each SubscriptionViewModel gets its own.
     */
    private SubscriptionBillingClientWrapper subscriptionBillingClientWrapper() {
      return new SubscriptionBillingClientWrapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Provider for every ViewModel and every cached dependency of this component; ids 0 to 21
     * match the cases in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases that read a DoubleCheck field get the cached object for this component; cases that
        // call a helper method get a new one.
        switch (id) {
          case 0: // ai.velnovio.android.home.screens.ask.AskVelnovioViewModel 
          // Page title and TTS come from DoubleCheck providers, so one AskVelnovioViewModel built
          // from this component reuses them. Each new ViewModelCImpl makes new ones.
          return (T) new AskVelnovioViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.askVelnovioPageTitleProvider.get(), viewModelCImpl.askChatUseCase(), viewModelCImpl.chatResponseHandler(), viewModelCImpl.getAllConversationParents(), new ConversationItemMapper(), viewModelCImpl.getAllConversationForParent(), viewModelCImpl.messageItemMapper(), viewModelCImpl.saveQuestionUseCase(), viewModelCImpl.saveAnswerInDatabase(), viewModelCImpl.deleteConversationUseCase(), viewModelCImpl.updateConversationNameUseCase(), viewModelCImpl.androidTTSProvider.get(), viewModelCImpl.saveRegeneratedResponseUseCase(), singletonCImpl.analyticsWrapper());

          case 1: // ai.velnovio.android.home.screens.ask.entities.AskVelnovioPageTitle 
          // Cached through askVelnovioPageTitleProvider, so every AskVelnovioViewModel built from
          // this component sees one title object.
          return (T) new AskVelnovioPageTitle(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // ai.velnovio.android.home.screens.utils.AndroidTTS 
          // Cached through androidTTSProvider, so one AndroidTTS per ViewModelCImpl.
          return (T) new AndroidTTS(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // ai.velnovio.android.home.screens.categories.CategoriesViewModel 
          // The use case is new on each get(); the view mapper and the favourite use case come
          // from their cached providers.
          return (T) new CategoriesViewModel(viewModelCImpl.getCategoriesUseCase(), viewModelCImpl.categoriesViewMapperProvider.get(), viewModelCImpl.favouriteCategoryUseCaseProvider.get());

          case 4: // ai.velnovio.android.home.screens.categories.entities.mappers.CategoriesViewMapper 
          return (T) new CategoriesViewMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // ai.velnovio.android.domain.usecases.categories.FavouriteCategoryUseCase 
          return (T) new FavouriteCategoryUseCase(singletonCImpl.categoriesRepositoryImpl());

          case 6: // ai.velnovio.android.history.list.HistoryViewModel 
          // Three of the inputs come from cached providers (ids 7, 8 and 9); the mapper and the
          // two history use cases are built afresh.
          return (T) new HistoryViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getHistoryByCategoryProvider.get(), viewModelCImpl.getAllCategoriesForHistoryProvider.get(), viewModelCImpl.categoryHistoryMapperProvider.get(), viewModelCImpl.historyItemMapper(), viewModelCImpl.deleteHistoryUseCase(), viewModelCImpl.getAllHistoryByIds());

          case 7: // ai.velnovio.android.domain.usecases.categories.GetHistoryByCategory 
          // Holds its own categories and chat repositories.
          return (T) new GetHistoryByCategory(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.chatRepositoryImpl());

          case 8: // ai.velnovio.android.domain.usecases.categories.GetAllCategoriesForHistory 
          return (T) new GetAllCategoriesForHistory(singletonCImpl.categoriesRepositoryImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // ai.velnovio.android.history.entities.mappers.CategoryHistoryMapper 
          // Takes no dependencies, yet is still cached once for each component by DoubleCheck.
          return (T) new CategoryHistoryMapper();

          case 10: // ai.velnovio.android.VelnovioMainViewModel 
          // The review use case comes from a cached provider and the subscription use case is
          // built new.
          return (T) new VelnovioMainViewModel(viewModelCImpl.inAppReviewUseCaseProvider.get(), viewModelCImpl.subscriptionUseCase());

          case 11: // ai.velnovio.android.domain.usecases.review.InAppReviewUseCase 
          // Reads onboardingUseCaseProvider, so this review use case and the other users of
          // OnboardingUseCase within this component share one instance.
          return (T) new InAppReviewUseCase(singletonCImpl.sharedPreferences(), viewModelCImpl.onboardingUseCaseProvider.get());

          case 12: // ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase 
          // Built on a fresh sharedPreferences() call from the singleton component.
          return (T) new OnboardingUseCase(singletonCImpl.sharedPreferences());

          case 13: // ai.velnovio.android.start.onboarding.OnboardingViewModel 
          // Uses the same cached OnboardingUseCase as cases 11 and 17.
          return (T) new OnboardingViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.onboardingUseCaseProvider.get());

          case 14: // ai.velnovio.android.home.screens.search.SearchViewModel 
          // The template mapper is built inline, so each SearchViewModel gets its own.
          return (T) new SearchViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getTemplatesProvider.get(), new TemplatesViewMapper());

          case 15: // ai.velnovio.android.domain.usecases.templates.GetTemplates 
          // Holds one TemplatesRepositoryImpl for as long as this component keeps it cached.
          return (T) new GetTemplates(singletonCImpl.templatesRepositoryImpl());

          case 16: // ai.velnovio.android.settings.SettingsViewModel 
          // Holds the two AppVersionProvider objects described at settingsScreenContentProvider.
          return (T) new SettingsViewModel(viewModelCImpl.settingsScreenContentProvider(), singletonCImpl.appVersionProvider(), viewModelCImpl.logoutUseCase());

          case 17: // ai.velnovio.android.start.splash.SplashViewModel 
          // Mixes three cached inputs with a new LogoutUseCase.
          return (T) new SplashViewModel(viewModelCImpl.onboardingUseCaseProvider.get(), viewModelCImpl.isUserLoggedInUseCaseProvider.get(), viewModelCImpl.firebaseAuthIntentProvider.get(), viewModelCImpl.logoutUseCase());

          case 18: // ai.velnovio.android.domain.usecases.auth.IsUserLoggedInUseCase 
          // Built on a new UserInformationRepositoryImpl, which itself gets the FirebaseAuth and
          // the users collection from static module calls.
          return (T) new IsUserLoggedInUseCase(singletonCImpl.userInformationRepositoryImpl());

          case 19: // ai.velnovio.android.start.splash.auth.FirebaseAuthIntentProvider 
          // Takes no arguments; cached per component through DoubleCheck.
          return (T) new FirebaseAuthIntentProvider();

          case 20: // ai.velnovio.android.playStore.subs.SubscriptionViewModel 
          // The state handler is built inline, and the analytics wrapper is a new one each time.
          return (T) new SubscriptionViewModel(viewModelCImpl.subscriptionBillingClientWrapper(), viewModelCImpl.subscriptionItemViewMapperProvider.get(), new ActiveSubscriptionsStateHandler(), viewModelCImpl.subscriptionUseCase(), singletonCImpl.analyticsWrapper());

          case 21: // ai.velnovio.android.playStore.subs.entities.SubscriptionItemViewMapper 
          // Cached mapper with no dependencies, read by case 20.
          return (T) new SubscriptionItemViewMapper();

          // Thrown only when an id has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component. It holds the retained lifecycle and builds activity components,
   * each of which gets this component as its parent.
   */
  private static final class ActivityRetainedCImpl extends VelnovioApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached with DoubleCheck, so getActivityRetainedLifecycle returns one object for each
     * retained component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 must match the single case in this SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A single-case provider; the id switch keeps the same pattern as the other components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The static factory call takes no module instance.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Unknown ids throw AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It declares no bindings of its own and only keeps its singleton parent.
   */
  private static final class ServiceCImpl extends VelnovioApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It keeps the two modules, caches the three analytics back ends and Moshi, and
   * builds the repositories, data sources and network clients on demand.
   */
  private static final class SingletonCImpl extends VelnovioApplication_HiltComponents.SingletonC {
    /**
     * Read by nested providers and by child components to get the application Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to every LocalModule factory call for the database, DAOs and SharedPreferences.
     */
    private final LocalModule localModule;

    /**
     * Self reference handed to each child builder and SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Plain provider that builds a new AdjustAnalyticsImpl on every get(); it is only read through
     * bindsModuleProvider.
     */
    private Provider<AdjustAnalyticsImpl> adjustAnalyticsImplProvider;

    /**
     * Cached Analytics view of the Adjust implementation; first of the three entries in
     * setOfAnalytics.
     */
    private Provider<Analytics> bindsModuleProvider;

    private Provider<FacebookAnalyticsImpl> facebookAnalyticsImplProvider;

    /**
     * Cached Analytics view of the Facebook implementation.
     */
    private Provider<Analytics> bindsModuleProvider2;

    private Provider<GoogleAnalyticsImpl> googleAnalyticsImplProvider;

    /**
     * Cached Analytics view of the Google implementation.
     */
    private Provider<Analytics> bindsModuleProvider3;

    /**
     * Shared by the Retrofit converter factory and both chat response parsers.
     */
    private Provider<Moshi> provideMoshiProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LocalModule localModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.localModule = localModuleParam;

      // Creates the providers only; no analytics object or Moshi is built until first requested.
      initialize(applicationContextModuleParam, localModuleParam);

    }

    /**
     * Each binding provider wraps its implementation provider, so the cache sits on the Analytics
     * binding and the plain provider stays uncached.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LocalModule localModuleParam) {
      this.adjustAnalyticsImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      // Raw cast, because a Provider<AdjustAnalyticsImpl> cannot be passed as a
      // Provider<Analytics>; DoubleCheck then keeps one instance for the life of this component.
      this.bindsModuleProvider = DoubleCheck.provider((Provider) adjustAnalyticsImplProvider);
      this.facebookAnalyticsImplProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.bindsModuleProvider2 = DoubleCheck.provider((Provider) facebookAnalyticsImplProvider);
      this.googleAnalyticsImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindsModuleProvider3 = DoubleCheck.provider((Provider) googleAnalyticsImplProvider);
      // Id 3 in SwitchingProvider; one Moshi per singleton component.
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 3));
    }

    @Override
    public void injectVelnovioApplication(VelnovioApplication velnovioApplication) {
      injectVelnovioApplication2(velnovioApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injects the single analytics member and returns the same instance.
     */
    private VelnovioApplication injectVelnovioApplication2(VelnovioApplication instance) {
      VelnovioApplication_MembersInjector.injectAnalyticsWrapper(instance, analyticsWrapper());
      return instance;
    }

    /**
     * A new wrapper is returned on each call. The application, VelnovioMainActivity and several view
     * models therefore hold different AnalyticsWrapper objects over the same three Analytics
     * instances.
     */
    private AnalyticsWrapper analyticsWrapper() {
      return new AnalyticsWrapper(setOfAnalytics());
    }

    /**
     * Holds the three cached Analytics objects, in the order Adjust, Facebook, Google; the same
     * three instances are returned on every call.
     */
    private Set<Analytics> setOfAnalytics() {
      return ImmutableSet.<Analytics>of(bindsModuleProvider.get(), bindsModuleProvider2.get(), bindsModuleProvider3.get());
    }

    /**
     * Builds a converter factory on every call, wrapped around the one cached Moshi.
     */
    private MoshiConverterFactory moshiConverterFactory() {
      return NetworkingModule_ProvideMoshiConverterFactory.provideMoshiConverter(provideMoshiProvider.get());
    }

    /**
     * A new object on every call, built on the application Context.
     */
    private AppVersionProvider appVersionProvider() {
      return new AppVersionProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call makes a new interceptor with its own AppVersionProvider.
     */
    private Interceptor provideUserAgentInterceptor() {
      return NetworkingModule_ProvideUserAgentInterceptorFactory.provideUserAgentInterceptor(appVersionProvider());
    }

    /**
     * Two interceptors: the generic one from the module and the user-agent one. Both are built
     * afresh on each call.
     */
    private Set<Interceptor> setOfInterceptor() {
      return ImmutableSet.<Interceptor>of(NetworkingModule_ProvideInterceptorFactory.provideInterceptor(), provideUserAgentInterceptor());
    }

    /**
     * Builds a new Retrofit on each call from the client, the converter and the interceptor set;
     * whether the client is shared depends on NetworkingModule.
     */
    private Retrofit chatRetrofitApiRetrofit() {
      return NetworkingModule_ProvidesRetrofitChatFactory.providesRetrofitChat(NetworkingModule_ProvideClientVelnovioFactory.provideClientVelnovio(), moshiConverterFactory(), setOfInterceptor());
    }

    /**
     * Called once by each ChatRepositoryImpl and each ConversationRepositoryImpl, so every
     * repository gets its own ChatsApi and Retrofit.
     */
    private ChatsApi chatsApi() {
      return NetworkingModule_ProvidesChatsApiFactory.providesChatsApi(chatRetrofitApiRetrofit());
    }

    /**
     * Calls the LocalModule factory on every call; whether one database instance is reused is
     * decided inside LocalModule.
     */
    private VelnovioDatabase velnovioDatabase() {
      return LocalModule_ProvidesDatabaseFactory.providesDatabase(localModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each DAO method makes its own velnovioDatabase() call.
     */
    private CategoriesDao categoriesDao() {
      return LocalModule_ProvidesCategoriesDaoFactory.providesCategoriesDao(localModule, velnovioDatabase());
    }

    private TemplatesDao templatesDao() {
      return LocalModule_ProvidesPromptsDaoFactory.providesPromptsDao(localModule, velnovioDatabase());
    }

    private FieldsDao fieldsDao() {
      return LocalModule_ProvidesFieldsDaoFactory.providesFieldsDao(localModule, velnovioDatabase());
    }

    /**
     * Example: one call runs categoriesDao, templatesDao and fieldsDao, so it asks LocalModule for
     * the database three times and also builds two new mappers.
     */
    private LocalTemplatesDataSource localTemplatesDataSource() {
      return new LocalTemplatesDataSource(categoriesDao(), templatesDao(), fieldsDao(), new EntityToDTOMapper(), new NetworkResponseToEntityMapper());
    }

    /**
     * Reaches the database through another providesDatabase call.
     */
    private ChatHistoryDao chatHistoryDao() {
      return LocalModule_ProvidesHistoryDaoFactory.providesHistoryDao(localModule, velnovioDatabase());
    }

    private LocalHistoryDataSource localHistoryDataSource() {
      return new LocalHistoryDataSource(chatHistoryDao(), new EntityToDTOMapper());
    }

    /**
     * A new repository on each call with its own ChatsApi, template source and history source; the
     * IO dispatcher comes from a static module call.
     */
    private ChatRepositoryImpl chatRepositoryImpl() {
      return new ChatRepositoryImpl(chatsApi(), NetworkingModule_ProvidesCoroutineDispatcherIOFactory.providesCoroutineDispatcherIO(), localTemplatesDataSource(), localHistoryDataSource());
    }

    private ConversationMessagesDao conversationMessagesDao() {
      return LocalModule_ProvidesConversationMessagesDaoFactory.providesConversationMessagesDao(localModule, velnovioDatabase());
    }

    private ConversationDao conversationDao() {
      return LocalModule_ProvidesConversationsDaoFactory.providesConversationsDao(localModule, velnovioDatabase());
    }

    /**
     * Combines two DAOs, and so two database lookups, with a new ConversationMapper.
     */
    private LocalChatDataSource localChatDataSource() {
      return new LocalChatDataSource(conversationMessagesDao(), conversationDao(), new ConversationMapper());
    }

    /**
     * Its ChatsApi is separate from the one inside any ChatRepositoryImpl.
     */
    private ConversationRepositoryImpl conversationRepositoryImpl() {
      return new ConversationRepositoryImpl(chatsApi(), localChatDataSource(), NetworkingModule_ProvidesCoroutineDispatcherIOFactory.providesCoroutineDispatcherIO());
    }

    /**
     * Both parser versions get the same cached Moshi.
     */
    private ChatResponseParserV3 chatResponseParserV3() {
      return new ChatResponseParserV3(provideMoshiProvider.get());
    }

    private ChatResponseParserV4 chatResponseParserV4() {
      return new ChatResponseParserV4(provideMoshiProvider.get());
    }

    /**
     * Same inputs as chatRetrofitApiRetrofit but a different module factory; it is built afresh on
     * each call.
     */
    private Retrofit velnovioRetrofitApiRetrofit() {
      return NetworkingModule_ProvidesRetrofitVelnovioFactory.providesRetrofitVelnovio(NetworkingModule_ProvideClientVelnovioFactory.provideClientVelnovio(), moshiConverterFactory(), setOfInterceptor());
    }

    /**
     * Used by the templates and categories repositories, each of which gets its own VelnovioApi.
     */
    private VelnovioApi velnovioApi() {
      return NetworkingModule_ProvidesPromptsApiFactory.providesPromptsApi(velnovioRetrofitApiRetrofit());
    }

    /**
     * Asks LocalModule for SharedPreferences on each call.
     */
    private SharedPreferences sharedPreferences() {
      return LocalModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(localModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A new wrapper around a fresh sharedPreferences() result.
     */
    private SyncPreferencesProvider syncPreferencesProvider() {
      return new SyncPreferencesProvider(sharedPreferences());
    }

    /**
     * Its dispatcher, API, local source and sync preferences are each built afresh on each call.
     */
    private TemplatesRepositoryImpl templatesRepositoryImpl() {
      return new TemplatesRepositoryImpl(NetworkingModule_ProvidesCoroutineDispatcherIOFactory.providesCoroutineDispatcherIO(), velnovioApi(), localTemplatesDataSource(), syncPreferencesProvider());
    }

    private LocalCategoriesDataSource localCategoriesDataSource() {
      return new LocalCategoriesDataSource(categoriesDao(), new EntityToDTOMapper(), new NetworkResponseToEntityMapper());
    }

    /**
     * Same shape as templatesRepositoryImpl, but with a categories data source.
     */
    private CategoriesRepositoryImpl categoriesRepositoryImpl() {
      return new CategoriesRepositoryImpl(NetworkingModule_ProvidesCoroutineDispatcherIOFactory.providesCoroutineDispatcherIO(), velnovioApi(), localCategoriesDataSource(), syncPreferencesProvider());
    }

    /**
     * Looks up Firestore and then the users collection on each call, through static module
     * methods.
     */
    private CollectionReference usersCollectionCollectionReference() {
      return FirebaseModule_ProvidesUsersCollectionFactory.providesUsersCollection(FirebaseModule_ProvidesFirestoreFactory.providesFirestore());
    }

    /**
     * Built from FirebaseAuth, the IO dispatcher and the users collection; a new repository on
     * each call.
     */
    private UserInformationRepositoryImpl userInformationRepositoryImpl() {
      return new UserInformationRepositoryImpl(FirebaseModule_ProvidesFirebaseAuthFactory.providesFirebaseAuth(), NetworkingModule_ProvidesCoroutineDispatcherIOFactory.providesCoroutineDispatcherIO(), usersCollectionCollectionReference());
    }

    /**
     * Provider for the singleton's cached bindings: ids 0 to 2 are the analytics back ends and id
     * 3 is Moshi.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds a new object on every call; only the DoubleCheck wrappers set up in initialize()
        // keep one instance.
        switch (id) {
          case 0: // ai.velnovio.android.tools.analytics.adjust.AdjustAnalyticsImpl 
          return (T) new AdjustAnalyticsImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // ai.velnovio.android.tools.analytics.facebook.FacebookAnalyticsImpl 
          return (T) new FacebookAnalyticsImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // ai.velnovio.android.tools.analytics.google.GoogleAnalyticsImpl 
          // Unlike the other two back ends, this one is built without a Context.
          return (T) new GoogleAnalyticsImpl();

          case 3: // com.squareup.moshi.Moshi 
          // A static factory with no module instance; it is cached through provideMoshiProvider.
          return (T) NetworkingModule_ProvideMoshiFactory.provideMoshi();

          // Thrown only for an id that has no case in this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
