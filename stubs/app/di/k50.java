package app.di;

/**
 * Stand-in for the ad SDK's k50; the ad SDK can't be had here.
 */
public class k50 extends Assembled {
    public Object D;
    public Object F0;
    public Object H;
    public Object I;
    public Object J;
    public Object K;
    public Object Q;
    public Object R;
    public Object V;
    public Object W;
    public Object X;
    public Object Z;
    public Object a0;
    public Object b0;
    public Object g0;
    public Object h;
    public Object i;
    public Object i0;
    public Object j0;
    public Object k0;
    public Object l0;
    public Object m0;
    public Object n;
    public Object o;
    public Object o0;
    public Object p;
    public Object p0;
    public Object q;
    public Object r;
    public Object r0;
    public Object s0;
    public Object t;
    public Object t0;
    public Object u;
    public Object u0;
    public Object v0;
    public Object w;
    public Object w0;
    public Object y;
    public Object z;
    public static Assembled A(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled B(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled C(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled D(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled E(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled F(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled G(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled H(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled I(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled J(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled K(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled L(Object p0) {
        return new Assembled(p0);
    }
}
