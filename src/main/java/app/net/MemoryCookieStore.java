/*
 * Keeps cookies in memory as a HashSet of RequestKey wrappers, whose equality decides which
 * cookies replace each other. saveFromResponse stores cookies from a response. loadForRequest
 * returns the unexpired cookies that match the URL and purges expired ones while it scans. Both
 * methods synchronize on the store.
 */
package app.net;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Cookie管理器
 */
public class MemoryCookieStore implements ConfigurableInterceptor, Iterable<Cookie> {

    public HashSet<RequestKey> cookies = new HashSet<RequestKey>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies2) {
        // Every cookie is wrapped first, so the set is updated only after all RequestKeys are
        // built.
        ArrayList<RequestKey> cookies = new ArrayList<RequestKey>(cookies2.size());
        for (Cookie c : cookies2) {
            cookies.add(new RequestKey(c));
        }
        for (RequestKey key : cookies) {
            // Removal comes first because HashSet.add keeps the existing element on a duplicate;
            // without it, a newer cookie equal to a stored one would be dropped.
            this.cookies.remove(key);
            this.cookies.add(key);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        ArrayList<Cookie> result = new ArrayList<>();

        for (Iterator<Cookie> iterator = iterator(); iterator.hasNext(); ) {
            Cookie cookie = iterator.next();
            long expiresAt = cookie.expiresAt();

            // Remove the cookie from the store if it has expired.
            if (expiresAt < System.currentTimeMillis()) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }


    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<RequestKey> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public Cookie next() {
                return it.next().info;
            }

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }

}
