/*
 * Wraps a single data string, empty by default, in a serializable holder.
 */
package com.dallanex.livedetect.bean

import java.io.Serializable

data class BodyEntity(var data:String = "") : Serializable
