package app.net;

import okhttp3.Cookie;

/**
 * Wraps a cookie so that two cookies with the same name, domain, path, secure and host-only flags
 * count as equal (a newer one replaces the older in a set).
 */
public class RequestKey {
    public final Cookie info;

    public RequestKey(Cookie info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RequestKey)) {
            return false;
        }
        Cookie that = ((RequestKey) other).info;
        return that.name().equals(info.name())
                && that.domain().equals(info.domain())
                && that.path().equals(info.path())
                && that.secure() == info.secure()
                && that.hostOnly() == info.hostOnly();
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + info.name().hashCode();
        hash = 31 * hash + info.domain().hashCode();
        hash = 31 * hash + info.path().hashCode();
        hash = 31 * hash + (info.secure() ? 0 : 1);
        hash = 31 * hash + (info.hostOnly() ? 0 : 1);
        return hash;
    }
}
