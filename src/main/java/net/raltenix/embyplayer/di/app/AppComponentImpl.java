package net.raltenix.embyplayer.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import e.m;

import java.util.Collections;

import net.raltenix.embyplayer.App;
import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.ViewModelFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideEmbyServiceFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideRetrofitFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideStoredStringFactory;
import net.raltenix.embyplayer.injection.providers.ApiModule_ProvideStoredStringTwoFactory;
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
 * Component graph. Application-wide providers are held here, and each activity and fragment gets a
 * builder that creates a fresh subgraph per injection. Fields read by inner classes are
 * package-private, not private, so those classes can reach them directly.
 */
public final class AppComponentImpl implements AppComponent {
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<Context> contextProvider;
    private javax.a.a_2<SharedPreferences> sharedPreferencesProvider;
    javax.a.a_2<AppPreferences> repositoryProvider;
    javax.a.a_2<AppExecutors> configProvider;
    javax.a.a_2<LiveDataCallAdapterFactory> storeProvider;
    private javax.a.a_2<SplashActivityModule.Factory.Builder> splashBuilderProvider =
            new javax.a.a_2() {
                @Override
                public SplashActivityModule.Factory.Builder a() {
                    return new SplashActivitySubcomponentBuilder();
                }
            };
    private javax.a.a_2<LoginActivityModule.Factory.Builder> loginBuilderProvider =
            new javax.a.a_2() {
                @Override
                public LoginActivityModule.Factory.Builder a() {
                    return new LoginActivitySubcomponentBuilder();
                }
            };
    private javax.a.a_2<MainActivityModule.Factory.Builder> mainBuilderProvider =
            new javax.a.a_2() {
                @Override
                public MainActivityModule.Factory.Builder a() {
                    return new MainActivitySubcomponentBuilder();
                }
            };
    private javax.a.a_2<PlayerActivityModule.Factory.Builder> playerBuilderProvider =
            new javax.a.a_2() {
                @Override
                public PlayerActivityModule.Factory.Builder a() {
                    return new PlayerActivitySubcomponentBuilder();
                }
            };
    private javax.a.a_2<SettingsActivityModule.Factory.Builder> settingsBuilderProvider =
            new javax.a.a_2() {
                @Override
                public SettingsActivityModule.Factory.Builder a() {
                    return new SettingsActivitySubcomponentBuilder();
                }
            };

    @Override
    public void a(App app) {
        // Only these five activity classes can be injected through the activity map. The capacity
        // of 5 matches the five entries, and any other activity has no injector.
        app.a = a.a.d_2.a(a.b.d_2.a(5)
                .a(SplashActivity.class, splashBuilderProvider).a(LoginActivity.class,
                        loginBuilderProvider).a(MainActivity.class, mainBuilderProvider).a(PlayerActivity.class,
                        playerBuilderProvider).a(SettingsActivity.class, settingsBuilderProvider).a());
        // The remaining injector maps are empty, so no fragments, services, receivers or other
        // types are injectable at app level.
        app.b = a.a.d_2.a(Collections.emptyMap());
        app.c = a.a.d_2.a(Collections.emptyMap());
        app.d = a.a.d_2.a(Collections.emptyMap());
        app.e = a.a.d_2.a(Collections.emptyMap());
        app.f = false;
        app.g = a.a.d_2.a(Collections.emptyMap());
    }

    public static AppComponent.Builder builder() {
        // The byte argument only selects the package-visible constructor. Its value is ignored.
        return new Builder((byte) 0);
    }

    /**
     * Every app-level binding is wrapped once as a cached provider, so a single Context,
     * SharedPreferences, AppPreferences, AppExecutors and LiveData adapter factory exists per
     * component. Each provider is created before the one that depends on it.
     */
    private AppComponentImpl(Builder builder) {
        applicationProvider = a.b.c_2.a(builder.application);
        contextProvider = a.b.a_2.a(new AppModule_ProvideContextFactory(builder.appModule, applicationProvider));
        sharedPreferencesProvider = a.b.a_2.a(new AppModule_ProvideSharedPreferencesFactory(builder.appModule, contextProvider));
        repositoryProvider = a.b.a_2.a(new AppModule_ProvidePreferencesHelperFactory(builder.appModule, sharedPreferencesProvider));
        configProvider = a.b.a_2.a(net.raltenix.embyplayer.AppExecutors_Factory.create());
        storeProvider = a.b.a_2.a(new AppModule_ProvideLiveDataCallAdapterFactoryFactory(builder.appModule));
    }

