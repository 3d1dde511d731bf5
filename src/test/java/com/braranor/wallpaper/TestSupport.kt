/*
 * Shared helpers for the Robolectric tests. resetProcess clears the statics that survive between
 * tests. consent and network put the preferences and connectivity into a known state,
 * launchCarousel and the view extension open the carousel, and idleUntil, logged and swipe drive
 * it and observe it. Every test calls resetProcess first, and its first step waits once for the
 * content server through a lazy value.
 */
package com.braranor.wallpaper

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.braranor.locklib.PictorialView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import android.os.Looper
import app.pictorial.PictorialUtils
import com.braranor.locklib.model.PictorialDB
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.SharedStore

/** Maven starts the stand-in content server beside the tests; it answers within seconds. */
private val serverUp by lazy { idleUntil(30_000) { PictorialUtils.httpGet("https://api.taboola.com/standin/events") != null } }

/** Robolectric keeps statics between tests: each test starts from a fresh process state. */
fun resetProcess() {
    // Touching the lazy value blocks only on the first call; later calls reuse the result.
    serverUp
    // Clears the private database singleton field by reflection so that no instance carries over
    // between tests.
    PictorialDB::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
    // These private fields of PictorialUtils are reset by reflection; the public ones are set
    // directly below.
    for ((name, value) in listOf("preferences" to null, "initialized" to false, "refreshing" to false,
        "phoneData" to null, "appContext" to null, "imageRequest" to null, "statsListener" to null)) {
        PictorialUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(PictorialUtils, value)
    }
    PictorialUtils.items = emptyList()
    PictorialUtils.furthestPage = 0
    PictorialUtils.lastPageReached = false
    PictorialUtils.adSlots = null
    PictorialUtils.adConfig = null
    PictorialUtils.webPageOpened = false
    PictorialUtils.lastShowCallback = ""
    PictorialUtils.activeFrom = ""
    PictorialUtils.reset()
    SharedStore.instance = null
}

val app: Application get() = RuntimeEnvironment.getApplication()

fun prefs() = PictorialUtils.getPrefs(app)

/** Runs the main looper until [done] holds, letting background work hand back to it. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // Worked example: with the default 10000 ms and sleeps of 20 ms, roughly 500 rounds run before
    // check throws.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // The looper is idled before each check so that callbacks which background work has queued
        // on the main thread run first. The sleep between rounds gives those threads time.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Consent given, and the data fresh, so that starting the carousel fetches nothing. */
fun consent(cookiesAsked: Boolean = true, privacy: Boolean = false) {
    val now = System.currentTimeMillis()
    // cookiesAsked true stores the cookies dialog flag as false, so that sheet stays hidden;
    // privacy consent defaults to not given.
    prefs().edit().putBoolean("AGREE_TERMS_FIRST", true).putBoolean("AGREE_TERMS", true)
        .putLong("DATA_LAST_UPDATE_IP", now).putLong("DATA_LAST_UPDATE", now).putBoolean("AGREE_PRIVACY", privacy)
        .putBoolean("CONFIG_SHOW_COOKIES_DIALOG", !cookiesAsked).commit()
}

/** The lines the analytics stand-in logged for [event]. */
fun logged(event: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.split(' ')[0] == event }

/**
 * A null type clears the active network so the device looks offline; otherwise a connected network
 * of that type is active.
 */
fun network(type: Int?) {
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setActiveNetworkInfo(type?.let {
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
    })
}

fun launchCarousel(extras: Intent.() -> Unit = {}): ActivityController<PictorialActivity> {
    // The caller's block adds to the launcher intent, as the wallpaper index test does with its
    // extras.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
    return Robolectric.buildActivity(PictorialActivity::class.java, intent).setup()
}

/**
 * Finds the carousel's view in the controller's current activity.
 */
val ActivityController<PictorialActivity>.view: PictorialView get() = get().findViewById(R.id.pictorialView)

/** A finger moving over [view] from one point to another. */
fun swipe(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
    // Sends a down event, five evenly spaced moves 10 ms apart, and an up event at 60 ms. Worked
    // example: going from x 250 to x 50 moves by 40 per step, through 210, 170, 130, 90 and 50.
    val start = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
    for (step in 1..5) {
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE,
            fromX + (toX - fromX) * step / 5, fromY + (toY - fromY) * step / 5, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, toX, toY, 0))
}
