package u5;

/**
 * Stand-in for the ad SDK's j80; the ad SDK can't be had here.
 */
public abstract class j80 {
    public abstract i80 a(y61 p0, zg0 p1, c00 p2);
    public abstract wa0 b();
    public abstract bc0 d();
    public abstract c51 e();
    public abstract u91 f();
    public abstract p61 i();
}
