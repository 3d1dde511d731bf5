/*
 * Keeps a shared interaction id fresh. Each lifecycle ON_START stores the current time in
 * milliseconds, as a decimal string, as the id on PictorialUtils.interactionData. The activity
 * callbacks only check that their arguments are not null and do nothing else.
 */
package com.braranor.locklib;

import app.pictorial.PictorialUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class PictorialLifecycleObserver implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The Kotlin intrinsics throw a NullPointerException naming the parameter when it is null,
        // so a null source or event fails here before the event check.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ON_START changes state. Every start, including a return from the background,
        // replaces the previous id, and all other events are ignored.
        if (event == Lifecycle.Event.ON_START) {
            PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
            // Concatenating with an empty string turns the long into its decimal text, for example
            // a clock of 1234567 ms gives "1234567".
            PictorialUtils.interactionData.setUuid("" + System.currentTimeMillis());
        }
    }

    /**
     * This and the other activity callbacks keep only the null checks, so registering the object
     * for activity callbacks has no effect on state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
