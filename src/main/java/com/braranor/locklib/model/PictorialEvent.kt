/*
 * Nullable event strings; handleList maps visible onto each item's timestamp.
 */
package com.braranor.locklib.model

data class PictorialEvent(val available:String?,val visible:String?,val click:String?)
