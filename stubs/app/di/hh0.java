package app.di;

/**
 * Stand-in for the ad SDK's hh0; the ad SDK can't be had here.
 */
public abstract class hh0 {
    public abstract wa0 a();
    public abstract bc0 b();
    public abstract yg0 c(y61 p0, zg0 p1);
}