    private static final class Builder implements AppComponent.Builder {
        AppModule appModule;
        Application application;

        private Builder() {}

        @Override
        public AppComponent.Builder setApplication(Application application0) {
            // Rejects a null Application right away, so build() only fails when setApplication was
            // never called.
            application = a.b.e_2.a(application0);
            return this;
        }

        @Override
        public AppComponent build() {
            // The module has no required state, so a default instance is supplied when none was
            // given. The Application has no default, so leaving it unset throws.
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            } else {
                return new AppComponentImpl(this);
            }
        }

        Builder(byte ignored) {
            this();
        }
    }

    private final class SplashActivitySubcomponentBuilder extends SplashActivityModule.Factory.Builder {
        private SplashActivity splashActivity;

        private SplashActivitySubcomponentBuilder() {
        }

        @Override
        public a.a.a_2<SplashActivity> a() {
            // The builder has to receive the activity through b() before a() is called. The
            // activity itself is only checked here and not stored in the injector.
            if (splashActivity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            } else {
                return new SplashActivitySubcomponentInjector();
            }
        }

        @Override
        public void b(SplashActivity splashActivity0) {
            splashActivity = a.b.e_2.a(splashActivity0);
        }

        SplashActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        private final class SplashActivitySubcomponentInjector implements SplashActivityModule.Factory {
            private SplashActivitySubcomponentInjector() {
            }

            @Override
            public void a(SplashActivity splashActivity) {
                splashActivity.m = a.a.d_2.a(Collections.emptyMap());
                splashActivity.n = a.a.d_2.a(Collections.emptyMap());
                splashActivity.preferencesHelper = AppComponentImpl.this.repositoryProvider.a();
            }

            SplashActivitySubcomponentInjector(byte ignored) {
                this();
            }
        }

    }

    private final class LoginActivitySubcomponentBuilder extends LoginActivityModule.Factory.Builder {
        NetworkModule networkModule;
        private LoginActivity loginActivity;

        private LoginActivitySubcomponentBuilder() {
        }

        @Override
        public a.a.a_2<LoginActivity> a() {
            // Modules without configuration are created lazily at build time. The activity is
            // still required.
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
        public void b(LoginActivity loginActivity0) {
            loginActivity = a.b.e_2.a(loginActivity0);
        }

        LoginActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        private final class LoginActivitySubcomponentImpl implements LoginActivityModule.Factory {
            private NetworkModule_ProvideHttpLoggingInterceptorFactory httpLoggingInterceptorProvider;
            private NetworkModule_ProvideAuthenticationInterceptorFactory authenticationInterceptorProvider;
            private NetworkModule_ProvideOkHttpClientFactory okHttpClientProvider;
            private LoginActivityViewModelFactory loginActivityViewModelFactoryProvider;

            private LoginActivitySubcomponentImpl() {
                initialize();
            }

            private void initialize() {
                httpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create
                        (networkModule);
                // The authentication interceptor takes the shared preferences provider, so
                // credentials come from the single app-wide AppPreferences instance.
                authenticationInterceptorProvider = NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModule, AppComponentImpl.this.repositoryProvider);
                // OkHttp provider is unscoped here, so each request for a client through this
                // provider builds a new one.
                okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
                loginActivityViewModelFactoryProvider = new LoginActivityViewModelFactory(okHttpClientProvider, AppComponentImpl.this.repositoryProvider);
            }

            @Override
            public void a(LoginActivity loginActivity) {
                loginActivity.m = a.a.d_2.a(Collections.emptyMap());
                loginActivity.n = a.a.d_2.a(Collections.emptyMap());
                loginActivity.viewModelFactory = new ViewModelFactory(
                        Collections.singletonMap(LoginActivityViewModel.class, loginActivityViewModelFactoryProvider));
            }

            LoginActivitySubcomponentImpl(byte ignored) {
                this();
            }
        }

    }

    private final class MainActivitySubcomponentBuilder extends MainActivityModule.Factory.Builder {
        NetworkModule networkModule;
        ApiModule apiModule;
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {
        }

        @Override
        public a.a.a_2<MainActivity> a() {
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
        public void b(MainActivity mainActivity0) {
            mainActivity = a.b.e_2.a(mainActivity0);
        }

        MainActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        private final class MainActivitySubcomponentImpl implements MainActivityModule.Factory {
            private NetworkModule_ProvideHttpLoggingInterceptorFactory httpLoggingInterceptorProvider;
            private NetworkModule_ProvideAuthenticationInterceptorFactory authenticationInterceptorProvider;
            private NetworkModule_ProvideOkHttpClientFactory okHttpClientProvider;
            private javax.a.a_2<String> baseUrlProvider;
            private javax.a.a_2<m> retrofitProvider;
            private javax.a.a_2<ApiService> embyServiceProvider;
            private ItemRepositoryFactory itemRepositoryFactoryProvider;
            private javax.a.a_2<String> userIdProvider;
            private HomeViewModelFactory homeViewModelFactoryProvider;
            private FolderViewModelFactory folderViewModelFactoryProvider;
            private MainViewModelFactory mainViewModelFactoryProvider;
            private javax.a.a_2<HomeFragmentModule.Factory.Builder> homeFragmentBuilderProvider=
                    new javax.a.a_2() {
                        @Override public HomeFragmentModule.Factory.Builder a() {

                            return new HomeFragmentSubcomponentBuilder();
                        }
                    };
            private javax.a.a_2<FolderFragmentModule.Factory.Builder> folderFragmentBuilderProvider=
                    new javax.a.a_2() {
                        @Override public FolderFragmentModule.Factory.Builder a() {

                            return new FolderFragmentSubcomponentBuilder();
                        }
                    };

            /**
             * Builds a new map on each call. MainActivity and both fragments get equal maps, but
             * never the same instance, and entries are HomeFragment and FolderFragment only.
             */
            private a.a.c_2<android.support.v4.app.h> getMapOfClassOfAndProviderOfFactoryOfFragment() {
                return a.a.d_2.a(a.b.d_2.a(2)
                        .a(HomeFragment.class, homeFragmentBuilderProvider)
                        .a(FolderFragment.class, folderFragmentBuilderProvider).a());
            }

            /**
             * Builds a new ViewModelFactory on each call. The underlying per-class factories are
             * shared, so the activity and its fragments create view models from the same
             * providers.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(a.b.d_2.a(3)
                        .a(HomeViewModel.class, homeViewModelFactoryProvider)
                        .a(FolderViewModel.class, folderViewModelFactoryProvider)
                        .a(MainViewModel.class, mainViewModelFactoryProvider).a());
            }

            private MainActivitySubcomponentImpl() {
                initialize();
            }

            private void initialize() {
                httpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModule);
                authenticationInterceptorProvider = NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModule,AppComponentImpl.this.repositoryProvider);
                okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
                // Cached per subcomponent. Each MainActivity injection reads the stored value once
                // and keeps it for that activity's lifetime.
                baseUrlProvider = a.b.a_2.a(ApiModule_ProvideStoredStringFactory.create(apiModule, AppComponentImpl.this.repositoryProvider));
                // Retrofit depends on the OkHttp client, the LiveData call adapter and the cached
                // base URL. The URL is read from preferences once per subcomponent, so a server
                // change only takes effect for activities injected after it.
                retrofitProvider = a.b.a_2.a(ApiModule_ProvideRetrofitFactory.create(apiModule, okHttpClientProvider, AppComponentImpl.this.storeProvider, baseUrlProvider));
                embyServiceProvider = a.b.a_2.a(ApiModule_ProvideEmbyServiceFactory.create(apiModule, retrofitProvider));
                // The item repository factory combines the app-wide executors with this
                // subcomponent's API service, which is single per subcomponent.
                itemRepositoryFactoryProvider = new ItemRepositoryFactory(AppComponentImpl.this.configProvider, embyServiceProvider);
                // User id is cached the same way as the base URL. The three view model factories
                // below share this one provider, so they always see the same id.
                userIdProvider = a.b.a_2.a(new ApiModule_ProvideStoredStringTwoFactory(apiModule, AppComponentImpl.this.repositoryProvider));
                homeViewModelFactoryProvider = new HomeViewModelFactory(itemRepositoryFactoryProvider, userIdProvider);
                folderViewModelFactoryProvider = new FolderViewModelFactory(itemRepositoryFactoryProvider, userIdProvider);
                mainViewModelFactoryProvider = new MainViewModelFactory(itemRepositoryFactoryProvider, userIdProvider);
            }

            @Override
            public void a(MainActivity mainActivity) {
                mainActivity.m = getMapOfClassOfAndProviderOfFactoryOfFragment();
                mainActivity.n = a.a.d_2.a(Collections.emptyMap());
                mainActivity.viewModelFactory = getViewModelFactory();
            }

            MainActivitySubcomponentImpl(byte ignored) {
                this();
            }

            private final class HomeFragmentSubcomponentBuilder extends HomeFragmentModule.Factory
                    .Builder {
                private HomeFragment homeFragment;

                private HomeFragmentSubcomponentBuilder() {
                }

                @Override
                public a.a.a_2<HomeFragment> a() {
                    if (homeFragment == null) {
                        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                    } else {
                        return new HomeFragmentSubcomponentInjector();
                    }
                }

                @Override
                public void b(HomeFragment homeFragment0) {
                    homeFragment = a.b.e_2.a(homeFragment0);
                }

                HomeFragmentSubcomponentBuilder(byte ignored) {
                    this();
                }

                private final class HomeFragmentSubcomponentInjector implements HomeFragmentModule.Factory {
                    private HomeFragmentSubcomponentInjector() {
                    }

                    @Override
                    public void a(HomeFragment homeFragment) {
                        // Child fragments of a home fragment resolve against the same Home/Folder
                        // map as the activity. A nested fragment of any other type has no entry.
                        homeFragment.childFragmentInjector = MainActivitySubcomponentImpl.this
                                .getMapOfClassOfAndProviderOfFactoryOfFragment();
                        homeFragment.viewModelFactory = MainActivitySubcomponentImpl.this.getViewModelFactory();
                        homeFragment.preferencesHelper = AppComponentImpl.this.repositoryProvider.a();
                    }

                    HomeFragmentSubcomponentInjector(byte ignored) {
                        this();
                    }
                }

            }

            private final class FolderFragmentSubcomponentBuilder extends FolderFragmentModule.Factory
                    .Builder {
                private FolderFragment folderFragment;

                private FolderFragmentSubcomponentBuilder() {
                }

                @Override
                public a.a.a_2<FolderFragment> a() {
                    if (folderFragment == null) {
                        throw new IllegalStateException(FolderFragment.class.getCanonicalName() + " must be set");
                    } else {
                        return new FolderFragmentSubcomponentInjector();
                    }
                }

                @Override
                public void b(FolderFragment folderFragment0) {
                    folderFragment = a.b.e_2.a(folderFragment0);
                }

                FolderFragmentSubcomponentBuilder(byte ignored) {
                    this();
                }

                private final class FolderFragmentSubcomponentInjector implements FolderFragmentModule.Factory {
                    private FolderFragmentSubcomponentInjector() {
                    }

                    @Override
                    public void a(FolderFragment folderFragment) {
                        folderFragment.childFragmentInjector =
                                MainActivitySubcomponentImpl.this
                                        .getMapOfClassOfAndProviderOfFactoryOfFragment();
                        folderFragment.viewModelFactory = getViewModelFactory();
                        folderFragment.preferencesHelper = AppComponentImpl.this.repositoryProvider.a();
                    }

                    FolderFragmentSubcomponentInjector(byte ignored) {
                        this();
                    }
                }

            }

        }

    }

    private final class PlayerActivitySubcomponentBuilder extends PlayerActivityModule.Factory.Builder {
        MediaModule mediaModule;
        NetworkModule networkModule;
        ApiModule apiModule;
        private PlayerActivity playerActivity;

        private PlayerActivitySubcomponentBuilder() {
        }

        @Override
        public a.a.a_2<PlayerActivity> a() {
            // All three modules are defaulted here. Only the activity must be supplied through
            // b().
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
        public void b(PlayerActivity playerActivity0) {
            playerActivity = a.b.e_2.a(playerActivity0);
        }

        PlayerActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        private final class PlayerActivitySubcomponentImpl implements PlayerActivityModule.Factory {
            private MediaModule mediaModule;
            private javax.a.a_2<com.google.android.exoplayer2.k.i> bandwidthMeterProvider;
            private NetworkModule_ProvideHttpLoggingInterceptorFactory httpLoggingInterceptorProvider;
            private NetworkModule_ProvideAuthenticationInterceptorFactory authenticationInterceptorProvider;
            private NetworkModule_ProvideOkHttpClientFactory okHttpClientProvider;
            private javax.a.a_2<String> baseUrlProvider;
            private javax.a.a_2<m> retrofitProvider;
            private javax.a.a_2<ApiService> embyServiceProvider;

            private PlayerActivitySubcomponentImpl() {
                initialize();
            }

            private void initialize() {
                // Copies the builder's MediaModule into this instance before the next line passes
                // it on. Reordering these two lines would hand a null module to the bandwidth
                // meter factory.
                this.mediaModule = PlayerActivitySubcomponentBuilder.this.mediaModule;
                bandwidthMeterProvider = a.b.a_2.a(new MediaModule_ProvideBandwidthMeterFactory(mediaModule));
                httpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModule);
                authenticationInterceptorProvider = NetworkModule_ProvideAuthenticationInterceptorFactory.create(networkModule, AppComponentImpl.this.repositoryProvider);
                okHttpClientProvider = NetworkModule_ProvideOkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authenticationInterceptorProvider);
                baseUrlProvider = a.b.a_2.a(ApiModule_ProvideStoredStringFactory.create(apiModule, AppComponentImpl.this.repositoryProvider));
                retrofitProvider = a.b.a_2.a(ApiModule_ProvideRetrofitFactory.create(apiModule, okHttpClientProvider, AppComponentImpl.this.storeProvider, baseUrlProvider));
                embyServiceProvider = a.b.a_2.a(ApiModule_ProvideEmbyServiceFactory.create(apiModule, retrofitProvider));
            }

            @Override
            public void a(PlayerActivity playerActivity) {
                playerActivity.m = a.a.d_2.a(Collections.emptyMap());
                playerActivity.n = a.a.d_2.a(Collections.emptyMap());
                // The player shares the app-wide preferences instance with every other injected
                // class.
                playerActivity.preferencesHelper = AppComponentImpl.this.repositoryProvider.a();
                playerActivity.bandwidthMeter = bandwidthMeterProvider.a();
                // The data source factory is rebuilt on every injection from the current bandwidth
                // meter. The non-null check makes a null result fail here with this message
                // instead of later in playback.
                playerActivity.mediaDataSourceFactory = a.b.e_2.a(MediaModule.provideDataSourceFactory(bandwidthMeterProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
                playerActivity.embyService = embyServiceProvider.a();
            }

            PlayerActivitySubcomponentImpl(byte ignored) {
                this();
            }
        }

    }

    private final class SettingsActivitySubcomponentBuilder extends SettingsActivityModule.Factory.Builder {
        private SettingsActivity settingsActivity;

        private SettingsActivitySubcomponentBuilder() {
        }

        @Override
        public a.a.a_2<SettingsActivity> a() {
            if (settingsActivity == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            } else {
                return new SettingsActivitySubcomponentInjector();
            }
        }

        @Override
        public void b(SettingsActivity settingsActivity0) {
            settingsActivity = a.b.e_2.a(settingsActivity0);
        }

        SettingsActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        private final class SettingsActivitySubcomponentInjector implements SettingsActivityModule.Factory {
            private SettingsActivitySubcomponentInjector() {
            }

            @Override
            public void a(SettingsActivity settingsActivity) {
                // The injector fields are set through the injecting base activity type.
                a.a.a.a_2 activity = settingsActivity;
                // Settings gets empty injector maps and no other bindings.
                activity.m = a.a.d_2.a(Collections.emptyMap());
                activity.n = a.a.d_2.a(Collections.emptyMap());
            }

            SettingsActivitySubcomponentInjector(byte ignored) {
                this();
            }
        }

    }
}
