/*
 * Drives the real fetch, storage and carousel code under Robolectric against the servers the build
 * runs, and checks rows in the pictorial table, Coil's disk cache, the carousel adapter and the
 * event lines the server records. Each test starts from resetProcess with consent given and mobile
 * data allowed, so fetches may run at once. A stats listener collects event names, and tests wait
 * on them, on the refreshing flag or on adapter state through idleUntil. Helpers open the carousel
 * activity, run one full batch fetch and read the server's event log.
 */
package app.pictorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import com.braranor.locklib.PictorialProvider
import com.braranor.locklib.PictorialWebActivity
import com.braranor.locklib.PictorialView
import com.braranor.locklib.model.PictorialDB
import com.braranor.locklib.model.PictorialItem
import com.braranor.wallpaper.PictorialActivity
import com.braranor.wallpaper.R
import com.braranor.wallpaper.app
import com.braranor.wallpaper.idleUntil
import com.braranor.wallpaper.network
import com.braranor.wallpaper.prefs
import com.braranor.wallpaper.resetProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The content fetch against the stand-in servers the build starts. */
@RunWith(RobolectricTestRunner::class)
class ContentFetchTest {
    /**
     * Event names in the order the stats listener reports them.
     */
    private val tracked = mutableListOf<String>()
    /**
     * A getter, not a stored value: JUnit builds the test object before setUp runs resetProcess,
     * so the DAO is looked up only when used.
     */
    private val dao get() = PictorialDB.getDB(app).getPictorialDao()

    @Before
    fun setUp() {
        resetProcess()
        // commit writes synchronously, so every step after this sees consent, the cookie dialog
        // off and mobile data on.
        prefs().edit().putBoolean("AGREE_TERMS_FIRST", true).putBoolean("AGREE_TERMS", true)
            .putBoolean("CONFIG_SHOW_COOKIES_DIALOG", false).putBoolean("CONFIG_MOBILE_DATA", true).commit()
    }

    private fun track() {
        // Replaces the global stats listener; only event names are kept and state changes are
        // ignored.
        PictorialUtils.statsListener = object : PictorialCallback {
            override fun onEvent(eventName: String, bundle: Bundle?) { tracked += eventName }
            override fun onStateChanged(active: Boolean) = Unit
        }
    }

    private fun carousel(): PictorialView {
        // Starts the activity with the package's own launch intent, as the launcher would.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val view = Robolectric.buildActivity(PictorialActivity::class.java, intent).setup().get()
            .findViewById<PictorialView>(R.id.pictorialView)
        // The first item becomes a stored row only once a fetch has replaced the bundled pictures.
        idleUntil(30_000) { view.adapter.items.firstOrNull() is PictorialItem }
        return view
    }

    private fun batch() {
        // The image loader comes first so pictures the fetch downloads land in Coil's disk cache,
        // which the first test reads.
        PictorialUtils.initImageLoader(app)
        track()
        PictorialUtils.runStartWorker(app, true, true)
        // Both must hold: the success event has arrived and the refreshing flag is clear again.
        idleUntil(30_000) { !PictorialUtils.refreshing && "RequestDataSuccess" in tracked }
    }

    /**
     * Each line of the events log is one recorded request, led by its kind, such as click or
     * visible.
     */
    private fun serverEvents() = PictorialUtils.httpGet("https://api.taboola.com/standin/events")!!.lines()


    @Test
    fun startFetchStoresRowsDownloadsThePicturesAndRefreshesTheCarousel() {
        val view = carousel()
        val rows = dao.getData("en", "0", "1")
        // The batch fetch yields twenty downloaded rows under story_id "0".
        assertEquals(20, rows.size)
        val disk = Coil.imageLoader(app).diskCache!!
        // Each row's picture is in Coil's disk cache under its image URL, and the file is not
        // empty.
        rows.forEach { row -> disk.openSnapshot(row.imageUrl)!!.use { assertTrue(it.data.toFile().length() > 0) } }
        // The carousel shows the stored rows in key order, compared here by raw_id.
        assertEquals(rows.map { it.raw_id }, view.adapter.items.map { (it as PictorialItem).raw_id })
    }

