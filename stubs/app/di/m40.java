package app.di;

/**
 * Stand-in for the ad SDK's m40; the ad SDK can't be had here.
 */
public class m40 extends Assembled {

    public m40(Object p0, Object p1) {
        super(p0, p1);
    }
}
