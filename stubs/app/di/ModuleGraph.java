/*
 * Twenty public fields, three typed Provider, which this stub never assigns, so each starts null.
 */
package app.di;

/**
 * Stand-in for the ad SDK's ModuleGraph; the ad SDK can't be had here.
 */
public class ModuleGraph extends Assembled {
    public Object appContext;
    public Provider errorReporter;
    public Object eventTracker;
    public Object executor;
    public Provider featureFlags;
    public Object loadConfig;
    public Object logConfig;
    public Object logSink;
    public Object mainExecutor;
    public Object mappingConfig;
    public Object priorityConfig;
    public Provider reportingClient;
    public Object reportingConfig;
    public Object repositorySource;
    public Object requestQueue;
    public Object requestTrackerConfig;
    public Object scheduledExecutor;
    public Object viewFactory;
    public Object viewRenderer;
    public Object visibilityConfig;
}
