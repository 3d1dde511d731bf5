/*
 * Builds a fixed graph of Binding objects in its constructor and hands out services by calling
 * get() on them. The constructor takes the core module, the app graph, a context holder and a
 * parent component. It then creates every binding field in dependency order, passing earlier
 * fields into later factories, wrappers and BindingSet groupings. featureBundle() and
 * serviceBundle() build larger objects from many get() calls plus values read directly from the
 * context holder and the parent component. Each remaining accessor returns one binding's value
 * cast to its service type. All binding fields are final, so the graph cannot change once
 * construction ends.
 */
package app.di;

import android.content.Context;

import assembly.CoreBundle;
import cache.ValueCache;
import factories.ThreeBindingFactory;
import modules.SingleBindings;
import registry.ServiceRegistry;
import wiring.OneBindingFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Component implementation that wires the bindings of the core module and the app graph.
 */
public final class ApplicationComponentImpl extends BaseComponent {
    /**
     * Source of module-level bindings (executor, clock, network, config and others) passed to many
     * factories below, and of chargeServiceBinding, which featureBundle() reads.
     */
    public final CoreModule module;

    /**
     * Supplies graph-wide bindings plus the entry lists added to the BindingSet groups;
     * featureBundle() also reads appGraph.base for options and default route entries.
     */
    public final AppGraph appGraph;

    /**
     * Created in the constructor with argument 3 and shared by sessionStore, writer and sharing,
     * so all three are wired to the same pool instance.
     */
    public final ScopePool scopePool;

    /**
     * Read directly in featureBundle() for primaryConfig, secondaryConfig, label and environment;
     * it also backs appContext, clock, builder and playback.
     */
    public final ContextHolder contextHolder;

    /**
     * Passed into the parent-bound, parent-scoped and parent-linked factories, and used in
     * featureBundle() for resources, metadata and entriesFor().
     */
    public final ParentComponent parentComponent;

    /**
     * Its only consumer is auditWriter.
     */
    public final ServiceRegistry serviceRegistry;

    /**
     * Its only consumer is historyResolver.
     */
    public final ValueCache valueCache;

    /**
     * Wraps contextHolder and is one of the most widely shared inputs: settings, networkClient,
     * fileCache, tracker, throttler, batcher, permissions and others receive it.
     */
    public final Binding appContext;

    public final Binding settings;

    public final Binding sessionStore;

    public final Binding routeStore;

    /**
     * Besides feeding repository, it is passed to each DispatchedBindings.create call that takes
     * mapper: resolver, emitter, vaultLink and notifier.
     */
    public final Binding networkClient;

    public final Binding repository;

    public final Binding loader;

    public final Binding formatter;

    /**
     * Four dispatched bindings (resolver, emitter, vaultLink, notifier) are built from mapper,
     * pool and networkClient and differ only in their trailing integer; metricsCollection also
     * takes mapper directly.
     */
    public final Binding mapper;

    public final Binding resolver;

    public final Binding configSource;

    public final Binding serviceList;

    public final Binding streamer;

    /**
     * BindingSet holding sessionStore and streamer, with the two client-factory entry lists and
     * resolver as extras; interceptors is derived from it.
     */
    public final Binding clientFactory;

    /**
     * Also feeds youtubeMusic, so interceptorService(), featureBundle() and the
     * autoplay-to-contactsIndex chain all depend on this one set.
     */
    public final Binding interceptors;

    /**
     * Built from a single factory instance and reused by defaults, scheduler, billing, pipeline,
     * dependencyList, sharer and emptyList, each paired with module.executorBinding.
     */
    public final Binding keyStore;

    public final Binding defaults;

    public final Binding clock;

    public final Binding builder;

    public final Binding uploader;

    public final Binding offlineQueue;

    public final Binding fileStore;

    public final Binding fileCache;

    public final Binding syncCache;

    /**
     * Fifteen-input factory; five pool-backed wrappers reuse it: alternateList, locale,
     * analyticsSink, reporter and versionLookup.
     */
    public final Binding tracker;

    public final Binding alternateList;

    public final Binding throttler;

    public final Binding hooks;

    /**
     * Paired with retryPolicy and the shared pool in four DispatchedBindings.create calls:
     * resumer, locationSource, quotaList and sensor, with trailing integers 16, 15, 14 and 13.
     */
    public final Binding batcher;

    public final Binding retryPolicy;

    public final Binding resumer;

