/*
 * Re-exports eleven view ids of com.cuxv.yqjpgmx.fjmxirg.R in this package under the same names,
 * so dropping any of them from the app's resources stops this class from compiling.
 */
package com.zenreria.zdzq;

import com.cuxv.yqjpgmx.fjmxirg.R;

/**
 * View ids under the one-letter names that MagnifierActivity and ScreenCheckActivity use, each the
 * app's id of the same name.
 */
public final class R$id {
    public static final int a = R.id.a;
    public static final int g = R.id.g;
    public static final int h = R.id.h;
    public static final int o = R.id.o;
    public static final int p = R.id.p;
    public static final int q = R.id.q;
    public static final int r = R.id.r;
    public static final int s = R.id.s;
    public static final int t = R.id.t;
    public static final int u = R.id.u;
    public static final int Q = R.id.Q;
}
