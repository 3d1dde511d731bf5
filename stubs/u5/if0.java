package u5;

/**
 * Stand-in for the ad SDK's if0; the ad SDK can't be had here.
 */
public class if0 extends app.di.Assembled {
    public c51 o;
}