    @Test
    fun pagingToPageThreeInsertsTheLiveFetchAfterIt() {
        val view = carousel()
        val before = view.adapter.items.toList()
        // Landing on page 3 starts the live fetch; ten new items are expected, taking the count
        // from 20 to 30.
        view.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(3, false)
        idleUntil(30_000) { view.adapter.itemCount == 30 }
        // Indexes 4 to 13 hold the live rows, which are downloaded and carry the fetch time, not
        // "0", as story_id.
        val live = view.adapter.items.subList(4, 14).map { it as PictorialItem }
        assertTrue(live.all { it.story_id != "0" && it.downloaded == 1 })
        // The old items keep their order around the inserted block: indexes 0 to 3 stay, and 4 to
        // 19 move to 14 to 29.
        assertEquals(before, view.adapter.items.subList(0, 4) + view.adapter.items.subList(14, 30))
    }

    @Test
    fun openingAnItemShowsItsArticleAndReportsTheClick() {
        network(ConnectivityManager.TYPE_WIFI)
        val view = carousel()
        val item = view.adapter.items[0] as PictorialItem
        val pager = (view.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView)
        // The pager's inner RecyclerView supplies the holder for page 0.
        val page = pager.findViewHolderForAdapterPosition(0)!!.itemView
        page.findViewById<View>(R.id.tvSnippet).performClick()
        val opened = shadowOf(view.context as Activity).nextStartedActivity
        assertEquals(PictorialWebActivity::class.java.name, opened.component!!.className)
        // The opened URL is the article URL with ts, the page index and the interaction uuid
        // appended; escape makes the stored URL match literally.
        assertTrue(opened.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex(Regex.escape(item.article_url!!) +
            "&ts=\\d+&s_index=0&int_id=" + PictorialUtils.interactionData.uuid)))
        // The server logs the click URL's query after a "click " tag, then the ts value the app
        // adds.
        val clicked = "click " + item.click!!.substringAfter('?') + "&ts="
        idleUntil { serverEvents().any { it.startsWith(clicked) } }
        // With a store link in place, tvMore is expected to start an ACTION_VIEW intent rather
        // than the web screen.
        view.adapter.items[0] = item.copy(article_url = "https://play.google.com/store/apps/details?id=com.example")
        view.adapter.notifyItemChanged(0)
        idleUntil { true }
        pager.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvMore).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(view.context as Activity).nextStartedActivity.action)
        // With no network the same click only shows a toast and starts nothing.
        network(null)
        pager.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvMore).performClick()
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(view.context as Activity).nextStartedActivity)
    }

    @Test
    fun storedAdsConfigPutsItsItemsAtTheirPositions() {
        val query = "limit=10&package_id=${app.packageName}&country=US&language=en&w=320&h=470"
        // The config is fetched here and stored under ADS_CONFIG, so the carousel places its
        // items.
        val config = PictorialUtils.httpGet("https://api.feedhost.example/v1/ads_config?$query")
        // Without consent nothing is fetched, so the bundled pictures stay.
        prefs().edit().putBoolean("AGREE_TERMS", false).putString("ADS_CONFIG", config).commit()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val view = Robolectric.buildActivity(PictorialActivity::class.java, intent).setup().get()
            .findViewById<PictorialView>(R.id.pictorialView)
        idleUntil { view.adapter.itemCount == 10 }
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(4, false)
        idleUntil { true }
        // Page 4 is taken by a config item: its disId is built from the package name and the
        // position, and tracking is skipped for it.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(4) as PictorialAdapter<*>.PictorialViewHolder
        assertEquals("ad-${app.packageName}-4", holder.item.disId)
        assertTrue(holder.skipTracking)
        assertEquals("5", view.adapter.items[4].pic)
    }

    @Test
    fun aSelectedPageReportsItsShowCallbackOnce() {
        val view = carousel()
        // Selecting page 0 reports its show callback; the server line starts with "visible " and
        // that URL's query.
        val reported = "visible " + view.adapter.items[0].showCallback.substringAfter('?') + "&ts="
        idleUntil { serverEvents().any { it.startsWith(reported) } }
        // A refresh selects page 0 again.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.braranor.broadcast.UpdateComplete"))
        idleUntil { true }
        // The sleep gives a second report time to reach the server before counting.
        Thread.sleep(500)
        assertEquals(1, serverEvents().count { it.startsWith(reported) })
    }

    @Test
    fun providerHandsOutTheCachedPicturesAndAdvances() {
        // batch stores and downloads rows, then loadItems fills PictorialUtils.items for the
        // provider to hand out.
        batch()
        PictorialUtils.loadItems(app)
        val authority = "com.braranor.wallpaper.nubia.new.content"
        Robolectric.setupContentProvider(PictorialProvider::class.java, authority)
        val rows = mutableListOf<List<String>>()
        // Columns 0 to 2 are read as the index, the item id and the picture URI.
        app.contentResolver.query(Uri.parse("content://$authority/wallpaper"), null, null, null, null)!!.use {
            while (it.moveToNext()) rows += listOf(it.getString(0), it.getString(1), it.getString(2))
        }
        val items = PictorialUtils.items
        // Rows start at index 0 and follow the order of PictorialUtils.items.
        assertEquals(listOf("0", items[0].id), rows[0].take(2))
        assertEquals(listOf("1", items[1].id), rows[1].take(2))
        // Pictures are handed out through the app's image_cache provider path, not their web URLs.
        assertTrue(rows.all { it[2].startsWith("content://com.braranor.wallpaper.nubia.new.provider/image_cache/") })
        // One query of rows 0 and 1 leaves the stored back position at 1.
        assertEquals(1, prefs().getInt("wallpaperBackPosition", 0))
    }

    @Test
    fun noFetchWithoutConsentOrOnMobileDataWhenItIsOff() {
        // Without consent neither worker sets the refreshing flag.
        prefs().edit().putBoolean("AGREE_TERMS", false).commit()
        PictorialUtils.runStartWorker(app, true, true)
        PictorialUtils.runNowShotWorker(app)
        assertFalse(PictorialUtils.refreshing)
        prefs().edit().putBoolean("AGREE_TERMS", true).putBoolean("CONFIG_MOBILE_DATA", false).commit()
        // On a mobile network with CONFIG_MOBILE_DATA false nothing starts; the same call on Wi-Fi
        // does.
        network(ConnectivityManager.TYPE_MOBILE)
        PictorialUtils.runNowShotWorker(app)
        assertFalse(PictorialUtils.refreshing)
        network(ConnectivityManager.TYPE_WIFI)
        PictorialUtils.runNowShotWorker(app)
        assertTrue(PictorialUtils.refreshing)
        // Waits for the fetch to end so it cannot run into the next test.
        idleUntil(30_000) { !PictorialUtils.refreshing }
    }

    @Test
    fun aSecondFetchIsTurnedAwayWhileOneRuns() {
        PictorialUtils.initImageLoader(app)
        track()
        PictorialUtils.runStartWorker(app, true, true)
        // The second call arrives while the first is running and is expected to do nothing.
        PictorialUtils.runStartWorker(app, true, true)
        idleUntil(30_000) { !PictorialUtils.refreshing && "RequestDataSuccess" in tracked }
        // The pause lets a second success event, if one were coming, arrive before the count.
        Thread.sleep(300)
        assertEquals(1, tracked.count { it == "RequestDataSuccess" })
    }

    @Test
    fun rowsAreStoredOncePerRawId() {
        batch()
        // Cleared so the second batch waits for its own success event.
        tracked.clear()
        batch()
        // A second fetch of the same answer still leaves twenty rows, and none waiting for a
        // download.
        assertEquals(20, dao.getData("en", "0", "1").size)
        assertEquals(0, dao.getUnDownload().size)
    }

    @Test
    fun aFailedAnswerReportsRequestDataFailedAndClearsTheRunningFlag() {
        // These stored values make the server's answer fail.
        prefs().edit().putString("KEY_APP_PID", "unknown-placement").putString("KEY_APP_IP", "127.0.0.1").commit()
        track()
        PictorialUtils.runStartWorker(app, true, false)
        idleUntil(15_000) { "RequestDataFailed" in tracked }
        idleUntil { !PictorialUtils.refreshing }
        // Nothing at all is stored after a failed answer.
        assertEquals(0, dao.getUnDownload().size + dao.getData("en", "0", "1").size)
    }
}
