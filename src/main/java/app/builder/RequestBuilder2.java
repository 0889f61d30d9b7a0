/*
 * Declares an empty generic interface whose type parameter must extend RequestBase.
 */
package app.builder;

public interface RequestBuilder2<T extends RequestBase> {
}
