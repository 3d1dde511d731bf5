/*
 * Builds one screen under Robolectric from system properties and waits for its content. It then
 * prints the view tree of the activity and of every showing dialog, and under native graphics
 * saves each window as a PNG. Consent preferences are written before the activity starts, so the
 * carousel skips its sheets unless consent is false. Waiting is best effort: the data and picture
 * waits run inside runCatching, so a timeout leaves whatever is already there to be printed.
 */
package com.braranor.wallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import app.pictorial.SimpleAdItem
import com.braranor.locklib.PictorialSettingsActivity
import com.braranor.locklib.PictorialView
import com.braranor.locklib.PictorialWebActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test: the README's start command. Opens one screen as its user does and prints what it
 * shows. -Dscreen=carousel (the launcher's intent), settings (-Dtype=0, 1 privacy, 2 terms) or
 * web (-Durl=...); -Dconsent=false starts the carousel as a first launch would. With
 * -Drobolectric.graphicsMode=NATIVE it also saves a PNG of each window.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenDump {
    @Test
    fun show() {
        // Any value other than settings or web falls through to the launcher intent.
        val screen = System.getProperty("screen", "carousel")
        // No update timestamps are written here, unlike consent(), so the carousel can go on to
        // fetch.
        if (System.getProperty("consent", "true") == "true") {
            prefs().edit().putBoolean("AGREE_TERMS_FIRST", true).putBoolean("AGREE_TERMS", true)
                .putBoolean("AGREE_PRIVACY", true).putBoolean("CONFIG_SHOW_COOKIES_DIALOG", false).commit()
        }
        val activity: Activity = when (screen) {
            "settings" -> start(PictorialSettingsActivity::class.java, Intent(app, PictorialSettingsActivity::class.java)
                .putExtra("TYPE", System.getProperty("type", "0").toInt()))
            "web" -> start(PictorialWebActivity::class.java, Intent(app, PictorialWebActivity::class.java)
                .putExtra(Intent.EXTRA_TEXT, System.getProperty("url", "https://feedhost.example/")))
            else -> start(PictorialActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }
        // Only the carousel waits on data. The wait property is given in seconds and defaults to
        // 20.
        if (screen == "carousel") {
            val view = activity.findViewById<PictorialView>(R.id.pictorialView)
            // The carousel first shows the bundled pictures; a fetch that lands replaces them.
            val wait = System.getProperty("wait", "20").toLong() * 1000
            // The first wait ends when no bundled ad items remain, and it gives up quietly after
            // the timeout. The second wait then needs only some items, and it throws if it times
            // out.
            runCatching { idleUntil(wait) { view.adapter.items.isNotEmpty() && view.adapter.items.none { it is SimpleAdItem } } }
            idleUntil { view.adapter.itemCount > 0 }
        }
        // Pictures arrive from Coil's loader a moment after the views.
        runCatching { idleUntil(5000) { images(activity.window.decorView).all { it.drawable != null } } }
        // The activity window comes first so that index 0 is labelled with its class. Each showing
        // dialog follows with its own index and PNG name.
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        for ((index, root) in windows.withIndex()) {
            println(if (index == 0) "== ${activity.javaClass.simpleName}" else "== dialog $index")
            dump(root, 1)
            savePng(root, File("target/screen-$screen-$index.png"))
        }
    }

    /**
     * Collects image views only from shown subtrees, so the picture wait skips hidden ones.
     */
    private fun images(view: View): List<ImageView> = when {
        !view.isShown -> emptyList()
        view is ImageView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Prints one line per visible view, indented two spaces per level of depth, with its class, id
     * name, text, description, picture and state, then recurses into its children.
     */
    private fun dump(view: View, depth: Int) {
        // Pages the pager keeps beside the current one are laid out off the screen; Robolectric's
        // web view has no size.
        if (!view.isShown || view !is WebView && !view.getGlobalVisibleRect(Rect())) return
        val parts = mutableListOf(view.javaClass.simpleName)
        // getResourceEntryName throws for an id missing from the resources, and in that case the
        // raw number is printed.
        if (view.id != View.NO_ID) parts += "#" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
        if (view is TextView && view.text.isNotEmpty()) parts += "\"${view.text}\""
        view.contentDescription?.let { parts += "($it)" }
        if (view is ImageView) parts += picture(view)
        if (view is WebView) parts += "page: ${view.url}"
        if (view is TextView && !view.isEnabled) parts += "[disabled]"
        if (view is CompoundButton) parts += if (view.isChecked) "[checked]" else "[unchecked]"
        if (view.isSelected) parts += "[selected]"
        println("  ".repeat(depth) + parts.joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    private fun picture(view: ImageView): String {
        val drawable = view.drawable ?: return "picture: none"
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
            ?: return "picture: ${drawable.javaClass.simpleName}"
        // The middle pixel's RGB as six hex digits, with alpha masked off. If reading the pixel
        // fails, the colour is left out and trim drops the trailing space.
        val color = runCatching { String.format("#%06X", bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) and 0xFFFFFF) }
        return "picture: ${bitmap.width}x${bitmap.height} ${color.getOrDefault("")}".trim()
    }

    /** Only Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE) draw real pixels. */
    private fun savePng(root: View, file: File) {
        // Returns early for windows that haven't been laid out and for non-native modes. A failure
        // while drawing or writing only prints a note, so the dump carries on.
        if (root.width == 0 || root.height == 0 || ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The quality value of 100 is ignored for PNG, which is lossless.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved ${file.path}")
        }.onFailure { println("no PNG: ${it.message}") }
    }
}
