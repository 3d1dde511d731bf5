package app.di;

/**
 * Stand-in for the ad SDK's AppGraph; the ad SDK can't be had here.
 */
public class AppGraph extends Assembled {
    public Object auditEntries;
    public Base base;
    public Binding contextBinding;
    public Object eventBinding;
    public Binding extrasServiceBinding;
    public Object featureBinding;
    public Object fileBinding;
    public Object firstAlarmEntries;
    public Object firstAlarmEntry;
    public Object firstClientFactoryEntries;
    public Object firstReminderEntries;
    public Object firstReminderEntry;
    public Object firstSearchEntries;
    public Object firstSearchEntry;
    public Object firstTabEntries;
    public Object firstTabEntry;
    public Object fourthSearchEntry;
    public Object globalBinding;
    public Object historyEntries;
    public Binding identityServiceBinding;
    public Binding keyServiceBinding;
    public Object layoutEntries;
    public Object lifecycleBinding;
    public Binding localeServiceBinding;
    public Object metricsBinding;
    public Binding nameBinding;
    public Object notificationEntries;
    public Object previewerEntries;
    public Object printerEntries;
    public Binding routeServiceBinding;
    public Object secondAlarmEntries;
    public Object secondAlarmEntry;
    public Object secondClientFactoryEntries;
    public Object secondReminderEntries;
    public Object secondReminderEntry;
    public Object secondSearchEntries;
    public Object secondSearchEntry;
    public Object secondTabEntries;
    public Object secondTabEntry;
    public Object subscriptionEntries;
    public Object thirdSearchEntries;
    public Object thirdSearchEntry;
    public Object trackerExtrasBinding;
    public Object versionResolverEntries;
    public Object viewBinding;
    public static final class Base {
        public Options options;
        public java.util.Collection<?> defaultEntries = java.util.Collections.emptyList();
    }
}
