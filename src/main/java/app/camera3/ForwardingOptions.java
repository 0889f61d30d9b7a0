/*
 * Declares an Options whose read calls are meant to go to another Options returned by getDelegate;
 * the static helpers in OptionsExtensions do that forwarding by calling the same method on the
 * delegate.
 */
package app.camera3;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Options接口转发
 */
public interface ForwardingOptions extends Options {
    @Override
    <ValueT> ValueT retrieveOptionOrDefault(Option<ValueT> option, ValueT valueIfMissing);

    @Override
    <ValueT> ValueT retrieveOption(Option<ValueT> option);

    @Override
    Set<Option<?>> listOptions();

    @Override
    Priority getOptionPriority(Option<?> option);

    @Override
    boolean containsOption(Option<?> option);

    /**
     * 需要重写的接口
     *
     * @return Options
     */
    @NonNull
    Options getDelegate();
}
