/*
 * Fetches lock screen wallpaper recommendations, stores them through PictorialDao, downloads their
 * images with Coil and tells listeners when a batch is ready. runStartWorker first refreshes
 * remote settings (placement id, IP, key, ad config, privacy values) into shared preferences and
 * can then post a 20-slot recommendations request; runNowShotWorker reuses those stored values to
 * post a 10-slot request that carries the running session id. Both workers parse the reply into
 * PictorialModel objects, insert rows whose raw id is new, and queue image downloads for every row
 * the DAO reports as not yet downloaded. Both check the volatile refreshing flag and skip a new
 * run while it is set. The download counters decide when notifyDownloadComplete or notifyDataAdded
 * clears that flag and broadcasts.
 */
package app.pictorial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.WindowManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.braranor.locklib.PictorialLifecycleObserver
import com.braranor.locklib.R
import com.braranor.locklib.PictorialWebActivity
import com.braranor.locklib.model.EventData
import com.braranor.locklib.model.PhoneData
import com.braranor.locklib.model.PictorialAdConfig
import com.braranor.locklib.model.PictorialDB
import com.braranor.locklib.model.PictorialDao
import com.braranor.locklib.model.PictorialEvent
import com.braranor.locklib.model.PictorialItem
import com.braranor.locklib.model.PictorialModel
import com.braranor.locklib.model.PictorialThumb
import com.braranor.locklib.model.PrivacyModel
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson

import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Utility object for the pictorial lock screen.
 *
 * Manages session state, data caching, network operations
 * and image downloads.
 */
object PictorialUtils {

    /**
     * Filled by getPrefs from the first context it receives. After that, every caller shares the
     * same "PictorialConfig" preferences instance.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Cached device identity that getPhoneData builds once and then returns on every call. Its
     * cid, model and network values go into every request the workers send.
     */
    @JvmField var phoneData: PhoneData? = null
    /**
     * Lets getPhoneData read and store a persistent ClientId. While it is null, a random id is
     * used that lasts only as long as phoneData stays cached.
     */
    var appContext: Context? = null

    /**
     * Guards initImageLoader so the Coil singleton loader is replaced at most once per process.
     */
    private var initialized = false

    /**
     * Set by openWebPage. Nothing in this object clears it.
     */
    @JvmField var webPageOpened: Boolean = false
    /**
     * Sent as the "session" query parameter on the config requests in runStartWorker. Both workers
     * set it to 1 before posting a recommendations request, and reset returns it to 0.
     */
    var session: Int = 0
    /**
     * runNowShotWorker sends this value as user.session and replaces it with the non-empty
     * user.session from each reply. runStartWorker always sends the literal "init" instead, and
     * reset restores "init" here.
     */
    var sessionId: String = "init"
    /**
     * Epoch seconds recorded on the first runNowShotWorker call after start or reset. It forms the
     * view id "wallpaper_ec_<seconds>", so every request in one session shares the same view id.
     */
    var sessionStartTime: Long = 0L

    /**
     * In-memory copy of the DAO rows for the current language. Writes come from worker or callback
     * threads, so the field is volatile to make readers see the newest list.
     */
    @Volatile
    var items: List<PictorialItem> = emptyList()

    /**
     * Its uuid is added as the int_id parameter on every URL sent by logEvent.
     */
    @JvmField val interactionData = EventData()
    @JvmField var furthestPage = 0

    /**
     * When true, a finished download batch also sends the local UpdateComplete broadcast, in
     * addition to the system UI broadcast.
     */
    @JvmField var notifyUpdate: Boolean = false
    /**
     * Receives trackEvent and setAnalyticsEnabled calls. When it is null, those calls do nothing.
     */
    var statsListener: PictorialCallback? = null

    /**
     * Holds only the Disposable of the last request queued by runNowShotWorker. reset disposes
     * just that one request.
     */
    private var imageRequest: Disposable? = null

    /**
     * Set to true when a worker starts. It is cleared on any failure path, when there is nothing
     * to download, or when the completed count reaches the pending count.
     */
    @Volatile
    var refreshing: Boolean = false

    /**
     * Number of rows the DAO reported as not downloaded in the latest run. Zero means neither
     * notify method can finish a batch.
     */
    private var pendingDownloads = 0

    /**
     * Counts finished downloads for the current batch. Each worker sets it back to 0 before
     * queuing downloads, and the notify methods increment it.
     */
    @Volatile
    var completedDownloads = 0

    @JvmField var lastPageReached: Boolean = false

    /**
     * Last ad configuration parsed in runStartWorker. Together with adConfigTime it decides
     * whether the ad config is fetched again.
     */
    var adConfig: PictorialAdConfig? = null
    /**
     * Slot table built by PictorialAdConfig.handleList in saveAdConfig. The raw JSON is persisted
     * only when this table has entries.
     */
    @JvmField var adSlots: SparseArray<PictorialAdItem>? = null
    /**
     * Wall-clock milliseconds of the last saveAdConfig call, checked against the three-hour window
     * in runStartWorker.
     */
    var adConfigTime: Long = 0L

    var activeFrom: String = ""
    var lastShowCallback: String = ""

    val lifecycleObserver = PictorialLifecycleObserver()

    /**
     * Matches weekday, two-digit day, numeric month, year and time. parseDate rewrites English
     * month names into numbers before parsing so they fit the "MM" field.
     */
    private val dateFormat = SimpleDateFormat("E, dd MM yyyy HH:mm:ss", Locale.UK)

    /**
     * Turns the stored cookie consent (default false) into "1" or "0". This value becomes the ck
     * query parameter and, as an int, picks TRUE_CONSENT or FALSE_CONSENT in the request body.
     */
    private fun cookiesFlag(context: Context): String {
        val allowed = getPrefs(context).getBoolean("CONFIG_COOKIES", false)
        return if (allowed) "1" else "0"
    }

