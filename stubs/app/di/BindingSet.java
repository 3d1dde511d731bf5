package app.di;

import java.util.List;

/**
 * Stand-in for the ad SDK's BindingSet; the ad SDK can't be had here. It keeps the single contributors
 * and the groups it was built from, and provides them as one set.
 */
public class BindingSet extends SetFactory {
    public BindingSet(List<?> items, List<?> groups) {
        super(items, groups);
    }
}
