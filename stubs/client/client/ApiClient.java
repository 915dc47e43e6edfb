package client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e_2;

import common.ClientConfig;

/**
 * Stand-in for the sign-in client that app.api builds; it connects to no service. Only the members
 * that app.api calls.
 */
public class ApiClient implements a_2.f_2 {
    public static final int CLIENT_FLAGS = 0;

    public ApiClient(Context context, Looper looper, boolean flag, ClientConfig config, Bundle options, e_2.a_2 callbacks, e_2.b_2 failureListener) {
    }

    public static Bundle createOptionsBundle(ClientConfig config) {
        return new Bundle();
    }
}
