/*
 * Read-only fields of one list entry, which the adapter binds, shows and opens on click.
 */
package app.pictorial;

public interface PictorialAdItem {
    String getBrandingText();

    String getClickCallback();

    String getDisId();

    String getPic();

    String getShowCallback();

    String getSnippet();

    String getUrl();
}
