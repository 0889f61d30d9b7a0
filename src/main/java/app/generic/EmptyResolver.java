/*
 * A Resolver that ignores its list and builder and always returns null; DEFAULT is one shared
 * raw-typed instance.
 */
package app.generic;

import java.util.List;

import resolve.Resolver;

import builder.Builder;

public class EmptyResolver<T> implements Resolver<T> {
    public static EmptyResolver DEFAULT = new EmptyResolver();

    @Override
    public T resolve(List<T> list, Builder s) {
        return null;
    }
}
