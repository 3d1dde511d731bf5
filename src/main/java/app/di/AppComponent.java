/*
 * Builds a graph of providers from four injected graphs and a scheduler, then uses it to hand out
 * listener bundles, the presenter, the presenter coordinator and a presenter factory. The
 * constructor assigns every provider field in dependency order: later providers take earlier
 * fields as arguments, and listener collections are formed by SetFactory from two provider lists
 * and then wrapped by a set provider. The accessor methods mostly call get() on these fields and
 * cast the result. presenterFactory also builds request, reporting and listener-hub objects with
 * new expressions, so those objects are fresh on each call.
 */
package app.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import builders.SetModule;
import derived.DerivedProvider;
import dispatch.SingleFactory;
import factory.TripleFactory;
import mapping.MapModule;
import request.RequestBundle;

/**
 * Extends BaseComponent and overrides seven of its methods. All state lives in the final fields
 * below, which the constructor sets and nothing can reassign.
 */
public final class AppComponent extends BaseComponent {
	/**
	 * The injected graphs and the scheduler are kept because presenterFactory still reads them
	 * after construction. localModule, setBuilder and mapBuilder are instead created by this
	 * class.
	 */
	public final ModuleGraph module;
	public final CoreGraph coreModule;
	public final LocalModule localModule;
	public final DataModule dataModule;
	public final ContextModule contextModule;
	public final Scheduler scheduler;
	public final SetModule setBuilder;
	public final MapModule mapBuilder;
	/**
	 * The fields carry no type argument, so each call site casts the result of get() to the type
	 * it needs.
	 */
	public final Provider baseStore;
	public final Provider repositoryStore;
	public final Provider repositoryBinding;
	public final Provider jsonPriorityCache;
	public final Provider requestScope;
	public final Provider dbRequestCache;
	public final Provider cacheLoader;
	public final Provider cacheResolver;
	public final Provider requestHandler;
	public final Provider requestListener;
	public final Provider provider;
	public final Provider initializationStore;
	public final Provider sharedState;
	public final Provider sharedStateListener;
	public final Provider requestIdProvider;
	public final Provider requestConfigProvider;
	public final Provider logger;
	public final Provider loggr;
	public final Provider timberLogger;
	public final Provider renderer;
	public final Provider contextBinding;
	public final Provider contextListener;
	public final Provider loadCoordinator;
	public final Provider loadCoordinatorListener;
	public final Provider requestTracker;
	public final Provider requestTrackerListener;
	public final Provider eventReporter;
	public final Provider eventLogger;
	public final Provider reportingListener;
	public final Provider sharedStateLoader;
	public final Provider sharedStateMonitor;
	public final Provider monitorSet;
	public final Provider monitorDispatcher;
	public final Provider monitorDispatcherListener;
	public final Provider loadCoordinatorBinding;
	public final Provider requestHandlerListener;
	public final Provider contextDispatcher;
	public final Provider contextDispatcherListener;
	public final Provider primaryListenerSet;
	public final Provider primaryListeners;
	public final Provider requestExtrasProvider;
	public final Provider eventHub;
	public final Provider eventHubListener;
	public final Provider contextEventSource;
	public final Provider contextMonitor;
	public final Provider visibilityMonitor;
	public final Provider visibilityListener;
	public final Provider displayListenerSet;
	public final Provider displayListeners;
	public final Provider reportingDisplayListener;
	public final Provider sharedStateHandler;
	public final Provider loadCoordinatorHandler;
	public final Provider eventListenerSet;
	public final Provider eventListeners;
	public final Provider requestRenderer;
	public final Provider requestRendererListener;
	public final Provider rendererListenerSet;
	public final Provider rendererListeners;
	public final Provider sharedStateTask;
	public final Provider stateListenerSet;
	public final Provider stateListeners;
	public final Provider repositoryMonitor;
	public final Provider loadCoordinatorMonitor;
	public final Provider contextDispatcherMonitor;
	public final Provider contextWatcher;
	public final Provider lifecycleListenerSet;
	public final Provider lifecycleListeners;
	public final Provider displayListenerWrapper;
	public final Provider displayBinding;
	public final Provider sharedStateCallback;
	public final Provider contextDispatcherCallback;
	public final Provider callbackListenerSet;
	public final Provider callbackListeners;
	public final Provider metadataListenerSet;
	public final Provider metadataListeners;
	public final Provider reportingCallback;
	public final Provider eventHubCallback;
	public final Provider reportingListenerSet;
	public final Provider reportingListeners;
	public final Provider sharedStateObserver;
	public final Provider loadCoordinatorObserver;
	public final Provider eventHubObserver;
	public final Provider activityMonitor;
	public final Provider activityMonitorListener;
	public final Provider observerSet;
	public final Provider observers;
	public final Provider reportingObserver;
	public final Provider reportingObserverSet;
	public final Provider observerDispatcher;
	public final Provider requestHandlerObserver;
	public final Provider eventHubWatcher;
	public final Provider requestObserverSet;
	public final Provider requestObserver;
	public final Provider mappedObserver;
	public final Provider setObserver;
	public final Provider contextTaskListener;
	public final Provider taskListenerSet;
	public final Provider taskListeners;
	public final Provider presenter;
	public final Provider initializationTracker;
	public final Provider initializationListener;
	public final Provider activityMonitorCallback;
	public final Provider presenterListenerSet;
	public final Provider presenterListeners;
	public final Provider presenterCoordinator;

