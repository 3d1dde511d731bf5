/*
 * Builds and holds a graph of r02 objects from the k50 configuration and the other constructor
 * arguments, then hands out results from a few of them. The constructor creates each r02 in
 * dependency order, feeding earlier fields and configs members into later ones. Some are grouped
 * into p02 pairs of lists or into m02/o02 maps keyed by u1_2 constants or method-name strings. The
 * overriding methods read from this graph: b, d and f call b() on r2, q1 and f and cast the
 * result, i and e read straight from the app context and ad integration, and a builds a child l50
 * that shares configs and this object.
 */
package u5;

import com.google.android.gms.internal.ads.u1_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class n50 extends j80 {
    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when u1 wraps it through l02.a and whenever a() passes it to a new l50.
     */
    public final n50 d = this;
    /**
     * Configuration source whose members feed most providers below; a() passes it on unchanged to
     * each l50 it creates.
     */
    public final k50 c;
    /**
     * Kept so i() can call sb0.c on it directly instead of going through the e_4 provider.
     */
    public final nb0 a;
    /**
     * Kept so e() can read its o field at call time; the constructor also wraps it in many jf0,
     * lf0 and nf0 providers.
     */
    public final if0 b;
    /**
     * Created once from appContext and passed into many later providers, so they all receive this
     * same sb0 object.
     */
    public final r02 e_4;
    /**
     * Built by i4.i_2.a from configs.H; besides being read by f(), it feeds i, k1, y1, J1, V1 and
     * q2.
     */
    public final r02 f;
    public final r02 g;
    public final r02 h;
    public final r02 i;
    public final r02 j;
    public final r02 k;
    public final r02 l;
    public final r02 m;
    public final r02 n;
    public final r02 o;
    public final r02 p;
    public final r02 q;
    public final r02 r;
    public final r02 s;
    public final r02 t;
    public final r02 u;
    public final r02 v;
    public final r02 w;
    public final r02 x;
    public final r02 y;
    public final r02 z;
    public final r02 A;
    public final r02 B;
    public final r02 C;
    public final r02 D;
    public final r02 E;
    public final r02 F;
    public final r02 G;
    public final r02 H;
    public final r02 I;
    public final r02 J;
    public final r02 K;
    public final r02 L;
    public final r02 M;
    public final r02 N;
    public final r02 O;
    public final r02 P;
    public final r02 Q;
    public final r02 R;
    public final r02 S;
    public final r02 T;
    public final r02 U;
    public final r02 V;
    public final r02 W;
    public final r02 X;
    public final r02 Y;
    public final r02 Z;
    public final r02 a0;
    public final r02 b0;
    public final r02 c0;
    public final r02 d0;
    public final r02 e0;
    public final r02 f0;
    public final r02 g0;
    public final r02 h0;
    public final r02 i0;
    public final r02 j0;
    public final r02 k0;
    public final r02 l0;
    public final r02 m0;
    public final r02 n0;
    public final r02 o0;
    public final r02 p0;
    public final r02 q0;
    public final r02 r0;
    public final r02 s0;
    public final r02 t0;
    public final r02 u0;
    public final r02 v0;
    public final r02 w0;
    public final r02 x0;
    public final r02 y0;
    public final r02 z0;
    public final r02 A0;
    public final r02 B0;
    public final r02 C0;
    public final r02 D0;
    public final r02 E0;
    public final r02 F0;
    public final r02 G0;
    public final r02 H0;
    public final r02 I0;
    public final r02 J0;
    public final r02 K0;
    public final r02 L0;
    public final r02 M0;
    public final r02 N0;
    public final r02 O0;
    public final r02 P0;
    public final r02 Q0;
    public final r02 R0;
    public final r02 S0;
    public final r02 T0;
    public final r02 U0;
    public final r02 V0;
    public final r02 W0;
    public final r02 X0;
    public final r02 Y0;
    public final r02 Z0;
    public final r02 a1;
    public final r02 b1;
    public final r02 c1;
    public final r02 d1;
    public final r02 e1;
    public final r02 f1;
    public final r02 g1;
    public final r02 h1;
    public final r02 i1;
    public final r02 j1;
    public final r02 k1;
    public final r02 l1;
    public final r02 m1;
    public final r02 n1;
    public final r02 o1;
    public final r02 p1;
    public final r02 q1;
    public final r02 r1;
    public final r02 s1;
    public final r02 t1;
    public final r02 u1;
    public final r02 v1;
    public final r02 w1;
    public final r02 x1;
    public final r02 y1;
    public final r02 z1;
    public final r02 A1;
    public final r02 B1;
    public final r02 C1;
    public final r02 D1;
    public final r02 E1;
    public final r02 F1;
    public final r02 G1;
    public final r02 H1;
    public final r02 I1;
    public final r02 J1;
    public final r02 K1;
    public final r02 L1;
    public final r02 M1;
    public final r02 N1;
    public final r02 O1;
    public final r02 P1;
    public final r02 Q1;
    public final r02 R1;
    public final r02 S1;
    public final r02 T1;
    public final r02 U1;
    public final r02 V1;
    public final r02 W1;
    public final r02 X1;
    public final r02 Y1;
    public final r02 Z1;
    public final r02 a2;
    public final r02 b2;
    public final r02 c2;
    public final r02 d2;
    public final r02 e2;
    public final r02 f2;
    public final r02 g2;
    public final r02 h2;
    public final r02 i2;
    public final r02 j2;
    public final r02 k2;
    public final r02 l2;
    public final r02 m2;
    public final r02 n2;
    public final r02 o2;
    public final r02 p2;
    public final r02 q2;
    public final r02 r2;
    public final r02 s2;
    public final r02 t2;
    public final r02 u2;
    public final r02 v2;
    public final r02 w2;
    public final r02 x2;
    public final r02 y2;
    public final r02 z2;
    public final r02 A2;
    public final r02 B2;
    public final r02 C2;
    public final r02 D2;
    public final r02 E2;
    public final r02 F2;
    public final r02 G2;
    public final r02 H2;
    public final r02 I2;
    public final r02 J2;
    public final r02 K2;
    public final r02 L2;
    public final r02 M2;
    public final r02 N2;
    public final r02 O2;
    public final r02 P2;
    public final r02 Q2;
    public final r02 R2;
    public final r02 S2;
    public final r02 T2;
    public final r02 U2;
    public final r02 V2;
    public final r02 W2;
    public final r02 X2;
    public final r02 Y2;
    public final r02 Z2;
    public final r02 a3;
    public final r02 b3;

    /**
     * Assigns every field so that each r02 is built only after all the fields it reads; moving a
     * line above one of its inputs breaks that order. The scheduler, timer pool, SDK core, app
     * scope and dispatcher arguments are only handed to providers and are not kept in fields.
     */
    public n50(k50 configs, kg appScope, h_2 sdkCore, y.d_2 timerPool, re uiScheduler, if0 adIntegration, nb0 appContext, c60 jsDispatcher, i61 adCache, i51 adsLoader, s41 seansHolder) {
        this.c = configs;
        this.a = appContext;
        this.b = adIntegration;
        this.e_4 = new sb0(appContext);
        this.f = i4.i_2.a(configs.H, 12);
        this.g = j02.c(yp0.a);
        // h combines configs values with e_4 and g; i, s, g0 and U1-era providers such as v0 and
        // J1 later depend on it.
        this.h = j02.c(new d80(configs.z, configs.j0, this.e_4, this.g, m80.a, 6));
        this.i = new iq0(configs.V, configs.h, configs.i, this.e_4, i81.a, m80.a, this.f, this.h);
        this.j = new zp0(configs.h);
        this.k = j02.c(bq0.a);
        this.l = j02.c(new d80(configs.h, this.j, configs.i, k80.a, this.k, 5));
        this.m = j02.c(qm0.a);
        this.n = j02.c(rm0.a);
        // The argument is the number of entries the map will hold; the value is reused for
        // linkedHashMap2, which also gets exactly two entries.
        int pairCapacity = e.e_2.e(2);
        LinkedHashMap linkedHashMap = new LinkedHashMap(pairCapacity);
        // Throws NullPointerException with the message "provider" if j02.c returned null, so a
        // null never enters the map; the same check guards O and T below.
        Objects.requireNonNull(this.m, "provider");
        // LinkedHashMap keeps insertion order, so iterating o yields SIGNALS before RENDERER.
        linkedHashMap.put(u1_2.SIGNALS, this.m);
        Objects.requireNonNull(this.n, "provider");
        linkedHashMap.put(u1_2.RENDERER, this.n);
        this.o = new m02(linkedHashMap);
        // p joins l with the two-entry map o and is consumed only through q.
        this.p = new bn0(this.l, this.o);
        this.q = j02.c(new ta0(i81.a, this.p, 13));
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(en0.a);
        arrayList.add(gn0.a);
        // p02 takes two lists; here the first holds en0.a then gn0.a and the second is empty.
        this.r = new p02(arrayList, Collections.emptyList());
        this.s = j02.c(new b5.g_2(this.h, this.r, configs.r, 29));
        ArrayList arrayList2 = new ArrayList(1);
        arrayList2.add(ts0.a);
        this.t = new p02(arrayList2, Collections.emptyList());
        this.u = i4.h_2.a(this.k, 20);
        this.v = j02.c(new ta0(this.t, this.u, 19));
        this.w = d50.a(this.s, i81.a, this.v, 28);
        this.x = f50.a(configs.k0, configs.V, 15);
        this.y = new rn0(uiScheduler, this.x, i81.a, 8);
        this.z = j02.c(dt0.a);
        this.A = new xs0(configs.h);
        this.B = new at0(this.A, configs.q);
        this.C = new ft0(this.B, configs.l0);
        this.D = new kt0(this.z, this.C);
        this.E = j02.c(new ta0(this.D, i81.a, 20));
        // The adds to the two lists are interleaved, but each list keeps its own order: the first
        // ends as [w, E] and the second as [q, y], which is what F receives.
        ArrayList arrayList3 = new ArrayList(2);
        ArrayList arrayList4 = new ArrayList(2);
        arrayList4.add(this.q);
        arrayList3.add(this.w);
        arrayList4.add(this.y);
        arrayList3.add(this.E);
        this.F = new p02(arrayList3, arrayList4);
        this.G = new b91(this.F);
        // H is built from F through G and is one of the most shared nodes, feeding p0, l1, x1, G1,
        // J1, m2, q2 and r2.
        this.H = j02.c(new so0(i81.a, configs.n, this.G, 16));
        this.I = new v4.n0_2(configs.t0, 12);
        this.J = new v4.n0_2(configs.R, 9);
        // Reuses pairCapacity because the map again gets two entries; K and W are later combined
        // into X, which r2 receives.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(pairCapacity);
        linkedHashMap2.put("setAppMeasurementNPA", this.I);
        linkedHashMap2.put("setInspectorServerData", this.J);
        this.K = new m02(linkedHashMap2);
        this.L = j02.c(new n40(appContext, configs.h));
        this.M = new v4.n0_2(this.L, 13);
        this.N = new v4.n0_2(configs.s0, 11);
        this.O = j02.c(new v4.n0_2(configs.l0, 5));
        this.P = new v4.n0_2(configs.l0, 6);
        this.Q = new v4.n0_2(configs.h, 10);
        this.R = new v4.n0_2(configs.R, 7);
        this.S = new v4.n0_2(configs.R, 14);
        this.T = q02.a(h70.a);
        this.U = new fu0(configs.h);
        this.V = new v4.n0_2(this.U, 8);
        // Sized for nine entries, matching the nine puts that follow; insertion order is the
        // iteration order of W.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(e.e_2.e(9));
        linkedHashMap3.put("setCookie", this.M);
        linkedHashMap3.put("setRenderInBrowser", this.N);
        Objects.requireNonNull(this.O, "provider");
        linkedHashMap3.put("contentUrlOptedOutSetting", this.O);
        linkedHashMap3.put("contentVerticalOptedOutSetting", this.P);
        linkedHashMap3.put("setAppMeasurementConsentConfig", this.Q);
        linkedHashMap3.put("setInspectorGesture", this.R);
        linkedHashMap3.put("setTestMode", this.S);
        Objects.requireNonNull(this.T, "provider");
        linkedHashMap3.put("setPrivacyPreservingApiConsent", this.T);
        linkedHashMap3.put("invokeGetTopicsApiWithRecordObservation", this.V);
        this.W = new m02(linkedHashMap3);
        // X joins the two string-keyed maps K and W into one y60 that r2 takes as its fourth
        // argument.
        this.X = new y60(this.K, this.W);
        this.Y = new iw0(configs.u0, configs.t, configs.a0, configs.o);
        this.Z = j02.c(new m40(appContext, this.g));
        // a0 depends on the JS dispatcher, the Y inputs and Z, and is shared by t1, E1 and J1.
        this.a0 = j02.c(new f90(jsDispatcher, configs.r, this.Y, this.Z, configs.Z));
        this.b0 = j02.c(new a21(configs.h, configs.j0, 1));
        this.c0 = new n40(sdkCore, this.b0, null);
        // Wraps the adsLoader instance so it can be passed where an r02 is expected; e0 builds on
        // it and feeds f0, L1, Y1, z2, E2 and K2.
        this.d0 = l02.c(adsLoader);
        this.e0 = j02.c(new l40(this.l, this.d0, 12));
        this.f0 = j02.c(new l40(this.e0, i81.a, 10));
        this.g0 = tx.a(this.h, configs.z, 17);
        this.h0 = j02.c(new so0(this.u, configs.o, configs.j0, 2));
        this.i0 = d50.a(this.g0, i81.a, this.h0, 26);
        // rn0 is built nine times with the same uiScheduler, x and i81.a, differing only in the
        // trailing integer; the fields y, j0, c2, s2, v2, A2, F2, M2 and Q2 use 8, 1, 4, 2, 0, 7,
        // 6, 3 and 5, so each value from 0 to 8 appears once.
        this.j0 = new rn0(uiScheduler, this.x, i81.a, 1);
        this.k0 = new jf0(adIntegration, 5);
        this.l0 = j02.c(new so0(configs.R, this.e_4, this.g, 0));
        this.m0 = new l40(this.l0, i81.a, 14);
        this.n0 = new wp0(this.L);
        this.o0 = j02.c(new ta0(this.L, this.n0, 18));
        this.p0 = e50.a(this.H, this.L, 15);
        this.q0 = new ve0(i81.a, 29);
        this.r0 = new l40(this.q0, configs.n, 19);
        this.s0 = j02.c(new b5.g_2(configs.r, configs.j0, this.e_4, 12));
        this.t0 = f50.a(configs.r, this.s0, 1);
        this.u0 = new qb0(appContext, this.t0);
        // v0 draws on u0 and t0, which both descend from s0, plus b0, e_4 and h; it heads the long
        // list gathered into j1.
        this.v0 = new zh0(this.u0, configs.y, this.t0, this.b0, this.e_4, this.h, 7);
        this.w0 = new hi(configs.o0, this.e_4, configs.h, configs.i0, 18);
        this.x0 = new gy(configs.r, this.e_4, 24);
        ArrayList arrayList5 = new ArrayList(1);
        arrayList5.add(m80.a);
        this.y0 = new p02(arrayList5, Collections.emptyList());
        this.z0 = new so0(i81.a, configs.h, this.y0, 10);
        this.A0 = new hi(i81.a, configs.u, configs.I, configs.p0, 19);
        this.B0 = new ta0(this.L, i81.a, 25);
        this.C0 = new ve0(this.y0, 26);
        this.D0 = new ob0(appContext);
        this.E0 = new n01(this.D0, 4);
        this.F0 = new gy(configs.h, i81.a, 26);
        this.G0 = new gy(this.n0, this.o0, 28);
        this.H0 = new n01(this.d0, 5);
        this.I0 = new hi(i81.a, this.e_4, configs.i, configs.j0, 20);
        this.J0 = new ta0(i81.a, configs.h, 23);
        this.K0 = j02.c(new so0(configs.W, configs.h, i81.a, 1));
        this.L0 = new ta0(this.K0, i81.a, 22);
        this.M0 = new hi(i81.a, configs.h, configs.i, configs.Q, 26);
        this.N0 = new l40(i81.a, configs.h, 21);
        this.O0 = new n01(i81.a, 2);
        this.P0 = new so0(configs.J, i81.a, configs.h, 11);
        this.Q0 = new n01(i81.a, 1);
        this.R0 = new n01(configs.s0, 3);
        this.S0 = new l40(i81.a, configs.i0, 18);
        this.T0 = i4.h_2.a(configs.u, 22);
        this.U0 = new b5.c_2(i81.a, configs.n, m80.a, configs.w, this.L, this.e_4, this.T0, configs.u, configs.D, 4);
        this.V0 = new a21(i81.a, configs.h, 0);
        this.W0 = l02.c(seansHolder);
        this.X0 = new ve0(this.W0, 28);
        this.Y0 = new gy(this.k, this.g, 29);
        this.Z0 = new hi(i81.a, configs.K, this.e_4, m80.a, 22);
        this.a1 = new gy(i81.a, configs.R, 27);
        this.b1 = new zh0(i81.a, configs.n, m80.a, this.L, this.e_4, configs.V, 8);
        this.c1 = new l40(i81.a, this.e_4, 20);
        this.d1 = new hi(configs.h, configs.i0, configs.n, i81.a, 21);
        this.e1 = new so0(i81.a, this.e_4, configs.g0, 9);
        this.f1 = new ve0(configs.h, 25);
        this.g1 = new hi(configs.h, i81.a, this.e_4, configs.i, 25);
        this.h1 = new ve0(i81.a, 27);
        this.i1 = new d80(configs.l0, configs.h, i81.a, configs.n, this.U, 14);
        // Capacity 37 matches the 37 adds below into arrayList6, while arrayList7 holds only r0.
        ArrayList arrayList6 = new ArrayList(37);
        ArrayList arrayList7 = new ArrayList(1);
        arrayList7.add(this.r0);
        arrayList6.add(this.v0);
        arrayList6.add(this.w0);
        arrayList6.add(this.x0);
        arrayList6.add(this.z0);
        arrayList6.add(this.A0);
        arrayList6.add(this.B0);
        arrayList6.add(this.C0);
        arrayList6.add(this.E0);
        arrayList6.add(this.F0);
        arrayList6.add(this.G0);
        arrayList6.add(this.H0);
        arrayList6.add(this.I0);
        arrayList6.add(this.J0);
        arrayList6.add(this.L0);
        arrayList6.add(this.M0);
        // configs.o0 and configs.r0 go into the list directly, not wrapped by a provider built
        // here; w0 also takes configs.o0 as an input.
        arrayList6.add(configs.o0);
        arrayList6.add(this.N0);
        arrayList6.add(configs.r0);
        arrayList6.add(this.O0);
        arrayList6.add(this.P0);
        arrayList6.add(this.Q0);
        arrayList6.add(this.R0);
        arrayList6.add(this.S0);
        arrayList6.add(this.U0);
        arrayList6.add(this.V0);
        arrayList6.add(this.X0);
        arrayList6.add(this.Y0);
        arrayList6.add(this.Z0);
        arrayList6.add(this.a1);
        arrayList6.add(this.b1);
        arrayList6.add(this.c1);
        arrayList6.add(this.d1);
        arrayList6.add(this.e1);
        arrayList6.add(this.f1);
        arrayList6.add(this.g1);
        arrayList6.add(this.h1);
        arrayList6.add(this.i1);
        // j1 feeds k1, which feeds l1, then m1, n1 and o1, so o1 reaches every provider in
        // arrayList6.
        this.j1 = new p02(arrayList6, arrayList7);
        this.k1 = new e21(configs.h, i81.a, this.j1, this.f, configs.a0);
        // l1 gathers H, n0, j, o0, p0, k and k1 with configs values; it is used again by m1 and as
        // an input to r2.
        this.l1 = new kb0(this.H, configs.i, this.n0, this.j, xp0.a, this.o0, this.p0, configs.l0, this.k, this.k1, this.e_4);
        this.m1 = new it0(configs.h, this.l1, this.z, this.B, configs.l0);
        this.n1 = j02.c(new l40(this.m1, configs.l0, 17));
        this.o1 = j02.c(new l40(this.n1, i81.a, 16));
        // As with F, the lists are filled interleaved: the first ends as [c0, f0, i0, m0, o1] and
        // the second as [j0, k0], matching capacities 5 and 2.
        ArrayList arrayList8 = new ArrayList(5);
        ArrayList arrayList9 = new ArrayList(2);
        arrayList8.add(this.c0);
        arrayList8.add(this.f0);
        arrayList8.add(this.i0);
        arrayList9.add(this.j0);
        arrayList9.add(this.k0);
        arrayList8.add(this.m0);
        arrayList8.add(this.o1);
        this.p1 = new p02(arrayList8, arrayList9);
        // q1 wraps adIntegration with p1, and d() reads its result.
        this.q1 = j02.c(new m40(adIntegration, this.p1));
        this.r1 = new rb0(appContext);
        this.s1 = j02.c(l61.a);
        this.t1 = j02.c(new b5.c_2(this.a0, configs.i, this.u0, configs.y, this.L, this.r1, this.s1, configs.r, configs.W, 5));
        // Wraps this component so providers built after it, such as v1, B1 and F1, can reach it as
        // an r02.
        this.u1 = l02.a(this.d);
        this.v1 = new wu0(this.L, this.u1);
        this.w1 = new yw0(this.T0, configs.u);
        this.x1 = new hi(this.H, configs.m0, this.v1, this.w1, 1);
        this.y1 = j02.c(new hi(configs.h, configs.n, configs.v0, this.f, 0));
        this.z1 = new v4.n0_2(configs.F0, 20);
        this.A1 = j02.c(new b5.c_2(i60.a, this.L, configs.W, this.y1, configs.i, configs.X, this.l, this.z1, configs.b0, 2));
        this.B1 = new ap0(this.u1, this.L, configs.p, this.A1, this.e_4, configs.i, mn.a, configs.b0, 2);
        this.C1 = new ub0(appContext);
        this.D1 = new lf0(adIntegration);
        this.E1 = new d80(configs.V, this.C1, this.D1, this.a0, this.Z, 10);
        this.F1 = new so0(this.L, this.u1, i81.a, 3);
        this.G1 = new dx0(this.H, configs.m0, configs.w0, this.F1);
        // Four renderer keys, each mapped to a different provider built just above; H1 is wrapped
        // into I1, which J1 receives.
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(e.e_2.e(4));
        linkedHashMap4.put("RtbRendererAppOpenInterstitial", this.x1);
        linkedHashMap4.put("FirstPartyRendererAppOpenInterstitial", this.B1);
        linkedHashMap4.put("RecursiveRendererAppOpenInterstitial", this.E1);
        linkedHashMap4.put("ThirdPartyRendererAppOpenInterstitial", this.G1);
        this.H1 = new m02(linkedHashMap4);
        this.I1 = j02.c(new v4.n0_2(this.H1, 18));
        this.J1 = new lw0(configs.h, this.H, this.a0, this.q1, this.t1, configs.Z, this.I1, i81.a, configs.n, this.Z, this.f);
        this.K1 = new ab0(appScope, this.t0, 1);
        this.L1 = j02.c(new ta0(this.e0, i81.a, 12));
        ArrayList arrayList10 = new ArrayList(2);
        arrayList10.add(this.K1);
        arrayList10.add(this.L1);
        this.M1 = new p02(arrayList10, Collections.emptyList());
        // The cast is needed because M1 is declared as r02 while c50.a takes a p02; it succeeds
        // because M1 was just assigned a p02.
        this.N1 = c50.a((p02) this.M1, 2);
        // O1 wraps a null value, and r2 receives it in its seventh position.
        this.O1 = l02.c(null);
        this.P1 = new qq0(configs.h);
        this.Q1 = new ps0(configs.y0);
        this.R1 = new ap0(configs.h, i81.a, y40.a, configs.x0, this.Q1, configs.z0, v40.a, configs.H, 1);
        this.S1 = new dr0(i81.a, this.P1, this.R1, configs.H, configs.h, configs.i);
        this.T1 = new aq0(this.L);
        this.U1 = new up0(l81.a, i81.a, this.T1, this.R1);
        this.V1 = new p70(configs.h, this.e_4, this.U1, i81.a, configs.n, this.z, this.f, 2);
        // The single "Network" entry goes into an o02, a different map wrapper from the m02 used
        // for the other maps.
        LinkedHashMap linkedHashMap5 = new LinkedHashMap(e.e_2.e(1));
        linkedHashMap5.put("Network", this.V1);
        this.W1 = new o02(linkedHashMap5);
        this.X1 = new za0(appScope, this.t0, 1);
        this.Y1 = j02.c(new gy(this.e0, i81.a, 16));
        this.Z1 = j02.c(new zh0(configs.h, this.e_4, configs.i, configs.l0, configs.I, configs.H, 1));
        this.a2 = j02.c(new m40(timerPool, this.Z1));
        this.b2 = d50.a(this.g0, i81.a, this.h0, 25);
        this.c2 = new rn0(uiScheduler, this.x, i81.a, 4);
        this.d2 = new jf0(adIntegration, 14);
        this.e2 = new ta0(this.l0, i81.a, 16);
        this.f2 = new tq0(configs.h, configs.J);
        this.g2 = j02.c(new gy(this.f2, i81.a, 21));
        // The first list ends as [X1, Y1, a2, b2, e2, g2] and the second as [c2, d2], matching
        // capacities 6 and 2; h2 is wrapped by i2, which both j2 and q2 use.
        ArrayList arrayList11 = new ArrayList(6);
        ArrayList arrayList12 = new ArrayList(2);
        arrayList11.add(this.X1);
        arrayList11.add(this.Y1);
        arrayList11.add(this.a2);
        arrayList11.add(this.b2);
        arrayList12.add(this.c2);
        arrayList12.add(this.d2);
        arrayList11.add(this.e2);
        arrayList11.add(this.g2);
        this.h2 = new p02(arrayList11, arrayList12);
        this.i2 = new yd0(this.h2);
        this.j2 = new vq0(this.W1, i81.a, this.i2);
        this.k2 = new tr0(configs.h, configs.n);
        this.l2 = new lr0(l81.a, i81.a, this.k2);
        this.m2 = new nr0(i81.a, this.l2, this.H);
        this.n2 = new rr0(configs.h, configs.n);
        this.o2 = new p70(configs.h, configs.A0, configs.B0, v40.a, this.Q1, i81.a, y40.a, 3);
        this.p2 = new gr0(l81.a, i81.a, this.n2, this.o2);
        // q2 combines i2 with p2, H, e_4, f and configs values, and is the last input passed to
        // r2.
        this.q2 = new pr0(this.i2, this.p2, this.H, this.e_4, configs.i, configs.H, this.f, configs.h, i81.a);
        // r2 combines fourteen earlier nodes, among them i, H, X, J1, N1, O1, S1, l1, j2, m2 and
        // q2, and b() reads its result.
        this.r2 = j02.c(new xa0(this.i, this.e_4, this.H, this.X, this.J1, this.N1, this.O1, this.S1, this.l1, i81.a, this.j2, this.Z, this.m2, this.q2));
        this.s2 = new rn0(uiScheduler, this.x, i81.a, 2);
        this.t2 = new jf0(adIntegration, 0);
        this.u2 = new za0(appScope, this.t0, 0);
        this.v2 = new rn0(uiScheduler, this.x, i81.a, 0);
        this.w2 = new jf0(adIntegration, 8);
        this.x2 = new pb0(appContext);
        this.y2 = new ab0(appScope, this.t0, 0);
        this.z2 = j02.c(new gy(this.e0, i81.a, 15));
        this.A2 = new rn0(uiScheduler, this.x, i81.a, 7);
        this.B2 = new jf0(adIntegration, 7);
        this.C2 = new jf0(adIntegration, 13);
        this.D2 = new ya0(appScope, this.t0, 0);
        this.E2 = j02.c(new ta0(this.e0, i81.a, 11));
        this.F2 = new rn0(uiScheduler, this.x, i81.a, 6);
        this.G2 = new jf0(adIntegration, 4);
        this.H2 = new jf0(adIntegration, 18);
        this.I2 = new jf0(adIntegration, 16);
        this.J2 = j02.c(new ya0(appScope, this.t0, 1));
        this.K2 = j02.c(new l40(this.e0, i81.a, 11));
        this.L2 = d50.a(this.g0, i81.a, this.h0, 27);
        this.M2 = new rn0(uiScheduler, this.x, i81.a, 3);
        this.N2 = new jf0(adIntegration, 9);
        this.O2 = new jf0(adIntegration, 1);
        this.P2 = j02.c(new gy(this.n1, i81.a, 23));
        this.Q2 = new rn0(uiScheduler, this.x, i81.a, 5);
        this.R2 = new jf0(adIntegration, 15);
        ArrayList arrayList13 = new ArrayList(2);
        arrayList13.add(this.Q2);
        arrayList13.add(this.R2);
        // Unlike the other p02 objects, S2 has an empty first list and only Q2 and R2 in the
        // second; T2 is derived from it through c50.a.
        this.S2 = new p02(Collections.emptyList(), arrayList13);
        this.T2 = c50.a((p02) this.S2, 1);
        this.U2 = new jf0(adIntegration, 2);
        this.V2 = new nf0(adIntegration);
        this.W2 = new jf0(adIntegration, 6);
        this.X2 = new jf0(adIntegration, 11);
        ArrayList arrayList14 = new ArrayList(1);
        arrayList14.add(this.X2);
        // Y2 follows the same shape with only X2 in the second list, and Z2 is derived from it
        // through b50.a.
        this.Y2 = new p02(Collections.emptyList(), arrayList14);
        this.Z2 = b50.a((p02) this.Y2, 26);
        this.a3 = new jf0(adIntegration, 17);
        this.b3 = new jf0(adIntegration, 3);
    }

    @Override
    public final i80 a(y61 imageDownloader, zg0 mediaPlayerInit, c00 serverCache) {
        // Builds a new l50 on every call and stores nothing; each child shares configs c and this
        // component d, plus the three per-call arguments.
        return new l50(this.c, this.d, imageDownloader, mediaPlayerInit, serverCache);
    }

    @Override
    public final wa0 b() {
        // Calls b() on r2 and casts the result; a value that is not a wa0 would throw
        // ClassCastException here.
        return (wa0) this.r2.b();
    }

    @Override
    public final bc0 d() {
        // Reads q1, whose inputs reach p1 and through o1 the whole arrayList6 chain.
        return (bc0) this.q1.b();
    }

    @Override
    public final u91 f() {
        // Reads the same f provider that many other nodes in the graph also receive.
        return (u91) this.f.b();
    }

    @Override
    public final p61 i() {
        // Calls the static sb0.c with the stored appContext, without using the e_4 provider.
        return sb0.c(this.a);
    }

    @Override
    public final c51 e() {
        // Returns the o field of adIntegration as it is when called, not a value captured at
        // construction.
        return this.b.o;
    }
}
