/*
 * Builds the object graph for one ad-rendering scope: the constructor turns the parent component
 * and twelve module objects into r02 fields, and each field is built only from the parent, the
 * modules or fields assigned above it. Related bindings are gathered into lists and into
 * LinkedHashMaps keyed by stage, action name or renderer name. These groups feed a few larger
 * bindings: the signal collector, the request composer, the render pipeline, the bidding and
 * auction chains, and finally adLoaderProvider and adapterProvider. a() and b() read those last
 * two providers on each call, and c() creates a new v50 from this component and its arguments.
 * Every field is final, so nothing is rewired after construction.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Extends hh0 and overrides its a, b and c; the r02 fields are public and final, so other code can
 * read any binding but cannot replace it.
 */
public final class RendererComponent extends hh0 {
  public final RendererComponent self = this;

  /**
   * Source of most shared bindings, read both through its fields (h, j0, n, and so on) and through
   * static accessors such as k50.J(parentComponent).
   */
  public final k50 parentComponent;

  /**
   * Shared by the jf0 handles, adapterProvider, recursiveListener and appContextListener, so they
   * all work on the same context object.
   */
  public final if0 appContext;

  /**
   * Shared by bridgeComponent and rendererSignalSource, so both use the same session binding.
   */
  public final r02 sessionProvider;

  public final r02 bridgeComponent;

  public final r02 clientProvider;

  /**
   * Read by tokenProvider, executorWrapper, cacheSignalSource and requestComposer.
   */
  public final r02 executorProvider;

  /**
   * Feeds signalProvider, rtbBinding and firstPartyRenderTask, so token handling is shared by the
   * signal, bidding and first-party paths.
   */
  public final r02 tokenProvider;

  public final r02 serviceInstance;

  /**
   * Root of the signal-side listeners: signalListener plus the load, click, open, leave and
   * failure signal listeners each wrap it with sharedExecutor, each through a different wrapper
   * class or number.
   */
  public final r02 signalProvider;

  public final r02 signalListener;

  public final r02 adConfigAdapter;

  public final r02 requestStore;

  public final r02 rendererSource;

  /**
   * Paired with queryProvider and sharedExecutor to build lazyResolver, clickQueryListener and
   * failureQueryListener.
   */
  public final r02 cacheProvider;

  public final r02 executorWrapper;

  public final r02 queryProvider;

  public final r02 lazyResolver;

  public final r02 reportingSource;

  public final r02 bindingFactory;

  public final r02 handleFactory;

  public final r02 adRequestProvider;

  public final r02 wrappedLookup;

  public final r02 signalsProvider;

  public final r02 rendererProvider;

  /**
   * Holds stageMap, so the two stage providers are reached through one binding that rtbBinding
   * receives.
   */
  public final r02 stageProviders;

  public final r02 rtbBinding;

  public final r02 bidderProvider;

  public final r02 rendererHandlers;

  public final r02 rendererDispatcher;

  public final r02 trackingHandlers;

  public final r02 trackingDispatcher;

  public final r02 pingProvider;

  public final r02 reportingBinding;

  public final r02 cookieProvider;

  public final r02 storeContext;

  public final r02 storeSource;

  public final r02 storeMonitor;

  public final r02 storeTracker;

  public final r02 storeListener;

  /**
   * Holds two provider lists: pingProvider and storeListener in the first, bidderProvider and
   * reportingBinding in the second.
   */
  public final r02 listenerSet;

  public final r02 policy;

  /**
   * Consumed by consentProvider, requestComposer, the interstitial, third-party and custom
   * renderers, renderPipeline, auctionRunner, auctionPipeline and adLoaderProvider, so changing it
   * affects loading, rendering and the auction at once.
   */
  public final r02 renderPolicy;

  /**
   * Built from adConfigModule and the parent's h. It feeds sharedHelper, sharedBinder,
   * consentProvider, several signal sources, most renderers and bidSharedConfig.
   */
  public final r02 sharedProvider;

  public final r02 sharedHelper;

  public final r02 sharedBinder;

  public final r02 consentProvider;

  public final r02 executorBinding;

  public final r02 executorSignalSource;

  public final r02 adapterConfig;

  public final r02 adapterConfigSource;

  public final r02 adapterConfigBinding;

  public final r02 rendererSignalSource;

  public final r02 deviceSignalSource;

  public final r02 configSignalSource;

  public final r02 staticConfigSet;

  public final r02 staticSignalSource;

  public final r02 parentSignalSource;

  public final r02 sharedSignalSource;

  public final r02 staticConfigSignalSource;

  public final r02 adConfigOptions;

  public final r02 optionsSignalSource;

  public final r02 contextSignalSource;

  public final r02 helperSignalSource;

  public final r02 serviceSignalSource;

  public final r02 requestSignalSource;

  public final r02 executorContextSignalSource;

  public final r02 stateProvider;

  public final r02 stateSignalSource;

  public final r02 appSignalSource;

  public final r02 contextualSignalSource;

  public final r02 asyncSignalSource;

  public final r02 networkSignalSource;

  public final r02 immediateSignalSource;

  public final r02 parentStateSignalSource;

  public final r02 deviceStateSignalSource;

  public final r02 wrappedParentSource;

  public final r02 compositeSignalSource;

  public final r02 timedSignalSource;

  public final r02 sectionInstance;

  public final r02 sectionSignalSource;

  public final r02 cacheSignalSource;

  public final r02 configuredSignalSource;

  public final r02 remoteSignalSource;

  public final r02 sharedConfigSignalSource;

  public final r02 adapterSignalSource;

  public final r02 deviceContextSignalSource;

  public final r02 configStateSignalSource;

  public final r02 contextOnlySignalSource;

  public final r02 requestContextSignalSource;

  public final r02 deferredSignalSource;

  public final r02 topicsClient;

