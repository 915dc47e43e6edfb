package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' API-client framework: a_2 takes the client's connection callbacks,
 * b_2 hears of a failed connection. Only what app.api calls.
 */
public final class e_2 {
    private e_2() {
    }

    public interface a_2 {
    }

    public interface b_2 {
    }
}