    public final Binding scheduler;

    public final Binding billing;

    public final Binding subscriptions;

    public final Binding badges;

    public final Binding walletList;

    public final Binding locale;

    public final Binding emitter;

    /**
     * Reused by calendar, gestures and exporter, each of which wraps it together with
     * parentComponent.
     */
    public final Binding contacts;

    public final Binding calendar;

    public final Binding reminders;

    /**
     * Derived from the reminders set; it feeds sessionProvider and is returned by taskService()
     * and serviceBundle().
     */
    public final Binding tasks;

    public final Binding playback;

    /**
     * Wrapped by streamList, quotaChecker, versionList and historySource; featureBundle() also
     * passes its value to parentComponent.entriesFor().
     */
    public final Binding sessionProvider;

    public final Binding streamList;

    public final Binding pushHandler;

    public final Binding mediaSource;

    public final Binding imageLoader;

    public final Binding dialogs;

    public final Binding tabs;

    /**
     * Derived from the tabs set; reader, taskDecorator, metricsCollection, metricsWriter and
     * serviceBundle() all read it.
     */
    public final Binding routing;

    public final Binding locationSource;

    public final Binding pipeline;

    public final Binding analyticsSink;

    public final Binding alarms;

    public final Binding logger;

    public final Binding permissions;

    public final Binding googleAuth;

    public final Binding notificationsSource;

    public final Binding toolbar;

    public final Binding dependencyList;

    public final Binding layoutCache;

    public final Binding theming;

    public final Binding sharing;

    public final Binding reporter;

    public final Binding gestures;

    public final Binding listing;

    public final Binding searchIndex;

    public final Binding pairList;

    public final Binding reader;

    public final Binding writer;

    public final Binding sharer;

    public final Binding vaultLink;

    public final Binding exporter;

    public final Binding previewer;

    public final Binding importList;

    public final Binding printer;

    public final Binding importer;

    public final Binding quotaList;

    public final Binding quotaChecker;

    public final Binding exportSource;

    public final Binding syncSource;

    public final Binding emptyList;

    public final Binding versionLookup;

    public final Binding versionList;

    /**
     * Backs versionList2 and reminderStore, and featureBundle() adds its value as a group entry.
     */
    public final Binding versionWriter;

    public final Binding versionList2;

    public final Binding versionResolver;

    public final Binding compositeSource;

    public final Binding sensor;

    public final Binding spotifyClient;

    public final Binding spotifyPlayback;

    public final Binding youtubeMusic;

    public final Binding autoplay;

    public final Binding reminderStore;

    public final Binding tasksGoogle;

    public final Binding caldavStore;

    public final Binding contactsIndex;

    public final Binding taskDecorator;

    public final Binding researchSource;

    public final Binding eventRouter;

    public final Binding httpFactory;

    public final Binding notifier;

    public final Binding historySource;

    public final Binding historyWriter;

    public final Binding historyList;

    public final Binding historyResolver;

    public final Binding auditWriter;

    public final Binding auditSink;

    public final Binding auditList;

    public final Binding auditSource;

    public final Binding metricsCollection;

    public final Binding metricsWriter;

