package app.di;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK's built objects; the ad SDK can't be had here. Each keeps the inputs it
 * was built from, and, asked for its product, gives back a plain object of its own built from it.
 */
public class Assembled implements Provider,
        Binding,
        r02,
        u5.r02,
        ActivityMonitor,
        BackgroundExecutor,
        CallbackListeners,
        ChargeService,
        ClientOptions,
        ContactsService,
        Counters,
        DisplayListeners,
        Environment,
        ErrorReporter,
        EventHub,
        EventListener,
        EventListeners,
        ExecutorBinding,
        ExtrasService,
        FlagValues,
        FrozenSet,
        HandlerBinding,
        HttpService,
        IdentityService,
        ImageService,
        ImmutableEntrySet,
        ImportListService,
        ImportService,
        InitializationState,
        InterceptorService,
        KeyService,
        KeyStoreService,
        LifecycleListeners,
        ListenerRegistry,
        LocaleService,
        LogService,
        Metadata,
        MetadataListeners,
        MetricsService,
        MetricsWriterService,
        NetworkMonitor,
        ObserverDispatcher,
        Options,
        PairService,
        PlaybackService,
        Presenter,
        PresenterCoordinator,
        PrimaryConfig,
        PrimaryListeners,
        ReaderService,
        ReportingClient,
        ReportingListeners,
        RequestConfig,
        RequestExtras,
        RequestInfo,
        ResourceLoader,
        ResourceSet,
        RouteService,
        RoutingService,
        SecondaryConfig,
        SessionService,
        Settings,
        SharedListeners,
        SharedState,
        StateListeners,
        SyncService,
        TaskRunner,
        TaskService,
        ThemeService,
        VersionService,
        VisibilityMonitor,
        WorkerPool,
        bc0,
        c60,
        h_2,
        i51,
        i61,
        if0,
        kg,
        kh0,
        kx0,
        nb0,
        re,
        s41,
        u40,
        w40,
        wa0,
        y61,
        yg0,
        z40,
        zg0,
        u5.bc0,
        u5.c00,
        u5.c51,
        u5.c60,
        u5.h_2,
        u5.i51,
        u5.i61,
        u5.i80,
        u5.kg,
        u5.nb0,
        u5.p61,
        u5.re,
        u5.s41,
        u5.u91,
        u5.wa0,
        u5.y61,
        u5.zg0,
        y.d_2 {
    public final List<Object> inputs;

    public Assembled(Object... inputs) {
        this.inputs = Arrays.asList(inputs);
    }

    @Override
    public Object get() {
        return new Assembled(this);
    }

    @Override
    public Object b() {
        return get();
    }

    /** What a provider, binding or r02 provides; anything else is its own value. */
    public static Object provided(Object source) {
        if (source instanceof Provider) {
            return ((Provider) source).get();
        }
        if (source instanceof Binding) {
            return ((Binding) source).get();
        }
        if (source instanceof r02) {
            return ((r02) source).b();
        }
        if (source instanceof u5.r02) {
            return ((u5.r02) source).b();
        }
        return source;
    }
}
