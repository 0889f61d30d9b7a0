/*
 * Holds a code, message and result string, all nullable, in a serializable holder.
 */
package com.dallanex.livedetect.bean

import java.io.Serializable

data class BaseResult(var code: String? = null,
                      var msg: String? = null,
                      var resultData: String? = null) : Serializable