    /**
     * Assigns every field exactly once. Each binding is created only after the fields it receives,
     * because a field read before its assignment would pass null into the factory, so statements
     * cannot be reordered freely. The constructor calls no binding's get(); values are produced
     * only when the accessor methods call get().
     */
    public ApplicationComponentImpl(CoreModule module, AppGraph appGraph, ContextHolder contextHolder,
            ParentComponent parentComponent) {
        this.module = module;
        this.appGraph = appGraph;
        this.scopePool = new ScopePool(3);
        // Local options object whose only use is as the first argument to streamer.
        StreamerOptions streamerOptions = new StreamerOptions(3);
        this.contextHolder = contextHolder;
        this.parentComponent = parentComponent;
        this.serviceRegistry = new ServiceRegistry(3);
        this.valueCache = new ValueCache(3);
        // Must come before settings and networkClient, which both take appContext.
        this.appContext = new AppContextBinding(contextHolder);
        this.settings = Memoizer.memoize(
                new ThreeBindingFactory(appGraph.contextBinding, this.appContext, module.storageBinding, 18));
        this.sessionStore = Memoizer.memoize(new ScopedFactory(this.scopePool, this.settings, 1));
        this.routeStore = Memoizer.memoize(new OneBindingFactory(module.cacheDirBinding, 15));
        this.networkClient = Memoizer.memoize(new OneBindingFactory(this.appContext, 16));
        this.repository = Memoizer.memoize(
                new ThreeBindingFactory(module.configBinding, this.networkClient, appGraph.fileBinding, 5));
        this.loader = LinkedBindings.create(module.applicationBinding, this.repository, 1);
        // Local runner used only by formatter.
        TaskRunner runner = TaskRunners.defaultRunner;
        this.formatter = Memoizer.memoize(new ThreeBindingFactory(this.repository, this.routeStore, runner, 3));
        this.mapper = Memoizer.memoize(new FiveBindingFactory(this.routeStore, this.loader, module.executorBinding,
                this.formatter, module.schedulerBinding, 0));
        // One pool instance is passed to every pool-taking binding below, so they all share it.
        WorkerPool pool = WorkerPools.defaultPool;
        this.resolver = DispatchedBindings.create(this.mapper, pool, this.networkClient, 6);
        this.configSource = new ConfigSourceBinding(parentComponent);
        this.serviceList = new ServiceListBinding(this.configSource);
        this.streamer = new StreamerBinding(streamerOptions, this.serviceList);
        // Each group uses two parallel lists that keep insertion order: plain bindings in the
        // first, entry lists and some bindings in the second. Capacities match the final counts;
        // here sessionStore and streamer go in the first, two entry lists plus resolver in the
        // second.
        ArrayList clientFactoryBindings = new ArrayList<>(2);
        ArrayList clientFactoryExtras = new ArrayList<>(3);
        clientFactoryExtras.add(appGraph.firstClientFactoryEntries);
        clientFactoryExtras.add(appGraph.secondClientFactoryEntries);
        clientFactoryBindings.add(this.sessionStore);
        clientFactoryExtras.add(this.resolver);
        clientFactoryBindings.add(this.streamer);
        this.clientFactory = new BindingSet(clientFactoryBindings, clientFactoryExtras);
        // The cast cannot fail because clientFactory was assigned a BindingSet just above; the
        // field is declared as Binding, so the cast is needed to reach SetBindings.create.
        this.interceptors = SetBindings.create((BindingSet) this.clientFactory, 23);
        this.keyStore = Memoizer.memoize(KeyStoreFactory.instance);
        this.defaults = CombinedBindings.create(this.keyStore, module.executorBinding, 6);
        this.clock = new ClockBinding(contextHolder);
        this.builder = new BuilderBinding(contextHolder);
        this.uploader = SingleBindings.create(module.applicationBinding, 21);
        this.offlineQueue = Memoizer.memoize(OfflineQueueFactory.instance);
        this.fileStore = Memoizer.memoize(new SevenBindingFactory(module.applicationBinding, module.preferencesBinding,
                this.uploader, this.offlineQueue, pool, module.sharedStateBinding, module.clockBinding, 0));
        this.fileCache = Memoizer.memoize(new SixBindingFactory(module.networkBinding, module.connectivityBinding,
                this.appContext, this.builder, this.fileStore, appGraph.globalBinding, 10));
        this.syncCache = new SyncCacheBinding(parentComponent);
        this.tracker = Memoizer.memoize(new TrackerFactory(module.applicationBinding, pool, module.executorBinding,
                module.clockBinding, this.clock, this.appContext, appGraph.viewBinding, this.fileCache,
                this.syncCache, this.configSource, module.analyticsBinding, appGraph.featureBinding,
                module.telemetryBinding, appGraph.globalBinding, appGraph.trackerExtrasBinding));
        this.alternateList = new DispatchedFactory(this.tracker, pool, 2);
        this.throttler = Memoizer.memoize(new TwoBindingFactory(this.appContext, module.permissionBinding, 3));
        this.hooks = new PooledFactory(this.throttler, pool, 7);
        this.batcher = Memoizer.memoize(new SixBindingFactory(module.applicationBinding, module.accountBinding,
                module.deviceBinding, this.clock, this.appContext, module.networkBinding, 3));
        this.retryPolicy = Memoizer.memoize(new SevenBindingFactory(module.applicationBinding, module.accountBinding,
                this.clock, this.appContext, module.networkBinding, module.randomBinding, appGraph.metricsBinding, 4));
        this.resumer = DispatchedBindings.create(this.batcher, pool, this.retryPolicy, 16);
        this.scheduler = LinkedBindings.create(this.keyStore, module.executorBinding, 6);
        this.billing = CombinedBindings.create(this.keyStore, module.executorBinding, 8);
        // One-entry group: billing as the only binding and appGraph.subscriptionEntries as the
        // only extra; badges reads the result.
        ArrayList subscriptionBindings = new ArrayList<>(1);
        ArrayList subscriptionExtras = new ArrayList<>(1);
        subscriptionExtras.add(appGraph.subscriptionEntries);
        subscriptionBindings.add(this.billing);
        this.subscriptions = new BindingSet(subscriptionBindings, subscriptionExtras);
        this.badges = Memoizer.memoize(new TwoBindingFactory(this.subscriptions, this.appContext, 9));
        this.walletList = new DispatchedFactory(this.badges, pool, 0);
        this.locale = new TwoBindingFactory(this.tracker, pool, 5);
        this.emitter = DispatchedBindings.create(this.mapper, pool, this.networkClient, 4);
        this.contacts = Memoizer.memoize(new FiveBindingFactory(module.applicationBinding, this.configSource,
                this.appContext, module.configBinding, appGraph.lifecycleBinding, 2));
        this.calendar = new ParentBoundFactory(parentComponent, this.contacts, 1);
        // Capacities 7 and 3 equal the final sizes: two reminder entries, resumer, scheduler,
        // walletList, locale and calendar in the first list; two reminder entry lists and emitter
        // in the second.
        ArrayList reminderBindings = new ArrayList<>(7);
        ArrayList reminderExtras = new ArrayList<>(3);
        reminderBindings.add(appGraph.firstReminderEntry);
        reminderBindings.add(appGraph.secondReminderEntry);
        reminderExtras.add(appGraph.firstReminderEntries);
        reminderExtras.add(appGraph.secondReminderEntries);
        reminderBindings.add(this.resumer);
        reminderBindings.add(this.scheduler);
        reminderBindings.add(this.walletList);
        reminderBindings.add(this.locale);
        reminderExtras.add(this.emitter);
        reminderBindings.add(this.calendar);
        this.reminders = new BindingSet(reminderBindings, reminderExtras);
        this.tasks = SetBindings.create((BindingSet) this.reminders, 22);
        this.playback = new PlaybackBinding(contextHolder);
        this.sessionProvider = Memoizer.memoize(new FiveBindingFactory(this.tasks, this.appContext,
                module.clockBinding, pool, this.playback, 1));
        this.streamList = new ParentLinkedFactory(parentComponent, this.sessionProvider, 2);
        this.pushHandler = new PushHandlerBinding(parentComponent, module.applicationBinding, appGraph.eventBinding);
        this.mediaSource = new MediaSourceBinding(parentComponent);
        this.imageLoader = Memoizer.memoize(new FiveBindingFactory(this.pushHandler, module.applicationBinding,
                module.imageCacheBinding, this.mediaSource, appGraph.lifecycleBinding, 3));
        this.dialogs = new ComposedBinding(parentComponent, this.imageLoader, pool);
        // Six bindings (two tab entries, defaults, alternateList, hooks, dialogs) and three extras
        // (two tab entry lists, streamList), matching the capacities.
        ArrayList tabBindings = new ArrayList<>(6);
        ArrayList tabExtras = new ArrayList<>(3);
        tabBindings.add(appGraph.firstTabEntry);
        tabExtras.add(appGraph.firstTabEntries);
        tabExtras.add(appGraph.secondTabEntries);
        tabBindings.add(appGraph.secondTabEntry);
        tabBindings.add(this.defaults);
        tabBindings.add(this.alternateList);
        tabBindings.add(this.hooks);
        tabExtras.add(this.streamList);
        tabBindings.add(this.dialogs);
        this.tabs = new BindingSet(tabBindings, tabExtras);
        this.routing = SetBindings.create((BindingSet) this.tabs, 24);
        this.locationSource = DispatchedBindings.create(this.batcher, pool, this.retryPolicy, 15);
        this.pipeline = LinkedBindings.create(this.keyStore, module.executorBinding, 5);
        this.analyticsSink = new TwoBindingFactory(this.tracker, pool, 4);
        // Five bindings (two alarm entries, locationSource, pipeline, analyticsSink) and two alarm
        // entry lists; logger is derived from this set.
        ArrayList alarmBindings = new ArrayList<>(5);
        ArrayList alarmExtras = new ArrayList<>(2);
        alarmBindings.add(appGraph.firstAlarmEntry);
        alarmBindings.add(appGraph.secondAlarmEntry);
        alarmExtras.add(appGraph.firstAlarmEntries);
        alarmExtras.add(appGraph.secondAlarmEntries);
        alarmBindings.add(this.locationSource);
        alarmBindings.add(this.pipeline);
        alarmBindings.add(this.analyticsSink);
        this.alarms = new BindingSet(alarmBindings, alarmExtras);
        this.logger = SetBindings.create((BindingSet) this.alarms, 21);
        this.permissions = Memoizer.memoize(new TwoBindingFactory(this.appContext, module.connectivityBinding, 10));
        this.googleAuth = new PooledFactory(this.permissions, pool, 3);
        // Single googleAuth binding plus notificationEntries; toolbar is selected from this set.
        ArrayList notificationBindings = new ArrayList<>(1);
        ArrayList notificationExtras = new ArrayList<>(1);
        notificationExtras.add(appGraph.notificationEntries);
        notificationBindings.add(this.googleAuth);
        this.notificationsSource = new BindingSet(notificationBindings, notificationExtras);
        this.toolbar = SetSelectors.create((BindingSet) this.notificationsSource, 5);
        this.dependencyList = MergedBindings.create(this.keyStore, module.executorBinding, 6);
        ArrayList layoutBindings = new ArrayList<>(1);
        ArrayList layoutExtras = new ArrayList<>(1);
        layoutExtras.add(appGraph.layoutEntries);
        layoutBindings.add(this.dependencyList);
        this.layoutCache = new BindingSet(layoutBindings, layoutExtras);
        this.theming = SetSelectors.create((BindingSet) this.layoutCache, 4);
        this.sharing = Memoizer.memoize(new SharingBinding(this.scopePool, this.settings));
        this.reporter = new DispatchedFactory(this.tracker, pool, 3);
        this.gestures = new ParentLinkedFactory(parentComponent, this.contacts, 1);
        this.listing = new AssembledBinding(parentComponent, appGraph.contextBinding, module.configBinding,
                this.appContext, appGraph.eventBinding);
        // Eight bindings (four search entries, sharing, reporter, gestures, listing) and three
        // search entry lists, matching the capacities; pairList is derived from this set.
        ArrayList searchBindings = new ArrayList<>(8);
        ArrayList searchExtras = new ArrayList<>(3);
        searchBindings.add(appGraph.firstSearchEntry);
        searchBindings.add(appGraph.secondSearchEntry);
        searchBindings.add(appGraph.thirdSearchEntry);
        searchExtras.add(appGraph.firstSearchEntries);
        searchExtras.add(appGraph.secondSearchEntries);
        searchExtras.add(appGraph.thirdSearchEntries);
        searchBindings.add(appGraph.fourthSearchEntry);
        searchBindings.add(this.sharing);
        searchBindings.add(this.reporter);
        searchBindings.add(this.gestures);
        searchBindings.add(this.listing);
        this.searchIndex = new BindingSet(searchBindings, searchExtras);
        this.pairList = SetBindings.create((BindingSet) this.searchIndex, 25);
        // reader is derived from routing, and writer then wraps reader in the shared scopePool, so
        // reader must exist first.
        this.reader = Memoizer.memoize(new OneBindingFactory(this.routing, 19));
        this.writer = new ScopedFactory(this.scopePool, this.reader, 0);
        this.sharer = MergedBindings.create(this.keyStore, module.executorBinding, 5);
        this.vaultLink = DispatchedBindings.create(this.mapper, pool, this.networkClient, 8);
        this.exporter = new ParentScopedFactory(parentComponent, this.contacts, 2);
        // Bindings writer, sharer and exporter; extras previewerEntries and vaultLink; importList
        // is derived from this set.
        ArrayList previewerBindings = new ArrayList<>(3);
        ArrayList previewerExtras = new ArrayList<>(2);
        previewerExtras.add(appGraph.previewerEntries);
        previewerBindings.add(this.writer);
        previewerBindings.add(this.sharer);
        previewerExtras.add(this.vaultLink);
        previewerBindings.add(this.exporter);
        this.previewer = new BindingSet(previewerBindings, previewerExtras);
        this.importList = SetBindings.create((BindingSet) this.previewer, 28);
        // This group has no plain bindings; Collections.emptyList() is immutable, so nothing can
        // be added to this list afterwards.
        List printerBindings = Collections.emptyList();
        ArrayList printerExtras = new ArrayList<>(1);
        printerExtras.add(appGraph.printerEntries);
        this.printer = new BindingSet(printerBindings, printerExtras);
        this.importer = Memoizer.memoize(new ImporterBinding(this.printer));
        this.quotaList = DispatchedBindings.create(this.batcher, pool, this.retryPolicy, 14);
        this.quotaChecker = new ParentScopedFactory(parentComponent, this.sessionProvider, 1);
        // quotaList as the only binding and quotaChecker as the only extra; syncSource is selected
        // from the result.
        ArrayList exportBindings = new ArrayList<>(1);
        ArrayList exportExtras = new ArrayList<>(1);
        exportBindings.add(this.quotaList);
        exportExtras.add(this.quotaChecker);
        this.exportSource = new BindingSet(exportBindings, exportExtras);
        this.syncSource = SetSelectors.create((BindingSet) this.exportSource, 0);
        this.emptyList = MergedBindings.create(this.keyStore, module.executorBinding, 4);
        this.versionLookup = new PooledFactory(this.tracker, pool, 4);
        this.versionList = new ParentScopedFactory(parentComponent, this.sessionProvider, 0);
        this.versionWriter = MergedBindings.create(module.applicationBinding, appGraph.globalBinding, 27);
        this.versionList2 = new ParentBoundFactory(parentComponent, this.versionWriter, 0);
        // Bindings emptyList, versionLookup and versionList2; extras versionResolverEntries and
        // versionList; compositeSource wraps the resulting set.
        ArrayList versionBindings = new ArrayList<>(3);
        ArrayList versionExtras = new ArrayList<>(2);
        versionExtras.add(appGraph.versionResolverEntries);
        versionBindings.add(this.emptyList);
        versionBindings.add(this.versionLookup);
        versionExtras.add(this.versionList);
        versionBindings.add(this.versionList2);
        this.versionResolver = new BindingSet(versionBindings, versionExtras);
        this.compositeSource = new CompositeSourceBinding(this.versionResolver);
        this.sensor = DispatchedBindings.create(this.batcher, pool, this.retryPolicy, 13);
        // Single sensor binding with an immutable empty extras list.
        ArrayList spotifyBindings = new ArrayList<>(1);
        List spotifyExtras = Collections.emptyList();
        spotifyBindings.add(this.sensor);
        this.spotifyClient = new BindingSet(spotifyBindings, spotifyExtras);
        this.spotifyPlayback = Memoizer.memoize(new FourBindingFactory(this.compositeSource, this.spotifyClient,
                pool, module.clockBinding, 5));
        // Starts a chain: interceptors feeds youtubeMusic, which feeds autoplay, which becomes the
        // only extra of tasksGoogle; caldavStore is selected from that set and combined with
        // importList into contactsIndex.
        this.youtubeMusic = SingleBindings.create(this.interceptors, 9);
        this.autoplay = new AutoplayFactory(this.youtubeMusic, 7);
        this.reminderStore = new ParentLinkedFactory(parentComponent, this.versionWriter, 0);
        ArrayList taskBindings = new ArrayList<>(1);
        ArrayList taskExtras = new ArrayList<>(1);
        taskExtras.add(this.autoplay);
        taskBindings.add(this.reminderStore);
        this.tasksGoogle = new BindingSet(taskBindings, taskExtras);
        this.caldavStore = SetSelectors.create((BindingSet) this.tasksGoogle, 3);
        this.contactsIndex = CombinedBindings.create(this.importList, this.caldavStore, 11);
        this.taskDecorator = Memoizer.memoize(new TwoBindingFactory(this.routing, this.appContext, 13));
        this.researchSource = new ParentBoundFactory(parentComponent, this.taskDecorator, 2);
        // Single researchSource binding with no extras; httpFactory is selected from this set.
        ArrayList eventBindings = new ArrayList<>(1);
        List eventExtras = Collections.emptyList();
        eventBindings.add(this.researchSource);
        this.eventRouter = new BindingSet(eventBindings, eventExtras);
        this.httpFactory = SetSelectors.create((BindingSet) this.eventRouter, 6);
        this.notifier = DispatchedBindings.create(this.mapper, pool, this.networkClient, 7);
        this.historySource = new ParentScopedFactory(parentComponent, this.sessionProvider, 3);
        // No plain bindings here: historyEntries, notifier and historySource all go into the
        // extras list, and historyList reads the resulting set.
        List historyBindings = Collections.emptyList();
        ArrayList historyExtras = new ArrayList<>(3);
        historyExtras.add(appGraph.historyEntries);
        historyExtras.add(this.notifier);
        historyExtras.add(this.historySource);
        this.historyWriter = new BindingSet(historyBindings, historyExtras);
        this.historyList = Memoizer.memoize(
                new ThreeBindingFactory(appGraph.contextBinding, this.historyWriter, this.appContext, 19));
        // Uses valueCache and module.databaseBinding as its own inputs; auditWriter and
        // metricsCollection both read it.
        this.historyResolver = Memoizer.memoize(new AssembledBinding(this.valueCache, appGraph.contextBinding,
                module.configBinding, this.appContext, module.databaseBinding));
        this.auditWriter = Memoizer.memoize(
                new ComposedBinding(this.serviceRegistry, appGraph.contextBinding, this.historyResolver));
        // auditSink wraps module.executorBinding with parentComponent; together with auditEntries
        // it forms auditList, from which auditSource is derived.
        this.auditSink = new ParentBoundFactory(parentComponent, module.executorBinding, 3);
        ArrayList auditBindings = new ArrayList<>(1);
        ArrayList auditExtras = new ArrayList<>(1);
        auditExtras.add(appGraph.auditEntries);
        auditBindings.add(this.auditSink);
        this.auditList = new BindingSet(auditBindings, auditExtras);
        this.auditSource = SetBindings.create((BindingSet) this.auditList, 29);
        // Created near the end because it reads nineteen earlier bindings, including the derived
        // sets logger, routing, importList, auditSource and theming.
        this.metricsCollection = Memoizer.memoize(new MetricsCollectionFactory(this.logger, this.routing,
                appGraph.identityServiceBinding, this.importList, appGraph.extrasServiceBinding,
                module.executorBinding, this.historyList, this.mapper, this.auditWriter, this.historyResolver,
                module.analyticsBinding, this.auditSource, module.networkBinding, module.connectivityBinding,
                module.deviceBinding, module.randomBinding, this.theming, this.fileStore, this.offlineQueue, 1));
        // Receives the same eleven bindings, in the same order, that serviceBundle() reads.
        this.metricsWriter = Memoizer.memoize(new MetricsWriterFactory(this.logger, this.theming, this.tasks,
                this.routing, this.pairList, this.spotifyPlayback, appGraph.extrasServiceBinding, this.importer,
                this.importList, this.httpFactory, this.syncSource, 1));
    }

