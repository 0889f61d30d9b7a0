/*
 * Immutable pairing of a value with a time and its TimeUnit, with equality and hashing over all
 * three fields.
 */
package app.rx;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.ObjectHelper;

public final class Timed<T> {
    public final T data;
    public final long time;
    public final TimeUnit unit;
    public Timed(T value, long time, TimeUnit unit) {
        this.data = value;
        this.time = time;
        // Only the unit is required; a null unit throws NullPointerException with this message,
        // while data may be null.
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Timed[time=").append(time);
        b.append(", unit=").append(unit);
        b.append(", value=").append(data);
        b.append("]");
        return b.toString();
    }

    @Override
    public int hashCode() {
        int h = data != null ? data.hashCode() : 0;
        // The long time is folded into an int; for data null, time 5 and unit hash u, h is 0, then
        // 5, then 155 + u.
        h = h * 31 + (int)((time >>> 31) ^ time);
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> other = (Timed<?>)o;
            return ObjectHelper.equals(data, other.data)
                    && time == other.time
                    && ObjectHelper.equals(unit, other.unit);
        }
        return false;
    }

}
