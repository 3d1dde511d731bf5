package app.di;

import android.os.Handler;

import dispatch.DispatchTask;

public final class HandlerDispatcher {
	public final Handler handler;
	public final EventListener listener;

	public final void postEvent(Counters counters) {
		// Synchronizes on the counters before they are handed to the handler thread.
		synchronized (counters) {}
		if (handler != null) handler.post(new DispatchTask(this, counters));
	}

	public HandlerDispatcher(Handler handler, EventListener listener) {
		// With no listener the handler stays null, so postEvent drops every event silently.
		this.handler = listener == null ? null : handler;
		this.listener = listener;
	}
}