    /**
     * Builds the result in three stages: a CoreBundle from configs, services, a RequestContext and
     * a route entry set; then an EntryGroup from session, image and version entries; then the
     * final FeatureBundle with the remaining services.
     */
    @Override
    public final FeatureBundle featureBundle() {
        PrimaryConfig primaryConfig = (PrimaryConfig) contextHolder.primaryConfig;
        // Each config read from contextHolder is null-checked, so a null field throws
        // NullPointerException with this message before any bundle is built.
        Objects.requireNonNull(primaryConfig, "Cannot return null from a non-@Nullable @Provides method");
        SecondaryConfig secondaryConfig = (SecondaryConfig) contextHolder.secondaryConfig;
        Objects.requireNonNull(secondaryConfig, "Cannot return null from a non-@Nullable @Provides method");
        InterceptorService interceptorService = (InterceptorService) interceptors.get();
        PairService pairService = (PairService) pairList.get();
        Options options = appGraph.base.options;
        // secondaryConfig is read and checked again here and once more for bundleConfig; each is a
        // separate field read.
        SecondaryConfig requestConfig = (SecondaryConfig) contextHolder.secondaryConfig;
        Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
        String label = (String) contextHolder.label;
        LocaleService localeService = (LocaleService) appGraph.localeServiceBinding.get();
        Environment environment = contextHolder.environment();
        String name = (String) appGraph.nameBinding.get();
        RequestContext requestContext = new RequestContext(requestConfig, label, localeService, environment, name);
        KeyStoreService keyStoreService = (KeyStoreService) keyStore.get();
        // Route set: appGraph.base.defaultEntries first, then one RouteEntry pairing the route
        // service with ExecutorHolder.instance, which is null-checked before it is used.
        EntrySetBuilder routeEntries = new EntrySetBuilder(2);
        routeEntries.addAll(appGraph.base.defaultEntries);
        RouteService routeService = (RouteService) appGraph.routeServiceBinding.get();
        BackgroundExecutor executor = ExecutorHolder.instance;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        routeEntries.add(new RouteEntry(routeService, executor));
        ImmutableEntrySet routes = routeEntries.build();
        EntryCollection entryCollection = new EntryCollection(routes);
        CoreBundle coreBundle = new CoreBundle(primaryConfig, secondaryConfig, interceptorService, pairService,
                options, requestContext, keyStoreService, entryCollection);
        Context context = (Context) appGraph.contextBinding.get();
        ComponentSupport support = this.parentComponent;
        ResourceSet resources = support.resources;
        Metadata metadata = support.metadata;
        // Group set: the entries parentComponent returns for the session service, then one image
        // entry and one version entry.
        EntrySetBuilder groupEntries = new EntrySetBuilder(3);
        Set sessionEntries = this.parentComponent.entriesFor((SessionService) sessionProvider.get());
        // A null set from entriesFor() fails here rather than inside addAll().
        Objects.requireNonNull(sessionEntries, "Cannot return null from a non-@Nullable @Provides method");
        groupEntries.addAll(sessionEntries);
        groupEntries.add(ComponentSupport.entryForImage((ImageService) imageLoader.get()));
        groupEntries.add(ComponentSupport.entryForVersion((VersionService) versionWriter.get()));
        ImmutableEntrySet groups = groupEntries.build();
        EntryGroup entryGroup = new EntryGroup(groups);
        PlaybackService playbackService = (PlaybackService) spotifyPlayback.get();
        IdentityService identityService = (IdentityService) appGraph.identityServiceBinding.get();
        ReaderService readerService = (ReaderService) reader.get();
        SecondaryConfig bundleConfig = (SecondaryConfig) contextHolder.secondaryConfig;
        Objects.requireNonNull(bundleConfig, "Cannot return null from a non-@Nullable @Provides method");
        ChargeService chargeService = (ChargeService) module.chargeServiceBinding.get();
        KeyService keyService = (KeyService) appGraph.keyServiceBinding.get();
        return new FeatureBundle(coreBundle, context, resources, metadata, entryGroup, playbackService,
                identityService, readerService, bundleConfig, chargeService, keyService);
    }

