/*
 * Wires the app's dependency graph on top of dagger.android. builder().setApplication(...).build()
 * creates the root, whose constructor chains lazily evaluated, once-only providers for the
 * context, shared preferences, preferences helper, executors and LiveData call adapter factory.
 * inject(App) hands the application a dispatching injector keyed by activity class. For each
 * activity it finds, the matching entry yields a fresh builder, which is seeded with that activity
 * and built into a per-activity subcomponent that fills the activity's fields. The main activity's
 * subcomponent does the same one level down for its two fragments, and every subcomponent reads
 * the root's shared providers through AppComponentImpl.this.
 */
package net.raltenix.embyplayer.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import java.util.Collections;

import net.raltenix.embyplayer.App;
import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.ViewModelFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideEmbyServiceFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideRetrofitFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideEmbyUrlFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideUserIdFactory;
import net.raltenix.embyplayer.injection.providers.AppModule;
import net.raltenix.embyplayer.injection.providers.AppModule_ProvideContextFactory;
import net.raltenix.embyplayer.injection.providers.AppModule_ProvideLiveDataCallAdapterFactoryFactory;
import net.raltenix.embyplayer.injection.providers.AppModule_ProvidePreferencesHelperFactory;
import net.raltenix.embyplayer.injection.providers.AppModule_ProvideSharedPreferencesFactory;
import net.raltenix.embyplayer.injection.providers.FolderFragmentModule;
import net.raltenix.embyplayer.injection.providers.HomeFragmentModule;
import net.raltenix.embyplayer.injection.providers.LoginActivityModule;
import net.raltenix.embyplayer.injection.providers.MainActivityModule;
import net.raltenix.embyplayer.injection.providers.MediaModule;
import net.raltenix.embyplayer.injection.providers.MediaModule_ProvideBandwidthMeterFactory;
import net.raltenix.embyplayer.injection.providers.NetworkModule;
import net.raltenix.embyplayer.injection.providers.NetworkModule_ProvideAuthenticationInterceptorFactory;
import net.raltenix.embyplayer.injection.providers.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import net.raltenix.embyplayer.injection.providers.NetworkModule_ProvideOkHttpClientFactory;
import net.raltenix.embyplayer.injection.providers.PlayerActivityModule;
import net.raltenix.embyplayer.injection.providers.SettingsActivityModule;
import net.raltenix.embyplayer.injection.providers.SplashActivityModule;
import net.raltenix.embyplayer.network.AppPreferences;
import net.raltenix.embyplayer.network.LiveDataCallAdapterFactory;
import net.raltenix.embyplayer.service.api.ApiService;
import net.raltenix.embyplayer.service.repository.ItemRepositoryFactory;
import net.raltenix.embyplayer.ui.SplashActivity;
import net.raltenix.embyplayer.ui.folder.FolderFragment;
import net.raltenix.embyplayer.ui.folder.FolderViewModel;
import net.raltenix.embyplayer.ui.folder.FolderViewModelFactory;
import net.raltenix.embyplayer.ui.home.HomeFragment;
import net.raltenix.embyplayer.ui.home.HomeViewModel;
import net.raltenix.embyplayer.ui.home.HomeViewModelFactory;
import net.raltenix.embyplayer.ui.login.LoginActivity;
import net.raltenix.embyplayer.ui.login.LoginActivityViewModel;
import net.raltenix.embyplayer.ui.login.LoginActivityViewModelFactory;
import net.raltenix.embyplayer.ui.main.MainActivity;
import net.raltenix.embyplayer.ui.main.MainViewModel;
import net.raltenix.embyplayer.ui.main.MainViewModelFactory;
import net.raltenix.embyplayer.ui.player.PlayerActivity;
import net.raltenix.embyplayer.ui.settings.SettingsActivity;

