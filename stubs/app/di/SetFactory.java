package app.di;

import java.util.List;

/**
 * Stand-in for the ad SDK's SetFactory; the ad SDK can't be had here. It keeps the single
 * contributors and the groups it was built from, and provides them as one set.
 */
public class SetFactory extends Assembled {
    public final List<?> items;
    public final List<?> groups;

    public SetFactory(List<?> items, List<?> groups) {
        super(items, groups);
        this.items = items;
        this.groups = groups;
    }

    @Override
    public Object get() {
        java.util.Set<Object> all = new java.util.LinkedHashSet<>(items);
        all.addAll(groups);
        return java.util.Collections.unmodifiableSet(all);
    }
}