    /**
     * Java evaluates these arguments left to right, so get() runs on the eleven bindings in the
     * order listed.
     */
    @Override
    public final ServiceBundle serviceBundle() {
        return new ServiceBundle((LogService) logger.get(), (ThemeService) theming.get(),
                (TaskService) tasks.get(), (RoutingService) routing.get(), (PairService) pairList.get(),
                (PlaybackService) spotifyPlayback.get(), (ExtrasService) appGraph.extrasServiceBinding.get(),
                (ImportService) importer.get(), (ImportListService) importList.get(),
                (HttpService) httpFactory.get(), (SyncService) syncSource.get());
    }

    /**
     * logger is derived from the alarms set.
     */
    @Override
    public final LogService logService() {
        return (LogService) logger.get();
    }

    @Override
    public final TaskService taskService() {
        return (TaskService) tasks.get();
    }

    /**
     * Same binding featureBundle() reads for its CoreBundle.
     */
    @Override
    public final InterceptorService interceptorService() {
        return (InterceptorService) interceptors.get();
    }

    @Override
    public final RoutingService routingService() {
        return (RoutingService) routing.get();
    }

    /**
     * importList is derived from the previewer set.
     */
    @Override
    public final ImportListService importListService() {
        return (ImportListService) importList.get();
    }

    /**
     * httpFactory is selected from the eventRouter set, which holds only researchSource.
     */
    @Override
    public final HttpService httpService() {
        return (HttpService) httpFactory.get();
    }

    /**
     * contactsIndex combines importList with caldavStore, so this value draws on both the
     * previewer set and the tasksGoogle set.
     */
    @Override
    public final ContactsService contactsService() {
        return (ContactsService) contactsIndex.get();
    }

    /**
     * metricsCollection is built from nineteen earlier bindings.
     */
    @Override
    public final MetricsService metricsService() {
        return (MetricsService) metricsCollection.get();
    }

    /**
     * metricsWriter reads the same eleven bindings as serviceBundle().
     */
    @Override
    public final MetricsWriterService metricsWriterService() {
        return (MetricsWriterService) metricsWriter.get();
    }
}
