package app.di;

/**
 * Stand-in for the ad SDK's BaseComponent; the ad SDK can't be had here. Each
 * component provides only the methods it overrides.
 */
public abstract class BaseComponent {
    public ContactsService contactsService() {
        throw new UnsupportedOperationException("contactsService");
    }
    public EventBundle eventBundle() {
        throw new UnsupportedOperationException("eventBundle");
    }
    public ExtendedEventBundle extendedEventBundle() {
        throw new UnsupportedOperationException("extendedEventBundle");
    }
    public FeatureBundle featureBundle() {
        throw new UnsupportedOperationException("featureBundle");
    }
    public HttpService httpService() {
        throw new UnsupportedOperationException("httpService");
    }
    public ImportListService importListService() {
        throw new UnsupportedOperationException("importListService");
    }
    public InitializationState initializationState() {
        throw new UnsupportedOperationException("initializationState");
    }
    public InterceptorService interceptorService() {
        throw new UnsupportedOperationException("interceptorService");
    }
    public LogService logService() {
        throw new UnsupportedOperationException("logService");
    }
    public MetricsService metricsService() {
        throw new UnsupportedOperationException("metricsService");
    }
    public MetricsWriterService metricsWriterService() {
        throw new UnsupportedOperationException("metricsWriterService");
    }
    public Presenter presenter() {
        throw new UnsupportedOperationException("presenter");
    }
    public PresenterCoordinator presenterCoordinator() {
        throw new UnsupportedOperationException("presenterCoordinator");
    }
    public PresenterFactory presenterFactory() {
        throw new UnsupportedOperationException("presenterFactory");
    }
    public PrimaryListeners primaryListeners() {
        throw new UnsupportedOperationException("primaryListeners");
    }
    public RoutingService routingService() {
        throw new UnsupportedOperationException("routingService");
    }
    public ServiceBundle serviceBundle() {
        throw new UnsupportedOperationException("serviceBundle");
    }
    public TaskService taskService() {
        throw new UnsupportedOperationException("taskService");
    }
}
