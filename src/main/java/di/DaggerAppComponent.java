/*
 * Builds the app's shared services from one Application and hands them out through AppComponent's
 * getters and a nested SubComponent. The constructor creates the module objects and wires
 * providers in dependency order: context, keystore and PIN storage, the Room database and its
 * DAOs, Gson, the HTTP client, the Retrofit APIs, then the repositories that combine them. A
 * provider wrapped in DoubleCheck builds its object on the first get() and returns that same
 * object afterwards, so that binding is shared across the app. A getter that calls new returns a
 * fresh object on each call. The constructor itself calls no get(), so nothing is built until a
 * getter or another provider first asks.
 */
package di;

import android.app.Application;

import api.GwenApi;
import api.GwenService;
import api.LoyaltyApi;
import api.PitchApi;

import app.account.AccountModule;
import app.context.ContextModule;
import app.dao.AttachmentDao;
import app.dao.BasketballMatchDao;
import app.dao.FeedDao;
import app.dao.ForumDao;
import app.dao.ForumDao2;
import app.dao.GiftApi;
import app.dao.LikeDataSource;
import app.dao.MatchDao;
import app.dao.MatchDao2;
import app.dao.PlayerDao;
import app.dao.PlayerDao2;
import app.dao.SmaDao;
import app.dao.StoryCollectionDaoApi;
import app.dao.StoryItemDaoApi;
import app.data.ApiWrapper;
import app.data.DailyPlayersLoader;
import app.data.DataRepository;
import app.data.DefaultApiWrapper;
import app.data.DeviceIdGenerator;
import app.data.FeedRepository;
import app.data.LikeDependencies;
import app.data.LikeRepository;
import app.data.NavigationState;
import app.data.OnboardingRepository;
import app.data.PublicKeyRepository;
import app.data.QuizRepository;
import app.data.SecondaryApiRepository;
import app.data.ShopRepository;
import app.data.SocketRepository;
import app.data.StoryRepository;
import app.data.UserRepository;
import app.data.UserSessionRepository;
import app.data.paging.LikesPagingSource;
import app.data.paging.MatchPagingSource;
import app.data.paging.PlayerRepository;
import app.data.paging.TeamTableRepository;
import app.di.AppComponent;
import app.di.SubComponent;
import app.di2.ApiServiceProvider;
import app.di2.AuthenticatorCacheProvider;
import app.di2.DaoProvider;
import app.di2.DatabaseProvider;
import app.di2.FallbackInterceptorProvider;
import app.di2.GsonWithDateProvider;
import app.di2.GsonWithSafeAdaptersProvider;
import app.di2.HttpModule;
import app.di2.InterceptorProvider;
import app.di2.MiscProvider;
import app.di2.NetworkModule;
import app.di2.NetworkModuleProvider;
import app.di2.NetworkProvider;
import app.di2.OkHttpClientProvider;
import app.di2.RemoteConfigProvider;
import app.di2.RetrofitProvider;
import app.di2.SafeGsonProvider;
import app.di2.SingletonProvider;
import app.di2.TheQKitProvider;
import app.modules.BillingModule;
import app.modules.DatabaseModule;
import app.modules.PlayerDefenceStatsBinding;
import app.modules.TheQModule;
import app.network.ApiModule;
import app.pin.PinModule;
import app.pipeline.BillingService;
import app.prefs.SecurePinPreferences;
import app.quiz2.GameLauncher;
import app.quiz2.TheQGameManager;
import app.retrofit.RetrofitModule;
import app.zenraria.RenroVelUpdater;

import auth.AccountAuthenticator;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.google.gson.Gson;

import core.CoreModule;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import feature.FeatureFlags;
import feature.FeatureModule;
import json.GsonModule;
import quizkit.QuizKitModule;
import remote.RemoteModule;
import repository.RepositoryModule;
import retrofit2.Retrofit;
import service.ServiceModule;
import viewmodel.ViewModelModule;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

import se.velrivik.pitch.db.ForzaDatabase;
import se.velrivik.pitch.repository.biometric.BiometricRepository;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;
import se.velrivik.pitch.utils.SmaAttachmentRepository;

/**
 * The app's component, written by hand in the form Dagger generates (no annotation processor runs
 * in this build). It joins the SwitchingProviders of app/di2: one instance per binding where the
 * app keeps one (database, HTTP client, APIs, repositories), a fresh one per call elsewhere.
 * The module holders passed in by ForzaApplication carry no state.
 */
