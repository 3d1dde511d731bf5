/*
 * An item with a required picture and optional text fields. The adapter shows its overlay only
 * when both snippet and url are non-empty.
 */
package app.pictorial;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item without event callbacks. Callbacks and disId are always null, so the receiver's duplicate
 * check never treats it as already listed.
 */
public final class SimpleAdItem implements PictorialAdItem {
    public final String brandingText;
    /**
     * The adapter reads "1" to "10" as bundled pictures and any other value as an image address to
     * load.
     */
    public final String pic;
    public final String snippet;
    public final String url;

    public SimpleAdItem(String imageUrl, String snippet, String url, String brandingText) {
        // Only imageUrl is checked for null. A null snippet, url or branding text is allowed and
        // hides or blanks the overlay.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.pic = imageUrl;
        this.snippet = snippet;
        this.url = url;
        this.brandingText = brandingText;
    }

    @Override
    public String getBrandingText() {
        return this.brandingText;
    }

    @Override
    public String getClickCallback() {
        return null;
    }

    @Override
    public String getDisId() {
        return null;
    }

    @Override
    public String getPic() {
        return this.pic;
    }

    @Override
    public String getShowCallback() {
        return null;
    }

    @Override
    public String getSnippet() {
        return this.snippet;
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}
