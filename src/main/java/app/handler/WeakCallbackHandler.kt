/*
 * Runs on the main looper and forwards each message to a Handler.Callback that it holds only
 * weakly. Messages that arrive after the callback has been garbage collected are silently dropped.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class WeakCallbackHandler(callback: Handler.Callback?) : Handler(Looper.getMainLooper()) {
    var callbackRef: WeakReference<Handler.Callback?>?

    init {
        this.callbackRef = WeakReference<Handler.Callback?>(callback)
    }

    override fun handleMessage(msg: Message) {
        val callbackRef1 = callbackRef
        // callbackRef is a public var, so setting it to null also silences the handler.
        if (callbackRef1 == null) return
        val callback = callbackRef1.get()
        if (callback == null) return
        callback.handleMessage(msg)
    }
}
