/*
 * Event record whose uuid defaults to its creation time in milliseconds.
 */
package com.braranor.locklib.model

data class EventData(
    var offset: Int = 0,
    var uuid: String = System.currentTimeMillis().toString(),
    var rawId: String? = null
)