public final class DaggerAppComponent implements AppComponent {

    private final Application application;

    /**
     * Each provider field is assigned once in the constructor. The ones set from
     * DoubleCheck.provider memoize, but giftApiProvider is not wrapped in DoubleCheck, so each of
     * its get() calls goes back through its DatabaseProvider.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<android.content.Context> contextProvider;
    private final Provider<AccountAuthenticator> accountAuthenticatorProvider;
    private final Provider<SecurePinPreferences> securePinPreferencesProvider;
    private final Provider<com.google.crypto.tink.Aead> pinAeadProvider;
    private final Provider<di.HardwareKeySigner> hardwareKeySignerProvider;
    private final Provider<ForzaDatabase> databaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Gson> safeGsonProvider;
    private final Provider<okhttp3.OkHttpClient> httpClientProvider;
    private final Provider<PitchApi> pitchApiProvider;
    private final Provider<GwenApi> gwenApiProvider;
    private final Provider<GwenService> gwenServiceProvider;
    private final Provider<LoyaltyApi> loyaltyApiProvider;
    private final Provider<GiftApi> giftApiProvider;
    private final Provider<BillingService> billingServiceProvider;
    private final Provider<app.config.flags.RemoteConfigHolder> remoteConfigHolderProvider;
    private final Provider<SmaAttachmentRepository> smaAttachmentRepositoryProvider;
    private final Provider<SocketRepository> socketRepositoryProvider;
    private final Provider<DeviceIdGenerator> deviceIdGeneratorProvider;
    private final Provider<QuizRepository> quizRepositoryProvider;
    private final Provider<RenroVelUpdater> renroVelUpdaterProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<LikeRepository> likeRepositoryProvider;
    private final Provider<TheQGameManager> gameManagerProvider;

    /**
     * Built once at the end of the constructor and returned by getSubComponent, so all callers
     * share its memoized repositories.
     */
    private final SubComponent subComponent;

