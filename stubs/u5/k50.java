package u5;

/**
 * Stand-in for the ad SDK's k50; the ad SDK can't be had here.
 */
public class k50 extends app.di.k50 {
    public Object A0;
    public Object B0;
    public Object x0;
    public Object y0;
    public Object z0;
}
