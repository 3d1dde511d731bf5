package e;

/**
 * Stand-in for the ad SDK's map sizing helper; the ad SDK can't be had here.
 */
public final class e_2 {
    public static int e(int expectedSize) {
        return expectedSize;
    }
}
