/*
 * Device descriptor; only network can change after construction.
 */
package com.braranor.locklib.model

data class PhoneData(val cid: String, val version: Int, val model: String?, var network: String?)
