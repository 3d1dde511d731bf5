package u5;

import java.util.List;

/**
 * Stand-in for the ad SDK's p02; the ad SDK can't be had here. It keeps the single contributors
 * and the groups it was built from, and provides them as one set.
 */
public class p02 extends app.di.SetFactory {
    public p02(List<?> items, List<?> groups) {
        super(items, groups);
    }
}
