package app.di;

/**
 * Stand-in for the ad SDK's TaskOwner; the ad SDK can't be had here. Its host holds the two
 * callbacks a DeferredTask fires.
 */
public final class TaskOwner {
    public final Host host;

    public TaskOwner(Host host) {
        this.host = host;
    }

    public static final class Host {
        public final Callback primaryCallback;
        public final Callback secondaryCallback;

        public Host(Callback primaryCallback, Callback secondaryCallback) {
            this.primaryCallback = primaryCallback;
            this.secondaryCallback = secondaryCallback;
        }
    }

    public interface Callback {
        void fire();
    }
}
