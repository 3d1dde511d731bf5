package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's set builder; the ad SDK can't be had here. a adds a contributor and b
 * builds the set from them.
 */
public final class n02 {
    private final List<Object> items = new ArrayList<>();

    public void a(Object item) {
        items.add(item);
    }

    public p02 b() {
        return new p02(items, Collections.emptyList());
    }
}
