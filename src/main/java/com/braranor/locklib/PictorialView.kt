/*
 * Hosts a full-screen pager of pictorial items inside a FrameLayout and manages the caches,
 * dialogs and gestures around it. The view must be inflated from XML, because onFinishInflate is
 * where it binds the child views, wires the adapter and page callback, creates the coroutine scope
 * and picks which privacy dialog to show. onRefreshResume reads cached items on an IO thread and
 * rebuilds the adapter on the main thread, starting the list at the position given to
 * setWallpaperPosition. dispatchTouchEvent separates horizontal swipes, which the pager keeps,
 * from vertical ones, which go to the slide-up listener. Local broadcasts arrive only between
 * attach and detach, and detach also cancels the scope.
 */
package com.braranor.locklib

import android.animation.LayoutTransition
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.pictorial.PictorialActionListener
import app.pictorial.PictorialAdItem
import app.pictorial.PictorialAdapter
import app.pictorial.PictorialPageListener
import app.pictorial.PictorialReceiver
import app.pictorial.PictorialScrollListener
import app.pictorial.PictorialTouchListener
import app.pictorial.PictorialUtils
import app.pictorial.SimpleAdItem

import com.braranor.locklib.model.PictorialDB

import coil.Coil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

class PictorialView : FrameLayout{
    /**
     * The only constructor takes XML attributes, so the view is created by layout inflation and
     * passes zero for both the default style attribute and the style resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0)
    init {
        // Inflates view_pictorial as children of this view; the child references are looked up
        // later in onFinishInflate, not here.
        inflate(context, R.layout.view_pictorial, this)
        PictorialUtils.initImageLoader(context)
    }

    private lateinit var viewPager : ViewPager2
    /**
     * Its items list is cleared and refilled in onRefreshResume, on the main thread and before
     * notifyDataSetChanged.
     */
    @JvmField val adapter = PictorialAdapter<PictorialAdItem>()
    private lateinit var settingImg: ImageView
    private lateinit var backImg: ImageView
    lateinit var layoutMore: FrameLayout
    lateinit var layoutNoNetwork: FrameLayout
    /**
     * Language captured at construction; checkUpdate compares against it to detect a language
     * switch and replaces it once an update is triggered.
     */
    private var locale: Locale = Locale.getDefault()
    /**
     * Reloaded from DATA_LAST_UPDATE_IP at the start of each checkUpdate, so the zero written by
     * onRefreshResume lasts only until then.
     */
    private var lastIpUpdateTime = 0L
    /**
     * Null until onFinishInflate creates it, so onRefreshResume launches nothing before that;
     * cancelled on detach.
     */
    private var scope: CoroutineScope? = null
    companion object {
        private const val initialIndex = 0
    }
    @JvmField var currentCategory = "0"
    private var animationEnabled = true
    @JvmField var fadeAnimation: AlphaAnimation? = null
    private var slideAnimation: TranslateAnimation? = null
    /**
     * Offset into the cached list at which onRefreshResume starts the pager.
     */
    private var wallpaperPosition = 0
    @Volatile
    @JvmField var isLoading = false
    var dialogShown = false
    var dialog: PrivacyPromptDialog? = null
    var dialogCookies: PrivacyPromptDialog? = null
    var mDetector: GestureDetector? = null

    /**
     * Touch-down coordinates kept by dispatchTouchEvent to measure the gesture on later move and
     * up events.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Receives true when a mostly vertical gesture ends above where it started, false when it ends
     * below.
     */
    private var slideUpListener: ((Boolean) -> Unit)? = null

