package app.di;

/**
 * Stand-in for the ad SDK's CoreModule; the ad SDK can't be had here.
 */
public class CoreModule extends Assembled {
    public Object accountBinding;
    public Object analyticsBinding;
    public Object applicationBinding;
    public Object cacheDirBinding;
    public Binding chargeServiceBinding;
    public Object clockBinding;
    public Object configBinding;
    public Object connectivityBinding;
    public Object databaseBinding;
    public Object deviceBinding;
    public Object executorBinding;
    public Object imageCacheBinding;
    public Object networkBinding;
    public Object permissionBinding;
    public Object preferencesBinding;
    public Object randomBinding;
    public Object schedulerBinding;
    public Object sharedStateBinding;
    public Object storageBinding;
    public Object telemetryBinding;
}
