/*
 * Stores each option's values keyed by Priority, in a TreeMap ordered by
 * ItemComparator.OPTION_COMPARATOR, and answers the Options queries from it. Where a single value
 * is asked for, the lowest Priority by natural ordering wins, and from() copies any other Options
 * into this form.
 */
package app.camera3;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * OptionsBundle 实现类
 */
public class OptionsImpl implements Options {
    /**
     * 存放Option的Map
     */
    public final TreeMap<Option<?>, Map<Priority, Object>> options;
    /**
     * 空的OptionsBundle
     */
    public static final OptionsImpl EMPTY = new OptionsImpl(new TreeMap<Option<?>, Map<Priority, Object>>(ItemComparator.OPTION_COMPARATOR));

    /**
     * 构造
     */
    public OptionsImpl(TreeMap<Option<?>, Map<Priority, Object>> options) {
        // The map is kept as given, not copied, so later changes by the caller show through every
        // query.
        this.options = options;
    }

    /**
     * 判断是否存在指定的Option
     */
    @Override
    public boolean containsOption(@NonNull Option<?> id) {
        return options.containsKey(id);
    }

    @Override
    @NonNull
    public Set<Priority> listPriorities(@NonNull Option<?> id) {
        Map<Priority, Object> values = options.get(id);
        if (values == null) {
            return Collections.emptySet();
        }

        // The set is a read-only view of the option's keys, so it follows later changes to the
        // stored map.
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(@NonNull Option<ValueT> id, @NonNull Priority priority) {
        Map<Priority, Object> values = options.get(id);
        //找不到的话抛出异常
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + id);
        }

        // Both a missing option and a missing priority throw IllegalArgumentException, with a
        // message naming which one was absent.
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException(
                    "Option does not exist: " + id + " with priority=" + priority);
        }

        return (ValueT) values.get(priority);
    }

    @Override
    @NonNull
    public Set<Option<?>> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    @Nullable
    public <ValueT> ValueT retrieveOption(@NonNull Option<ValueT> id) {
        //取到ID对应的value(Priority-Object)
        Map<Priority, Object> values = options.get(id);
        //找不到的话抛出异常
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + id);
        }
        //有的话取出最小的Priority对应的值
        return (ValueT) values.get(Collections.min(values.keySet()));
    }

    @Override
    @Nullable
    public <ValueT> ValueT retrieveOptionOrDefault(@NonNull Option<ValueT> id, @Nullable ValueT valueIfMissing) {
        // Only IllegalArgumentException, which an absent option raises, maps to valueIfMissing;
        // any other exception passes through.
        try {
            return retrieveOption(id);
        } catch (IllegalArgumentException e) {
            return valueIfMissing;
        }
    }

    @Override
    @NonNull
    public Priority getOptionPriority(@NonNull Option<?> id) {
        Map<Priority, Object> values = options.get(id);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + id);
        }

        return Collections.min(values.keySet());
    }

    /**
     * 从Options中创建OptionsBundle
     */
    @NonNull
    public static OptionsImpl from(@NonNull Options options) {
        // The exact-class test returns an OptionsImpl itself without copying; a subclass fails the
        // test and is copied like any other Options.
        if (OptionsImpl.class.equals(options.getClass())) {
            return (OptionsImpl) options;
        }

        TreeMap<Option<?>, Map<Priority, Object>> optionsMap =
                new TreeMap<>(ItemComparator.OPTION_COMPARATOR);
        for (Options.Option<?> option : options.listOptions()) {
            Set<Priority> priorities = options.listPriorities(option);
            // Each option gets its own map of every priority's value, read through
            // retrieveOptionWithPriority; the values themselves are not copied.
            Map<Priority, Object> valuesMap = new ArrayMap<>();

            for (Priority priority : priorities) {
                valuesMap.put(priority,
                        options.retrieveOptionWithPriority(option, priority));
            }

            optionsMap.put(option, valuesMap);
        }

        return new OptionsImpl(optionsMap);
    }
}