    /**
     * Queues one image fetch on Coil's singleton loader and does not wait for it. RGB_565 is set
     * on this request, so it overrides the ARGB_8888 default from initImageLoader. The result goes
     * to ImageDownloadCallback with the item and the DAO, and the bitmap is delivered to a
     * PlaceholderTarget2.
     */
    private fun downloadImage(context: Context, dao: PictorialDao, item: PictorialItem) {
        val builder = ImageRequest.Builder(context)
        builder.bitmapConfig(Bitmap.Config.RGB_565)
        builder.listener(ImageDownloadCallback(context, item, dao, context))
        builder.target(PlaceholderTarget2())
        builder.data(item.imageUrl)
        val request = builder.build()
        Coil.imageLoader(context).enqueue(request)
    }

    /** Counts a finished download; once all pending downloads are done,
     *  reloads the items and notifies the listeners. */
    fun notifyDownloadComplete(context: Context) {
        // Locking on the object serialises this method with notifyDataAdded and initImageLoader,
        // so two callbacks cannot both see the final count.
        synchronized(this) {
            try {
                val counter = Integer.valueOf(completedDownloads)
                synchronized(counter) {
                    // With pendingDownloads = 3, the third call makes the counts equal and
                    // finishes the batch. A fourth call brings the count to 4, which no longer
                    // matches, so nothing more happens.
                    completedDownloads++
                    if (completedDownloads == pendingDownloads && pendingDownloads > 0) {
                        refreshing = false
                        // Reloads items from the DAO before broadcasting, so receivers read the
                        // rows that now have images.
                        loadItems(context)
                        if (notifyUpdate) {
                            val intent = Intent("com.braranor.broadcast.UpdateComplete")
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        }
                        val intent = Intent()
                        // This broadcast is limited to the system UI package, so only that package
                        // receives the page list update.
                        intent.setPackage("com.android.systemui")
                        intent.action = "com.braranor.wallpaper.UPDATE_PAGE_LIST"
                        context.sendBroadcast(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same counters as notifyDownloadComplete, but on the final count it sends
     * addListData with the given id as dataSign. It does not reload items. runNowShotWorker sends
     * the same broadcast with "-1" when nothing needs downloading.
     */
    fun notifyDataAdded(context: Context, itemId: String?) {
        synchronized(this) {
            try {
                val counter = Integer.valueOf(completedDownloads)
                synchronized(counter) {
                    completedDownloads++
                    if (completedDownloads == pendingDownloads && pendingDownloads > 0) {
                        refreshing = false
                        val intent = Intent("com.braranor.broadcast.addListData")
                        intent.putExtra("dataSign", itemId)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fires a GET on an IO coroutine and ignores the reply. Null or blank URLs are skipped,
     * because the workers pass event URLs that may be absent from the response.
     */
    fun logAvailable(url: String?) {
        if (url == null || url.isBlank()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            httpGet(url)
        }
    }

    /**
     * urlPrefix must already hold a query string, since parameters are appended starting with "&".
     * For example, index -3 at ts 1000 adds "&ts=1000&s_index=3&int_id=<uuid>", because abs
     * removes the sign.
     */
    fun logEvent(urlPrefix: String, index: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            val ts = System.currentTimeMillis() / 1000
            val slotIndex = abs(index)
            val finalUrl = urlPrefix + "&ts=" + ts +
                    "&s_index=" + slotIndex +
                    "&int_id=" + interactionData.uuid
            httpGet(finalUrl)
        }
    }

    /**
     * Runs the DAO query on the calling thread only while the cache is empty. An empty result
     * leaves the cache empty, so the next call queries again. loadItems, by contrast, always
     * reloads.
     */
    fun getCachedItems(context: Context): List<PictorialItem> {
        if (items.isEmpty()) {
            val dao = PictorialDB.getDB(context).getPictorialDao()
            val lang = Locale.getDefault().getLanguage()
            items = dao.getData(lang, "0", "1")
        }
        return items
    }

    /**
     * Builds a loader with network, memory and disk caching enabled, the custom memory and disk
     * caches and ARGB_8888 as the default bitmap format. It installs that loader as Coil's
     * singleton so later Coil.imageLoader calls use it. Only the first call has any effect.
     */
    fun initImageLoader(context: Context) {
        synchronized(this) {
            if (initialized) return
            initialized = true
            val appCtx = context.applicationContext
            val builder = ImageLoader.Builder(appCtx)
            builder.networkCachePolicy(CachePolicy.ENABLED)
            builder.memoryCachePolicy(CachePolicy.ENABLED)
            builder.diskCachePolicy(CachePolicy.ENABLED)
            // Makes the disk cache key include the file's last-modified time.
            builder.addLastModifiedToFileCacheKey(true)
            builder.memoryCache(MemoryCacheProvider(context))
            builder.bitmapConfig(Bitmap.Config.ARGB_8888)
            builder.diskCache(DiskCacheProvider(context))
            val config = builder.build()
            // The new configuration is published under the class lock of Coil.
            synchronized(Coil::class.java) {
                Coil.setImageLoader(config)
            }
        }
    }

    /**
     * Posts a 10-slot recommendations request using the pid, IP and key that runStartWorker
     * stored, so it has nothing to send until that worker has saved them. It does nothing unless
     * the terms were accepted, the network rule allows it and no run is in progress.
     */
    fun runNowShotWorker(context: Context) {
        try {
            val prefs = getPrefs(context.applicationContext)
            if (!prefs.getBoolean("AGREE_TERMS", false)) return

            val networkType = getNetworkType(context)
            // The default comes from KEY_NET_WIFI_STATE, which runStartWorker copies from the
            // settings reply. An explicit CONFIG_MOBILE_DATA value overrides that default. Wi-Fi
            // (1) and unknown networks (-1) always pass this check.
            val allowMobileData = getPrefs(context.applicationContext)
                .getBoolean(
                    "CONFIG_MOBILE_DATA",
                    prefs.getBoolean("KEY_NET_WIFI_STATE", false)
                )
            // On a mobile network (type 0) only load when mobile data is allowed
            if (!allowMobileData && networkType == 0) return
            // The flag is tested only after the terms and network checks and is set just before
            // the coroutine starts. A run rejected earlier therefore leaves it unchanged.
            if (refreshing) return

            val defaultAgent = System.getProperty("http.agent")
            // Uses a stored KEY_APP_UA when one exists, otherwise the system http.agent property,
            // otherwise an empty string.
            val userAgent = (if (defaultAgent != null) {
                prefs.getString("KEY_APP_UA", defaultAgent)
            } else {
                prefs.getString("KEY_APP_UA", "")
            })!!

            refreshing = true

            GlobalScope.launch(Dispatchers.IO) {
                val pkgInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                val locale = Locale.getDefault()

                // Written by runStartWorker from the wallpaper config reply. An empty pid still
                // produces a URL, just with an empty path segment.
                val placements = prefs.getString("KEY_APP_PID", "")
                val realIp = prefs.getString("KEY_APP_IP", "")
                val apiKey = prefs.getString("KEY_APP_KEY", "")
                val url = String.format(
                    "https://api.taboola.com/2.0/json/%s/recommendations.get",
                    placements
                )

                // Sets session to 1 for the request. The "&session=" parameter in later
                // runStartWorker config queries then reports that a recommendations request has
                // already been sent.
                session = 1
                val clientId = getPhoneData().cid
                val consentFlag = cookiesFlag(context).toInt()
                val country = getCountryCode(context)
                val encodedCountry = URLEncoder.encode(country, "utf-8")
                val maxSize = getMaxDisplaySize(context)
                val minSize = getMinDisplaySize(context)
                val lang = URLEncoder.encode(locale.getLanguage(), "UTF-8")
                val model = URLEncoder.encode(getPhoneData().model)
                val packageName = context.packageName
                val versionName = pkgInfo.versionName
                val osVersion = Build.VERSION.RELEASE.toString()
                val network = getPhoneData().network
                val currentTs: Long

                // Fixes the session start on the first run, so every later request until reset
                // carries the same view id.
                if (sessionStartTime == 0L) {
                    sessionStartTime = System.currentTimeMillis() / 1000
                }
                currentTs = sessionStartTime

                val currentSessionId = sessionId
                var jsonBody = ""
                try {
                    val root = LinkedHashMap<String, Any?>()

                    val app = HashMap<String, Any?>()
                    app["type"] = "MOBILE"
                    app["apiKey"] = apiKey
                    app["origin"] = "CLIENT"
                    app["name"] = "LockScreen"

                    val sdkInfo = HashMap<String, Any?>()
                    val appInfo = HashMap<String, Any?>()
                    appInfo["id"] = packageName
                    appInfo["name"] = "WallPaper Carousel"
                    appInfo["version"] = versionName
                    sdkInfo["app"] = appInfo

                    val deviceInfo = HashMap<String, Any?>()
                    // Takes the first two characters of the upper-cased, URL-encoded country, so
                    // "US" stays "US".
                    val countryCode = encodedCountry.uppercase(Locale.getDefault()).substring(0, 2)
                    // Uses the first two lower-cased letters of the language and falls back to
                    // "en" for anything shorter. With "en" and "US" the locale field becomes
                    // "en-US".
                    val langCode = if (!lang.isNullOrEmpty() && lang.length >= 2) {
                        lang.lowercase(Locale.getDefault()).substring(0, 2)
                    } else {
                        "en"
                    }
                    deviceInfo["locale"] = langCode + "-" + countryCode
                    deviceInfo["ui"] = langCode
                    deviceInfo["model"] = model
                    deviceInfo["network"] = network
                    deviceInfo["os"] = "android"
                    deviceInfo["version"] = osVersion
                    sdkInfo["device"] = deviceInfo

                    app["mobileData"] = sdkInfo

                    val consent = HashMap<String, Any?>()
                    consent["exists"] = if (consentFlag == 1) "TRUE_CONSENT" else "FALSE_CONSENT"
                    app["consent"] = consent
                    root["app"] = app

                    val user = HashMap<String, Any?>()
                    user["session"] = currentSessionId
                    user["realip"] = realIp
                    if (userAgent != null) {
                        user["agent"] = userAgent
                    } else {
                        user["agent"] = ""
                    }
                    user["device"] = clientId
                    root["user"] = user

                    val source = HashMap<String, Any?>()
                    source["type"] = "HOME"
                    source["id"] = placements
                    source["url"] = "https://feedhost.example"
                    root["source"] = source

                    val view = HashMap<String, Any?>()
                    view["id"] = "wallpaper_ec_$currentTs"
                    root["view"] = view

                    val placementList = ArrayList<Any>()
                    // Requests ten slots with one recommendation each. Each thumbnail asks for the
                    // short screen side as width and the long side as height, so a 1080 by 2400
                    // screen asks for 1080 by 2400 in either orientation.
                    for (index in 0 until 10) {
                        val slot = HashMap<String, Any?>()
                        slot["name"] = "Editorial Wallpaper Realtime ${index + 1}"
                        slot["recCount"] = 1
                        slot["organicType"] = "MIX"
                        val thumb = HashMap<String, Any?>()
                        thumb["width"] = minSize
                        thumb["height"] = maxSize
                        slot["thumbnail"] = thumb
                        placementList.add(slot)
                    }
                    root["placements"] = placementList

                    jsonBody = Gson().toJson(root)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If building the map fails, an empty body is still posted.
                    jsonBody = ""
                }

                // Runs on the IO dispatcher. A non-200 status or any I/O error gives null, which
                // is reported below as a failed request.
                val responseJson = httpPost(url, jsonBody)

                if (responseJson == null) {
                    val params = Bundle()
                    params.putString("cause", "server response error!")
                    trackEvent("RequestDataFailed", params)
                    refreshing = false
                } else {
                    val decoder = ObjectMapper()
                    val contentList = ArrayList<PictorialModel>()
                    var parsedSessionId = ""

                    try {
                        val response = decoder.readTree(responseJson)
                        // A reply without user.session throws here, before any placement is
                        // parsed, and the content list stays empty.
                        parsedSessionId = response.get("user").get("session").asText()
                        val placementArray = response.get("placements")

                        var slotIndex = 0
                        for (i in 0 until placementArray.size()) {
                            val placement = placementArray.get(i)
                            val itemArray = placement.get("list")
                            var availableUrl: String? = null
                            var visibleUrl: String? = null
                            var clickUrl: String? = null
                            // The available, visible and click URLs belong to the placement, so
                            // every item in that placement's list shares them.
                            val eventsNode = placement.get("events")
                            if (eventsNode != null) {
                                val availableNode = eventsNode.get("available")
                                if (availableNode != null) {
                                    availableUrl = availableNode.asText()
                                }
                                val visibleNode = eventsNode.get("visible")
                                if (visibleNode != null) {
                                    visibleUrl = visibleNode.asText()
                                }
                                val clickNode = eventsNode.get("click")
                                if (clickNode != null) {
                                    clickUrl = clickNode.asText()
                                }
                            }

                            for (j in 0 until itemArray.size()) {
                                val itemNode = itemArray.get(j)
                                val descNode = itemNode.get("description")
                                val description = if (descNode != null) descNode.asText() else ""
                                // Only the first thumbnail of each item is read. A missing field
                                // anywhere throws, which ends parsing, but the items already added
                                // to contentList are kept.
                                val thumbNode = itemNode.get("thumbnail").get(0)
                                val thumbUrl = thumbNode.get("url").asText()
                                val thumbWidth = thumbNode.get("width").asInt()
                                val thumbHeight = thumbNode.get("height").asInt()
                                val thumbObj = PictorialThumb(thumbWidth, thumbUrl, thumbHeight)
                                val eventsObj = PictorialEvent(availableUrl, visibleUrl, clickUrl)
                                val itemId = itemNode.get("id").asText()
                                val itemName = itemNode.get("name").asText()
                                val branding = itemNode.get("branding").asText()
                                val itemUrl = itemNode.get("url").asText()
                                val created = itemNode.get("created").asText()
                                val rawId = itemNode.get("raw-id").asText()
                                contentList.add(
                                    PictorialModel(
                                        itemId, itemName, branding, itemUrl, description,
                                        created, thumbObj, rawId,
                                        eventsObj, slotIndex,
                                        itemNode.get("raw-id").asText()
                                    )
                                )
                                // Numbers items across all placements rather than within each one.
                                // With two placements of two items each, the slots become 0, 1, 2
                                // and 3.
                                slotIndex++
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Keeps the previous session id when the reply carried none or parsing failed
                    // before reaching it.
                    if (!TextUtils.isEmpty(parsedSessionId)) {
                        sessionId = parsedSessionId
                    }

                    // An empty list covers both a reply with no items and a reply that failed to
                    // parse from its first field.
                    if (contentList.isEmpty()) {
                        val params = Bundle()
                        params.putString("cause", "server response error!")
                        trackEvent("RequestDataFailed", params)
                        refreshing = false
                    } else {
                        // Epoch seconds shared by the whole batch. Multiplying by 1000 stores a
                        // millisecond time rounded down to the whole second, and the same seconds
                        // are also stored as a string field.
                        val nowTs = System.currentTimeMillis() / 1000
                        val dao = PictorialDB.getDB(context).getPictorialDao()
                        val dbItems = ArrayList<PictorialItem>(10)

                        for (model in contentList) {
                            dbItems.add(
                                PictorialItem(
                                    0,
                                    model.id,
                                    nowTs * 1000,
                                    locale.getLanguage(),
                                    model.thumbnail.url,
                                    model.name,
                                    model.url,
                                    0,
                                    model.events?.visible,
                                    model.events?.click,
                                    model.events?.available,
                                    model.branding,
                                    nowTs.toString(),
                                    model.raw_id
                                )
                            )
                        }

                        for (item in dbItems) {
                            try {
                                // Rows are matched on raw_id, so an item the DAO already holds
                                // keeps its existing row. A failure on one row is ignored and the
                                // loop moves on to the next.
                                val count = dao.countRawId(item.raw_id)
                                if (count == 0) {
                                    dao.insert(item)
                                }
                            } catch (e: Exception) {
                                // swallow
                            }
                        }

                        // The download list comes from the DAO, not from this batch. Rows left
                        // undownloaded by earlier runs are therefore fetched again and counted in
                        // pendingDownloads.
                        val pendingList = dao.getUnDownload()
                        pendingDownloads = pendingList.size
                        completedDownloads = 0

                        // With nothing to fetch, no download callback would ever finish the batch,
                        // so the flag is cleared and addListData is sent here with dataSign "-1".
                        if (pendingDownloads == 0) {
                            refreshing = false
                            val intent = Intent("com.braranor.broadcast.addListData")
                            intent.putExtra("dataSign", "-1")
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        } else {
                            for (pItem in pendingList) {
                                val signal = nowTs.toString()
                                val builder = ImageRequest.Builder(context)
                                builder.bitmapConfig(Bitmap.Config.RGB_565)
                                // Each request receives the batch seconds as its signal value,
                                // along with the row and the DAO.
                                builder.listener(DownloadCompleteCallback(
                                    context, signal, pItem, dao,
                                    context, signal
                                ))
                                builder.target(PlaceholderTarget())
                                builder.data(pItem.imageUrl)
                                val request = builder.build()
                                // Overwritten on each pass of the loop, so imageRequest ends up
                                // holding only the final request's Disposable.
                                imageRequest = Coil.imageLoader(context).enqueue(request)
                            }

                            // Success is reported once the downloads are queued, not when they
                            // finish.
                            trackEvent("RequestDataSuccess", null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes remote config when asked, or when no pid is stored yet. If requestData is true and
     * a pid exists, it then posts a 20-slot request. The refreshing flag is set before any network
     * work and cleared on every return path inside the coroutine.
     */
    fun runStartWorker(context: Context, requestData: Boolean, refreshConfig: Boolean) {
        try {
            val prefs = getPrefs(context.applicationContext)
            if (!prefs.getBoolean("AGREE_TERMS", false)) return
            if (refreshing) return

            refreshing = true

            val defaultAgent = System.getProperty("http.agent")
            val userAgent = (if (defaultAgent != null) {
                prefs.getString("KEY_APP_UA", defaultAgent)
            } else {
                prefs.getString("KEY_APP_UA", "")
            })!!

            GlobalScope.launch(Dispatchers.IO) {
                val pkgInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                val locale = Locale.getDefault()

                var placements = prefs.getString("KEY_APP_PID", "")
                var realIp = prefs.getString("KEY_APP_IP", "")
                var apiKey = prefs.getString("KEY_APP_KEY", "")
                // The stored interval is read but its value is not used. Below, the interval is
                // always written back as 1800.
                prefs.getInt("KEY_APP_INTERVAL", 1800)

                if (refreshConfig || TextUtils.isEmpty(placements)) {
                    // Shared query string for the ad config, settings and wallpaper calls. It
                    // carries country, language, package, app and OS versions, the device id and
                    // model, screen sides, cookie flag and session.
                    val paramsBuilder = StringBuilder("app_id=YOUR_APP_ID")
                    paramsBuilder.append("&country=" + URLEncoder.encode(getCountryCode(context), "utf-8"))
                    paramsBuilder.append("&language=" + URLEncoder.encode(locale.getLanguage(), "UTF-8"))
                    paramsBuilder.append("&package_id=" + context.packageName)
                    paramsBuilder.append("&limit=10&offset=0")
                    paramsBuilder.append("&version=" + pkgInfo.versionName)
                    paramsBuilder.append("&cid=" + getPhoneData().cid)
                    paramsBuilder.append("&model=" + URLEncoder.encode(getPhoneData().model))
                    paramsBuilder.append("&network=" + getPhoneData().network)
                    paramsBuilder.append("&version_sdk=" + Build.VERSION.RELEASE)
                    paramsBuilder.append("&w=" + getMinDisplaySize(context))
                    paramsBuilder.append("&h=" + getMaxDisplaySize(context))
                    paramsBuilder.append("&ck=" + cookiesFlag(context))
                    paramsBuilder.append("&session=" + session)
                    val params = paramsBuilder.toString()

                    try {
                        // The ad configuration is reloaded at most every three hours
                        if (adConfig == null || abs(System.currentTimeMillis() - adConfigTime) > 10800000L) {
                            val adJson = httpGet("https://api.feedhost.example/v1/ads_config?$params")
                            if (adJson != null) {
                                val config = Gson().fromJson(adJson, PictorialAdConfig::class.java)
                                // Updates the in-memory config and its time even when the reply
                                // has no slots. Only the preference copy depends on the slot
                                // count.
                                saveAdConfig(adJson, config, context)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val settingsJson = httpGet("https://api.feedhost.example/v1/settings?$params")
                        if (settingsJson != null) {
                            val privacy = Gson().fromJson(settingsJson, PrivacyModel::class.java)
                            if (privacy != null) {
                                val settingsPrefs = getPrefs(context)
                                // Stores the privacy URL and the Wi-Fi state. runNowShotWorker
                                // uses that state as the default for whether mobile data is
                                // allowed.
                                settingsPrefs.edit().putString("KEY_SHOW_TABOOLA_PRIVATE", privacy.privacyUrl).apply()
                                settingsPrefs.edit().putBoolean("KEY_NET_WIFI_STATE", privacy.wifiState).apply()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val wallpaperJson = httpGet("https://api.feedhost.example/v3/wallpaper?$params")
                    try {
                        if (!TextUtils.isEmpty(wallpaperJson)) {
                            val wallpaperConfig = if (wallpaperJson != null) JSONObject(wallpaperJson) else null
                            // optString returns an empty string for missing keys, so a reply
                            // without "pid" empties the stored pid. The local variables change
                            // too, so the request below uses the fresh values.
                            placements = wallpaperConfig?.optString("pid")
                            realIp = wallpaperConfig?.optString("ip")
                            apiKey = wallpaperConfig?.optString("key")
                            prefs.edit().putString("KEY_APP_IP", realIp).apply()
                            prefs.edit().putString("KEY_APP_PID", placements).apply()
                            prefs.edit().putString("KEY_APP_KEY", apiKey).apply()
                            prefs.edit().putInt("KEY_APP_INTERVAL", 1800).apply()
                            val updateTime = System.currentTimeMillis()
                            // Records when the pid, IP and key were last refreshed. This is
                            // separate from DATA_LAST_UPDATE, which is written only when content
                            // arrives.
                            getPrefs(context).edit().putLong("DATA_LAST_UPDATE_IP", updateTime).apply()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Checks the stored IP rather than the local variable. A failed wallpaper call
                    // therefore still lets an earlier saved IP through, while an empty IP ends the
                    // run.
                    if (TextUtils.isEmpty(prefs.getString("KEY_APP_IP", ""))) {
                        refreshing = false
                        return@launch
                    }
                }

                // When requestData is false, or there is still no pid, the run skips straight to
                // clearing the flag, with no tracked event.
                if (requestData && !TextUtils.isEmpty(placements)) {
                    val url = String.format(
                        "https://api.taboola.com/2.0/json/%s/recommendations.get",
                        placements
                    )

                    session = 1
                    val clientId = getPhoneData().cid
                    val consentFlag = cookiesFlag(context).toInt()
                    val encodedCountry = URLEncoder.encode(getCountryCode(context), "utf-8")
                    val maxSize = getMaxDisplaySize(context)
                    val minSize = getMinDisplaySize(context)
                    // The language is cut to two letters only when it has at least two. Unlike
                    // runNowShotWorker, there is no "en" fallback here.
                    var lang = URLEncoder.encode(locale.getLanguage(), "UTF-8")
                    val model = URLEncoder.encode(getPhoneData().model)
                    val packageName = context.packageName
                    val versionName = pkgInfo.versionName
                    val osVersion = Build.VERSION.RELEASE.toString()
                    val network = getPhoneData().network

                    var jsonBody = ""
                    try {
                        val root = LinkedHashMap<String, Any?>()

                        val app = HashMap<String, Any?>()
                        app["type"] = "MOBILE"
                        app["apiKey"] = apiKey
                        app["origin"] = "CLIENT"
                        app["name"] = "LockScreen"

                        val sdkInfo = HashMap<String, Any?>()
                        val appInfo = HashMap<String, Any?>()
                        appInfo["id"] = packageName
                        appInfo["name"] = "WallPaper Carousel"
                        appInfo["version"] = versionName
                        sdkInfo["app"] = appInfo

                        val deviceInfo = HashMap<String, Any?>()
                        val countryCode = encodedCountry.uppercase(Locale.getDefault()).substring(0, 2)
                        if (!TextUtils.isEmpty(lang) && lang.length >= 2) {
                            lang = lang.lowercase(Locale.getDefault()).substring(0, 2)
                        }
                        deviceInfo["locale"] = lang + "-" + countryCode
                        deviceInfo["ui"] = lang
                        deviceInfo["model"] = model
                        deviceInfo["network"] = network
                        deviceInfo["os"] = "android"
                        deviceInfo["version"] = osVersion
                        sdkInfo["device"] = deviceInfo

                        app["mobileData"] = sdkInfo

                        val consent = HashMap<String, Any?>()
                        consent["exists"] = if (consentFlag == 1) "TRUE_CONSENT" else "FALSE_CONSENT"
                        app["consent"] = consent
                        root["app"] = app

                        val user = HashMap<String, Any?>()
                        // This worker always starts a fresh server session and never sends or
                        // stores sessionId. The user.session read from the reply below is
                        // discarded.
                        user["session"] = "init"
                        user["realip"] = realIp
                        user["agent"] = userAgent
                        user["device"] = clientId
                        root["user"] = user

                        val source = HashMap<String, Any?>()
                        source["type"] = "HOME"
                        source["id"] = placements
                        source["url"] = "https://feedhost.example"
                        root["source"] = source

                        val view = HashMap<String, Any?>()
                        // A fixed view id, unlike runNowShotWorker, which adds the session start
                        // seconds.
                        view["id"] = "wallpaper_ec"
                        root["view"] = view

                        val placementList = ArrayList<Any>()
                        // Requests twenty single-recommendation slots with the same thumbnail
                        // sizing as runNowShotWorker.
                        for (index in 0 until 20) {
                            val slot = HashMap<String, Any?>()
                            slot["name"] = "Editorial Wallpaper Batch ${index + 1}"
                            slot["recCount"] = 1
                            slot["organicType"] = "MIX"
                            val thumb = HashMap<String, Any?>()
                            thumb["width"] = minSize
                            thumb["height"] = maxSize
                            slot["thumbnail"] = thumb
                            placementList.add(slot)
                        }
                        root["placements"] = placementList

                        jsonBody = Gson().toJson(root)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        jsonBody = ""
                    }

                    val responseJson = httpPost(url, jsonBody)

                    if (responseJson != null) {
                        val decoder = ObjectMapper()
                        val contentList = ArrayList<PictorialModel>()

                        try {
                            val response = decoder.readTree(responseJson)
                            response.get("user").get("session").asText()
                            val placementArray = response.get("placements")

                            var slotIndex = 0
                            for (i in 0 until placementArray.size()) {
                                val placement = placementArray.get(i)
                                val itemArray = placement.get("list")
                                var availableUrl: String? = null
                                var visibleUrl: String? = null
                                var clickUrl: String? = null
                                val eventsNode = placement.get("events")
                                if (eventsNode != null) {
                                    val availableNode = eventsNode.get("available")
                                    if (availableNode != null) {
                                        availableUrl = availableNode.asText()
                                    }
                                    val visibleNode = eventsNode.get("visible")
                                    if (visibleNode != null) {
                                        visibleUrl = visibleNode.asText()
                                    }
                                    val clickNode = eventsNode.get("click")
                                    if (clickNode != null) {
                                        clickUrl = clickNode.asText()
                                    }
                                }

                                for (j in 0 until itemArray.size()) {
                                    val itemNode = itemArray.get(j)
                                    val descNode = itemNode.get("description")
                                    val description = if (descNode != null) descNode.asText() else ""
                                    val thumbNode = itemNode.get("thumbnail").get(0)
                                    val thumbUrl = thumbNode.get("url").asText()
                                    val thumbWidth = thumbNode.get("width").asInt()
                                    val thumbHeight = thumbNode.get("height").asInt()
                                    val thumbObj = PictorialThumb(thumbWidth, thumbUrl, thumbHeight)
                                    val eventsObj = PictorialEvent(availableUrl, visibleUrl, clickUrl)
                                    val itemId = itemNode.get("id").asText()
                                    val itemName = itemNode.get("name").asText()
                                    val branding = itemNode.get("branding").asText()
                                    val itemUrl = itemNode.get("url").asText()
                                    val created = itemNode.get("created").asText()
                                    val rawId = itemNode.get("raw-id").asText()
                                    contentList.add(
                                        PictorialModel(
                                            itemId, itemName, branding, itemUrl, description,
                                            created, thumbObj, rawId,
                                            eventsObj, slotIndex,
                                            itemNode.get("raw-id").asText()
                                        )
                                    )
                                    slotIndex++
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (contentList.isNotEmpty()) {
                            val updateTime = System.currentTimeMillis()
                            // Wall-clock milliseconds of the last successful content fetch. The
                            // same value becomes the time field of every new row.
                            getPrefs(context).edit().putLong("DATA_LAST_UPDATE", updateTime).apply()
                            val dao = PictorialDB.getDB(context).getPictorialDao()
                            val dbItems = ArrayList<PictorialItem>(10)

                            for (contentModel in contentList) {
                                dbItems.add(
                                    PictorialItem(
                                        0,
                                        contentModel.id,
                                        updateTime,
                                        locale.getLanguage(),
                                        contentModel.thumbnail.url,
                                        contentModel.name,
                                        contentModel.url,
                                        0,
                                        contentModel.events?.visible,
                                        contentModel.events?.click,
                                        contentModel.events?.available,
                                        contentModel.branding,
                                        "0",
                                        contentModel.raw_id
                                    )
                                )
                            }

                            for (item in dbItems) {
                                try {
                                    // The available event is sent for every parsed item before the
                                    // duplicate check, so items already in the DAO are reported
                                    // again.
                                    logAvailable(item.eventAvailable)
                                    if (dao.countRawId(item.raw_id) == 0) {
                                        dao.insert(item)
                                    }
                                } catch (e: Exception) {
                                    // An insert failure clears the flag but does not stop the
                                    // loop. The later download counters can set the flag again
                                    // only by finishing a batch.
                                    refreshing = false
                                }
                            }

                            val pendingList = dao.getUnDownload()
                            pendingDownloads = pendingList.size
                            completedDownloads = 0
                            // Without pending rows no callback would finish the batch, so the flag
                            // is cleared here. Unlike runNowShotWorker, no addListData broadcast
                            // is sent.
                            if (pendingDownloads == 0) {
                                refreshing = false
                            }
                            for (pItem in pendingList) {
                                downloadImage(context, dao, pItem)
                            }
                            trackEvent("RequestDataSuccess", null)
                            // Returning here skips the failure event and the final flag reset.
                            // From this point the download callbacks own the flag.
                            return@launch
                        }
                    }

                    // Reached when the reply was null or produced no items.
                    val params = Bundle()
                    params.putString("cause", "server response error!")
                    trackEvent("RequestDataFailed", params)
                }
                refreshing = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the active connection to 0 for mobile and 1 for Wi-Fi. It returns -1 when nothing is
     * connected and for every other transport, such as Ethernet.
     */
    fun getNetworkType(context: Context): Int {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connMgr.activeNetworkInfo ?: return -1
        return when (info.type) {
            ConnectivityManager.TYPE_MOBILE -> 0
            ConnectivityManager.TYPE_WIFI -> 1
            else -> -1
        }
    }

    /**
     * Returns the cached value after the first call, so a later change to appContext does not
     * change the cid. The network field is always the literal "MOBILE".
     */
    fun getPhoneData(): PhoneData {
        if (phoneData != null) return phoneData!!

        val context = appContext
        if (context == null) {
            val cid = UUID.randomUUID().toString()
            val sdkInt = Build.VERSION.SDK_INT
            val model = Build.MODEL
            phoneData = PhoneData(cid, sdkInt, model, "MOBILE")
            return phoneData!!
        }

        // Creates the ClientId once and persists it, so the same device id is reused after the
        // process restarts.
        var clientId = getPrefs(context).getString("ClientId", "")
        if (clientId!!.isEmpty()) {
            clientId = UUID.randomUUID().toString()
            getPrefs(appContext!!).edit().putString("ClientId", clientId).apply()
        }

        val sdkInt = Build.VERSION.SDK_INT
        val model = Build.MODEL
        phoneData = PhoneData(clientId, sdkInt, model, "MOBILE")
        return phoneData!!
    }

    /**
     * On Android N and later it reads the first configured locale, otherwise the default locale.
     * It returns "US" when the locale has no country, so callers always get a non-empty string.
     */
    fun getCountryCode(context: Context): String {
        var locale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = context.resources.configuration.locales
            locale = if (locales.isEmpty) {
                Locale.getDefault()
            } else {
                locales[0]
            }
        } else {
            locale = Locale.getDefault()
        }

        val country = locale.country
        if (TextUtils.isEmpty(country)) return "US"
        return country
    }

    /**
     * Compares the window height with the system display width and returns the larger one. On a
     * 1080 by 2400 screen that gives 2400 in portrait and in landscape.
     */
    fun getMaxDisplaySize(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val bounds = windowMetrics.bounds
            height = bounds.height()
        } else {
            val display = wm.defaultDisplay
            val outPoint = Point()
            display.getRealSize(outPoint)
            height = outPoint.y
        }

        // The width comes from the system resources, not from the window metrics used for the
        // height.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        return if (height > screenWidth) height else screenWidth
    }

    /**
     * Uses the same two measurements as getMaxDisplaySize but returns the smaller one, for example
     * 1080 on a 1080 by 2400 screen. The workers send it as the thumbnail width.
     */
    fun getMinDisplaySize(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val bounds = windowMetrics.bounds
            height = bounds.height()
        } else {
            val display = wm.defaultDisplay
            val outPoint = Point()
            display.getRealSize(outPoint)
            height = outPoint.y
        }

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        return if (screenWidth < height) screenWidth else height
    }

    /**
     * Only the first call's context is used to open the file, and later callers get that cached
     * instance.
     */
    fun getPrefs(context: Context): SharedPreferences {
        if (preferences == null) {
            preferences = context.getSharedPreferences("PictorialConfig", Context.MODE_PRIVATE)
        }
        return preferences!!
    }

    /**
     * Uses a 5-second connect timeout and an 8-second read timeout. The body is decoded with the
     * platform default charset, and each line is followed by "\n", so even a one-line reply ends
     * with a newline. Any status other than 200, or any exception, gives null.
     */
    fun httpGet(url: String): String? {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 8000
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty("Charset", "UTF-8")
            connection.connect()
            if (connection.responseCode == 200) {
                val streamReader = InputStreamReader(connection.inputStream)
                val reader = BufferedReader(streamReader)
                var line: String?
                var result = ""
                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    result += line + "\n"
                }
                streamReader.close()

                connection.disconnect()
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Streams the body in 1024-byte chunks as JSON with 10-second timeouts. The reply is read the
     * same way as in httpGet: lines joined with "\n", or null for any status other than 200 and
     * for any exception.
     */
    fun httpPost(url: String, postBody: String): String? {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setChunkedStreamingMode(1024)
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty("Charset", "UTF-8")
            connection.setRequestProperty("accept", "*/*")
            connection.setRequestProperty("Accept-Charset", "UTF-8")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.doInput = true

            val printWriter = PrintWriter(connection.outputStream)
            printWriter.print(postBody)
            printWriter.flush()
            printWriter.close()

            if (connection.responseCode == 200) {
                val streamReader = InputStreamReader(connection.inputStream)
                val reader = BufferedReader(streamReader)
                var line: String?
                var result = ""
                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    result += line + "\n"
                }
                streamReader.close()

                connection.disconnect()
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The URL goes under the key of Intent.EXTRA_TEXT, and the web activity is started through
     * launchActivity.
     */
    fun openWebPage(context: Context, url: String) {
        this.webPageOpened = true
        val extras = Bundle()
        extras.putString("android.intent.extra.TEXT", url)
        launchActivity(context, PictorialWebActivity::class.java, extras)
    }

    fun <T : Activity?> launchActivity(
        context: Context,
        activityClass: Class<T>,
        extras: Bundle?
    ) {
        try {
            val intent = Intent(context, activityClass)
            if (extras != null) {
                intent.putExtras(extras)
            }
            // An activity started from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. Without it, startActivity would throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The custom enter and exit animations apply only when there is an Activity to run the
            // transition.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.pictorial_enter, R.anim.pictorial_exit)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing when no listener is set, and ignores any exception the listener throws.
     */
    fun trackEvent(eventName: String, params: Bundle?) {
        try {
            val listener = statsListener ?: return
            listener.onEvent(eventName, params)
        } catch (_: Exception) {
        }
    }

    fun parseDate(dateString: String): Date? {
        try {
            // Removes the " UTC" suffix and swaps English month names for two-digit numbers; for
            // example "Aug" becomes "08". "Sept" is replaced before "Sep" so it does not leave
            // "09t" behind. It returns null when the result does not match the pattern.
            return dateFormat.parse(
                dateString.replace(" UTC", "")
                    .replace("Dec", "12")
                    .replace("Nov", "11")
                    .replace("Oct", "10")
                    .replace("Sept", "09")
                    .replace("Sep", "09")
                    .replace("Aug", "08")
                    .replace("Jul", "07")
                    .replace("Jun", "06")
                    .replace("May", "05")
                    .replace("Apr", "04")
                    .replace("Mar", "03")
                    .replace("Feb", "02")
                    .replace("Jan", "01")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Updates the time and config even when the slot table is empty, so runStartWorker will not
     * fetch again for three hours. The raw JSON is persisted only when the table has entries.
     */
    fun saveAdConfig(json: String?, responseData: PictorialAdConfig, context: Context) {
        adConfigTime = System.currentTimeMillis()
        adConfig = responseData
        adSlots = responseData.handleList()
        if (adSlots != null && adSlots!!.size() > 0) {
            getPrefs(context).edit().putString("ADS_CONFIG", json).apply()
        }
    }

    /**
     * Returns the session fields to their initial values so the next runNowShotWorker starts a new
     * session and view id. The download counters and adConfig are left unchanged, and only the
     * last recorded image request is cancelled.
     */
    fun reset() {
        refreshing = false
        session = 0
        sessionId = "init"
        sessionStartTime = 0L
        if (imageRequest != null) {
            imageRequest!!.dispose()
        }
        imageRequest = null
    }

    /**
     * Always queries the DAO on the calling thread for the current language and replaces the
     * cache, even with an empty list.
     */
    fun loadItems(context: Context) {
        val dao = PictorialDB.getDB(context).getPictorialDao()
        val lang = Locale.getDefault().getLanguage()
        items = dao.getData(lang, "0", "1")
    }

    fun log(message: String) {
        Log.d("PictorialUtils", message)
    }

    /**
     * Forwards the state to the listener, and does nothing if none is set. Listener exceptions are
     * ignored.
     */
    fun setAnalyticsEnabled(enabled: Boolean) {
        try {
            val listener = statsListener ?: return
            listener.onStateChanged(enabled)
        } catch (_: Exception) {
        }
    }

}
