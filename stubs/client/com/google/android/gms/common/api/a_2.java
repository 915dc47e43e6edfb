package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import common.ClientConfig;

/**
 * Stand-in for Play services' API-client framework, under the names that app.api spells: d_2 marks
 * an API's options, f_2 is a built client and a_3 builds one. Only what app.api calls.
 */
public final class a_2 {
    private a_2() {
    }

    public interface d_2 {
    }

    public interface f_2 {
    }

    public abstract static class a_3 {
        public abstract f_2 a(Context context, Looper looper, ClientConfig config, Object options, e_2.a_2 callbacks, e_2.b_2 failureListener);
    }
}
