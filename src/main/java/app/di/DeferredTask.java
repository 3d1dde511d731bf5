/*
 * Runnable that, on run, fires the host's primary callback for mode 0 and its secondary callback
 * for any other mode.
 */
package app.di;

public final class DeferredTask implements Runnable {
	public final int mode;
	public final TaskOwner owner;

	public DeferredTask(TaskOwner owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0 -> owner.host.primaryCallback.fire();
			default -> owner.host.secondaryCallback.fire();
		}
	}
}