	/**
	 * Java will not compile a read of a final field before that field is assigned. Moving a
	 * statement above the statements that assign its inputs therefore stops the class compiling,
	 * so new nodes must go after everything they consume.
	 */
	public AppComponent(ModuleGraph module, CoreGraph coreModule, DataModule dataModule, ContextModule contextModule,
			Scheduler scheduler) {
		this.module = module;
		this.coreModule = coreModule;
		// Created here, not injected. It is shared by repositoryBinding, repositoryMonitor and
		// displayBinding.
		this.localModule = new LocalModule(3);
		this.dataModule = dataModule;
		this.contextModule = contextModule;
		this.scheduler = scheduler;
		// setBuilder is consumed only by setObserver and mapBuilder only by mappedObserver, both
		// near the end of the constructor.
		this.setBuilder = new SetModule(3);
		this.mapBuilder = new MapModule(3);
		// baseStore reads from dataModule and feeds more than a dozen later nodes, so it is
		// assigned first. Unlike most nodes here, it is not passed through ScopedProvider.wrap.
		this.baseStore = new RequestDataProvider(dataModule);
		this.repositoryStore = ScopedProvider.wrap(
				new TripleFactory(coreModule.contextProvider, this.baseStore, module.repositorySource, 18));
		this.repositoryBinding = ScopedProvider.wrap(new LocalBindingFactory(this.localModule, this.repositoryStore, 1));
		this.jsonPriorityCache = ScopedProvider.wrap(new SingleFactory(module.priorityConfig, 15));
		this.requestScope = ScopedProvider.wrap(new SingleFactory(this.baseStore, 16));
		this.dbRequestCache = ScopedProvider.wrap(
				new TripleFactory(module.executor, this.requestScope, ThreadBindings.INSTANCE, 5));
		// cacheLoader and cacheResolver both take dbRequestCache, so that node reaches
		// requestHandler along two paths.
		this.cacheLoader = PairedProvider.create(module.appContext, this.dbRequestCache, 1);
		this.cacheResolver = ScopedProvider.wrap(
				new TripleFactory(this.dbRequestCache, this.jsonPriorityCache, TimeBindings.INSTANCE, 3));
		// requestHandler combines five inputs. It is later paired with executor and requestScope
		// three separate times, for requestListener, requestHandlerListener and
		// requestHandlerObserver.
		this.requestHandler = ScopedProvider.wrap(new QuintupleFactory(this.jsonPriorityCache, this.cacheLoader,
				module.scheduledExecutor, this.cacheResolver, module.requestQueue, 0));
		// One ExecutorBinding value is read here and reused by every executor-bound node below.
		ExecutorBinding executor = ExecutorBindings.INSTANCE;
		this.requestListener = ExecutorPairProvider.create(this.requestHandler, executor, this.requestScope, 6);
		// The ArrayList capacities only size the lists and equal the number of adds that follow,
		// here 1 and 3. The lists grow if more members are added, so a mismatch is harmless.
		List<Provider> requestItems = new ArrayList<>(1);
		List<Provider> requestGroups = new ArrayList<>(3);
		requestGroups.add(coreModule.requestListenerGroup);
		requestGroups.add(coreModule.requestExtraListenerGroup);
		requestItems.add(this.repositoryBinding);
		requestGroups.add(this.requestListener);
		// The first list holds repositoryBinding. The second holds the two core groups plus
		// requestListener.
		this.provider = new SetFactory(requestItems, requestGroups);
		// The field is typed Provider, so it is cast back to SetFactory. The cast holds because
		// the previous line assigned a SetFactory.
		this.initializationStore = ListenerSetProvider.create((SetFactory) this.provider, 23);
		// Seven nodes below each combine sharedState with module.scheduledExecutor.
		// presenterFactory also reads it directly.
		this.sharedState = ScopedProvider.wrap(SharedStateFactory.INSTANCE);
		this.sharedStateListener = LinkedProvider.create(this.sharedState, module.scheduledExecutor, 6);
		this.requestIdProvider = new RequestIdProvider(dataModule);
		this.requestConfigProvider = new RequestConfigProvider(dataModule);
		// timberLogger takes both logger and loggr, and renderer and presenter depend on
		// timberLogger. All three therefore have to exist before those nodes.
		this.logger = DerivedProvider.create(module.appContext, 21);
		this.loggr = ScopedProvider.wrap(LogSinkFactory.INSTANCE);
		this.timberLogger = ScopedProvider.wrap(new SeptupleFactory(module.appContext, module.logSink, this.logger,
				this.loggr, executor, module.logConfig, module.mainExecutor, 0));
		this.renderer = ScopedProvider.wrap(new SextupleFactory(module.viewFactory, module.viewRenderer, this.baseStore,
				this.requestConfigProvider, this.timberLogger, coreModule.appInfo, 10));
		this.contextBinding = new ContextBindingFactory(contextModule);
		this.contextListener = new ContextListenerSource(contextModule);
		// loadCoordinator takes fifteen inputs, including renderer and both context nodes above.
		// Five later nodes reuse it: loadCoordinatorListener, loadCoordinatorBinding,
		// loadCoordinatorHandler, loadCoordinatorMonitor and loadCoordinatorObserver.
		this.loadCoordinator = ScopedProvider.wrap(new LoadCoordinatorFactory(module.appContext, executor,
				module.scheduledExecutor, module.mainExecutor, this.requestIdProvider, this.baseStore,
				coreModule.loadTimeoutProvider, this.renderer, this.contextBinding, this.contextListener,
				module.eventTracker, coreModule.retryProvider, module.loadConfig, coreModule.appInfo,
				coreModule.loadOptions));
		this.loadCoordinatorListener = new ExecutorBoundFactory(this.loadCoordinator, executor, 2);
		this.requestTracker = ScopedProvider.wrap(new PairFactory(this.baseStore, module.requestTrackerConfig, 3));
		this.requestTrackerListener = new ExecutorTaskFactory(this.requestTracker, executor, 7);
		// eventReporter and eventLogger are combined with executor four times below, in
		// reportingListener, reportingDisplayListener, reportingCallback and reportingObserver,
		// each with its own trailing int.
		this.eventReporter = ScopedProvider.wrap(new SextupleFactory(module.appContext, module.reportingConfig,
				module.reportingClient, this.requestIdProvider, this.baseStore, module.viewFactory, 3));
		this.eventLogger = ScopedProvider.wrap(new SeptupleFactory(module.appContext, module.reportingConfig,
				this.requestIdProvider, this.baseStore, module.viewFactory, module.errorReporter, coreModule.eventSink,
				4));
		this.reportingListener = ExecutorPairProvider.create(this.eventReporter, executor, this.eventLogger, 16);
		this.sharedStateLoader = PairedProvider.create(this.sharedState, module.scheduledExecutor, 6);
		this.sharedStateMonitor = LinkedProvider.create(this.sharedState, module.scheduledExecutor, 8);
		// sharedStateMonitor is the only member of the first list and the core monitor group the
		// only member of the second. monitorDispatcher then pairs this set with baseStore.
		List<Provider> monitorItems = new ArrayList<>(1);
		List<Provider> monitorGroups = new ArrayList<>(1);
		monitorGroups.add(coreModule.monitorListenerGroup);
		monitorItems.add(this.sharedStateMonitor);
		this.monitorSet = new SetFactory(monitorItems, monitorGroups);
		this.monitorDispatcher = ScopedProvider.wrap(new PairFactory(this.monitorSet, this.baseStore, 9));
		this.monitorDispatcherListener = new ExecutorBoundFactory(this.monitorDispatcher, executor, 0);
		this.loadCoordinatorBinding = new PairFactory(this.loadCoordinator, executor, 5);
		this.requestHandlerListener = ExecutorPairProvider.create(this.requestHandler, executor, this.requestScope, 4);
		// handlerBinding is shared by contextDispatcher and visibilityMonitor.
		HandlerBinding handlerBinding = HandlerBindings.INSTANCE;
		this.contextDispatcher = ScopedProvider.wrap(new QuintupleFactory(module.appContext, this.contextListener,
				this.baseStore, module.executor, handlerBinding, 2));
		this.contextDispatcherListener = new ContextListenerFactory(contextModule, this.contextDispatcher, 1);
		// Seven members go in the first list and three in the second. requestHandlerListener is
		// the only node of this class placed in the second list here.
		List<Provider> primaryItems = new ArrayList<>(7);
		List<Provider> primaryGroups = new ArrayList<>(3);
		primaryItems.add(coreModule.primaryListener);
		primaryItems.add(coreModule.primaryExtraListener);
		primaryGroups.add(coreModule.primaryListenerGroup);
		primaryGroups.add(coreModule.primaryExtraListenerGroup);
		primaryItems.add(this.reportingListener);
		primaryItems.add(this.sharedStateLoader);
		primaryItems.add(this.monitorDispatcherListener);
		primaryItems.add(this.loadCoordinatorBinding);
		primaryGroups.add(this.requestHandlerListener);
		primaryItems.add(this.contextDispatcherListener);
		this.primaryListenerSet = new SetFactory(primaryItems, primaryGroups);
		// primaryListeners must exist before eventHub, which consumes it. eventHub reaches
		// displayListeners through eventHubListener, then callbackListeners through
		// displayListenerWrapper and displayBinding. So this set has to be built before the
		// display and callback sets.
		this.primaryListeners = ListenerSetProvider.create((SetFactory) this.primaryListenerSet, 22);
		this.requestExtrasProvider = new RequestExtrasProvider(dataModule);
		this.eventHub = ScopedProvider.wrap(new QuintupleFactory(this.primaryListeners, this.baseStore,
				module.mainExecutor, executor, this.requestExtrasProvider, 1));
		this.eventHubListener = new ContextCallbackFactory(contextModule, this.eventHub, 2);
		// contextEventSource and contextMonitor feed visibilityMonitor. presenterFactory later
		// also reads visibilityMonitor on its own.
		this.contextEventSource = new ContextEventFactory(contextModule, module.appContext, coreModule.eventQueue);
		this.contextMonitor = new ContextMonitorFactory(contextModule);
		this.visibilityMonitor = ScopedProvider.wrap(new QuintupleFactory(this.contextEventSource, module.appContext,
				module.visibilityConfig, this.contextMonitor, handlerBinding, 3));
		this.visibilityListener = new ListenerAdapterFactory(contextModule, this.visibilityMonitor, executor);
		// The first list gets five members: the core display listener and four nodes of this
		// class. The second gets three: two core groups and eventHubListener.
		List<Provider> displayItems = new ArrayList<>(5);
		List<Provider> displayGroups = new ArrayList<>(3);
		displayItems.add(coreModule.displayListener);
		displayGroups.add(coreModule.displayListenerGroup);
		displayGroups.add(coreModule.displayExtraListenerGroup);
		displayItems.add(this.sharedStateListener);
		displayItems.add(this.loadCoordinatorListener);
		displayItems.add(this.requestTrackerListener);
		displayGroups.add(this.eventHubListener);
		displayItems.add(this.visibilityListener);
		this.displayListenerSet = new SetFactory(displayItems, displayGroups);
		this.displayListeners = ListenerSetProvider.create((SetFactory) this.displayListenerSet, 24);
		this.reportingDisplayListener = ExecutorPairProvider.create(this.eventReporter, executor, this.eventLogger, 15);
		this.sharedStateHandler = PairedProvider.create(this.sharedState, module.scheduledExecutor, 5);
		this.loadCoordinatorHandler = new PairFactory(this.loadCoordinator, executor, 4);
		// Five members go in the first list, including three nodes of this class, and the two core
		// event groups go in the second. presenter and both bundle methods receive the result.
		List<Provider> eventItems = new ArrayList<>(5);
		List<Provider> eventGroups = new ArrayList<>(2);
		eventItems.add(coreModule.eventListener);
		eventItems.add(coreModule.eventExtraListener);
		eventGroups.add(coreModule.eventListenerGroup);
		eventGroups.add(coreModule.eventExtraListenerGroup);
		eventItems.add(this.reportingDisplayListener);
		eventItems.add(this.sharedStateHandler);
		eventItems.add(this.loadCoordinatorHandler);
		this.eventListenerSet = new SetFactory(eventItems, eventGroups);
		this.eventListeners = ListenerSetProvider.create((SetFactory) this.eventListenerSet, 21);
		this.requestRenderer = ScopedProvider.wrap(new PairFactory(this.baseStore, module.viewRenderer, 10));
		this.requestRendererListener = new ExecutorTaskFactory(this.requestRenderer, executor, 3);
		// requestRendererListener is the only member of the first list. It is joined with the core
		// renderer group and wrapped by GroupedSetProvider rather than ListenerSetProvider.
		List<Provider> rendererItems = new ArrayList<>(1);
		List<Provider> rendererGroups = new ArrayList<>(1);
		rendererGroups.add(coreModule.rendererListenerGroup);
		rendererItems.add(this.requestRendererListener);
		this.rendererListenerSet = new SetFactory(rendererItems, rendererGroups);
		this.rendererListeners = GroupedSetProvider.create((SetFactory) this.rendererListenerSet, 5);
		this.sharedStateTask = CoupledProvider.create(this.sharedState, module.scheduledExecutor, 6);
		// stateListeners is passed to presenter and read by both bundle methods.
		List<Provider> stateItems = new ArrayList<>(1);
		List<Provider> stateGroups = new ArrayList<>(1);
		stateGroups.add(coreModule.stateListenerGroup);
		stateItems.add(this.sharedStateTask);
		this.stateListenerSet = new SetFactory(stateItems, stateGroups);
		this.stateListeners = GroupedSetProvider.create((SetFactory) this.stateListenerSet, 4);
		this.repositoryMonitor = ScopedProvider.wrap(new RepositoryMonitorFactory(this.localModule, this.repositoryStore));
		this.loadCoordinatorMonitor = new ExecutorBoundFactory(this.loadCoordinator, executor, 3);
		this.contextDispatcherMonitor = new ContextCallbackFactory(contextModule, this.contextDispatcher, 1);
		this.contextWatcher = new WatcherFactory(contextModule, coreModule.contextProvider, module.executor,
				this.baseStore, coreModule.eventQueue);
		// The first list holds the four core lifecycle listeners and four nodes of this class
		// (eight in all). The second holds the three core groups. presenterFactory and both bundle
		// methods read the resulting lifecycleListeners.
		List<Provider> lifecycleItems = new ArrayList<>(8);
		List<Provider> lifecycleGroups = new ArrayList<>(3);
		lifecycleItems.add(coreModule.lifecycleListener);
		lifecycleItems.add(coreModule.lifecycleExtraListener);
		lifecycleItems.add(coreModule.lifecycleAuxListener);
		lifecycleGroups.add(coreModule.lifecycleListenerGroup);
		lifecycleGroups.add(coreModule.lifecycleExtraListenerGroup);
		lifecycleGroups.add(coreModule.lifecycleAuxListenerGroup);
		lifecycleItems.add(coreModule.lifecycleLateListener);
		lifecycleItems.add(this.repositoryMonitor);
		lifecycleItems.add(this.loadCoordinatorMonitor);
		lifecycleItems.add(this.contextDispatcherMonitor);
		lifecycleItems.add(this.contextWatcher);
		this.lifecycleListenerSet = new SetFactory(lifecycleItems, lifecycleGroups);
		this.lifecycleListeners = ListenerSetProvider.create((SetFactory) this.lifecycleListenerSet, 25);
		// displayListeners is wrapped again so that it can enter the callback set through
		// displayBinding. The display set is therefore reached directly by presenter and the
		// bundles, and also indirectly through callbackListeners.
		this.displayListenerWrapper = ScopedProvider.wrap(new SingleFactory(this.displayListeners, 19));
		this.displayBinding = new LocalBindingFactory(this.localModule, this.displayListenerWrapper, 0);
		this.sharedStateCallback = CoupledProvider.create(this.sharedState, module.scheduledExecutor, 5);
		this.contextDispatcherCallback = new ContextObserverFactory(contextModule, this.contextDispatcher, 2);
		List<Provider> callbackItems = new ArrayList<>(3);
		List<Provider> callbackGroups = new ArrayList<>(1);
		callbackGroups.add(coreModule.callbackListenerGroup);
		callbackItems.add(this.displayBinding);
		callbackItems.add(this.sharedStateCallback);
		callbackItems.add(this.contextDispatcherCallback);
		this.callbackListenerSet = new SetFactory(callbackItems, callbackGroups);
		this.callbackListeners = ListenerSetProvider.create((SetFactory) this.callbackListenerSet, 28);
		// Collections.emptyList() is immutable, so adding to it throws
		// UnsupportedOperationException. To put a member in this list, it must first be replaced
		// by an ArrayList, and the same holds at the other two emptyList() sites below.
		List<Provider> metadataItems = Collections.emptyList();
		List<Provider> metadataGroups = new ArrayList<>(1);
		metadataGroups.add(coreModule.metadataListenerGroup);
		this.metadataListenerSet = new SetFactory(metadataItems, metadataGroups);
		// Unlike the other sets, this one is turned into a value by MetadataListenerFactory under
		// ScopedProvider.wrap.
		this.metadataListeners = ScopedProvider.wrap(new MetadataListenerFactory(this.metadataListenerSet));
		this.reportingCallback = ExecutorPairProvider.create(this.eventReporter, executor, this.eventLogger, 14);
		this.eventHubCallback = new ContextObserverFactory(contextModule, this.eventHub, 1);
		// reportingCallback goes in the first list and eventHubCallback in the second.
		List<Provider> reportingItems = new ArrayList<>(1);
		List<Provider> reportingGroups = new ArrayList<>(1);
		reportingItems.add(this.reportingCallback);
		reportingGroups.add(this.eventHubCallback);
		this.reportingListenerSet = new SetFactory(reportingItems, reportingGroups);
		this.reportingListeners = GroupedSetProvider.create((SetFactory) this.reportingListenerSet, 0);
		this.sharedStateObserver = CoupledProvider.create(this.sharedState, module.scheduledExecutor, 4);
		this.loadCoordinatorObserver = new ExecutorTaskFactory(this.loadCoordinator, executor, 4);
		this.eventHubObserver = new ContextObserverFactory(contextModule, this.eventHub, 0);
		// activityMonitor is used by activityMonitorListener here, by activityMonitorCallback near
		// the end, and directly by presenterFactory.
		this.activityMonitor = CoupledProvider.create(module.appContext, coreModule.appInfo, 27);
		this.activityMonitorListener = new ContextListenerFactory(contextModule, this.activityMonitor, 0);
		// The resulting set goes through ObserverSetFactory into observers. observerDispatcher
		// then combines observers with the reporting observer set and two executors.
		List<Provider> observerItems = new ArrayList<>(3);
		List<Provider> observerGroups = new ArrayList<>(2);
		observerGroups.add(coreModule.observerListenerGroup);
		observerItems.add(this.sharedStateObserver);
		observerItems.add(this.loadCoordinatorObserver);
		observerGroups.add(this.eventHubObserver);
		observerItems.add(this.activityMonitorListener);
		this.observerSet = new SetFactory(observerItems, observerGroups);
		this.observers = new ObserverSetFactory(this.observerSet);
		this.reportingObserver = ExecutorPairProvider.create(this.eventReporter, executor, this.eventLogger, 13);
		List<Provider> reportingObserverItems = new ArrayList<>(1);
		List<Provider> reportingObserverGroups = Collections.emptyList();
		reportingObserverItems.add(this.reportingObserver);
		this.reportingObserverSet = new SetFactory(reportingObserverItems, reportingObserverGroups);
		this.observerDispatcher = ScopedProvider.wrap(new DispatcherFactory(this.observers, this.reportingObserverSet,
				executor, module.mainExecutor, 5));
		this.requestHandlerObserver = ExecutorPairProvider.create(this.requestHandler, executor, this.requestScope, 7);
		this.eventHubWatcher = new ContextObserverFactory(contextModule, this.eventHub, 3);
		// Here the first list is empty and all three members go in the second. requestObserver
		// then combines this set with contextProvider and baseStore.
		List<Provider> requestObserverItems = Collections.emptyList();
		List<Provider> requestObserverGroups = new ArrayList<>(3);
		requestObserverGroups.add(coreModule.requestObserverGroup);
		requestObserverGroups.add(this.requestHandlerObserver);
		requestObserverGroups.add(this.eventHubWatcher);
		this.requestObserverSet = new SetFactory(requestObserverItems, requestObserverGroups);
		this.requestObserver = ScopedProvider.wrap(
				new TripleFactory(coreModule.contextProvider, this.requestObserverSet, this.baseStore, 19));
		// mappedObserver is assigned before setObserver because setObserver takes it. presenter
		// receives both nodes.
		this.mappedObserver = ScopedProvider.wrap(new WatcherFactory(this.mapBuilder, coreModule.contextProvider,
				module.executor, this.baseStore, module.mappingConfig));
		this.setObserver = ScopedProvider.wrap(
				new ListenerAdapterFactory(this.setBuilder, coreModule.contextProvider, this.mappedObserver));
		this.contextTaskListener = new ContextListenerFactory(contextModule, module.scheduledExecutor, 3);
		List<Provider> taskItems = new ArrayList<>(1);
		List<Provider> taskGroups = new ArrayList<>(1);
		taskGroups.add(coreModule.taskListenerGroup);
		taskItems.add(this.contextTaskListener);
		this.taskListenerSet = new SetFactory(taskItems, taskGroups);
		this.taskListeners = ListenerSetProvider.create((SetFactory) this.taskListenerSet, 29);
		// presenter takes twenty arguments, among them the event, display, callback, task and
		// state sets and timberLogger. Each of these fields is assigned above, so this statement
		// cannot move earlier.
		this.presenter = ScopedProvider.wrap(new PresenterProviderFactory(this.eventListeners, this.displayListeners,
				coreModule.presenterConfig, this.callbackListeners, coreModule.sharedListeners,
				module.scheduledExecutor, this.requestObserver, this.requestHandler, this.setObserver,
				this.mappedObserver, module.eventTracker, this.taskListeners, module.viewFactory, module.viewRenderer,
				module.reportingClient, module.errorReporter, this.stateListeners, this.timberLogger, this.loggr, 1));
		// initializationTracker derives from initializationStore. It is wrapped as
		// initializationListener for the second list of the presenter set, while
		// activityMonitorCallback goes in the first.
		this.initializationTracker = DerivedProvider.create(this.initializationStore, 9);
		this.initializationListener = new InitializationListenerFactory(this.initializationTracker, 7);
		this.activityMonitorCallback = new ContextCallbackFactory(contextModule, this.activityMonitor, 0);
		List<Provider> presenterItems = new ArrayList<>(1);
		List<Provider> presenterGroups = new ArrayList<>(1);
		presenterGroups.add(this.initializationListener);
		presenterItems.add(this.activityMonitorCallback);
		this.presenterListenerSet = new SetFactory(presenterItems, presenterGroups);
		this.presenterListeners = GroupedSetProvider.create((SetFactory) this.presenterListenerSet, 3);
		// This is assigned last because it links callbackListeners with presenterListeners, which
		// is only built on the previous line.
		this.presenterCoordinator = LinkedProvider.create(this.callbackListeners, this.presenterListeners, 11);
	}

