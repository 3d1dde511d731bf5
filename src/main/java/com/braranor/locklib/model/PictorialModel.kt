package com.braranor.locklib.model

/**
 * One recommended article, as parsed from the recommendations answer or read by Gson from the
 * stored ads config. position is the page an ads config item takes.
 */
data class PictorialModel(
    val id: String?,
    val name: String?,
    val branding: String?,
    val url: String?,
    val description: String?,
    val date: String?,
    val thumbnail: PictorialThumb,
    val raw_id: String?,
    val events: PictorialEvent?,
    val position: Int?,
    val rawId: String?
)
