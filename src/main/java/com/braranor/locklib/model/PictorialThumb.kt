/*
 * Holds one thumbnail URL with its width and height.
 */
package com.braranor.locklib.model

data class PictorialThumb(val width: Int, val url: String, val height: Int)
