/*
 * Robolectric tests drive the in-app web screen. Each builds it through web(), which puts the
 * address in EXTRA_TEXT and runs the activity to resumed, then reads the WebView through its
 * Robolectric shadow. They check what gets loaded, logged and stored, and how the chrome client
 * moves the progress bar. They also check how the view client routes links, how back walks the
 * history, and how a full-screen custom view is shown and removed. resetProcess runs before each
 * test so that statics set by one test don't carry into the next.
 */
package com.braranor.locklib

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.pictorial.PictorialUtils
import com.braranor.wallpaper.app
import com.braranor.wallpaper.consent
import com.braranor.wallpaper.launchCarousel
import com.braranor.wallpaper.logged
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PictorialWebActivityTest {
    @Before
    fun setUp() = resetProcess()

    /**
     * setup() carries the activity through create, start, post-create and resume, so the page has
     * already been requested when the controller returns.
     */
    private fun web(url: String): ActivityController<PictorialWebActivity> = Robolectric.buildActivity(
        PictorialWebActivity::class.java, Intent(app, PictorialWebActivity::class.java).putExtra(Intent.EXTRA_TEXT, url)).setup()

    /**
     * Lets each test reach the screen's WebView by its layout id without repeating the lookup.
     */
    private val ActivityController<PictorialWebActivity>.webView: WebView get() = get().findViewById(R.id.webView)

    /**
     * A minimal main-frame GET request with a gesture and no headers, enough for the
     * shouldOverrideUrlLoading overload that takes a request rather than a string.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webScreenLoadsAndLogsTheArticleAndStoresTheAgent() {
        consent(privacy = true)
        launchCarousel()
        val url = "https://feedhost.example/article/1?language=en"
        val screen = web(url)
        assertEquals(url, shadowOf(screen.webView).lastLoadedUrl)
        // Exactly one details line is expected under the Analytics tag, carrying the full address
        // after version=.
        assertEquals(listOf("WebDetailsActivity version=$url"), logged("WebDetailsActivity"))
        // The stored agent must exist, since the !! fails the test otherwise, and must be the one
        // applied to the view.
        val agent = prefs().getString("KEY_APP_UA", null)!!
        assertEquals(agent, screen.webView.settings.userAgentString)
        assertFalse(agent.contains("; wv"))
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, screen.webView.settings.mixedContentMode)
        val progress = screen.get().findViewById<ProgressBar>(R.id.progressBar)
        val chrome = shadowOf(screen.webView).webChromeClient
        // Worked numbers: a report of 5 shows as 10, so the bar never starts below 10; a report of
        // 50 passes through unchanged; by 95 the bar is hidden.
        chrome.onProgressChanged(screen.webView, 5)
        assertEquals(10, progress.progress)
        chrome.onProgressChanged(screen.webView, 50)
        assertEquals(50, progress.progress)
        chrome.onProgressChanged(screen.webView, 95)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun aUrlThatIsNotHttpLoadsNothing() {
        // An address with the file scheme is refused before loading, so the shadow records no
        // loaded address at all.
        assertNull(shadowOf(web("file:///data/secret").webView).lastLoadedUrl)
    }

    @Test
    fun linksOutsideTheWhitelistBecomeIntentsOrAStorePage() {
        val screen = web("https://feedhost.example/")
        val client = shadowOf(screen.webView).webViewClient
        // Returning false leaves the navigation to the view, so a page on the same host stays
        // inside the screen.
        assertFalse(client.shouldOverrideUrlLoading(screen.webView, request("https://feedhost.example/article/2")))
        // The client takes an intent: link that names a package. With nothing registered to
        // resolve it, the next started activity is the market details page for that package.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, request("intent://open#Intent;scheme=reader;package=com.example.reader;end")))
        val store = shadowOf(screen.get()).nextStartedActivity
        assertEquals("market://details?id=com.example.reader", store.dataString)
        // Registering a resolver for the browsable tel: view intent makes the link resolvable, so
        // this time the client starts the intent itself instead of a store page.
        val dialer = Intent(Intent.ACTION_VIEW, Uri.parse("tel:123")).addCategory(Intent.CATEGORY_BROWSABLE)
        shadowOf(app.packageManager).addResolveInfoForIntent(dialer, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Dialer" }
        })
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, request("tel:123")))
        assertEquals("tel:123", shadowOf(screen.get()).nextStartedActivity.dataString)
    }

    @Test
    fun backWalksTheHistoryThenCloses() {
        val screen = web("https://feedhost.example/")
        // With history available, the on-screen back button steps the WebView back once and leaves
        // the activity open.
        shadowOf(screen.webView).setCanGoBack(true)
        screen.get().findViewById<View>(R.id.imageWebBack).performClick()
        assertEquals(1, shadowOf(screen.webView).goBackInvocations)
        assertFalse(screen.get().isFinishing)
        shadowOf(screen.webView).setCanGoBack(false)
        // Without history, system back finishes the screen, and the shared flag records that a web
        // page was opened.
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
        assertTrue(PictorialUtils.webPageOpened)
    }

    @Test
    fun fullScreenVideoCoversTheScreenAndRestoresIt() {
        val screen = web("https://feedhost.example/")
        val chrome = shadowOf(screen.webView).webChromeClient
        val content = screen.get().findViewById<FrameLayout>(android.R.id.content)
        val video = View(screen.get())
        // Remembered so the test can prove that onHideCustomView restores whatever orientation was
        // requested before.
        val orientation = screen.get().requestedOrientation
        // Showing a custom view attaches it to the activity's content frame and lets the sensor
        // choose the orientation; hiding it detaches it again.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        assertEquals(content, video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.get().requestedOrientation)
        chrome.onHideCustomView()
        assertNull(video.parent)
        assertEquals(orientation, screen.get().requestedOrientation)
    }
}