  public final r02 topicsSignalSource;

  /**
   * Holds the 37-entry signal source list plus a one-entry second list with executorSignalSource.
   */
  public final r02 signalSources;

  /**
   * Shared by signalCollector, requestBuilderProvider, firstPartyConfig, renderPipeline,
   * bidResponseHandler and auctionPipeline.
   */
  public final r02 settingsSource;

  public final r02 signalCollector;

  public final r02 requestComposer;

  public final r02 storeRequestProvider;

  public final r02 storeRequestLoader;

  public final r02 storeRequestListener;

  public final r02 adListeners;

  public final r02 adapterProvider;

  public final r02 requestBuilderProvider;

  public final r02 appMeasurementNpaHandler;

  public final r02 inspectorServerDataHandler;

  public final r02 configHandlers;

  public final r02 cookieHandler;

  public final r02 renderInBrowserHandler;

  public final r02 contentUrlOptedOutHandler;

  public final r02 contentVerticalOptedOutHandler;

  public final r02 appMeasurementConsentHandler;

  public final r02 inspectorGestureHandler;

  public final r02 testModeHandler;

  public final r02 privacyPreservingConsentHandler;

  public final r02 topicsApiHandler;

  public final r02 actionHandlers;

  /**
   * Joins the two string-keyed handler maps, configHandlers and actionHandlers, into the single
   * binding that adLoaderProvider receives.
   */
  public final r02 handlerRegistry;

  public final r02 rendererEnvironment;

  public final r02 requestConfig;

  public final r02 presentationProvider;

  public final r02 adConfigFormat;

  public final r02 rendererDefaults;

  public final r02 renderingProvider;

  public final r02 selfInstance;

  public final r02 interstitialRenderTask;

  public final r02 interstitialConfig;

  public final r02 rtbInterstitialRenderer;

  public final r02 thirdPartyRenderTask;

  public final r02 thirdPartyRenderer;

  public final r02 firstPartyConfig;

  public final r02 firstPartyOptions;

  public final r02 firstPartyRenderTask;

  public final r02 firstPartyRenderer;

  public final r02 customRenderTask;

  public final r02 customRenderConfig;

  public final r02 customRenderer;

  public final r02 customTabsRenderer;

  public final r02 recursiveConfig;

  public final r02 recursiveRenderTask;

  public final r02 recursiveListener;

  public final r02 recursiveRenderer;

  /**
   * Holds the six name-keyed renderers; rendererSelector and, through it, renderPipeline reach
   * them only through this binding.
   */
  public final r02 renderers;

  public final r02 rendererSelector;

  /**
   * Brings presentation, adapters, rendering, renderer selection and request config together;
   * adLoaderProvider receives it.
   */
  public final r02 renderPipeline;

  public final r02 loadListenerBinding;

  public final r02 loadSignalListener;

  public final r02 loadListeners;

  public final r02 loadEventEmitter;

  public final r02 emptyInstance;

  public final r02 biddingContext;

  public final r02 biddingClient;

  public final r02 bidRequestFactory;

  public final r02 bidCollector;

  public final r02 bidSharedConfig;

  public final r02 bidRequestTask;

  public final r02 bidResponseHandler;

  public final r02 bidResponseHandlers;

  public final r02 clickListenerBinding;

  public final r02 clickSignalListener;

  public final r02 biddingStateTracker;

  public final r02 delegateListener;

  public final r02 clickQueryListener;

  public final r02 clickReportBinding;

  public final r02 clickHandle;

  public final r02 clickRequestListener;

  public final r02 biddingTracker;

  public final r02 biddingListener;

  public final r02 clickListeners;

  public final r02 clickEmitter;

  public final r02 bidResponseDispatcher;

  public final r02 auctionClient;

  public final r02 auctionTask;

  public final r02 auctionRunner;

  public final r02 auctionRequestClient;

  public final r02 auctionResponseHandler;

  public final r02 auctionRequestTask;

  public final r02 auctionPipeline;

  /**
   * Final binding of the load path; a() reads it. It takes fourteen inputs, including the handler
   * registry, render pipeline, bidding and auction bindings.
   */
  public final r02 adLoaderProvider;

  public final r02 impressionReportBinding;

  public final r02 impressionHandle;

  public final r02 impressionListenerBinding;

  public final r02 closeReportBinding;

  public final r02 closeHandle;

  public final r02 closeState;

  public final r02 closeStateListener;

  public final r02 adConfigListener;

  public final r02 openListenerBinding;

  public final r02 openSignalListener;

  public final r02 openReportBinding;

  public final r02 openHandle;

  public final r02 leaveHandle;

  public final r02 leaveListenerBinding;

  public final r02 leaveSignalListener;

  public final r02 leaveReportBinding;

  public final r02 rewardHandle;

  public final r02 videoHandle;

  public final r02 pauseHandle;

  public final r02 failureListenerBinding;

  public final r02 failureSignalListener;

  public final r02 failureQueryListener;

  public final r02 failureReportBinding;

  public final r02 failureHandle;

  public final r02 appEventHandle;

  public final r02 storeRequestSignalListener;

  public final r02 adMetadataReportBinding;

  public final r02 adMetadataHandle;

  /**
   * Built from two f calls on a p02.a(0, 2) builder, and then passed to c50.a for
   * adMetadataEmitter.
   */
  public final r02 adMetadataListeners;

  public final r02 adMetadataEmitter;

  public final r02 videoLifecycleHandle;

  public final r02 appContextListener;

  public final r02 mutedHandle;

  public final r02 positionHandle;

  public final r02 positionListeners;

  public final r02 positionEmitter;

  public final r02 skipHandle;

  public final r02 completionHandle;

