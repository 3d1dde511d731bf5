package app.di;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's EntrySetBuilder; the ad SDK can't be had here. It collects elements, and build
 * gives back a set that keeps them.
 */
public class EntrySetBuilder {
    private final Set<Object> elements;

    public EntrySetBuilder(int expectedSize) {
        elements = new LinkedHashSet<>(expectedSize);
    }

    public void add(Object element) {
        elements.add(element);
    }

    public void addAll(Collection<?> more) {
        elements.addAll(more);
    }

    public Assembled build() {
        return new Assembled(elements.toArray());
    }
}
