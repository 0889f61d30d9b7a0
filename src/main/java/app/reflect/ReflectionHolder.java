/*
 * Chooses once, at class initialization, the Kotlin ReflectionFactory exposed by the static field,
 * and provides a shared zero-length KClass array.
 */
package app.reflect;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class ReflectionHolder {

    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] emptyArray;

    static {
        // Use the full reflection implementation when it is available, else the basic factory
        ReflectionFactory factory = null;
        try {
            final Class<? extends ReflectionFactory> tryGetJvmImpl = (Class<? extends ReflectionFactory>) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            // Only the listed exceptions fall back. An error raised while loading or constructing
            // the class still fails initialization of this holder.
            factory = tryGetJvmImpl.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignore) {
        }
        if (factory == null) {
            factory = new ReflectionFactory();
        }
        reflectionFactory = factory;
        emptyArray = new KClass[0];
    }
}
