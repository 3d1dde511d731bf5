package com.braranor.wallpaper

import android.content.Context
import android.os.Looper
import app.pictorial.PictorialUtils
import com.braranor.locklib.model.PictorialDB
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.SharedStore

/** Robolectric keeps statics between tests: each test starts from a fresh process state. */
fun resetProcess() {
    PictorialDB::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
    for ((name, value) in listOf("preferences" to null, "initialized" to false, "refreshing" to false,
        "phoneData" to null, "appContext" to null, "imageRequest" to null, "statsListener" to null)) {
        PictorialUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.set(PictorialUtils, value)
    }
    PictorialUtils.items = emptyList()
    PictorialUtils.dataVersion = 0
    PictorialUtils.settingsLoaded = false
    PictorialUtils.adSlots = null
    PictorialUtils.adConfig = null
    PictorialUtils.webPageOpened = false
    PictorialUtils.userTag = ""
    PictorialUtils.cachedLocale = ""
    PictorialUtils.reset()
    SharedStore.instance = null
}

val app: Context get() = RuntimeEnvironment.getApplication()

fun prefs() = PictorialUtils.getPrefs(app)

/** Runs the main looper until [done] holds, letting background work hand back to it. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
