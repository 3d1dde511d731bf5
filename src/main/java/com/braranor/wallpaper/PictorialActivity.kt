/*
 * Hosts a PictorialView wallpaper browser in an activity that can show over the lock screen.
 * onCreate stops early if user storage is still locked. Otherwise it records first-launch consent,
 * sets up the shared stats store and device data in PictorialUtils, and registers lifecycle
 * observers. It then loads the background and moves the view to the requested wallpaper. Back
 * presses notify SystemUI and fade the view out, and a second press ends the fade at once.
 * onResume either keeps the current state after a web page or replays the slide-in and refresh.
 */
package com.braranor.wallpaper

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.UserManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.pictorial.PictorialAnimationListener
import app.pictorial.PictorialUtils
import store.SharedStore
import com.braranor.locklib.PictorialView
import com.braranor.locklib.model.PhoneData
import coil.Coil
import coil.request.ImageRequest
import java.util.UUID

class PictorialActivity : AppCompatActivity() {
    /**
     * Set in onConfigurationChanged and cleared only in onDestroy; while true, onNewIntent ignores
     * the wallpaperIndex and animation extras of new intents.
     */
    private var configChanged = false
    /**
     * Both views are assigned in onCreate only after the unlock check passes; onDestroy reads
     * neither, so the early finish path never touches them.
     */
    private lateinit var pictorialView: PictorialView
    private lateinit var imageBg: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 允许Activity显示在锁屏界面之上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        // When isUserUnlocked returns false, a toast is shown and the activity finishes before any prefs,
        // stats or view setup runs.
        if (!UserManagerCompat.isUserUnlocked(this)) {
            Toast.makeText(applicationContext, "Your phone is locked, please unlock it before you can use it\uff01", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // 首次启动时，根据传入的agreeTerms初始化同意协议
        val agreeTerms: Int = intent.getIntExtra("agreeTerms", 0)
        val prefs = PictorialUtils.getPrefs(applicationContext)
        // AGREE_TERMS_FIRST guards the whole block, so the agreeTerms extra only matters on the
        // first launch. For example, a first launch with agreeTerms=1 stores AGREE_TERMS true, and
        // a later launch with 0 leaves it true.
        if (!prefs.getBoolean("AGREE_TERMS_FIRST", false)) {
            prefs.edit().putBoolean("AGREE_TERMS_FIRST", true).apply()
            if (agreeTerms == 1) {
                prefs.edit().putBoolean("AGREE_TERMS", true).apply()
            } else {
                prefs.edit().putBoolean("AGREE_TERMS", false).apply()
            }

        }
        val application = application
        val applicationContext = applicationContext
        // 双重检查锁创建单例
        if (SharedStore.instance == null) {
            synchronized(SharedStore::class.java) {
                if (SharedStore.instance == null) {
                    SharedStore.instance = SharedStore(applicationContext)
                }
            }
        }
        // The non-null assertion relies on the block above having assigned the instance; that same
        // SharedStore then becomes the stats listener.
        val sharedStoreInstance = SharedStore.instance!!
        PictorialUtils.statsListener = sharedStoreInstance
        PictorialUtils.appContext = application
        val prefsP = PictorialUtils.getPrefs(application)
        // ClientId is generated as a random UUID only when the stored value is empty, then reused
        // on later launches as the first PhoneData field.
        var ci = prefsP.getString("ClientId", "")!!
        if (ci.isEmpty()) {
            ci = UUID.randomUUID().toString()
            prefsP.edit().putString("ClientId", ci).apply()
        }
        // Only a network type of 0 is labelled MOBILE; every other value returned is labelled
        // wifi.
        var network = if (PictorialUtils.getNetworkType(application) == 0) "MOBILE" else "wifi"
        PictorialUtils.phoneData = PhoneData(
            ci, Build.VERSION.SDK_INT,
            android.os.Build.MODEL, network
        )
        val agreePrivacy =
            prefsP.getBoolean("AGREE_PRIVACY", false)
        // The stored AGREE_PRIVACY flag, false when never set, is passed to the SharedStore
        // assigned just above.
        PictorialUtils.statsListener?.onStateChanged(agreePrivacy)
        // Session start is kept in whole seconds since the epoch, not milliseconds.
        PictorialUtils.sessionStartTime = System.currentTimeMillis() / 1000
        (application.applicationContext as Application).registerActivityLifecycleCallbacks(
            PictorialUtils.lifecycleObserver
        )
        // The same observer is added both as activity lifecycle callbacks and as a process
        // lifecycle observer; onDestroy removes only the activity callbacks.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(PictorialUtils.lifecycleObserver)

        setContentView(R.layout.activity_pictorial)
        var launchFrom = intent.getStringExtra("launchFrom")
        val pictorialAnimation: Boolean = intent.getBooleanExtra("animation", true)
        val wallpaperIndex: Int = intent.getIntExtra("wallpaperIndex", 0)
        pictorialView = findViewById(R.id.pictorialView)
        pictorialView.setAnimation(pictorialAnimation)
        // An upward swipe goes back, as the back key does.
        pictorialView.setSlideUpListener { up -> if (up) onBackPressed() }
        imageBg = findViewById(R.id.image_bg)
        // 异步加载背景图片
        val imageLoader = Coil.imageLoader(imageBg.context)
        val requestBuilder = ImageRequest.Builder(imageBg.context)
        requestBuilder.data(R.mipmap.pictorial_bg)
        requestBuilder.target(imageBg)
        imageLoader.enqueue(requestBuilder.build())
        pictorialView.setWallpaperPosition(wallpaperIndex)
        // The exclusion rect spans from the origin to the min-by-max display size, covering the
        // whole screen on Android 10 and later; an exception from the size lookup is only logged
        // and setup continues.
        try {
            val localRectList = ArrayList<Rect>()
            val width: Int = PictorialUtils.getMinDisplaySize(applicationContext)
            val height: Int = PictorialUtils.getMaxDisplaySize(applicationContext)
            localRectList.add(Rect(0, 0, width, height))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pictorialView.systemGestureExclusionRects = localRectList
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs only when no activeFrom is held in memory and the intent carries a non-blank
        // launchFrom.
        if (PictorialUtils.activeFrom.isBlank() && launchFrom != null && !launchFrom.isBlank()
        ) {
            val prefsA = PictorialUtils.getPrefs(applicationContext)
            // A saved CONFIG_ACTIVE_FROM takes precedence over launchFrom. launchFrom is saved and
            // ActiveWallpaper is tracked only when the loaded value still is blank.
            PictorialUtils.activeFrom = prefsA
                .getString("CONFIG_ACTIVE_FROM", "") ?: ""
            if (PictorialUtils.activeFrom.isBlank()) {
                PictorialUtils.activeFrom = launchFrom
                prefsA.edit()
                    .putString("CONFIG_ACTIVE_FROM", PictorialUtils.activeFrom)
                    .apply()
                val bundle = Bundle()
                bundle.putString("ActiveFrom", PictorialUtils.activeFrom)
                PictorialUtils.trackEvent("ActiveWallpaper", bundle)
            }
        }

    }

    override fun onBackPressed() {
        // The background is hidden at once on either branch, before any fade.
        imageBg.visibility = View.GONE
        val view = pictorialView
        PictorialUtils.webPageOpened = false
        // The first back press broadcasts to SystemUI and starts a fade-out. isLoading is set
        // before the animation starts, so a second press during the fade takes the else branch.
        if (!view.isLoading) {
            // 通知SystemUI退出并返回锁屏
            try {
                // The broadcast is limited to the SystemUI package; if sending throws, the error
                // is logged and the fade still starts.
                val intent = Intent()
                intent.setPackage("com.android.systemui")
                intent.action = "com.braranor.wallpaper.EXIT_BACK_KEYGUARD"
                view.context.applicationContext.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            view.isLoading = true
            // 淡出动画
            if (view.fadeAnimation == null) {
                val animation = AlphaAnimation(1.0f, 0.0f)
                view.fadeAnimation = animation
                animation.duration = 500L
                animation.interpolator = AnimationUtils.loadInterpolator(
                    view.context.applicationContext,
                    android.R.anim.accelerate_decelerate_interpolator
                )
                animation.setAnimationListener(PictorialAnimationListener(view))
            }
            view.startAnimation(view.fadeAnimation)
        } else {
            // 退出动画进行中再次返回时，立即结束
            val animation = view.fadeAnimation
            // Cancelling skips the rest of the fade. clearCacheAndExit is then called directly, and the
            // exit state is reset so the next back press starts a new fade.
            if (animation != null) {
                animation.cancel()
                view.visibility = View.GONE
                view.clearCacheAndExit()
                view.isLoading = false
                view.fadeAnimation = null
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // With a config change seen, the view keeps its current position and animation setting
        // instead of applying the new extras.
        if (!configChanged && intent != null) {
            val wallpaperIndex: Int = intent.getIntExtra("wallpaperIndex", 0)
            val pictorialAnimation: Boolean = intent.getBooleanExtra("animation", true)
            pictorialView.setAnimation(pictorialAnimation)
            pictorialView.setWallpaperPosition(wallpaperIndex)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configChanged = true
    }

    override fun onDestroy() {
        configChanged = false
        (application.applicationContext as Application).unregisterActivityLifecycleCallbacks(
            PictorialUtils.lifecycleObserver
        )
        super.onDestroy()
    }

    protected override fun onResume() {
        // The background is shown again on every resume, undoing the hide done in onBackPressed.
        imageBg.visibility = View.VISIBLE
        // The ShowUmeWallpaper event is tracked on every resume, including the early-return path
        // below.
        PictorialUtils.trackEvent("ShowUmeWallpaper", null)
        // After a web page, the refresh sequence is skipped only when the adapter has items and
        // the view is not GONE; webPageOpened is cleared either way, so the next resume refreshes.
        if (PictorialUtils.webPageOpened) {
            PictorialUtils.webPageOpened = false
            if (pictorialView.adapter.getItemCount() != 0
                && pictorialView.visibility != View.GONE
            ) {
                super.onResume()
                return
            }
        }
        // The full sequence slides the view in, checks for updates, resets the category to "0" and
        // refreshes, in that order.
        pictorialView.showWithSlideAnimation()
        pictorialView.checkUpdate()
        pictorialView.currentCategory = "0"
        pictorialView.onRefreshResume()
        super.onResume()
    }
}