  public RendererComponent(
      k50 parentComponent,
      kg listenerModule,
      h_2 bridgeModule,
      y.d_2 delegateModule,
      re reportingModule,
      if0 appContext,
      nb0 adConfigModule,
      c60 presentationModule,
      kx0 rendererModule,
      i61 executorModule,
      i51 serviceModule,
      s41 sectionModule) {
    this.parentComponent = parentComponent;
    this.appContext = appContext;
    this.sessionProvider = j02.c(new a21(parentComponent.h, parentComponent.j0, 1));
    this.bridgeComponent = new n40(bridgeModule, sessionProvider, null);
    this.clientProvider = new zp0(parentComponent.h);
    // Built from a static bq0.a value rather than from the parent or a module.
    this.executorProvider = j02.c(bq0.a);
    this.tokenProvider = j02.c(
        new d80(
            parentComponent.h,
            clientProvider,
            parentComponent.i,
            ih0.a,
            executorProvider,
            5));
    this.serviceInstance = l02.c(serviceModule);
    this.signalProvider = j02.c(new l40(tokenProvider, serviceInstance, 12));
    // A single static value reused by most bindings below, so each of them receives the same
    // instance.
    u40 sharedExecutor = i81.a;
    this.signalListener = j02.c(new l40(signalProvider, sharedExecutor, 10));
    this.adConfigAdapter = new sb0(adConfigModule);
    this.requestStore = j02.c(yp0.a);
    // Reused by rendererSource, staticConfigSet, compositeSignalSource, configuredSignalSource,
    // sharedConfigSignalSource and requestBuilderProvider.
    kh0 staticConfig = jh0.a;
    this.rendererSource =
        j02.c(
            new d80(
                parentComponent.z, parentComponent.j0, adConfigAdapter, requestStore, staticConfig, 6));
    this.cacheProvider = tx.a(rendererSource, parentComponent.z, 17);
    this.executorWrapper = i4.h_2.a(executorProvider, 20);
    // Computed from 2 and used for both two-entry maps, stageMap and configHandlerMap. The larger
    // maps below compute their own capacity from 9 and 6.
    int smallMapCapacity = e.e_2.e(2);
    this.queryProvider =
        j02.c(new so0(executorWrapper, parentComponent.o, parentComponent.j0, 2));
    // Takes the same three inputs as clickQueryListener (25) and failureQueryListener (27); only
    // the trailing number differs.
    this.lazyResolver = d50.a(cacheProvider, sharedExecutor, queryProvider, 26);
    this.reportingSource = f50.a(parentComponent.k0, parentComponent.V, 15);
    // First of nine rn0 bindings built from reportingModule, reportingSource and sharedExecutor.
    // Their trailing numbers are 1, 8, 4, 2, 0, 7, 6, 3 and 5, each used once, and the number is
    // the only thing that tells them apart.
    this.bindingFactory = new rn0(reportingModule, reportingSource, sharedExecutor, 1);
    // First of the jf0 bindings on appContext; each one later in the constructor gets a different
    // trailing number.
    this.handleFactory = new jf0(appContext, 5);
    this.adRequestProvider =
        j02.c(new so0(parentComponent.R, adConfigAdapter, requestStore, 0));
    this.wrappedLookup = new l40(adRequestProvider, sharedExecutor, 14);
    this.signalsProvider = j02.c(qm0.a);
    this.rendererProvider = j02.c(rm0.a);
    // Providers keyed by the stage they serve.
    LinkedHashMap stageMap = new LinkedHashMap<>(smallMapCapacity);
    // Each requireNonNull here throws a NullPointerException with the message "provider" if the
    // value is null, before it reaches the map.
    Objects.requireNonNull(signalsProvider, "provider");
    stageMap.put(com.google.android.gms.internal.ads.u1_2.SIGNALS, signalsProvider);
    Objects.requireNonNull(rendererProvider, "provider");
    stageMap.put(com.google.android.gms.internal.ads.u1_2.RENDERER, rendererProvider);
    this.stageProviders = new m02(stageMap);
    this.rtbBinding = new bn0(tokenProvider, stageProviders);
    this.bidderProvider =
        j02.c(new ta0(sharedExecutor, rtbBinding, 13));
    // Two static handler instances go in the first list, and the second list is empty;
    // trackingHandlers below follows the same shape with a single handler.
    ArrayList rendererHandlerList = new ArrayList<>(2);
    List noRendererCollections = Collections.emptyList();
    rendererHandlerList.add(en0.a);
    rendererHandlerList.add(gn0.a);
    this.rendererHandlers = new p02(rendererHandlerList, noRendererCollections);
    this.rendererDispatcher =
        j02.c(new b5.g_2(rendererSource, rendererHandlers, parentComponent.r, 29));
    ArrayList trackingHandlerList = new ArrayList<>(1);
    List noTrackingCollections = Collections.emptyList();
    trackingHandlerList.add(ts0.a);
    this.trackingHandlers = new p02(trackingHandlerList, noTrackingCollections);
    this.trackingDispatcher = j02.c(new ta0(trackingHandlers, executorWrapper, 19));
    this.pingProvider = d50.a(rendererDispatcher, sharedExecutor, trackingDispatcher, 28);
    this.reportingBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 8);
    this.cookieProvider = j02.c(dt0.a);
    this.storeContext = new xs0(parentComponent.h);
    this.storeSource = new at0(storeContext, parentComponent.q);
    this.storeMonitor = new ft0(storeSource, parentComponent.l0);
    this.storeTracker = new kt0(cookieProvider, storeMonitor);
    this.storeListener = j02.c(new ta0(storeTracker, sharedExecutor, 20));
    // The adds are interleaved, but each list keeps its own order: providers become [pingProvider,
    // storeListener] and collections become [bidderProvider, reportingBinding].
    ArrayList listenerProviders = new ArrayList<>(2);
    ArrayList listenerCollections = new ArrayList<>(2);
    listenerCollections.add(bidderProvider);
    listenerProviders.add(pingProvider);
    listenerCollections.add(reportingBinding);
    listenerProviders.add(storeListener);
    this.listenerSet = new p02(listenerProviders, listenerCollections);
    // The policy is built over the four-binding listenerSet and then wrapped with sharedExecutor
    // and the parent's n to form renderPolicy.
    this.policy = new b91(listenerSet);
    this.renderPolicy =
        j02.c(new so0(sharedExecutor, parentComponent.n, policy, 16));
    this.sharedProvider = j02.c(new n40(adConfigModule, parentComponent.h));
    this.sharedHelper = new wp0(sharedProvider);
    this.sharedBinder =
        j02.c(new ta0(sharedProvider, sharedHelper, 18));
    this.consentProvider = e50.a(renderPolicy, sharedProvider, 15);
    this.executorBinding = new ve0(sharedExecutor, 29);
    // Goes into the second list of signalSources, not into the 37-entry source list.
    this.executorSignalSource = new l40(executorBinding, parentComponent.n, 19);
    this.adapterConfig =
        j02.c(new b5.g_2(parentComponent.r, parentComponent.j0, adConfigAdapter, 12));
    this.adapterConfigSource = f50.a(parentComponent.r, adapterConfig, 1);
    this.adapterConfigBinding = new qb0(adConfigModule, adapterConfigSource);
    // Combines the adapter config, session, ad config and rendererSource, so it depends on every
    // binding above it that derives from adConfigModule.
    this.rendererSignalSource =
        new zh0(
            adapterConfigBinding,
            parentComponent.y,
            adapterConfigSource,
            sessionProvider,
            adConfigAdapter,
            rendererSource,
            7);
    this.deviceSignalSource =
        new hi(parentComponent.o0, adConfigAdapter, parentComponent.h, parentComponent.i0, 18);
    this.configSignalSource = new gy(parentComponent.r, adConfigAdapter, 24);
    // A single-element set around staticConfig, used by staticSignalSource and
    // staticConfigSignalSource.
    List staticConfigList = new ArrayList<>(1);
    List noStaticCollections = Collections.emptyList();
    staticConfigList.add(staticConfig);
    this.staticConfigSet = new p02(staticConfigList, noStaticCollections);
    this.staticSignalSource = new so0(sharedExecutor, parentComponent.h, staticConfigSet, 10);
    this.parentSignalSource =
        new hi(sharedExecutor, parentComponent.u, parentComponent.I, parentComponent.p0, 19);
    this.sharedSignalSource = new ta0(sharedProvider, sharedExecutor, 25);
    this.staticConfigSignalSource = new ve0(staticConfigSet, 26);
    this.adConfigOptions = new ob0(adConfigModule);
    this.optionsSignalSource = new n01(adConfigOptions, 4);
    this.contextSignalSource = new gy(parentComponent.h, sharedExecutor, 26);
    this.helperSignalSource = new gy(sharedHelper, sharedBinder, 28);
    this.serviceSignalSource = new n01(serviceInstance, 5);
    this.requestSignalSource =
        new hi(sharedExecutor, adConfigAdapter, parentComponent.i, parentComponent.j0, 20);
    this.executorContextSignalSource = new ta0(sharedExecutor, parentComponent.h, 23);
    this.stateProvider =
        j02.c(new so0(parentComponent.W, parentComponent.h, sharedExecutor, 1));
    this.stateSignalSource = new ta0(stateProvider, sharedExecutor, 22);
    this.appSignalSource =
        new hi(sharedExecutor, parentComponent.h, parentComponent.i, parentComponent.Q, 26);
    this.contextualSignalSource = new l40(sharedExecutor, parentComponent.h, 21);
    this.asyncSignalSource = new n01(sharedExecutor, 2);
    this.networkSignalSource = new so0(parentComponent.J, sharedExecutor, parentComponent.h, 11);
    this.immediateSignalSource = new n01(sharedExecutor, 1);
    this.parentStateSignalSource = new n01(parentComponent.s0, 3);
    this.deviceStateSignalSource = new l40(sharedExecutor, parentComponent.i0, 18);
    this.wrappedParentSource = i4.h_2.a(parentComponent.u, 22);
    this.compositeSignalSource =
        new b5.c_2(
            sharedExecutor,
            parentComponent.n,
            staticConfig,
            parentComponent.w,
            sharedProvider,
            adConfigAdapter,
            wrappedParentSource,
            parentComponent.u,
            parentComponent.D,
            4);
    this.timedSignalSource = new a21(sharedExecutor, parentComponent.h, 0);
    this.sectionInstance = l02.c(sectionModule);
    this.sectionSignalSource = new ve0(sectionInstance, 28);
    this.cacheSignalSource = new gy(executorProvider, requestStore, 29);
    this.configuredSignalSource =
        new hi(sharedExecutor, parentComponent.K, adConfigAdapter, staticConfig, 22);
    this.remoteSignalSource = new gy(sharedExecutor, parentComponent.R, 27);
    this.sharedConfigSignalSource =
        new zh0(
            sharedExecutor,
            parentComponent.n,
            staticConfig,
            sharedProvider,
            adConfigAdapter,
            parentComponent.V,
            8);
    this.adapterSignalSource = new l40(sharedExecutor, adConfigAdapter, 20);
    this.deviceContextSignalSource =
        new hi(parentComponent.h, parentComponent.i0, parentComponent.n, sharedExecutor, 21);
    this.configStateSignalSource = new so0(sharedExecutor, adConfigAdapter, parentComponent.g0, 9);
    this.contextOnlySignalSource = new ve0(parentComponent.h, 25);
    this.requestContextSignalSource =
        new hi(parentComponent.h, sharedExecutor, adConfigAdapter, parentComponent.i, 25);
    this.deferredSignalSource = new ve0(sharedExecutor, 27);
    // Shared by topicsSignalSource and topicsApiHandler, so signal collection and the topics
    // action use one client.
    this.topicsClient = new fu0(parentComponent.h);
    this.topicsSignalSource =
        new d80(parentComponent.l0, parentComponent.h, sharedExecutor, parentComponent.n, topicsClient, 14);
    // Sources gathered by the signal collector.
    List signalSourceList = new ArrayList<>(37);
    List signalSourceCollections = new ArrayList<>(1);
    signalSourceCollections.add(executorSignalSource);
    signalSourceList.add(rendererSignalSource);
    signalSourceList.add(deviceSignalSource);
    signalSourceList.add(configSignalSource);
    signalSourceList.add(staticSignalSource);
    signalSourceList.add(parentSignalSource);
    signalSourceList.add(sharedSignalSource);
    signalSourceList.add(staticConfigSignalSource);
    signalSourceList.add(optionsSignalSource);
    signalSourceList.add(contextSignalSource);
    signalSourceList.add(helperSignalSource);
    signalSourceList.add(serviceSignalSource);
    signalSourceList.add(requestSignalSource);
    signalSourceList.add(executorContextSignalSource);
    signalSourceList.add(stateSignalSource);
    signalSourceList.add(appSignalSource);
    signalSourceList.add(this.parentComponent.o0);
    signalSourceList.add(contextualSignalSource);
    signalSourceList.add(this.parentComponent.r0);
    signalSourceList.add(asyncSignalSource);
    signalSourceList.add(networkSignalSource);
    signalSourceList.add(immediateSignalSource);
    signalSourceList.add(parentStateSignalSource);
    signalSourceList.add(deviceStateSignalSource);
    signalSourceList.add(compositeSignalSource);
    signalSourceList.add(timedSignalSource);
    signalSourceList.add(sectionSignalSource);
    signalSourceList.add(cacheSignalSource);
    signalSourceList.add(configuredSignalSource);
    signalSourceList.add(remoteSignalSource);
    signalSourceList.add(sharedConfigSignalSource);
    signalSourceList.add(adapterSignalSource);
    signalSourceList.add(deviceContextSignalSource);
    signalSourceList.add(configStateSignalSource);
    signalSourceList.add(contextOnlySignalSource);
    signalSourceList.add(requestContextSignalSource);
    signalSourceList.add(deferredSignalSource);
    signalSourceList.add(topicsSignalSource);
    this.signalSources = new p02(signalSourceList, signalSourceCollections);
    // Built from the parent's H by the static i4.i_2.a with trailing number 12.
    this.settingsSource = i4.i_2.a(this.parentComponent.H, 12);
    // Gathers the parent's h, sharedExecutor, all signal sources, settingsSource and the parent's
    // a0 into one collector, which requestComposer then receives.
    this.signalCollector =
        new e21(
            this.parentComponent.h,
            sharedExecutor,
            signalSources,
            settingsSource,
            this.parentComponent.a0);
    // Shared by storeRequestProvider and adLoaderProvider, so store requests and ordinary loads
    // are composed by the same binding.
    this.requestComposer =
        new kb0(
            renderPolicy,
            this.parentComponent.i,
            sharedHelper,
            clientProvider,
            xp0.a,
            sharedBinder,
            consentProvider,
            this.parentComponent.l0,
            executorProvider,
            signalCollector,
            adConfigAdapter);
    this.storeRequestProvider =
        new it0(
            this.parentComponent.h,
            requestComposer,
            cookieProvider,
            storeSource,
            this.parentComponent.l0);
    this.storeRequestLoader =
        j02.c(new l40(storeRequestProvider, this.parentComponent.l0, 17));
    this.storeRequestListener =
        j02.c(new l40(storeRequestLoader, sharedExecutor, 16));
    // Capacities match the adds that follow: five providers (bridgeComponent, signalListener,
    // lazyResolver, wrappedLookup, storeRequestListener) and two collections (bindingFactory,
    // handleFactory).
    List adListenerProviders = new ArrayList<>(5);
    List adListenerCollections = new ArrayList<>(2);
    adListenerProviders.add(bridgeComponent);
    adListenerProviders.add(signalListener);
    adListenerProviders.add(lazyResolver);
    adListenerCollections.add(bindingFactory);
    adListenerCollections.add(handleFactory);
    adListenerProviders.add(wrappedLookup);
    adListenerProviders.add(storeRequestListener);
    this.adListeners = new p02(adListenerProviders, adListenerCollections);
    // Read by b(). It combines appContext with all the ad listeners gathered above.
    this.adapterProvider = j02.c(new m40(appContext, adListeners));
    this.requestBuilderProvider =
        new iq0(
            this.parentComponent.V,
            this.parentComponent.h,
            this.parentComponent.i,
            adConfigAdapter,
            sharedExecutor,
            staticConfig,
            settingsSource,
            rendererSource);
    this.appMeasurementNpaHandler = new v4.n0_2(this.parentComponent.t0, 12);
    this.inspectorServerDataHandler = new v4.n0_2(this.parentComponent.R, 9);
    // Handlers keyed by action name.
    LinkedHashMap configHandlerMap = new LinkedHashMap<>(smallMapCapacity);
    configHandlerMap.put("setAppMeasurementNPA", appMeasurementNpaHandler);
    configHandlerMap.put("setInspectorServerData", inspectorServerDataHandler);
    this.configHandlers = new m02(configHandlerMap);
    this.cookieHandler = new v4.n0_2(sharedProvider, 13);
    this.renderInBrowserHandler = new v4.n0_2(this.parentComponent.s0, 11);
    this.contentUrlOptedOutHandler = j02.c(new v4.n0_2(this.parentComponent.l0, 5));
    this.contentVerticalOptedOutHandler = new v4.n0_2(this.parentComponent.l0, 6);
    this.appMeasurementConsentHandler = new v4.n0_2(this.parentComponent.h, 10);
    this.inspectorGestureHandler = new v4.n0_2(this.parentComponent.R, 7);
    this.testModeHandler = new v4.n0_2(this.parentComponent.R, 14);
    // Comes from the static h70.a through q02.a rather than from a parent binding.
    this.privacyPreservingConsentHandler = q02.a(h70.a);
    this.topicsApiHandler = new v4.n0_2(topicsClient, 8);
    // Nine, matching the nine puts into actionHandlerMap.
    int actionMapCapacity = e.e_2.e(9);
    // Keys are exact action-name strings. A second put on an existing key would replace that
    // handler, so each name appears once.
    LinkedHashMap actionHandlerMap = new LinkedHashMap<>(actionMapCapacity);
    actionHandlerMap.put("setCookie", cookieHandler);
    actionHandlerMap.put("setRenderInBrowser", renderInBrowserHandler);
    Objects.requireNonNull(contentUrlOptedOutHandler, "provider");
    actionHandlerMap.put("contentUrlOptedOutSetting", contentUrlOptedOutHandler);
    actionHandlerMap.put("contentVerticalOptedOutSetting", contentVerticalOptedOutHandler);
    actionHandlerMap.put("setAppMeasurementConsentConfig", appMeasurementConsentHandler);
    actionHandlerMap.put("setInspectorGesture", inspectorGestureHandler);
    actionHandlerMap.put("setTestMode", testModeHandler);
    Objects.requireNonNull(privacyPreservingConsentHandler, "provider");
    actionHandlerMap.put("setPrivacyPreservingApiConsent", privacyPreservingConsentHandler);
    actionHandlerMap.put("invokeGetTopicsApiWithRecordObservation", topicsApiHandler);
    this.actionHandlers = new m02(actionHandlerMap);
    // Config handlers go first and action handlers second, in the order y60 receives them.
    this.handlerRegistry = new y60(configHandlers, actionHandlers);
    this.rendererEnvironment =
        new iw0(
            this.parentComponent.u0,
            this.parentComponent.t,
            this.parentComponent.a0,
            this.parentComponent.o);
    // Shared by presentationProvider, recursiveRenderer, renderPipeline and adLoaderProvider.
    this.requestConfig = j02.c(new m40(adConfigModule, requestStore));
    // Used by renderingProvider, recursiveRenderer and renderPipeline; rendererEnvironment is
    // passed in here only.
    this.presentationProvider =
        j02.c(
            new f90(
                presentationModule,
                this.parentComponent.r,
                rendererEnvironment,
                requestConfig,
                this.parentComponent.Z));
    this.adConfigFormat = new rb0(adConfigModule);
    this.rendererDefaults = j02.c(l61.a);
    // Combines presentation, adapter config, shared and format bindings with rendererDefaults;
    // renderPipeline receives it.
    this.renderingProvider =
        j02.c(
            new b5.c_2(
                presentationProvider,
                this.parentComponent.i,
                adapterConfigBinding,
                this.parentComponent.y,
                sharedProvider,
                adConfigFormat,
                rendererDefaults,
                this.parentComponent.r,
                this.parentComponent.W,
                5));
    // Hands this component to the interstitial, third-party, first-party, custom and custom-tabs
    // bindings. Construction is still under way here, so fields assigned after this line are not
    // set until the constructor returns.
    this.selfInstance = l02.a(this.self);
    this.interstitialRenderTask = new pv0(sharedProvider, selfInstance);
    this.interstitialConfig = new yw0(wrappedParentSource, this.parentComponent.u);
    // Like customRenderer, it combines renderPolicy and the parent's m0 with its own task and
    // config; trailing numbers 6 and 17 tell the two hi bindings apart.
    this.rtbInterstitialRenderer =
        new hi(renderPolicy, this.parentComponent.m0, interstitialRenderTask, interstitialConfig, 6);
    this.thirdPartyRenderTask =
        new hi(sharedProvider, this.parentComponent.i, selfInstance, sharedExecutor, 16);
    this.thirdPartyRenderer =
        new dx0(renderPolicy, this.parentComponent.m0, this.parentComponent.w0, thirdPartyRenderTask);
    this.firstPartyConfig =
        j02.c(
            new hi(
                this.parentComponent.h,
                this.parentComponent.n,
                this.parentComponent.v0,
                settingsSource,
                0));
    this.firstPartyOptions = new v4.n0_2(this.parentComponent.F0, 20);
    this.firstPartyRenderTask =
        j02.c(
            new b5.c_2(
                i60.a,
                sharedProvider,
                this.parentComponent.W,
                firstPartyConfig,
                this.parentComponent.i,
                this.parentComponent.X,
                tokenProvider,
                firstPartyOptions,
                this.parentComponent.b0,
                2));
    this.firstPartyRenderer =
        new ap0(
            sharedProvider,
            this.parentComponent.i,
            adConfigAdapter,
            this.parentComponent.p,
            selfInstance,
            firstPartyRenderTask,
            mn.a,
            this.parentComponent.b0,
            3);
    this.customRenderTask = new lx0(rendererModule);
    this.customRenderConfig = new rx0(selfInstance);
    this.customRenderer =
        new hi(renderPolicy, this.parentComponent.m0, customRenderTask, customRenderConfig, 17);
    this.customTabsRenderer =
        new hi(sharedProvider, this.parentComponent.p, selfInstance, this.parentComponent.s0, 15);
    this.recursiveConfig = new ub0(adConfigModule);
    this.recursiveRenderTask = new mx0(rendererModule);
    this.recursiveListener = new lf0(appContext);
    this.recursiveRenderer =
        new zh0(
            this.parentComponent.V,
            recursiveConfig,
            recursiveRenderTask,
            recursiveListener,
            presentationProvider,
            requestConfig,
            5);
    // Renderers keyed by name.
    int rendererMapCapacity = e.e_2.e(6);
    LinkedHashMap rendererMap = new LinkedHashMap<>(rendererMapCapacity);
    rendererMap.put("RtbRendererInterstitial", rtbInterstitialRenderer);
    rendererMap.put("ThirdPartyRenderer", thirdPartyRenderer);
    rendererMap.put("FirstPartyRenderer", firstPartyRenderer);
    rendererMap.put("CustomRenderer", customRenderer);
    rendererMap.put("CustomTabsRenderer", customTabsRenderer);
    Objects.requireNonNull(recursiveRenderer, "provider");
    rendererMap.put("RecursiveRenderer", recursiveRenderer);
    this.renderers = new m02(rendererMap);
    // Wraps the name-keyed renderers map, so renderPipeline chooses among them through this single
    // binding.
    this.rendererSelector = j02.c(new v4.n0_2(renderers, 18));
    this.renderPipeline =
        new lw0(
            this.parentComponent.h,
            renderPolicy,
            presentationProvider,
            adapterProvider,
            renderingProvider,
            this.parentComponent.Z,
            rendererSelector,
            sharedExecutor,
            this.parentComponent.n,
            requestConfig,
            settingsSource);
    this.loadListenerBinding = new ab0(listenerModule, adapterConfigSource, 1);
    this.loadSignalListener = j02.c(new ta0(signalProvider, sharedExecutor, 12));
    // Sized for two h calls and no f calls, matching the calls below.
    xh loadListenerBuilder = p02.a(2, 0);
    loadListenerBuilder.h(loadListenerBinding);
    loadListenerBuilder.h(loadSignalListener);
    this.loadListeners = loadListenerBuilder.k();
    // The cast to p02 assumes k() yields a p02; any other type throws ClassCastException here.
    this.loadEventEmitter = c50.a((p02) loadListeners, 2);
    // Wraps a null value and is passed to adLoaderProvider as its seventh argument.
    this.emptyInstance = l02.c(null);
    this.biddingContext = new qq0(this.parentComponent.h);
    // Uses the static accessor k50.L on the parent instead of one of its fields.
    this.biddingClient = new ps0(k50.L(this.parentComponent));
    // Both codecs are shared by bidRequestFactory and auctionResponseHandler.
    z40 requestCodec = y40.a;
    w40 responseCodec = v40.a;
    this.bidRequestFactory =
        new ap0(
            k50.J(this.parentComponent),
            sharedExecutor,
            requestCodec,
            k50.E(this.parentComponent),
            biddingClient,
            k50.I(this.parentComponent),
            responseCodec,
            k50.K(this.parentComponent),
            1);
    this.bidCollector =
        new dr0(
            sharedExecutor,
            biddingContext,
            bidRequestFactory,
            k50.K(this.parentComponent),
            k50.J(this.parentComponent),
            k50.F(this.parentComponent));
    this.bidSharedConfig = new aq0(sharedProvider);
    // Has the same type as requestCodec and is shared by bidRequestTask, auctionTask and
    // auctionRequestTask.
    z40 scheduler = l81.a;
    this.bidRequestTask = new up0(scheduler, sharedExecutor, bidSharedConfig, bidRequestFactory);
    this.bidResponseHandler =
        new p70(
            k50.J(this.parentComponent),
            adConfigAdapter,
            bidRequestTask,
            sharedExecutor,
            k50.C(this.parentComponent),
            cookieProvider,
            settingsSource,
            2);
    // The builder receives one handler, bidResponseHandler, before b() builds the set.
    n02 bidHandlerBuilder = o02.a();
    bidHandlerBuilder.a(bidResponseHandler);
    this.bidResponseHandlers = bidHandlerBuilder.b();
    this.clickListenerBinding = new za0(listenerModule, adapterConfigSource, 1);
    this.clickSignalListener = j02.c(new gy(signalProvider, sharedExecutor, 16));
    this.biddingStateTracker =
        j02.c(
            new zh0(
                k50.J(this.parentComponent),
                adConfigAdapter,
                k50.F(this.parentComponent),
                k50.A(this.parentComponent),
                k50.B(this.parentComponent),
                k50.K(this.parentComponent),
                1));
    this.delegateListener = j02.c(new m40(delegateModule, biddingStateTracker));
    this.clickQueryListener = d50.a(cacheProvider, sharedExecutor, queryProvider, 25);
    this.clickReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 4);
    this.clickHandle = new jf0(appContext, 14);
    this.clickRequestListener = new ta0(adRequestProvider, sharedExecutor, 16);
    this.biddingTracker =
        new tq0(k50.J(this.parentComponent), k50.D(this.parentComponent));
    this.biddingListener = j02.c(new gy(biddingTracker, sharedExecutor, 21));
    // Counts match the calls below: six h calls (binding, signal, delegate, query, request and
    // bidding listeners) and two f calls (clickReportBinding, clickHandle).
    xh clickListenerBuilder = p02.a(6, 2);
    clickListenerBuilder.h(clickListenerBinding);
    clickListenerBuilder.h(clickSignalListener);
    clickListenerBuilder.h(delegateListener);
    clickListenerBuilder.h(clickQueryListener);
    clickListenerBuilder.f(clickReportBinding);
    clickListenerBuilder.f(clickHandle);
    clickListenerBuilder.h(clickRequestListener);
    clickListenerBuilder.h(biddingListener);
    this.clickListeners = clickListenerBuilder.k();
    // Shared by bidResponseDispatcher and auctionPipeline.
    this.clickEmitter = new yd0(clickListeners);
    this.bidResponseDispatcher = new vq0(bidResponseHandlers, sharedExecutor, clickEmitter);
    // Starts the auction chain: auctionClient feeds auctionTask, which auctionRunner wraps
    // together with renderPolicy.
    this.auctionClient =
        new tr0(k50.J(this.parentComponent), k50.C(this.parentComponent));
    this.auctionTask = new lr0(scheduler, sharedExecutor, auctionClient);
    this.auctionRunner = new nr0(sharedExecutor, auctionTask, renderPolicy);
    this.auctionRequestClient =
        new rr0(k50.J(this.parentComponent), k50.C(this.parentComponent));
    this.auctionResponseHandler =
        new p70(
            k50.J(this.parentComponent),
            k50.H(this.parentComponent),
            k50.G(this.parentComponent),
            responseCodec,
            biddingClient,
            sharedExecutor,
            requestCodec,
            3);
    this.auctionRequestTask =
        new gr0(scheduler, sharedExecutor, auctionRequestClient, auctionResponseHandler);
    // Combines clickEmitter, the auction request task, renderPolicy, ad config, settings and
    // parent bidding accessors; adLoaderProvider receives it.
    this.auctionPipeline =
        new pr0(
            clickEmitter,
            auctionRequestTask,
            renderPolicy,
            adConfigAdapter,
            k50.F(this.parentComponent),
            k50.K(this.parentComponent),
            settingsSource,
            k50.J(this.parentComponent),
            sharedExecutor);
    // Built last on the load path because it needs the request builder, handlers, render pipeline,
    // load emitter, bidding and auction bindings, all assigned above.
    this.adLoaderProvider =
        j02.c(
            new xa0(
                requestBuilderProvider,
                adConfigAdapter,
                renderPolicy,
                handlerRegistry,
                renderPipeline,
                loadEventEmitter,
                emptyInstance,
                bidCollector,
                requestComposer,
                sharedExecutor,
                bidResponseDispatcher,
                requestConfig,
                auctionRunner,
                auctionPipeline));
    // The bindings from here on are built after adLoaderProvider and are held as fields.
    this.impressionReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 2);
    this.impressionHandle = new jf0(appContext, 0);
    this.impressionListenerBinding = new za0(listenerModule, adapterConfigSource, 0);
    this.closeReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 0);
    this.closeHandle = new jf0(appContext, 8);
    // Built from the static zf0.a and then wrapped by closeStateListener.
    this.closeState = j02.c(zf0.a);
    this.closeStateListener = new ve0(closeState, 8);
    this.adConfigListener = new pb0(adConfigModule);
    this.openListenerBinding = new ab0(listenerModule, adapterConfigSource, 0);
    this.openSignalListener = j02.c(new gy(signalProvider, sharedExecutor, 15));
    this.openReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 7);
    this.openHandle = new jf0(appContext, 7);
    this.leaveHandle = new jf0(appContext, 13);
    this.leaveListenerBinding = new ya0(listenerModule, adapterConfigSource, 0);
    this.leaveSignalListener = j02.c(new ta0(signalProvider, sharedExecutor, 11));
    this.leaveReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 6);
    this.rewardHandle = new jf0(appContext, 4);
    this.videoHandle = new jf0(appContext, 18);
    this.pauseHandle = new jf0(appContext, 16);
    // Like openListenerBinding and leaveListenerBinding it uses listenerModule and
    // adapterConfigSource, but this one is wrapped by j02.c.
    this.failureListenerBinding = j02.c(new ya0(listenerModule, adapterConfigSource, 1));
    this.failureSignalListener = j02.c(new l40(signalProvider, sharedExecutor, 11));
    this.failureQueryListener = d50.a(cacheProvider, sharedExecutor, queryProvider, 27);
    this.failureReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 3);
    this.failureHandle = new jf0(appContext, 9);
    this.appEventHandle = new jf0(appContext, 1);
    // Shares storeRequestLoader with storeRequestListener.
    this.storeRequestSignalListener = j02.c(new gy(storeRequestLoader, sharedExecutor, 23));
    this.adMetadataReportBinding = new rn0(reportingModule, reportingSource, sharedExecutor, 5);
    this.adMetadataHandle = new jf0(appContext, 15);
    // Sized for no h calls and two f calls, matching the two f calls below.
    xh adMetadataListenerBuilder = p02.a(0, 2);
    adMetadataListenerBuilder.f(adMetadataReportBinding);
    adMetadataListenerBuilder.f(adMetadataHandle);
    this.adMetadataListeners = adMetadataListenerBuilder.k();
    this.adMetadataEmitter = c50.a((p02) adMetadataListeners, 1);
    this.videoLifecycleHandle = new jf0(appContext, 2);
    this.appContextListener = new nf0(appContext);
    this.mutedHandle = new jf0(appContext, 6);
    this.positionHandle = new jf0(appContext, 11);
    // Sized for no h calls and one f call, matching positionHandle.
    xh positionListenerBuilder = p02.a(0, 1);
    positionListenerBuilder.f(positionHandle);
    this.positionListeners = positionListenerBuilder.k();
    // Uses b50.a with trailing 26, while the load and ad-metadata emitters use c50.a.
    this.positionEmitter = b50.a((p02) positionListeners, 26);
    this.skipHandle = new jf0(appContext, 17);
    this.completionHandle = new jf0(appContext, 3);
  }

  /**
   * Reads adLoaderProvider on each call and casts the result to wa0; the cast fails with
   * ClassCastException if the provider yields another type.
   */
  @Override
  public final wa0 a() {
    return (wa0) adLoaderProvider.b();
  }

  /**
   * Reads adapterProvider on each call and casts the result to bc0.
   */
  @Override
  public final bc0 b() {
    return (bc0) adapterProvider.b();
  }

  /**
   * Creates a new v50 on every call from the parent, this component and both arguments; nothing is
   * cached between calls.
   */
  @Override
  public final yg0 c(y61 trafficKey, zg0 destinationDescriptor) {
    return new v50(parentComponent, self, trafficKey, destinationDescriptor);
  }
}
