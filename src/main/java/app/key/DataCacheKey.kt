/*
 * Glide Key that combines a source key with a signature and compares by value over both fields.
 */
package app.key

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/** A pure data object representing a fully qualified model + signature pair. */
class DataCacheKey(
    val sourceKey: Key,
    val signature: Key,
) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The source key is digested before the signature, so swapping the order would give a
        // different disk cache name for the same pair.
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(o: Any?): Boolean {
        var result = false
        if (o is DataCacheKey) {
            result = sourceKey == o.sourceKey && signature == o.signature
        }
        return result
    }

    override fun hashCode(): Int {
        // The hash combines the same two fields that equals compares, so equal keys always hash
        // alike.
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCacheKey{"
            .plus("sourceKey=")
            .plus(sourceKey)
            .plus(", signature=")
            .plus(signature)
            .plus('}')
    }
}
