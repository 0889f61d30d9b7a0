/*
 * Bundle put helpers that return the same bundle, so several puts can be chained in one
 * expression.
 */
package com.dallanex.livedetect.ext

import android.os.Bundle

fun Bundle.putBool(key: String, value: Boolean): Bundle {
    putBoolean(key, value)
    return this
}

fun Bundle.putStr(key: String, value: String): Bundle {
    putString(key, value)
    return this
}
