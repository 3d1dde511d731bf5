/*
 * Builds a bottom-sheet consent dialog whose header image, texts and button actions depend on the
 * constructor's type. The dialog inflates one shared layout, and the init block then either adds
 * linked terms and privacy text or hides the terms header and overwrites titles for the network or
 * cookies variant. Each button gets a PromptButtonListener with its own action code. The sheet is
 * then locked open, so only those buttons can close it. Callers set listener separately after
 * construction.
 */
package com.braranor.locklib

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import app.pictorial.PromptButtonListener
import app.pictorial.PrivacyLinkSpan
import app.pictorial.TermsLinkSpan

// type 0 shows the terms consent, 2 the network notice, anything else the cookies consent
class PrivacyPromptDialog(val ctx: Context, type: Int) : BottomSheetDialog(ctx, R.style.MyBottomSheetBottomDialogTheme) {

    @JvmField var listener: PromptListener? = null
    /**
     * With an Activity the content view is passed as the parent only to resolve the layout's root
     * params, and attachToRoot is false so setContentView below still owns the attachment; any
     * other context inflates with no parent.
     */
    val rootView: View = if (ctx is Activity) {
        // Uses the dialog's own context, which carries the bottom-sheet theme, rather than ctx.
        LayoutInflater.from(context).inflate(
            R.layout.dialog_privacy,
            ctx.findViewById<ViewGroup>(android.R.id.content),
            false
        )
    } else {
        LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null, false)
    };
    /**
     * Runs after the rootView initializer above because Kotlin runs initializers in declaration
     * order, so rootView is always inflated here.
     */
    init {
        // the second argument of PromptButtonListener selects the action run on click
        if(type == 0){
            val textView = rootView.findViewById<TextView>(R.id.tvDesc)
            val termsHeader = rootView.findViewById<ImageView>(R.id.pic_terms_header)
            // Coil loads the drawable asynchronously; enqueue returns at once and the image
            // appears in the header when decoding finishes.
            val imageLoader: ImageLoader = Coil.imageLoader(termsHeader.context)
            val request = ImageRequest.Builder(termsHeader.context)
            request.data(R.drawable.consent_banner_redesign)
            request.target(termsHeader)
            imageLoader.enqueue(request.build())
            // Without a movement method, taps on the link spans appended below would not reach
            // them.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The description ends up as: existing text, space, underlined terms link, space,
            // connector text, space, underlined privacy link, trailing text.
            textView.append(" ")
            val str = SpannableString(ctx.getString(R.string.string_181_redesign_852))
            // Both spans cover the whole string, so the full phrase is underlined and tappable.
            str.setSpan(UnderlineSpan(), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            str.setSpan(TermsLinkSpan(this), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.append(str)
            textView.append(" ")
            textView.append(ctx.getString(R.string.string_149_redesign_663))
            textView.append(" ")
            val str2 = SpannableString(ctx.getString(R.string.string_172_redesign_801))
            str2.setSpan(UnderlineSpan(), 0, str2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            str2.setSpan(PrivacyLinkSpan(this), 0, str2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.append(str2)
            textView.append(ctx.getString(R.string.string_146_redesign_652))
            // Only this branch wires the close icon; here the codes are 0, 1 and 2, while cookies
            // uses 3 and 4 and network uses 5 and 6.
            rootView.findViewById<ImageView>(R.id.dialog_close).setOnClickListener(
                PromptButtonListener(this, 0)
            )
            rootView.findViewById<TextView>(R.id.cancel).setOnClickListener(
                PromptButtonListener(this, 1)
            )
            rootView.findViewById<TextView>(R.id.stories).setOnClickListener(
                PromptButtonListener(this, 2)
            )
        }else if(type == 2){
            // The layout is shared, so this branch hides the terms header, shows the network one
            // and overwrites every text the terms branch would have built.
            rootView.findViewById<View>(R.id.pic_terms_header).visibility = View.GONE
            val wifiHeader = rootView.findViewById<ImageView>(R.id.pic_wifi_header)
            wifiHeader.visibility = View.VISIBLE
            val imageLoader: ImageLoader = Coil.imageLoader(wifiHeader.context)
            val request = ImageRequest.Builder(wifiHeader.context)
            request.data(R.drawable.consent_banner_network)
            request.target(wifiHeader)
            imageLoader.enqueue(request.build())
            rootView.findViewById<TextView>(R.id.tvTitle).setText(R.string.stories_network_no_internet_title)
            rootView.findViewById<TextView>(R.id.tvSubTitle).setText(R.string.stories_network_no_internet_desc)
            rootView.findViewById<TextView>(R.id.tvDesc).setText(R.string.stories_greet_consent_desc)
            rootView.findViewById<TextView>(R.id.cancel).setText(R.string.stories_greet_consent_cancel_btn)
            rootView.findViewById<TextView>(R.id.stories).setText(R.string.stories_greet_consent_ok_btn)
            rootView.findViewById<TextView>(R.id.cancel).setOnClickListener(
                PromptButtonListener(this, 5)
            )
            rootView.findViewById<TextView>(R.id.stories).setOnClickListener(
                PromptButtonListener(this, 6)
            )
        }else{
            // Same pattern as the network branch, with the cookies header and texts.
            rootView.findViewById<View>(R.id.pic_terms_header).visibility = View.GONE
            val cookiesHeader = rootView.findViewById<ImageView>(R.id.pic_cookies_header)
            cookiesHeader.visibility = View.VISIBLE
            val imageLoader: ImageLoader = Coil.imageLoader(cookiesHeader.context)
            val request = ImageRequest.Builder(cookiesHeader.context)
            request.data(R.drawable.consent_banner_cookies)
            request.target(cookiesHeader)
            imageLoader.enqueue(request.build())
            rootView.findViewById<TextView>(R.id.tvTitle).setText(R.string.stories_cookies_title)
            rootView.findViewById<TextView>(R.id.tvSubTitle).setText(R.string.stories_cookies_subtitle)
            rootView.findViewById<TextView>(R.id.tvDesc).setText(R.string.stories_cookies_desc)
            rootView.findViewById<TextView>(R.id.cancel).setText(R.string.stories_greet_consent_cancel_btn)
            rootView.findViewById<TextView>(R.id.stories).setText(R.string.stories_greet_consent_ok_btn)
            rootView.findViewById<TextView>(R.id.cancel).setOnClickListener(
                PromptButtonListener(this, 3)
            )
            rootView.findViewById<TextView>(R.id.stories).setOnClickListener(
                PromptButtonListener(this, 4)
            )
        }
        // Full width, and as tall as its content needs.
        setContentView(
            rootView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // Dismissal slides the sheet down instead of fading it out.
        dismissWithAnimation = true
        // The sheet opens fully expanded and cannot be dragged, so it cannot be swiped away.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        // Back presses and outside taps are ignored, so the dialog only closes through the button
        // listeners.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

    }

    /**
     * Callback pair for the two possible outcomes of the prompt.
     */
    interface PromptListener {
        fun onConfirm()

        fun onDismiss()
    }
}
