package app.di;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the ad SDK's keyed provider map; the ad SDK can't be had here. It provides the map
 * it was built from.
 */
public class m02 extends Assembled {
    public final Map<?, ?> map;

    public m02(Map<?, ?> map) {
        super(map);
        this.map = map;
    }

    @Override
    public Object get() {
        return Collections.unmodifiableMap(map);
    }
}
