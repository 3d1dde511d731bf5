/*
 * Holds a fetched ad config and turns its model list into items keyed by display position and
 * tagged with the device language.
 */
package com.braranor.locklib.model

import android.util.SparseArray
import app.pictorial.PictorialAdItem
import java.util.Locale

data class PictorialAdConfig(
    val config_id: Int,
    val timestamp: Long,
    val updated_at: Long,
    val list: List<PictorialModel>?
) {
    /**
     * Returns null when list is null. A SparseArray put replaces any earlier entry at the same
     * key, so models sharing a position keep only the last one.
     */
    fun handleList(): SparseArray<PictorialAdItem>? {
        val list = this.list ?: return null
        val array = SparseArray<PictorialAdItem>()
        val language = Locale.getDefault().language
        for (model in list) {
            // Position 0 is stored at 2. For positions 0, 2, 5 the keys become 2, 2, 5, so the
            // second model overwrites the first and two items remain.
            val pos = when (model.position) {
                0 -> {
                    2
                }
                else -> {
                    // A null position throws NullPointerException here.
                    model.position!!
                }
            }
            array.put(
                pos,
                PictorialItem(
                    id = model.id,
                    language = language,
                    img_url = model.thumbnail.url,
                    headline =model.description,
                    article_url = model.url,
                    timestamp = model.events?.visible,
                    click = model.events?.click,
                    available = model.events?.available,
                    cid = model.date,
                    app_name = model.branding,
                    story_id= "0",
                    raw_id = model.raw_id

                )
            )
        }
        // An empty list gives an empty array, not null.
        return array
    }
}
