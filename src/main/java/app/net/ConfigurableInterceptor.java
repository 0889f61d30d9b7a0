package app.net;

import okhttp3.CookieJar;

/**
 * Cookie store of a client: keeps the cookies replies set and hands back those a request's URL
 * matches.
 */
public interface ConfigurableInterceptor extends CookieJar {
}
