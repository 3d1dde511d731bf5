/*
 * Shows pictorial items in a RecyclerView. Each position either takes an ad slot parsed from the
 * ADS_CONFIG preference or falls back to the entry at the same index in items. Parsed slots are
 * cached in the shared static PictorialUtils.adSlots and are parsed again only while that field is
 * null. The view holder loads the picture with Coil and shows a snippet and branding overlay. On
 * click it opens the item's address as a store intent or a web page, logging tracking events on
 * the way.
 */
package app.pictorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.locklib.R;
import com.braranor.locklib.model.PictorialAdConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PictorialAdapter<T extends PictorialAdItem> extends RecyclerView.Adapter {
    /**
     * The list is filled and changed from outside, for example by PictorialReceiver when it
     * inserts new downloads. The adapter itself only reads it.
     */
    public final List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PictorialViewHolder pictorialViewHolder = (PictorialViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pictorialViewHolder, "holder");
        // With an empty list nothing is bound, and the holder keeps whatever it showed before.
        if (this.items.size() > 0) {
            PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
            Context context = pictorialViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            Intrinsics.checkNotNullParameter(context, "context");
            // The parse is lazy. A missing or empty ADS_CONFIG leaves adSlots null, so the next
            // bind tries again. A parse failure is printed and also leaves adSlots null.
            if (PictorialUtils.adSlots == null) {
                String string = pictorialUtils.getPrefs(context).getString("ADS_CONFIG", "");
                if (!TextUtils.isEmpty(string)) {
                    try {
                        PictorialUtils.adSlots = new Gson().fromJson(string, PictorialAdConfig.class).handleList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // An ad slot configured for this position replaces the regular item
            SparseArray<PictorialAdItem> sparseArray = PictorialUtils.adSlots;
            // Stays null when there is no slot config or no key matches this position.
            PictorialAdItem pictorialAdItem = null;
            if (sparseArray != null) {
                Intrinsics.checkNotNullParameter(sparseArray, "<this>");
                // Scans the slot keys in a line, looking for one equal to the position. Key 0 is
                // never matched, so position 0 always shows a regular item. For example, with
                // slots keyed 3 and 7, binding position 7 uses the slot stored under 7, and
                // position 5 falls through to items.get(5).
                int index = 0;
                while (true) {
                    if (!(index < sparseArray.size())) {
                        break;
                    }
                    int keyAt = sparseArray.keyAt(index);
                    if (keyAt != 0 && i == keyAt) {
                        SparseArray<PictorialAdItem> sparseArray2 = PictorialUtils.adSlots;
                        if (sparseArray2 != null) {
                            pictorialAdItem = sparseArray2.get(keyAt);
                        }
                        break;
                    } else {
                        index++;
                    }
                }
            }
            // configured=true marks ad slots, so that the holder later opens their address without
            // adding tracking parameters.
            if (pictorialAdItem != null) {
                pictorialViewHolder.bind(pictorialAdItem, true);
            } else {
                // Positions range below getItemCount, which is items.size, so this index lies
                // within the list.
                T t = this.items.get(i);
                pictorialViewHolder.bind(t, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view is inflated with the parent for layout parameters but not attached, because
        // RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pictorial, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026m_pictorial,parent,false)");
        return new PictorialViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Only regular items are counted. Ad slots replace positions instead of adding to the
        // count.
        return this.items.size();
    }

    /**
     * Holds the views of one row and the item it currently shows. It acts as its own click
     * listener for the snippet and the "more" text views.
     */
    public final class PictorialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;
        /**
         * Null until the first bind. onClick and bind throw an uninitialized-property error if
         * they read it while it is still null.
         */
        public PictorialAdItem item;
        public final Group group;
        public final TextView brandingView;
        public final TextView snippetView;
        /**
         * True for ad slots from the config. It tells onClick to open the address unchanged rather
         * than with tracking parameters appended.
         */
        public boolean skipTracking;

        public final void bind(PictorialAdItem adItem, boolean configured) {
            Intrinsics.checkNotNullParameter(adItem, "item");
            // Both fields are overwritten on every bind, because holders are recycled between
            // positions.
            this.skipTracking = configured;
            this.item = adItem;
            String pic = adItem.getPic();
            // "1".."10" select a bundled picture, anything else is loaded as an image address
            Integer num = null;
            switch (pic) {
                case "1":
                    num = R.drawable.pictorial_1;
                    break;
                case "2":
                    num = R.drawable.pictorial_2;
                    break;
                case "3":
                    num = R.drawable.pictorial_3;
                    break;
                case "4":
                    num = R.drawable.pictorial_4;
                    break;
                case "5":
                    num = R.drawable.pictorial_5;
                    break;
                case "6":
                    num = R.drawable.pictorial_6;
                    break;
                case "7":
                    num = R.drawable.pictorial_7;
                    break;
                case "8":
                    num = R.drawable.pictorial_8;
                    break;
                case "9":
                    num = R.drawable.pictorial_9;
                    break;
                case "10":
                    num = R.drawable.pictorial_10;
                    break;
                default:
                    break;
            }
            ImageLoader loader;
            ImageRequest request;
            // Bundled pictures load by resource id. Remote addresses fall back to pictorial_1 when
            // loading fails.
            if (num != null) {
                ImageView imageView = this.imageView;
                loader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(num);
                builder.target(imageView);
                request = builder.build();
            } else {
                ImageView imageView = this.imageView;
                PictorialAdItem current = this.item;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                String remotePic = current.getPic();
                loader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(remotePic);
                builder.target(imageView);
                builder.error(R.drawable.pictorial_1);
                request = builder.build();
            }
            // enqueue loads the image asynchronously and sets the result on imageView when it is
            // done.
            loader.enqueue(request);
            // this.item was just set to adItem, so the uninitialized checks that follow read the
            // same object and cannot fire here.
            String snippet = adItem.getSnippet();
            PictorialAdItem current3 = this.item;
            if (current3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            String brandingText = current3.getBrandingText();
            // The overlay shows only when both snippet and url are non-empty. Empty branding text
            // clears brandingView, so no text from an earlier bind stays.
            if (!(snippet == null || StringsKt.isBlank(snippet))) {
                PictorialAdItem current4 = this.item;
                if (current4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                CharSequence url = current4.getUrl();
                if (!(url == null || url.length() == 0)) {
                    // Setting the visibility of the ConstraintLayout Group applies it to every
                    // view the group references in the layout.
                    this.group.setVisibility(View.VISIBLE);
                    this.snippetView.setText(snippet);
                    if (!TextUtils.isEmpty(brandingText)) {
                        this.brandingView.setText(brandingText);
                    } else {
                        this.brandingView.setText("");
                    }
                    return;
                }
            }
            // Every other case hides the whole overlay group.
            this.group.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // Taps on either clickable view of this holder arrive here.
            PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
            Intrinsics.checkNotNull(view);
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v!!.context");
            // A network type of -1 is treated as no connection. A toast is shown, and nothing is
            // tracked or opened.
            if (pictorialUtils.getNetworkType(context) == -1) {
                Toast.makeText(view.getContext(), "No internet connection!", Toast.LENGTH_LONG).show();
                return;
            }
            Bundle bundle = new Bundle();
            PictorialAdItem current = this.item;
            if (current != null) {
                // The ClickViewDetail event carries the url, as the text "null" when the url is
                // absent, and the holder's adapter position.
                bundle.putString("url", String.valueOf(current.getUrl()));
                bundle.putString("s_index", String.valueOf(getBindingAdapterPosition()));
                pictorialUtils.trackEvent("ClickViewDetail", bundle);
                PictorialAdItem current2 = this.item;
                if (current2 != null) {
                    String url = current2.getUrl();
                    // A null url stops after the tracking event: no page opens and no click
                    // callback is logged.
                    if (url != null) {
                        try {
                            // The check is case-sensitive. Addresses with the Play Store prefix
                            // open through an ACTION_VIEW intent and return before the click
                            // callback is logged.
                            if (StringsKt.startsWith(url, "https://play.google.com/", false)) {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                Context context2 = this.itemView.getContext();
                                if (!(context2 instanceof Activity)) {
                                    // Starting an activity from a context that is not an Activity
                                    // needs FLAG_ACTIVITY_NEW_TASK.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context2.startActivity(intent);
                                return;
                            }
                            // Configured ad slots open their address unchanged, other items get tracking parameters
                            String target = !this.skipTracking
                                    ? url + "&ts=" + System.currentTimeMillis() / 1000 + "&s_index=" + getBindingAdapterPosition() + "&int_id="
                                    + PictorialUtils.interactionData.getUuid() : url;
                            // Worked example: for "page?id=5" at position 4 the opened address
                            // becomes "page?id=5&ts=<seconds>&s_index=4&int_id=<uuid>". The
                            // parameters always begin with "&", so the url needs to contain a
                            // query already.
                            Context context3 = this.itemView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
                            pictorialUtils.openWebPage(context3, target);
                            PictorialAdItem current3 = this.item;
                            if (current3 != null) {
                                // The click callback is logged only after the page was opened. Any
                                // exception in this block is printed, and a failed open logs no
                                // callback.
                                String clickCallback = current3.getClickCallback();
                                if (clickCallback != null) {
                                    pictorialUtils.logEvent(clickCallback, getBindingAdapterPosition());
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
        }

        /**
         * Looks up the views from item_pictorial. Only the snippet and the tvMore text get this
         * listener, so taps on the image are not handled by the holder.
         */
        public PictorialViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imageView)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvSnippet);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvSnippet)");
            this.snippetView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tvMore);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvMore)");
            View findViewById4 = view.findViewById(R.id.tvNewsHub);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvNewsHub)");
            this.brandingView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.group);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.group)");
            this.group = (Group) findViewById5;
            this.snippetView.setOnClickListener(this);
            ((TextView) findViewById3).setOnClickListener(this);
        }
    }
}