	@Override
	public final EventBundle eventBundle() {
		// The ten arguments are read in order. sharedListeners comes from coreModule, while the
		// other nine come from this class's fields.
		return new EventBundle((EventListeners) eventListeners.get(), (StateListeners) stateListeners.get(),
				(PrimaryListeners) primaryListeners.get(), (DisplayListeners) displayListeners.get(),
				(LifecycleListeners) lifecycleListeners.get(), (SharedListeners) coreModule.sharedListeners.get(),
				(CallbackListeners) callbackListeners.get(), (MetadataListeners) metadataListeners.get(),
				(ReportingListeners) reportingListeners.get(), (ObserverDispatcher) observerDispatcher.get());
	}

	@Override
	public final ExtendedEventBundle extendedEventBundle() {
		// This passes the same ten values in the same order as eventBundle; the two methods differ
		// only in the type they construct.
		return new ExtendedEventBundle((EventListeners) eventListeners.get(), (StateListeners) stateListeners.get(),
				(PrimaryListeners) primaryListeners.get(), (DisplayListeners) displayListeners.get(),
				(LifecycleListeners) lifecycleListeners.get(), (SharedListeners) coreModule.sharedListeners.get(),
				(CallbackListeners) callbackListeners.get(), (MetadataListeners) metadataListeners.get(),
				(ReportingListeners) reportingListeners.get(), (ObserverDispatcher) observerDispatcher.get());
	}

