/*
 * Maps one row of the pictorial table and hands it to the carousel as a PictorialAdItem, whose
 * getters read the stored columns under other names.
 */
package com.braranor.locklib.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.pictorial.PictorialAdItem

/**
 * One stored picture with its article snippet. story_id is "0" for rows of the batch fetch and the
 * fetch time for rows of the live fetch; timestamp, click and available hold the event URLs.
 */
@Entity(tableName = "pictorial")
data class PictorialItem(
    @PrimaryKey(autoGenerate = true) var key: Int = 0,
    var id: String?,
    var time: Long = 0L,
    var language: String,
    var img_url: String,
    var headline: String?,
    var article_url: String?,
    var downloaded: Int = 0,
    var timestamp: String?,
    var click: String?,
    var available: String?,
    var app_name: String?,
    var story_id: String,
    var raw_id: String?,
    var cid: String? = null
) : PictorialAdItem {
    /**
     * These getter-only aliases have no backing field, so Room adds no columns for them.
     */
    val imageUrl: String get() = img_url
    val itemId: String? get() = id
    val snippets: String? get() = headline
    val newsUrl: String? get() = article_url
    val branding: String? get() = app_name
    val eventAvailable: String? get() = available

    override fun getBrandingText(): String? = app_name
    /**
     * The click and show callbacks are the click and timestamp columns, and getDisId returns null
     * whenever id is null.
     */
    override fun getClickCallback(): String? = click
    override fun getDisId(): String? = id
    override fun getPic(): String = img_url
    override fun getShowCallback(): String? = timestamp
    override fun getSnippet(): String? = headline
    override fun getUrl(): String? = article_url
}
