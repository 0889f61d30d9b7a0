/*
 * Returns the file that Glide's disk cache in the image_manager_disk_cache directory holds for an
 * image URL, or null if there is none. The URL and an empty signature form a DataCacheKey, and
 * DispatchHolder turns that key into the entry name. The cache is then opened, read and closed
 * again on every call.
 */
package app.disk

import android.content.Context
import android.util.Log
import app.key.DataCacheKey
import app.liveness.DispatchHolder
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import java.io.File

object DiskCacheLookup {
    @JvmStatic
    fun getCachedFile(context: Context, urlString: String?): File? {
        return try {
            // Reproduce the exact key Glide generates for itself.
            val url = GlideUrl(urlString)

            val signature: Key = EmptySignature.obtain()
            val cacheKey: Key = DataCacheKey(url, signature)

            val holder = DispatchHolder(7)
            val safeKey = holder.getCacheKey(cacheKey)
            Log.d("ImageLoader", "safeKey = $safeKey")

            val cacheDir = File(context.cacheDir, "image_manager_disk_cache")
            // A value count of 1 means each entry holds a single file, which is read back at index
            // 0.
            val diskLruCache = DiskLruCache.open(cacheDir, 1, 1, 250L * 1024 * 1024) // 250 MB

            try {
                val result = diskLruCache[safeKey] ?: return null
                result.getFile(0)
            } finally {
                // The finally block also runs on the early null return, so the cache is closed on
                // every path.
                diskLruCache.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