    /**
     * Once the download count for the current language reaches 100, each row from getData whose
     * imageUrl is not among the currently cached items is removed from Coil's disk cache and
     * deleted from the database. clearImageCache then drops the cache rows too. Failures are only
     * printed, so reset and finishing the host Activity still happen.
     */
    fun clearCacheAndExit() {
        PictorialUtils.lastShowCallback = ""
        try {
            val applicationContext = context.applicationContext
            val pictorialDao = PictorialDB.getDB(applicationContext).getPictorialDao()
            val language = Locale.getDefault().language
            val number = pictorialDao.getDownLoadNumber(language)

            if(number>=100) {
                val currentCache = PictorialUtils.getCachedItems(applicationContext)
                val lang = Locale.getDefault().language
                val allData = pictorialDao.getData(lang,"0","1")
                // Rows are deleted only when Coil has a disk cache; with none, the whole loop is
                // skipped.
                Coil.imageLoader(applicationContext).diskCache?.let { diskCache ->
                    for (data in allData) {
                        val inWallpaper = currentCache.any { data.imageUrl == it.imageUrl }
                        if (!inWallpaper) {
                            diskCache.remove(data.imageUrl)
                            pictorialDao.delete(data)
                        }
                    }
                }
            }
            clearImageCache()
        }catch (e:Exception){
            e.printStackTrace()
        }
        PictorialUtils.reset()
        (context as Activity).finish()
    }
    /**
     * Reloads the pager from the cached items, rotated so the item at wallpaperPosition comes
     * first. Example: ten items with wallpaperPosition 3 give the order 3 to 9, then 0 to 2.
     */
    fun onRefreshResume() {
        PictorialUtils.trackEvent("onResume", null)
        scope?.launch(Dispatchers.IO) {
            try {
                val applicationContext = context.applicationContext
                val items = PictorialUtils.getCachedItems(applicationContext)
                // Adapter changes and pager calls must run on the main thread, so the result is
                // handed back there.
                withContext(Dispatchers.Main) {
                    // With no cached items, ten placeholder items with ids 1 to 10 are shown, and
                    // notifyUpdate plus the zeroed timestamp mark that fresh data is needed.
                    val finalItems = if (items.isNullOrEmpty()) {
                        PictorialUtils.notifyUpdate = true
                        lastIpUpdateTime = 0L
                        (1..10).map { SimpleAdItem(it.toString(), null, null, null) }
                    } else {
                        PictorialUtils.notifyUpdate = false
                        items
                    }
                    PictorialUtils.log("wallpaperPosition2:$wallpaperPosition")
                    if (wallpaperPosition < finalItems.size) {
                        val newWallpaperItems =  finalItems.subList(wallpaperPosition, finalItems.size) +
                                finalItems.subList(0, wallpaperPosition)
                        adapter.items.clear()
                        adapter.items.addAll(newWallpaperItems)
                        adapter.notifyDataSetChanged()
                    } else {
                        items?.let {
                            adapter.items.clear()
                            adapter.items.addAll(items)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    PictorialUtils.furthestPage = 0
                    viewPager.setCurrentItem(initialIndex, false)
                    // Called directly because setCurrentItem reports no page change when the pager
                    // is already on that page, which would otherwise skip the page-0 handling.
                    pageChangeCallback.onPageSelected(0)
                    PictorialUtils.interactionData.offset = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both confirm and dismiss clear the field and Coil's memory cache, but only the dismiss path
     * calls dismiss itself.
     */
    fun showCookiesDialog() {
        dialogCookies = PrivacyPromptDialog(context as Activity, 1)
        dialogCookies!!.show()
        dialogCookies!!.listener = object : PrivacyPromptDialog.PromptListener {
            override fun onConfirm() {
                dialogCookies = null
                Coil.imageLoader(context).memoryCache?.clear()
            }

            override fun onDismiss() {
                dialogCookies!!.dismiss()
                dialogCookies = null
                Coil.imageLoader(context).memoryCache?.clear()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = findViewById(R.id.viewPager)
        settingImg = findViewById(R.id.settingImg)
        backImg = findViewById(R.id.backImg)
        layoutMore = findViewById(R.id.layout_more)
        layoutNoNetwork = findViewById(R.id.layout_no_network)
        viewPager.adapter = adapter
        // Disabling CHANGING leaves animations only for children being added or removed, not for
        // size or position changes inside this layout.
        layoutTransition = LayoutTransition().apply { disableTransitionType(LayoutTransition.CHANGING) }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        settingImg.setOnClickListener(PictorialActionListener(this,0))
        layoutNoNetwork.setOnClickListener(PictorialActionListener(this,1))
        backImg.setOnClickListener(PictorialActionListener(this,2))
        // Keeps three pages on each side of the current one created and laid out, so neighbouring
        // images are ready before a swipe.
        viewPager.offscreenPageLimit = 3
        try {
            // 反射获取ViewPager2内部的RecyclerView
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView");
            field.isAccessible = true;
            val recyclerView = field.get(viewPager) as RecyclerView
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // 创建手势探测器
            mDetector = GestureDetector(context, PictorialScrollListener(this))
            recyclerView.setOnTouchListener(PictorialTouchListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 初始化scope
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        // 未同意条款时弹对话框
        val applicationContext = context.applicationContext
        val prefs = PictorialUtils.getPrefs(applicationContext)
        // AGREE_TERMS defaults to true, so the terms dialog appears only when false was stored and
        // the host is an Activity; otherwise the cookies dialog may show, so at most one of the
        // two opens here.
        if (!prefs.getBoolean("AGREE_TERMS", true)&&context is Activity) {
            dialog = PrivacyPromptDialog(context as Activity, 0)
            dialog!!.show()
            dialog!!.listener = PictorialDialogHandler(this,prefs)
            PictorialUtils.trackEvent("ShowTermsDialog",null)
        }else{
            if (prefs.getBoolean("CONFIG_SHOW_COOKIES_DIALOG", true) && context is Activity) {
                showCookiesDialog()
            }
        }
    }

    fun setWallpaperPosition(position: Int) {
        wallpaperPosition = position
        PictorialUtils.log("wallpaperPosition:$wallpaperPosition")
    }

    /**
     * Slides the view in from the right edge to its place over 300 ms with deceleration; with
     * animations disabled it simply becomes visible.
     */
    fun showWithSlideAnimation() {
        if (!animationEnabled) {
            visibility = VISIBLE
            return
        }
        if (slideAnimation != null) {
            slideAnimation = null
        }
        // 创建从右往左的滑动动画 - 不使用无限循环
        slideAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1.0f,  // 从右侧（100%宽度）
            Animation.RELATIVE_TO_PARENT, 0.0f,  // 移动到原位置（0%）
            Animation.RELATIVE_TO_PARENT, 0.0f,   // 垂直位置不变
            Animation.RELATIVE_TO_PARENT, 0.0f    // 垂直位置不变
        ).apply {
            duration = 300
            setInterpolator(AnimationUtils.loadInterpolator(context.applicationContext,   android.R.anim.decelerate_interpolator))
        }
        // Posted to the UI thread's message queue, so visibility and the animation start on a
        // later turn of the queue rather than during the current call.
        post {
            slideAnimation?.let {
                // 确保View可见
                visibility = VISIBLE
                startAnimation(it)
            } ?: run {
                // 如果动画对象为空，直接显示View
                visibility = VISIBLE
            }
        }
    }

    /**
     * Removes every row returned by getCacheData for the current language from both Coil's disk
     * cache and the database; errors are printed and swallowed.
     */
    fun clearImageCache() {
        try {
            val applicationContext = context.applicationContext
            val pictorialDao = PictorialDB.getDB(applicationContext).getPictorialDao()
            val lang = Locale.getDefault().language
            val allData = pictorialDao.getCacheData(lang,"0","1") // 一次性获取所有缓存数据
            // 清除所有图片的缓存
            Coil.imageLoader(applicationContext).diskCache?.let { diskCache ->
                allData.forEach { data ->
                    diskCache.remove(data.imageUrl)
                    pictorialDao.delete(data)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        when(ev.action){
            MotionEvent.ACTION_DOWN->{
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE->{
                // 计算滑动距离
                val deltaX = kotlin.math.abs(ev.x - downX)
                val deltaY = kotlin.math.abs(ev.y - downY)
                // 如果水平滑动距离大于垂直滑动距离，允许ViewPager2处理
                viewPager.isUserInputEnabled = deltaX > deltaY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                val deltaX = kotlin.math.abs(ev.x - downX)
                val deltaY = kotlin.math.abs(ev.y - downY)

                // 如果垂直滑动距离大于水平滑动距离的1.5倍
                if (deltaY > deltaX*1.5f) {
                    val applicationContext = context.applicationContext
                    val prefs = PictorialUtils.getPrefs(applicationContext)
                    // CONFIG_UP_DONE defaults to true, so the listener fires unless false was
                    // stored.
                    if(prefs.getBoolean("CONFIG_UP_DONE",true)) {
                        slideUpListener?.invoke(ev.y < downY)
                    }
                }
                // 恢复ViewPager2滑动
                viewPager.isUserInputEnabled = true
            }
        }

        // Always forwarded, so children and the pager still receive every event.
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Starts the worker when the language changed, when KEY_APP_INTERVAL seconds (default 1800, so
     * 1,800,000 ms) have passed since DATA_LAST_UPDATE_IP, or when more than three hours
     * (10,800,000 ms) have passed since DATA_LAST_UPDATE.
     */
    fun checkUpdate() {
        val languageChanged = Locale.getDefault().language != locale.language
        val currentTime = System.currentTimeMillis()
        val applicationContext = context.applicationContext
        val prefs = PictorialUtils.getPrefs(applicationContext)
        lastIpUpdateTime = prefs.getLong("DATA_LAST_UPDATE_IP", 0L)
        val lastUpdate = prefs.getLong("DATA_LAST_UPDATE", 0L)
        val updateIp = (currentTime- lastIpUpdateTime > (prefs.getInt("KEY_APP_INTERVAL",1800) * 1000L))
        val updateICon = currentTime - lastUpdate > 1000 * 60 * 60 * 3
        if (languageChanged || updateIp || updateICon) {
            locale = Locale.getDefault()
            // A language change requests both updates, whatever the timestamps say.
            if(languageChanged){
                PictorialUtils.runStartWorker(context.applicationContext,true,true)
            }else{
                PictorialUtils.runStartWorker(context.applicationContext,updateICon,updateIp)
            }
        }
    }
    /**
     * Both are created during construction, before onFinishInflate and onAttachedToWindow use
     * them.
     */
    private val updateReceiver: BroadcastReceiver = PictorialReceiver(this,context)
    private val pageChangeCallback: PictorialPageListener = PictorialPageListener(this,context)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 注册广播接收器
        val filter = IntentFilter("com.braranor.broadcast.UpdateComplete").apply {
            addAction("com.braranor.broadcast.addListData")
            addAction("com.braranor.broadcast.exit")
            addAction("com.braranor.broadcast.onBackPressed")
        }
        LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(updateReceiver, filter)
    }

    override fun onDetachedFromWindow() {
        // 注销广播接收器
        LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(updateReceiver)
        // Cancelling stops coroutines launched by onRefreshResume, so their adapter updates are
        // not applied after the view leaves the window.
        scope?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Read only by showWithSlideAnimation.
     */
    fun setAnimation(enabled: Boolean) {
        animationEnabled = enabled
    }

    fun setSlideUpListener(listener: ((Boolean) -> Unit)?) {
        slideUpListener = listener
    }
}
