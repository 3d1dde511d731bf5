package dispatch;

import app.di.Assembled;

/**
 * Stand-in for the ad SDK's DispatchTask; the ad SDK can't be had here. It keeps the dispatcher
 * and the counters it was posted for.
 */
public final class DispatchTask extends Assembled implements Runnable {
    public DispatchTask(Object dispatcher, Object counters) {
        super(dispatcher, counters);
    }

    @Override
    public void run() {
    }
}
