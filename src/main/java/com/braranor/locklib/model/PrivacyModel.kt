package com.braranor.locklib.model

/**
 * The settings answer: where the privacy choices page is, and whether mobile data may be used
 * when the user never set it.
 */
data class PrivacyModel(val privacyUrl: String?, val wifiState: Boolean)