    public DaggerAppComponent(CoreModule coreModule, network.NetworkModule networkModule,
            database.DatabaseModule databaseModule, RepositoryModule repositoryModule,
            ServiceModule serviceModule, LocalizationApplicationDelegate localizationDelegate,
            FeatureFlags featureFlags, feature.PlayerDefenceStatsBinding remoteConfigBinding,
            ViewModelModule viewModelModule, FeatureModule featureModule, Application application,
            Object unused) {
        this.application = application;
        // Each module object is created once here and shared by every provider built from it
        // below.
        ContextModule contextModule = new ContextModule();
        AccountModule accountModule = new AccountModule();
        PinModule pinModule = new PinModule();
        DatabaseModule roomModule = new DatabaseModule();
        GsonModule gsonModule = new GsonModule();
        NetworkModule interceptorModule = new NetworkModule();
        HttpModule httpModule = new HttpModule();
        RetrofitModule retrofitModule = new RetrofitModule();
        RemoteModule remoteModule = new RemoteModule();
        ApiModule apiModule = new ApiModule();
        QuizKitModule quizKitModule = new QuizKitModule();
        BillingModule billingModule = new BillingModule();
        TheQModule theQModule = new TheQModule();
        PlayerDefenceStatsBinding remoteConfigModule = new PlayerDefenceStatsBinding();

        // InstanceFactory returns the given application on every get(). The context, account and
        // PIN singletons below are built from it.
        applicationProvider = InstanceFactory.create(application);
        contextProvider = DoubleCheck.provider(new SingletonProvider(contextModule, applicationProvider));
        accountAuthenticatorProvider = DoubleCheck.provider(new SingletonProvider(accountModule, applicationProvider));
        // The constructor reference makes a new AndroidKeyStoreSigner per get(). DoubleCheck keeps
        // the first object MiscProvider returns, so getBiometricRepository and
        // getPublicKeyRepository share one signer.
        hardwareKeySignerProvider = DoubleCheck.provider(new MiscProvider(pinModule, (Provider) AndroidKeyStoreSigner::new, 0));
        // The same PIN module object backs the signer, the PIN preferences and the Aead; they
        // differ only in provider class and trailing index.
        securePinPreferencesProvider = DoubleCheck.provider(new MiscProvider(pinModule, contextProvider, 1));
        pinAeadProvider = DoubleCheck.provider(new SingletonProvider(pinModule, contextProvider));

        // Room: one database; the DAOs are read from it.
        databaseProvider = DoubleCheck.provider(new DatabaseProvider(roomModule, contextProvider, 0));
        // The DAO providers are not memoized. Each get() asks the one memoized database again, so
        // every DAO comes from the same Room instance.
        Provider<FeedDao> feedDao = new DaoProvider(roomModule, databaseProvider, 0);
        Provider<BasketballMatchDao> basketballMatchDao = new DaoProvider(roomModule, databaseProvider, 1);
        Provider<MatchDao2> matchDao2 = new DaoProvider(roomModule, databaseProvider, 2);
        Provider<StoryCollectionDaoApi> storyCollectionDao = new DaoProvider(roomModule, databaseProvider, 3);
        Provider<ForumDao> forumDao = new DaoProvider(roomModule, databaseProvider, 4);
        Provider<MatchDao> matchDao = new DaoProvider(roomModule, databaseProvider, 5);
        Provider<SmaDao> smaDao = new DaoProvider(roomModule, databaseProvider, 6);
        Provider<AttachmentDao> attachmentDao = new DaoProvider(roomModule, databaseProvider, 7);
        Provider<LikeDataSource> likeDataSource = new DatabaseProvider(roomModule, databaseProvider, 1);
        Provider<PlayerDao2> playerDao2 = new DatabaseProvider(roomModule, databaseProvider, 2);
        Provider<StoryItemDaoApi> storyItemDao = new DatabaseProvider(roomModule, databaseProvider, 3);
        Provider<ForumDao2> forumDao2 = new DatabaseProvider(roomModule, databaseProvider, 4);
        Provider<PlayerDao> playerDao = new DatabaseProvider(roomModule, databaseProvider, 5);
        // Kept as a field because billingServiceProvider reads it below.
        giftApiProvider = new DatabaseProvider(roomModule, databaseProvider, 6);

        // Gson: with Date and Question adapters for the API, and the plain safe one.
        gsonProvider = DoubleCheck.provider(new GsonWithDateProvider(gsonModule));
        safeGsonProvider = DoubleCheck.provider(new GsonWithSafeAdaptersProvider(gsonModule));

        // The main HTTP client: token authenticator, the interceptor set and a 100 MiB cache.
        Provider authTokenInterceptor = DoubleCheck.provider(new NetworkModuleProvider(interceptorModule, contextProvider, accountAuthenticatorProvider, 0));
        Provider authenticator = new AuthenticatorCacheProvider(interceptorModule, authTokenInterceptor, 0);
        // Memoized, so the HTTP client is always handed the same cache object.
        Provider cache = DoubleCheck.provider(new AuthenticatorCacheProvider(interceptorModule, contextProvider, 1));
        Provider<Interceptor> defaultHeaders = new InterceptorProvider(interceptorModule, contextProvider, 0);
        Provider<Interceptor> authHeader = new InterceptorProvider(interceptorModule, contextProvider, 1);
        Provider<Interceptor> jsonHeader = new OkHttpClientProvider(interceptorModule);
        Provider<Interceptor> error = new FallbackInterceptorProvider(interceptorModule, 0);
        Provider<Interceptor> gzip = new FallbackInterceptorProvider(interceptorModule, 1);
        Provider<Interceptor> healthCheck = new GsonWithDateProvider(interceptorModule);
        Provider<Interceptor> retry = new GsonWithSafeAdaptersProvider(interceptorModule);
        Provider<Interceptor> timeout = new SafeGsonProvider(interceptorModule);
        // Builds a new set on each get(). LinkedHashSet keeps insertion order, so the order of the
        // adds below is the order in which the set is iterated. Adding an interceptor equal to one
        // already present leaves the set unchanged.
        Provider<Set<Interceptor>> interceptors = () -> {
            Set<Interceptor> set = new LinkedHashSet<>();
            set.add(defaultHeaders.get());
            // The token interceptor is the client's authenticator and also puts the bearer token on each request.
            set.add((Interceptor) authTokenInterceptor.get());
            // Retry sits before the error interceptor: it retries the 5xx answers that one turns into ForzaException.
            set.add(retry.get());
            set.add(error.get());
            set.add(gzip.get());
            set.add(healthCheck.get());
            set.add(timeout.get());
            return set;
        };
        // Memoized, so the authenticator, interceptor set and cache are used for one client. The
        // three Retrofit providers below all build on that one client.
        httpClientProvider = DoubleCheck.provider(new NetworkProvider(httpModule, authenticator, interceptors, cache));

        // Retrofit clients and the APIs built from them.
        Provider<Retrofit> mainRetrofit = DoubleCheck.provider(new MiscProvider(retrofitModule, httpClientProvider));
        Provider<Retrofit> gwenRetrofit = DoubleCheck.provider(new RetrofitProvider(remoteModule, httpClientProvider, gsonProvider, 2));
        Provider optionalRetrofit = DoubleCheck.provider(new RetrofitProvider(remoteModule, httpClientProvider, gsonProvider, 3));
        pitchApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, mainRetrofit, 0));
        gwenApiProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, gwenRetrofit, 1));
        gwenServiceProvider = DoubleCheck.provider(new ApiServiceProvider(apiModule, optionalRetrofit, 2));
        // The API is made with Retrofit.create directly. DoubleCheck keeps the first proxy, so
        // create runs only once.
        loyaltyApiProvider = DoubleCheck.provider(() -> mainRetrofit.get().create(LoyaltyApi.class));

        // The trivia kit's own client and API.
        Provider quizClient = new OkHttpClientProvider(quizKitModule);
        Provider quizGson = new SafeGsonProvider(quizKitModule);
        Provider quizRetrofit = DoubleCheck.provider(new NetworkModuleProvider(quizKitModule, quizClient, quizGson));
        Provider theQKitApi = DoubleCheck.provider(new TheQKitProvider(quizKitModule, quizRetrofit, 1));

        remoteConfigHolderProvider = DoubleCheck.provider(new RemoteConfigProvider(remoteConfigModule));
        // Combines the shared context and PitchApi with the gift API, which comes from the
        // database provider.
        billingServiceProvider = DoubleCheck.provider(new NetworkProvider(billingModule, contextProvider, pitchApiProvider, giftApiProvider));
        smaAttachmentRepositoryProvider = DoubleCheck.provider(new SingletonProvider(contextProvider, attachmentDao));

        // Repositories.
        socketRepositoryProvider = DoubleCheck.provider(() -> new SocketRepository(accountAuthenticatorProvider.get()));
        deviceIdGeneratorProvider = DoubleCheck.provider(() -> new DeviceIdGenerator(contextProvider.get(), gsonProvider.get()));
        // This lambda runs once, so the season is set only when the repository is first built and
        // is not set here again.
        quizRepositoryProvider = DoubleCheck.provider(() -> {
            QuizRepository quizRepository = new QuizRepository(pitchApiProvider.get(), socketRepositoryProvider.get(), gsonProvider.get());
            // The season whose polls channel ("polls:<season>") the quiz events follow: the club configuration's.
            quizRepository.setSeasonId((long) se.velrivik.pitch.utils.FlavorConfig.instance.getSeasonId());
            return quizRepository;
        });
        // The inner DoubleCheck builds the game manager once, from the application, a new
        // FirebaseAuthHolder and the trivia kit API. The outer DoubleCheck keeps whatever
        // SingletonProvider returns from it.
        gameManagerProvider = DoubleCheck.provider(new SingletonProvider(theQModule,
                DoubleCheck.provider(() -> new TheQGameManager(application, new app.quiz2.FirebaseAuthHolder(), (app.quiz2.SeasonApi) theQKitApi.get()))));
        // The updater gets a Lazy rather than the manager. Building the updater, and the
        // UserRepository that needs it, does not build the game manager; that happens on the
        // Lazy's first get().
        renroVelUpdaterProvider = DoubleCheck.provider(() -> new RenroVelUpdater((dagger.Lazy) DoubleCheck.lazy(gameManagerProvider)));
        // Every provider read here is memoized, so the UserRepository receives the same account,
        // API, device id, updater, context, database and PIN objects as every other user of them.
        userRepositoryProvider = DoubleCheck.provider(() -> new UserRepository(accountAuthenticatorProvider.get(), pitchApiProvider.get(),
                deviceIdGeneratorProvider.get(), renroVelUpdaterProvider.get(), contextProvider.get(), databaseProvider.get(),
                securePinPreferencesProvider.get()));
        // The LikesPagingSource is made inside the memoized lambda, so only one is made, on the
        // like data source's get() at that moment.
        likeRepositoryProvider = DoubleCheck.provider(() -> new LikeRepository(contextProvider.get(),
                new LikesPagingSource(likeDataSource.get()), socketRepositoryProvider.get()));

        // Created after every outer provider field is set, so the SubComponent's repository
        // lambdas can read those fields whenever they first run.
        subComponent = new SubComponentImpl(feedDao, basketballMatchDao, matchDao2, storyCollectionDao, forumDao, matchDao,
                smaDao, playerDao2, storyItemDao, forumDao2, playerDao);
    }

    @Override
    public PitchApi getPitchApi() {
        return pitchApiProvider.get();
    }

    @Override
    public RenroVelUpdater getRenroVelUpdater() {
        return renroVelUpdaterProvider.get();
    }

    /**
     * A new loader per call; only the API under it is shared.
     */
    @Override
    public DailyPlayersLoader getDailyPlayersLoader() {
        return new DailyPlayersLoader(pitchApiProvider.get());
    }

    @Override
    public SmaAttachmentRepository getSmaAttachmentRepository() {
        return smaAttachmentRepositoryProvider.get();
    }

    @Override
    public BiometricRepository getBiometricRepository() {
        // A new repository per call, built on the shared context and the shared hardware signer.
        return new BiometricRepository(contextProvider.get(), hardwareKeySignerProvider.get());
    }

    @Override
    public PinCodeRepository getPinCodeRepository() {
        // Receives the Aead provider rather than an Aead, so the Aead is built only when a
        // repository first asks for it. The memoized provider then gives every PinCodeRepository
        // the same Aead.
        return new PinCodeRepository(securePinPreferencesProvider.get(), pinAeadProvider);
    }

    /** One per app: it holds the challenge poll and the last challenge the PIN and biometric screens read. */
    private PublicKeyRepository publicKeyRepository;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two repositories.
     * The first call builds it, and later calls return that one object.
     */
    @Override
    public synchronized PublicKeyRepository getPublicKeyRepository() {
        if (publicKeyRepository == null) {
            publicKeyRepository = new PublicKeyRepository(pitchApiProvider.get(), userRepositoryProvider.get(), securePinPreferencesProvider.get(),
                    deviceIdGeneratorProvider.get(), hardwareKeySignerProvider.get());
        }
        return publicKeyRepository;
    }

    @Override
    public LikeDependencies getLikeDependencies() {
        // A new holder per call, built on the memoized remote config holder and the memoized API.
        return new LikeDependencies(remoteConfigHolderProvider.get(), pitchApiProvider.get());
    }

    @Override
    public SubComponent getSubComponent() {
        // The same SubComponentImpl on every call.
        return subComponent;
    }

    @Override
    public SecurePinPreferences getSecurePinPreferences() {
        return securePinPreferencesProvider.get();
    }

    @Override
    public ForzaDatabase getDatabase() {
        return databaseProvider.get();
    }

    @Override
    public OnboardingRepository getOnboardingRepository() {
        // A new repository per call, built on the shared API and user repository.
        return new OnboardingRepository(pitchApiProvider.get(), userRepositoryProvider.get());
    }

    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    @Override
    public DeviceIdGenerator getDeviceIdGenerator() {
        return deviceIdGeneratorProvider.get();
    }

    @Override
    public AccountAuthenticator getAccountAuthenticator() {
        return accountAuthenticatorProvider.get();
    }

    /**
     * An inner class, so its lambdas reach the outer component's providers. Its four repository
     * providers are memoized like the outer ones; its other getters build a fresh object per call.
     */
    private final class SubComponentImpl implements SubComponent {
        private final Provider<FeedRepository> feedRepositoryProvider;
        private final Provider<DataRepository> dataRepositoryProvider;
        private final Provider<StoryRepository> storyRepositoryProvider;
        private final Provider<UserSessionRepository> userSessionRepositoryProvider;

        SubComponentImpl(Provider<FeedDao> feedDao, Provider<BasketballMatchDao> basketballMatchDao, Provider<MatchDao2> matchDao2,
                Provider<StoryCollectionDaoApi> storyCollectionDao, Provider<ForumDao> forumDao, Provider<MatchDao> matchDao,
                Provider<SmaDao> smaDao, Provider<PlayerDao2> playerDao2, Provider<StoryItemDaoApi> storyItemDao,
                Provider<ForumDao2> forumDao2, Provider<PlayerDao> playerDao) {
            // The feed and topic paging sources are made inside the memoized lambda, so one of
            // each is made, when the feed repository is first built.
            feedRepositoryProvider = DoubleCheck.provider(() -> new FeedRepository(contextProvider.get(), pitchApiProvider.get(),
                    gwenServiceProvider.get(), deviceIdGeneratorProvider.get(), new app.data.paging.FeedPagingSource(feedDao.get()),
                    new app.data.paging.TopicPagingSource(forumDao2.get()), likeRepositoryProvider.get(), userRepositoryProvider.get()));
            // Each store and paging source wraps its own DAO. The DAO providers are not memoized,
            // so each get() here goes back to the database for that DAO.
            dataRepositoryProvider = DoubleCheck.provider(() -> new DataRepository(contextProvider.get(), pitchApiProvider.get(),
                    gwenServiceProvider.get(), gsonProvider.get(), new MatchPagingSource(matchDao2.get()),
                    new app.data.paging.MatchSyncStore(basketballMatchDao.get()), new TeamTableRepository(forumDao.get()),
                    new PlayerRepository(playerDao2.get()), socketRepositoryProvider.get(),
                    new app.data.paging.MatchStore(matchDao.get()), new app.data.paging.PlayerStore(playerDao.get()),
                    new app.data.paging.TableStore(smaDao.get())));
            // Two classes share the simple name StoryRepository, so the paging one is named in
            // full to tell it from the imported one.
            storyRepositoryProvider = DoubleCheck.provider(() -> new StoryRepository(contextProvider.get(), pitchApiProvider.get(),
                    accountAuthenticatorProvider.get(), gsonProvider.get(),
                    new app.data.paging.StoryRepository(storyCollectionDao.get(), storyItemDao.get()), socketRepositoryProvider.get(),
                    likeRepositoryProvider.get(), userRepositoryProvider.get()));
            userSessionRepositoryProvider = DoubleCheck.provider(() -> new UserSessionRepository(contextProvider.get(),
                    pitchApiProvider.get(), gwenApiProvider.get()));
        }

        @Override
        public SecondaryApiRepository getSecondaryApiRepository() {
            // Built on loyaltyApiProvider, the API made from the main Retrofit; a new repository
            // per call.
            return new SecondaryApiRepository(loyaltyApiProvider.get());
        }

        @Override
        public DefaultApiWrapper getForzaApiWrapper() {
            return new DefaultApiWrapper(pitchApiProvider.get());
        }

        @Override
        public Lazy<GameLauncher> getGameLauncher() {
            // A new Lazy per call. Each one reads the memoized gameManagerProvider, so all of them
            // yield the same game manager.
            return (Lazy) DoubleCheck.lazy(gameManagerProvider);
        }

        @Override
        public ApiWrapper getApiWrapper() {
            return new ApiWrapper(pitchApiProvider.get());
        }

        @Override
        public SocketRepository getSocketRepository() {
            return socketRepositoryProvider.get();
        }

        @Override
        public ShopRepository getShopRepository() {
            // Not memoized: each call gets a new ShopRepository on the shared PitchApi.
            return new ShopRepository(pitchApiProvider.get());
        }

        @Override
        public LikeRepository getLikeRepository() {
            return likeRepositoryProvider.get();
        }

        @Override
        public UserSessionRepository getUserSessionRepository() {
            return userSessionRepositoryProvider.get();
        }

        @Override
        public FeedRepository getFeedRepository() {
            return feedRepositoryProvider.get();
        }

        @Override
        public BillingService getBillingService() {
            return billingServiceProvider.get();
        }

        @Override
        public DataRepository getDataRepository() {
            return dataRepositoryProvider.get();
        }

        @Override
        public StoryRepository getStoryRepository() {
            return storyRepositoryProvider.get();
        }

        @Override
        public NavigationState getNavigationState() {
            // A new NavigationState per call, on the shared context.
            return new NavigationState(contextProvider.get());
        }

        @Override
        public QuizRepository getQuizRepository() {
            // The memoized repository, with its season already set when it was first built.
            return quizRepositoryProvider.get();
        }
    }
}
