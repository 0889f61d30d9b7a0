package app.camera3;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 从[TagBundle]键映射到[Int]标记值。
 */
public class TagMap {
    /**
     * A single shared instance, so every holder of EMPTY sees the same tags map.
     */
    @NonNull
    public static final TagMap EMPTY = new TagMap(new ArrayMap<String, Integer>());
    @NonNull
    public final Map<String, Integer> tags;

    /**
     * 构造
     * @param tags 存放key-value
     */
    public TagMap(@NonNull Map<String, Integer> tags) {
        // Stored without copying.
        this.tags = tags;
    }

    /**
     * Gets any tag value associated with a given 'tagbundlekey'.
     */
    public Integer getTag(@NonNull String tagBundleKey) {
        // Returns null for a key that has no tag.
        return tags.get(tagBundleKey);
    }
}
