package app.state

import java.util.Collections
import java.util.HashMap

/**
 * Null keys and values are allowed; iteration must hold the map's lock.
 */
object GlobalStore {
    // A thread-safe map shared across the application.
    // Wrapping in Collections.synchronizedMap ensures safe access.
    @JvmField
    val store: MutableMap<String?, Any?> = Collections.synchronizedMap(HashMap())
}
