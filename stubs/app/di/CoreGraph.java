package app.di;

/**
 * Stand-in for the ad SDK's CoreGraph; the ad SDK can't be had here.
 */
public class CoreGraph extends Assembled {
    public Object appInfo;
    public Provider callbackListenerGroup;
    public Provider contextProvider;
    public Provider displayExtraListenerGroup;
    public Provider displayListener;
    public Provider displayListenerGroup;
    public Provider eventExtraListener;
    public Provider eventExtraListenerGroup;
    public Provider eventListener;
    public Provider eventListenerGroup;
    public Object eventQueue;
    public Object eventSink;
    public Provider lifecycleAuxListener;
    public Provider lifecycleAuxListenerGroup;
    public Provider lifecycleExtraListener;
    public Provider lifecycleExtraListenerGroup;
    public Provider lifecycleLateListener;
    public Provider lifecycleListener;
    public Provider lifecycleListenerGroup;
    public Object loadOptions;
    public Object loadTimeoutProvider;
    public Provider metadataListenerGroup;
    public Provider monitorListenerGroup;
    public Provider networkMonitor;
    public Provider observerListenerGroup;
    public Options options;
    public Provider packageName;
    public Object presenterConfig;
    public Provider primaryExtraListener;
    public Provider primaryExtraListenerGroup;
    public Provider primaryListener;
    public Provider primaryListenerGroup;
    public Provider rendererListenerGroup;
    public Provider requestExtraListenerGroup;
    public Provider requestListenerGroup;
    public Provider requestObserverGroup;
    public Provider resourceLoader;
    public Object retryProvider;
    public Provider sharedListeners;
    public Provider stateListenerGroup;
    public Provider taskListenerGroup;
    public static final class Options {
        public ClientOptions clientOptions;
        public java.util.Collection<?> extraListeners = java.util.Collections.emptyList();
    }
}
