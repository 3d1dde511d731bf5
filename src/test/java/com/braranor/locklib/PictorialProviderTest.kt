/*
 * Exercises PictorialProvider through the content resolver: the config query, getType, updates of
 * the consent toggles, the wallpaper query with no stored pictures, and the call methods. Each
 * test resets the process and registers the provider under its authority, then reads preferences,
 * started activities, broadcasts and the server's event log to see what each request did.
 */
package com.braranor.locklib

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.pictorial.PictorialUtils
import com.braranor.locklib.model.PictorialDB
import com.braranor.locklib.model.PictorialItem
import com.braranor.wallpaper.app
import com.braranor.wallpaper.idleUntil
import com.braranor.wallpaper.prefs
import com.braranor.wallpaper.resetProcess
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PictorialProviderTest {
    private val authority = "com.braranor.wallpaper.nubia.new.content"
    private fun uri(path: String) = Uri.parse("content://$authority/$path")
    private val resolver get() = app.contentResolver

    @Before
    fun setUp() {
        resetProcess()
        Robolectric.setupContentProvider(PictorialProvider::class.java, authority)
    }

    /**
     * Reads every column as a string; generateSequence stops at the first null, which comes once
     * moveToNext returns false.
     */
    private fun rows(path: String): List<List<String?>> = resolver.query(uri(path), null, null, null, null)!!.use { cursor ->
        generateSequence { if (cursor.moveToNext()) (0 until cursor.columnCount).map(cursor::getString) else null }.toList()
    }

    @Test
    fun configRowsReportTheStoredSettings() {
        // commit so the values are on disk before the provider reads them.
        prefs().edit().putBoolean("AGREE_TERMS", true).putBoolean("CONFIG_MOBILE_DATA", false)
            .putBoolean("CONFIG_COOKIES", true).putString("CONFIG_ACTIVE_FROM", "lockscreen").commit()
        // Each config row is a key and its value as text, in this fixed order.
        assertEquals(listOf(listOf("active", "true"), listOf("mobile_data_enable", "false"),
            listOf("cookies_enable", "true"), listOf("first_active_from", "lockscreen")), rows("config"))
    }

    @Test
    fun getTypeNamesItsThreeUris() {
        // getType returns the path name itself for the three known paths and throws for any other.
        assertEquals(listOf("config", "wallpaper", "update"), listOf("config", "wallpaper", "update").map { resolver.getType(uri(it)) })
        assertThrows(IllegalArgumentException::class.java) { resolver.getType(uri("other")) }
    }

    @Test
    fun updateStoresTheTogglesAndCountsThem() {
        fun update(vararg pairs: Pair<String, Boolean>) = resolver.update(uri("update"),
            ContentValues().apply { pairs.forEach { put(it.first, it.second) } }, null, null)
        assertEquals(1, update("active" to false))
        assertEquals(false, prefs().getBoolean("CONFIG_ACTIVE", true))
        // dataCollection false counts 2 and also sets CONFIG_ACTIVE back to true and AGREE_PRIVACY
        // to false.
        assertEquals(2, update("dataCollection" to false))
        assertEquals(true, prefs().getBoolean("CONFIG_ACTIVE", false))
        assertEquals(false, prefs().getBoolean("AGREE_PRIVACY", true))
        assertEquals(3, update("dataCollection" to true, "agreeTerms" to true))
        // agreeTerms false counts 2 on its own, while paired with dataCollection true the two
        // count 3.
        assertEquals(2, update("agreeTerms" to false))
        assertEquals(false, prefs().getBoolean("AGREE_TERMS", true))
        // Updating any path other than update throws.
        assertThrows(UnsupportedOperationException::class.java) { resolver.update(uri("config"), ContentValues(), null, null) }
    }

    @Test
    fun wallpaperQueryWithoutPicturesHandsOutTheBundledOnesInTurn() {
        val raw = "android.resource://${app.packageName}/raw/wallpaper"
        // With no stored pictures the id column is empty and the URIs name the bundled raw
        // resources; each query gives two rows and the next one starts a step later, 0 and 1, then
        // 1 and 2.
        assertEquals(listOf(listOf("0", "", raw + 1), listOf("1", "", raw + 2)), rows("wallpaper").map { it.take(3) })
        assertEquals(listOf(listOf("1", "", raw + 2), listOf("2", "", raw + 3)), rows("wallpaper").map { it.take(3) })
        // Two queries leave the back position at 2.
        assertEquals(2, prefs().getInt("wallpaperBackPosition", 0))
    }

    @Test
    fun callsStartTheCarouselReportViewsAndReachTheScreens() {
        val received = mutableListOf<String>()
        // A local receiver records the three screen broadcasts in the order they arrive.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.action!! }
        }, IntentFilter("com.braranor.broadcast.setting.exit").apply {
            addAction("com.braranor.broadcast.exit")
            addAction("com.braranor.broadcast.onBackPressed")
        })
        // showWindowDefault starts an activity with launchFrom set to lockscreen and the given
        // wallpaperIndex.
        resolver.call(uri(""), "showWindowDefault", null, Bundle().apply { putInt("wallpaperIndex", 3) })
        val started = shadowOf(app).nextStartedActivity
        assertEquals("lockscreen", started.getStringExtra("launchFrom"))
        assertEquals(3, started.getIntExtra("wallpaperIndex", 0))

        // The placement id comes from the config server, so the show URL names the same placement
        // the server expects.
        val placement = JSONObject(PictorialUtils.httpGet("https://api.feedhost.example/v3/wallpaper?package_id=${app.packageName}&country=US")!!).getString("pid")
        val shown = "https://api.taboola.com/2.0/json/$placement/recommendations.notify-visible?response=lockscreen&placement=0"
        // A row whose show callback is that URL, stored under the id shown.
        PictorialDB.getDB(app).getPictorialDao().insert(PictorialItem(id = "shown", language = "en", img_url = "x", headline = null,
            article_url = null, timestamp = shown, click = null, available = null, app_name = null, story_id = "0", raw_id = "shown"))
        // showLockScreen with that itemId reports the row's show callback, and the server logs it
        // with ts appended.
        resolver.call(uri(""), "showLockScreen", null, Bundle().apply { putInt("position", 4); putString("itemId", "shown") })
        idleUntil { PictorialUtils.httpGet("https://api.taboola.com/standin/events")!!.contains("response=lockscreen&placement=0&ts=") }

        prefs().edit().putInt("wallpaperBackPosition", 5).commit()
        // getCurrentIndex answers with the stored back position under the index key.
        assertEquals(5, resolver.call(uri(""), "getCurrentIndex", null, null)!!.getInt("index"))
        assertNull(resolver.call(uri(""), "removeWindow", null, null))
        // onBackPressed is expected to send all three broadcasts, in this order.
        resolver.call(uri(""), "onBackPressed", null, null)
        idleUntil { received.size == 3 }
        assertEquals(listOf("com.braranor.broadcast.setting.exit", "com.braranor.broadcast.exit", "com.braranor.broadcast.onBackPressed"), received)
    }
}
