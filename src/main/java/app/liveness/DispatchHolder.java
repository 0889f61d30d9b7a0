/*
 * Holds one object in target and a type code telling how to read it: most constructors pair a
 * fixed code with their argument, while the int constructor takes the code as given and starts
 * target with a matching container. The other methods cast target to what they need, so each works
 * only on a holder built for it: find on a matcher array (10) or a key, getFloatValue on a nested
 * map, getCacheKey on an LRU cache, removeFromOverlay on an overlay, removeListener on a set.
 */
package app.liveness;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.collection.SparseArrayCompat;

import app.activity.ActivityResultFragment;
import builder.Builder;
import app.key.DataCacheKey;
import app.listener.Listener;
import app.matcher.Matcher;
import app.pool.Pool;
import app.target.Target;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DispatchHolder implements Matcher {
    public static DispatchHolder instance;
    public final int type;
    public Object target;

    /**
     * Null or empty arrays are rejected, but single null entries are allowed and are skipped by
     * find.
     */
    public DispatchHolder(Matcher[] priorities) {
        type = 10;
        this.target = priorities;
        if (priorities == null || priorities.length == 0) {
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    /**
     * Priority mode returns the first non-null answer in array order, e.g. [null, m1 answering
     * null, m2 answering "x"] yields "x". Other types return target itself when some list item
     * equals it; a null or empty list yields null.
     */
    @Override
    public Object find(List result, Builder type) {
        switch (this.type) {
            case 10:
                Matcher[] priorities = (Matcher[]) target;
                for (Matcher priority : priorities) {
                    Object matchResult = priority != null ? priority.find(result, type) : null;
                    if (matchResult != null) {
                        return matchResult;
                    }
                }
                return null;
            default:
                if (result == null || result.size() == 0) {
                    return null;
                }
                for (Object currentRemoveItem : result) {
                    if (target.equals(currentRemoveItem)) {
                        return target;
                    }
                }
                return null;
        }
    }

    public ActivityResultFragment findDispatcherFragment(FragmentManager fragmentManager) {
        return (ActivityResultFragment) fragmentManager.findFragmentByTag("on_act_result_event_dispatcher");
    }

    public ActivityResultFragment getOrCreateDispatcher(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        ActivityResultFragment dispatcher = findDispatcherFragment(fragmentManager);
        if (dispatcher == null) {
            dispatcher = new ActivityResultFragment();
            // commitAllowingStateLoss works even after the activity saved its state; running
            // pending transactions at once makes the fragment findable by tag, so a second call
            // reuses it instead of adding a duplicate.
            fragmentManager.beginTransaction().add(dispatcher, "on_act_result_event_dispatcher").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return dispatcher;
    }

    /**
     * Reads target as id to name to float array; a missing id or name, a null array, or an index
     * past the end gives NaN, e.g. {1f, 2f} yields 2f at index 1 and NaN at index 2.
     */
    public float getFloatValue(Object int_id, String name, int index) {
        if (!((HashMap)target).containsKey(int_id))
            return Float.NaN;
        HashMap fs = (HashMap) ((HashMap)target).get(int_id);
        if (fs != null && fs.containsKey(name)) {
            float[] list = (float[])fs.get(name);
            if (list == null) return Float.NaN;
            if (list.length > index) return list[index];
        }
        return Float.NaN;
    }

    /**
     * Memoizes the SHA-256 hex of a key; hashing runs outside the cache lock, so two threads that
     * miss together may both hash the key and store the same string. The key must be a
     * DataCacheKey; a failure is printed and returns null.
     */
    public String getCacheKey(Key safeKey) {
        String safeStringKey;
        synchronized ((LruCache) target) {
            safeStringKey = (String) ((LruCache) target).get(safeKey);
        }
        if (safeStringKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                ((DataCacheKey)safeKey).updateDiskCacheKey(messageDigest);
                safeStringKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            synchronized ((LruCache) target) {
                ((LruCache) target).put(safeKey, safeStringKey);
            }
        }
        return safeStringKey;
    }

    public void removeFromOverlay(View tagId) {
        ((ViewGroupOverlay)target).remove(tagId);
    }

    public synchronized void removeListener(Listener mActivityListener) {
        ((Set)target).remove(mActivityListener);
    }

    public DispatchHolder(Target buffer) {
        type = 4;
        target = buffer;
    }

    public DispatchHolder(Builder options) {
        type = 12;
        target = options;
    }

    public DispatchHolder(ViewGroup root) {
        type = 6;
        target = root.getOverlay();
    }

    public DispatchHolder(Object objectKey) {
        type = 11;
        target = objectKey;
        if (objectKey == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    /**
     * Keeps the activity's tagged result-dispatch fragment, which is created on first use.
     */
    public DispatchHolder(Activity activity) {
        type = 9;
        target = getOrCreateDispatcher(activity);
    }

    public DispatchHolder(Context context) {
        type = 16;
        target = context;
    }

    public DispatchHolder(int fill) {
        type = fill;
        // The kind decides which container the target starts with.
        switch (fill) {
            case 1:
                target = new ArrayDeque<>();
                return;
            case 3:
                target = new HashMap<>();
                return;
            case 5:
                target = new HashMap<>();
                return;
            case 7:
                target = new LruCache<>(1000L);
                return;
            case 8:
                return;
            case 13:
                target = new Pool();
                return;
            case 14:
                target = new LinkedHashSet<>();
                return;
            case 15:
                target = new SparseArrayCompat<>();
                return;
            default:
                // Unlisted codes, including ones the other constructors use, get a DefaultTarget.
                target = new DefaultTarget();
        }
    }
}