	@Override
	public final PresenterFactory presenterFactory() {
		// Objects.requireNonNull throws NullPointerException with the given message if the value
		// is null.
		RequestInfo requestInfo = (RequestInfo) dataModule.requestInfo;
		Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
		RequestConfig requestConfig = (RequestConfig) dataModule.requestConfig;
		Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
		// This reads the same initializationStore provider that initializationState() returns.
		InitializationState initializationState = (InitializationState) this.initializationStore.get();
		LifecycleListeners lifecycle = (LifecycleListeners) this.lifecycleListeners.get();
		ClientOptions clientOptions = coreModule.options.clientOptions;
		// dataModule.requestConfig is read and null-checked a second time here. RequestContext
		// then combines it with requestId, networkMonitor, extras and packageName.
		RequestConfig contextConfig = (RequestConfig) dataModule.requestConfig;
		Objects.requireNonNull(contextConfig, "Cannot return null from a non-@Nullable @Provides method");
		String requestId = (String) dataModule.requestId;
		NetworkMonitor networkMonitor = (NetworkMonitor) coreModule.networkMonitor.get();
		RequestExtras extras = dataModule.extras();
		String packageName = (String) coreModule.packageName.get();
		RequestContext requestContext = new RequestContext(contextConfig, requestId, networkMonitor, extras, packageName);
		SharedState state = (SharedState) this.sharedState.get();
		// The set is filled with the core extraListeners plus one ResourceListener built from
		// resourceLoader and TaskRunners.DEFAULT. It is then frozen and wrapped in a ListenerGroup
		// for the bundle.
		FrozenSetBuilder resourceListenersBuilder = new FrozenSetBuilder(2);
		resourceListenersBuilder.addAll(coreModule.options.extraListeners);
		ResourceLoader resourceLoader = (ResourceLoader) coreModule.resourceLoader.get();
		TaskRunner taskRunner = TaskRunners.DEFAULT;
		Objects.requireNonNull(taskRunner, "Cannot return null from a non-@Nullable @Provides method");
		resourceListenersBuilder.add(new ResourceListener(resourceLoader, taskRunner));
		FrozenSet resourceListeners = resourceListenersBuilder.build();
		ListenerGroup listenerGroup = new ListenerGroup(resourceListeners);
		RequestBundle bundle = new RequestBundle(requestInfo, requestConfig, initializationState, lifecycle,
				clientOptions, requestContext, state, listenerGroup);
		Context context = (Context) coreModule.contextProvider.get();
		Settings settings = this.contextModule.settings;
		int priority = scheduler.priority();
		ReportingClient reportingClient = (ReportingClient) module.reportingClient.get();
		// Reporter gets its own null-checked read of requestInfo, together with the reporting
		// client and error reporter.
		RequestInfo reporterRequestInfo = (RequestInfo) dataModule.requestInfo;
		Objects.requireNonNull(reporterRequestInfo, "Cannot return null from a non-@Nullable @Provides method");
		ErrorReporter errorReporter = (ErrorReporter) module.errorReporter.get();
		Reporter reporter = new Reporter(reportingClient, reporterRequestInfo, errorReporter);
		ListenerRegistry listenerRegistry = this.contextModule.listenerRegistry;
		FrozenSetBuilder hubListenersBuilder = new FrozenSetBuilder(3);
		// The hub set starts from contextModule's listeners for eventHub, then adds one listener
		// derived from visibilityMonitor and one from activityMonitor.
		Set hubListenerSet = this.contextModule.listenersFor((EventHub) eventHub.get());
		Objects.requireNonNull(hubListenerSet, "Cannot return null from a non-@Nullable @Provides method");
		hubListenersBuilder.addAll(hubListenerSet);
		hubListenersBuilder.add(ContextModule.visibilityListener((VisibilityMonitor) visibilityMonitor.get()));
		hubListenersBuilder.add(ContextModule.activityListener((ActivityMonitor) activityMonitor.get()));
		FrozenSet hubListeners = hubListenersBuilder.build();
		ListenerHub listenerHub = new ListenerHub(hubListeners);
		ObserverDispatcher dispatcher = (ObserverDispatcher) observerDispatcher.get();
		// Only the flagValues field of the FeatureFlags instance is passed on.
		FlagValues flagValues = ((FeatureFlags) module.featureFlags.get()).flagValues;
		// The factory combines the request bundle, the context objects, the scheduler priority,
		// the reporter, the listener registry and hub, the dispatcher and the flags. It and the
		// objects built with new in this method are created on each call.
		return new PresenterFactory(bundle, context, settings, priority, reporter, listenerRegistry, listenerHub,
				dispatcher, flagValues);
	}

	@Override
	public final PrimaryListeners primaryListeners() {
		return (PrimaryListeners) primaryListeners.get();
	}

	@Override
	public final InitializationState initializationState() {
		return (InitializationState) initializationStore.get();
	}

	@Override
	public final PresenterCoordinator presenterCoordinator() {
		return (PresenterCoordinator) presenterCoordinator.get();
	}

	@Override
	public final Presenter presenter() {
		return (Presenter) presenter.get();
	}
}
