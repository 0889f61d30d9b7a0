/*
 * Gives static forms of the Options read methods for any ForwardingOptions. Each helper fetches
 * getDelegate() on every call and passes its arguments through unchanged, so results and
 * exceptions are exactly the delegate's. The raw Option and Set types leave value types unchecked,
 * so callers cast the results themselves.
 */
package app.camera3;

import java.util.Set;

/**
 * Options扩展
 */
public final class OptionsExtensions {

    public static boolean containsOption(ForwardingOptions forwardingOptions, Options.Option option) {
        return forwardingOptions.getDelegate().containsOption(option);
    }
    public static Options.Priority getOptionPriority(ForwardingOptions forwardingOptions, Options.Option option) {
        return forwardingOptions.getDelegate().getOptionPriority(option);
    }
    public static Set listPriorities(ForwardingOptions forwardingOptions, Options.Option option) {
        return forwardingOptions.getDelegate().listPriorities(option);
    }
    public static Set listOptions(ForwardingOptions forwardingOptions) {
        return forwardingOptions.getDelegate().listOptions();
    }
    /**
     * With an OptionsImpl delegate, a missing option throws IllegalArgumentException here, while
     * retrieveOptionOrDefault returns the default instead.
     */
    public static Object retrieveOption(ForwardingOptions forwardingOptions, Options.Option option) {
        return forwardingOptions.getDelegate().retrieveOption(option);
    }
    public static Object retrieveOptionOrDefault(ForwardingOptions forwardingOptions, Options.Option option, Object defaultValue) {
        return forwardingOptions.getDelegate().retrieveOptionOrDefault(option, defaultValue);
    }
    public static Object retrieveOptionWithPriority(ForwardingOptions forwardingOptions, Options.Option option, Options.Priority priority) {
        return forwardingOptions.getDelegate().retrieveOptionWithPriority(option, priority);
    }
}
