package app.di;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's set builder; the ad SDK can't be had here. h adds a single
 * contributor, f a group, and k builds the set from them.
 */
public final class xh {
    private final List<Object> items;
    private final List<Object> groups;

    public xh(int items, int groups) {
        this.items = new ArrayList<>(items);
        this.groups = new ArrayList<>(groups);
    }

    public void h(Object item) {
        items.add(item);
    }

    public void f(Object group) {
        groups.add(group);
    }

    public p02 k() {
        return new p02(items, groups);
    }
}