/**
 * Root of the graph. The five activity builders and their subcomponents are inner classes so they
 * can read the root's providers directly. All of the root's state is set once in the constructor
 * and not changed afterwards.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Wraps the Application passed to the builder; every other app-wide provider is chained from
     * it.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    /**
     * Cached like the context it is built from, so the module's SharedPreferences method runs at
     * most once per component.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Read by every subcomponent below. Because DoubleCheck caches it, the Splash, Home, Folder
     * and Player injections and the network interceptors all receive the same AppPreferences
     * object.
     */
    Provider<AppPreferences> preferencesHelperProvider;
    /**
     * Used only by the main subcomponent, where it is handed to the item repository factory.
     */
    Provider<AppExecutors> appExecutorsProvider;
    /**
     * Shared by every Retrofit provider built in the main and player subcomponents, so they all
     * use one call adapter factory instance.
     */
    Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;
    /**
     * Each get() returns a new builder, so every SplashActivity injection gets its own builder and
     * injector. The four providers below follow the same pattern for their activities.
     */
    private Provider<SplashActivityModule.Factory.Builder> splashBuilderProvider =
            new Provider() {
                @Override
                public SplashActivityModule.Factory.Builder get() {
                    return new SplashActivitySubcomponentBuilder();
                }
            };
    private Provider<LoginActivityModule.Factory.Builder> loginBuilderProvider =
            new Provider() {
                @Override
                public LoginActivityModule.Factory.Builder get() {
                    return new LoginActivitySubcomponentBuilder();
                }
            };
    private Provider<MainActivityModule.Factory.Builder> mainBuilderProvider =
            new Provider() {
                @Override
                public MainActivityModule.Factory.Builder get() {
                    return new MainActivitySubcomponentBuilder();
                }
            };
    private Provider<PlayerActivityModule.Factory.Builder> playerBuilderProvider =
            new Provider() {
                @Override
                public PlayerActivityModule.Factory.Builder get() {
                    return new PlayerActivitySubcomponentBuilder();
                }
            };
    private Provider<SettingsActivityModule.Factory.Builder> settingsBuilderProvider =
            new Provider() {
                @Override
                public SettingsActivityModule.Factory.Builder get() {
                    return new SettingsActivitySubcomponentBuilder();
                }
            };

    /**
     * Only the activity injector gets real entries: five activity classes mapped to their builder
     * providers. Broadcast receivers, framework fragments, services, content providers and support
     * fragments get injectors built from empty maps, so nothing of those kinds is registered at
     * the application level. setInjected runs only after all six injectors are assigned.
     */
    @Override
    public void inject(App app) {
        // The map is sized for exactly the five entries put into it. Adding an activity means
        // adding both a builder provider field and an entry here.
        dagger.android.DaggerApplication_MembersInjector.injectActivityInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((java.util.Map) MapBuilder.newMapBuilder(5)
                .put(SplashActivity.class, splashBuilderProvider).put(LoginActivity.class,
                        loginBuilderProvider).put(MainActivity.class, mainBuilderProvider).put(PlayerActivity.class,
                        playerBuilderProvider).put(SettingsActivity.class, settingsBuilderProvider).build()));
        dagger.android.DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectFragmentInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectServiceInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectContentProviderInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
        dagger.android.DaggerApplication_MembersInjector.injectSetInjected(app);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    }

    /**
     * Entry point for creating the graph. Callers must call setApplication before build(), or
     * build() throws IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Only creates providers. Because DoubleCheck and the factories are lazy, nothing such as
     * SharedPreferences is built until someone first calls get(). The order matters: each line
     * passes a provider set on an earlier line (preferences helper needs shared preferences, which
     * needs context, which needs application), so moving a line up would pass a still-null field.
     */
    private AppComponentImpl(Builder builder) {
        applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck caches the first result, so every later get() across all subcomponents
        // returns the same Context.
        contextProvider = DoubleCheck.provider(new AppModule_ProvideContextFactory(builder.appModule, applicationProvider));
        sharedPreferencesProvider = DoubleCheck.provider(new AppModule_ProvideSharedPreferencesFactory(builder.appModule, contextProvider));
        preferencesHelperProvider = DoubleCheck.provider(new AppModule_ProvidePreferencesHelperFactory(builder.appModule, sharedPreferencesProvider));
        // AppExecutorsProvider.getInstance() is wrapped the same way, so the executors are
        // obtained once per component.
        appExecutorsProvider = DoubleCheck.provider(net.raltenix.embyplayer.AppExecutorsProvider.getInstance());
        // Depends only on the module and not on any other provider, so its position in this
        // constructor is free.
        liveDataCallAdapterFactoryProvider = DoubleCheck.provider(new AppModule_ProvideLiveDataCallAdapterFactoryFactory(builder.appModule));
    }

    /**
     * Collects the inputs for the root. The Application is required, and the AppModule is optional
     * and defaulted in build().
     */
    private static final class Builder implements AppComponent.Builder {
        AppModule appModule;
        Application application;

        private Builder() {}

        @Override
        public AppComponent.Builder setApplication(Application application0) {
            // Rejects null right away with a NullPointerException, so build()'s own check only
            // fires when setApplication was never called.
            application = Preconditions.checkNotNull(application0);
            return this;
        }

        /**
         * AppComponent.Builder offers no setter for the module, so callers that use that interface
         * always get the default AppModule created here.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (application == null) {
                // getCanonicalName gives "android.app.Application", so the message reads
                // "android.app.Application must be set".
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            } else {
                return new AppComponentImpl(this);
            }
        }

        /**
         * Delegates to the private no-arg constructor. builder() passes (byte) 0, and the value is
         * never read.
         */
        Builder(byte ignored) {
            this();
        }
    }

    /**
     * Builder for the splash activity's injector. The dispatching injector seeds it with the
     * activity and then builds it.
     */
    private final class SplashActivitySubcomponentBuilder extends SplashActivityModule.Factory.Builder {
        private SplashActivity splashActivity;

        private SplashActivitySubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<SplashActivity> build() {
            // The builder has to receive the activity through seedInstance() before build() is
            // called. The activity itself is only checked here and not stored in the injector.
            if (splashActivity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            } else {
                return new SplashActivitySubcomponentInjector();
            }
        }

        @Override
        public void seedInstance(SplashActivity splashActivity0) {
            // Null is rejected here, so build() only sees a null field when this method was never
            // called.
            splashActivity = Preconditions.checkNotNull(splashActivity0);
        }

        /**
         * Delegates to the private constructor; the byte is ignored.
         */
        SplashActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        /**
         * Has no state of its own. Its one dependency comes from the root's preferences provider.
         */
        private final class SplashActivitySubcomponentInjector implements SplashActivityModule.Factory {
            private SplashActivitySubcomponentInjector() {
            }

            /**
             * No fragments are registered for the splash activity, so both fragment injectors are
             * built from empty maps. The preferences helper is the app-wide cached instance.
             */
            @Override
            public void inject(SplashActivity splashActivity) {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(splashActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(splashActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                splashActivity.preferencesHelper = AppComponentImpl.this.preferencesHelperProvider.get();
            }

            SplashActivitySubcomponentInjector(byte ignored) {
                this();
            }
        }

    }

    /**
     * Builder for the login subcomponent. Only the activity must be seeded, and the network module
     * is defaulted in build().
     */
    private final class LoginActivitySubcomponentBuilder extends LoginActivityModule.Factory.Builder {
        NetworkModule networkModule;
        private LoginActivity loginActivity;

        private LoginActivitySubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<LoginActivity> build() {
            // Must happen before the subcomponent is constructed, because
            // LoginActivitySubcomponentImpl reads this builder field during its own initialize().
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }

            if (loginActivity == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            } else {
                return new LoginActivitySubcomponentImpl();
            }
        }

        @Override
        public void seedInstance(LoginActivity loginActivity0) {
            loginActivity = Preconditions.checkNotNull(loginActivity0);
        }

        LoginActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        /**
         * Per-activity graph for LoginActivity. It holds the HTTP chain needed by the login
         * ViewModel and shares only the preferences provider with the root.
         */
        private final class LoginActivitySubcomponentImpl implements LoginActivityModule.Factory {
            private NetworkModule_ProvideHttpLoggingInterceptorFactory httpLoggingInterceptorProvider;
            private NetworkModule_ProvideAuthenticationInterceptorFactory authenticationInterceptorProvider;
            private NetworkModule_ProvideOkHttpClientFactory okHttpClientProvider;
            private LoginActivityViewModelFactory loginActivityViewModelFactoryProvider;

            private LoginActivitySubcomponentImpl() {
                initialize();
            }

            /**
             * Builds the HTTP chain. The logging interceptor and the authentication interceptor
             * (which reads the app-wide AppPreferences) feed the OkHttp client provider. That
             * provider, together with the preferences provider, backs the login ViewModel factory.
             * None of these are wrapped in DoubleCheck, so any caching depends on the factories
             * themselves.
             */
            private void initialize() {
                httpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create
                        (networkModule);
                authenticationInterceptorProvider = NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModule, AppComponentImpl.this.preferencesHelperProvider);
                okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
                loginActivityViewModelFactoryProvider = new LoginActivityViewModelFactory(okHttpClientProvider, AppComponentImpl.this.preferencesHelperProvider);
            }

            @Override
            public void inject(LoginActivity loginActivity) {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(loginActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(loginActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                loginActivity.viewModelFactory = new ViewModelFactory(
                        Collections.singletonMap(LoginActivityViewModel.class, loginActivityViewModelFactoryProvider));
            }

            LoginActivitySubcomponentImpl(byte ignored) {
                this();
            }
        }

    }

    /**
     * Builder for the main subcomponent. Both the network and API modules are defaulted in build()
     * and then read by the subcomponent through this builder's fields.
     */
    private final class MainActivitySubcomponentBuilder extends MainActivityModule.Factory.Builder {
        NetworkModule networkModule;
        ApiModule apiModule;
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<MainActivity> build() {
            // Both defaults must be in place before MainActivitySubcomponentImpl is created, since
            // its initialize() passes these fields straight to the factories.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }

            if (apiModule == null) {
                apiModule = new ApiModule();
            }

            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            } else {
                return new MainActivitySubcomponentImpl();
            }
        }

        @Override
        public void seedInstance(MainActivity mainActivity0) {
            mainActivity = Preconditions.checkNotNull(mainActivity0);
        }

        MainActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        /**
         * Per-activity graph for MainActivity and the fragments it hosts. Its cached providers
         * (base URL, Retrofit, service, user id) live as long as this object. Each MainActivity
         * injection therefore gets its own Retrofit and its own snapshot of the stored URL and
         * user id.
         */
        private final class MainActivitySubcomponentImpl implements MainActivityModule.Factory {
            private NetworkModule_ProvideHttpLoggingInterceptorFactory httpLoggingInterceptorProvider;
            private NetworkModule_ProvideAuthenticationInterceptorFactory authenticationInterceptorProvider;
            private NetworkModule_ProvideOkHttpClientFactory okHttpClientProvider;
            /**
             * Cached per subcomponent. The URL is read from AppPreferences on the first get() and
             * then kept, so a URL changed later is seen only by a MainActivity injected
             * afterwards.
             */
            private Provider<String> baseUrlProvider;
            private Provider<Retrofit> retrofitProvider;
            private Provider<ApiService> embyServiceProvider;
            /**
             * Receives the app-wide executors and this subcomponent's cached service, and is
             * shared by all three ViewModel factories.
             */
            private ItemRepositoryFactory itemRepositoryFactoryProvider;
            private Provider<String> userIdProvider;
            private HomeViewModelFactory homeViewModelFactoryProvider;
            private FolderViewModelFactory folderViewModelFactoryProvider;
            private MainViewModelFactory mainViewModelFactoryProvider;
            /**
             * Each get() returns a new builder, so every HomeFragment injection gets its own
             * injector. The folder provider below works the same way.
             */
            private Provider<HomeFragmentModule.Factory.Builder> homeFragmentBuilderProvider=
                    new Provider() {
                        @Override public HomeFragmentModule.Factory.Builder get() {

                            return new HomeFragmentSubcomponentBuilder();
                        }
                    };
            private Provider<FolderFragmentModule.Factory.Builder> folderFragmentBuilderProvider=
                    new Provider() {
                        @Override public FolderFragmentModule.Factory.Builder get() {

                            return new FolderFragmentSubcomponentBuilder();
                        }
                    };

            /**
             * Builds a new dispatching injector on every call, mapping HomeFragment and
             * FolderFragment to their builder providers. MainActivity and each injected fragment
             * (for its own child fragments) receive separate injectors over the same two
             * providers.
             */
            private DispatchingAndroidInjector<android.support.v4.app.Fragment> getMapOfClassOfAndProviderOfFactoryOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((java.util.Map) MapBuilder.newMapBuilder(2)
                        .put(HomeFragment.class, homeFragmentBuilderProvider)
                        .put(FolderFragment.class, folderFragmentBuilderProvider).build());
            }

            /**
             * Each call returns a new ViewModelFactory. The three ViewModel factories in its map
             * are the ones created once in initialize(), so the activity and its fragments share
             * them.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(MapBuilder.newMapBuilder(3)
                        .put(HomeViewModel.class, homeViewModelFactoryProvider)
                        .put(FolderViewModel.class, folderViewModelFactoryProvider)
                        .put(MainViewModel.class, mainViewModelFactoryProvider).build());
            }

            private MainActivitySubcomponentImpl() {
                initialize();
            }

            /**
             * The order follows the dependencies: interceptors before the client, client and URL
             * before Retrofit, Retrofit before the service, service before the repository factory,
             * and repository factory plus user id before the three ViewModel factories. Moving a
             * line above the one that sets its input would pass a null field.
             */
            private void initialize() {
                httpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModule);
                authenticationInterceptorProvider = NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModule,AppComponentImpl.this.preferencesHelperProvider);
                okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
                baseUrlProvider = DoubleCheck.provider(ApiModule_ProvideEmbyUrlFactory.create(apiModule, AppComponentImpl.this.preferencesHelperProvider));
                // Retrofit combines the uncached OkHttp client provider, the app-wide LiveData
                // call adapter factory and this subcomponent's cached base URL. Being cached
                // itself, it is built once per MainActivity graph.
                retrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModule, okHttpClientProvider, AppComponentImpl.this.liveDataCallAdapterFactoryProvider, baseUrlProvider));
                embyServiceProvider = DoubleCheck.provider(ApiModule_ProvideEmbyServiceFactory.create(apiModule, retrofitProvider));
                itemRepositoryFactoryProvider = new ItemRepositoryFactory(AppComponentImpl.this.appExecutorsProvider, embyServiceProvider);
                // The user id is read once per subcomponent, like the base URL, and the same value
                // goes to all three ViewModel factories.
                userIdProvider = DoubleCheck.provider(new ApiModule_ProvideUserIdFactory(apiModule, AppComponentImpl.this.preferencesHelperProvider));
                homeViewModelFactoryProvider = new HomeViewModelFactory(itemRepositoryFactoryProvider, userIdProvider);
                folderViewModelFactoryProvider = new FolderViewModelFactory(itemRepositoryFactoryProvider, userIdProvider);
                mainViewModelFactoryProvider = new MainViewModelFactory(itemRepositoryFactoryProvider, userIdProvider);
            }

            @Override
            public void inject(MainActivity mainActivity) {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(mainActivity, getMapOfClassOfAndProviderOfFactoryOfFragment());
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(mainActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                mainActivity.viewModelFactory = getViewModelFactory();
            }

            MainActivitySubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * Inner class of the main subcomponent, so the injector it builds reuses that
             * activity's cached providers and ViewModel factories.
             */
            private final class HomeFragmentSubcomponentBuilder extends HomeFragmentModule.Factory
                    .Builder {
                private HomeFragment homeFragment;

                private HomeFragmentSubcomponentBuilder() {
                }

                @Override
                public AndroidInjector<HomeFragment> build() {
                    if (homeFragment == null) {
                        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                    } else {
                        return new HomeFragmentSubcomponentInjector();
                    }
                }

                @Override
                public void seedInstance(HomeFragment homeFragment0) {
                    // Null is rejected here, so build()'s check only catches a builder that was
                    // never seeded.
                    homeFragment = Preconditions.checkNotNull(homeFragment0);
                }

                HomeFragmentSubcomponentBuilder(byte ignored) {
                    this();
                }

                private final class HomeFragmentSubcomponentInjector implements HomeFragmentModule.Factory {
                    private HomeFragmentSubcomponentInjector() {
                    }

                    @Override
                    public void inject(HomeFragment homeFragment) {
                        DaggerFragment_MembersInjector.injectChildFragmentInjector(homeFragment, MainActivitySubcomponentImpl.this
                                .getMapOfClassOfAndProviderOfFactoryOfFragment());
                        homeFragment.viewModelFactory = MainActivitySubcomponentImpl.this.getViewModelFactory();
                        homeFragment.preferencesHelper = AppComponentImpl.this.preferencesHelperProvider.get();
                    }

                    HomeFragmentSubcomponentInjector(byte ignored) {
                        this();
                    }
                }

            }

            /**
             * Builder for the folder fragment, mirroring the home builder and sharing the same
             * main-activity graph.
             */
            private final class FolderFragmentSubcomponentBuilder extends FolderFragmentModule.Factory
                    .Builder {
                private FolderFragment folderFragment;

                private FolderFragmentSubcomponentBuilder() {
                }

                @Override
                public AndroidInjector<FolderFragment> build() {
                    if (folderFragment == null) {
                        throw new IllegalStateException(FolderFragment.class.getCanonicalName() + " must be set");
                    } else {
                        return new FolderFragmentSubcomponentInjector();
                    }
                }

                @Override
                public void seedInstance(FolderFragment folderFragment0) {
                    folderFragment = Preconditions.checkNotNull(folderFragment0);
                }

                FolderFragmentSubcomponentBuilder(byte ignored) {
                    this();
                }

                private final class FolderFragmentSubcomponentInjector implements FolderFragmentModule.Factory {
                    private FolderFragmentSubcomponentInjector() {
                    }

                    @Override
                    public void inject(FolderFragment folderFragment) {
                        DaggerFragment_MembersInjector.injectChildFragmentInjector(folderFragment,
                                MainActivitySubcomponentImpl.this
                                        .getMapOfClassOfAndProviderOfFactoryOfFragment());
                        // The unqualified getViewModelFactory() resolves to the enclosing main
                        // subcomponent's method, exactly as the qualified call in the home
                        // injector does.
                        folderFragment.viewModelFactory = getViewModelFactory();
                        folderFragment.preferencesHelper = AppComponentImpl.this.preferencesHelperProvider.get();
                    }

                    FolderFragmentSubcomponentInjector(byte ignored) {
                        this();
                    }
                }

            }

        }

    }

    /**
     * Builder for the player subcomponent. The media, network and API modules are all read from
     * its fields by the subcomponent.
     */
    private final class PlayerActivitySubcomponentBuilder extends PlayerActivityModule.Factory.Builder {
        MediaModule mediaModule;
        NetworkModule networkModule;
        ApiModule apiModule;
        private PlayerActivity playerActivity;

        private PlayerActivitySubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<PlayerActivity> build() {
            // All three modules are defaulted here. Only the activity must be supplied through
            // seedInstance().
            if (mediaModule == null) {
                mediaModule = new MediaModule();
            }

            if (networkModule == null) {
                networkModule = new NetworkModule();
            }

            if (apiModule == null) {
                apiModule = new ApiModule();
            }

            if (playerActivity == null) {
                throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
            } else {
                return new PlayerActivitySubcomponentImpl();
            }
        }

        @Override
        public void seedInstance(PlayerActivity playerActivity0) {
            // Null is rejected here, so build()'s check only fires when the activity was never
            // seeded.
            playerActivity = Preconditions.checkNotNull(playerActivity0);
        }

        PlayerActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        /**
         * Repeats the main subcomponent's network and API chain but keeps its own cached
         * providers. PlayerActivity therefore gets a Retrofit and service that are separate from
         * any MainActivity's, and it also gets a bandwidth meter.
         */
        private final class PlayerActivitySubcomponentImpl implements PlayerActivityModule.Factory {
            /**
             * Shadows the builder's mediaModule and is copied at the start of initialize(). The
             * network and API modules are still read straight from the builder.
             */
            private MediaModule mediaModule;
            private Provider<com.google.android.exoplayer2.upstream.DefaultBandwidthMeter> bandwidthMeterProvider;
            private NetworkModule_ProvideHttpLoggingInterceptorFactory httpLoggingInterceptorProvider;
            private NetworkModule_ProvideAuthenticationInterceptorFactory authenticationInterceptorProvider;
            private NetworkModule_ProvideOkHttpClientFactory okHttpClientProvider;
            private Provider<String> baseUrlProvider;
            private Provider<Retrofit> retrofitProvider;
            private Provider<ApiService> embyServiceProvider;

            private PlayerActivitySubcomponentImpl() {
                initialize();
            }

            private void initialize() {
                // Must run first, because the bandwidth meter factory on the next line takes this
                // field and not the builder's.
                this.mediaModule = PlayerActivitySubcomponentBuilder.this.mediaModule;
                // Cached, so every get() on this subcomponent returns the same meter.
                bandwidthMeterProvider = DoubleCheck.provider(new MediaModule_ProvideBandwidthMeterFactory(mediaModule));
                httpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModule);
                authenticationInterceptorProvider = NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModule, AppComponentImpl.this.preferencesHelperProvider);
                okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
                // As in the main graph, the URL is read once from AppPreferences and kept for the
                // life of this subcomponent.
                baseUrlProvider = DoubleCheck.provider(ApiModule_ProvideEmbyUrlFactory.create(apiModule, AppComponentImpl.this.preferencesHelperProvider));
                retrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModule, okHttpClientProvider, AppComponentImpl.this.liveDataCallAdapterFactoryProvider, baseUrlProvider));
                embyServiceProvider = DoubleCheck.provider(ApiModule_ProvideEmbyServiceFactory.create(apiModule, retrofitProvider));
            }

            @Override
            public void inject(PlayerActivity playerActivity) {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(playerActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(playerActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                playerActivity.preferencesHelper = AppComponentImpl.this.preferencesHelperProvider.get();
                // This get() and the one on the next line return the same cached meter, so the
                // activity's field and the one given to provideDataSourceFactory are one object.
                playerActivity.bandwidthMeter = bandwidthMeterProvider.get();
                // A new data source factory is made on each inject, and a null result from
                // MediaModule fails here with a NullPointerException carrying this message.
                playerActivity.mediaDataSourceFactory = Preconditions.checkNotNull(MediaModule.provideDataSourceFactory(bandwidthMeterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
                playerActivity.embyService = embyServiceProvider.get();
            }

            PlayerActivitySubcomponentImpl(byte ignored) {
                this();
            }
        }

    }

    /**
     * Builder for the settings subcomponent. It needs no modules, and only the activity must be
     * seeded.
     */
    private final class SettingsActivitySubcomponentBuilder extends SettingsActivityModule.Factory.Builder {
        private SettingsActivity settingsActivity;

        private SettingsActivitySubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<SettingsActivity> build() {
            if (settingsActivity == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            } else {
                return new SettingsActivitySubcomponentInjector();
            }
        }

        @Override
        public void seedInstance(SettingsActivity settingsActivity0) {
            // Null is rejected here, so build() only throws when the activity was never seeded.
            settingsActivity = Preconditions.checkNotNull(settingsActivity0);
        }

        SettingsActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        private final class SettingsActivitySubcomponentInjector implements SettingsActivityModule.Factory {
            private SettingsActivitySubcomponentInjector() {
            }

            @Override
            public void inject(SettingsActivity settingsActivity) {
                DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(settingsActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
                DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(settingsActivity, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
            }

            SettingsActivitySubcomponentInjector(byte ignored) {
                this();
            }
        }

    }
}
