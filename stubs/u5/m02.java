package u5;

import java.util.Map;

/**
 * Stand-in for the ad SDK's keyed provider map; the ad SDK can't be had here. It provides the map
 * it was built from.
 */
public class m02 extends app.di.m02 {
    public m02(Map<?, ?> map) {
        super(map);
    }
}
