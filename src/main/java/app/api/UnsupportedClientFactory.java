package app.api;

import android.content.Context;
import android.os.Looper;

import client.ApiClient;
import common.ClientConfig;

/**
 * The factory for the API client.
 */
final class UnsupportedClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, ClientConfig config, Object options, com.google.android.gms.common.api.e_2.a_2 listener, com.google.android.gms.common.api.e_2.b_2 fail) {
        UnsupportedApiOptions unsupportedOptions = (UnsupportedApiOptions) options;
        int flags = ApiClient.CLIENT_FLAGS;
        // This client type cannot be built.
        throw new NullPointerException();
    }
}
