package app.api;

import android.content.Context;
import android.os.Looper;

import client.ApiClient;
import common.ClientConfig;

final class ClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, ClientConfig config, Object options, com.google.android.gms.common.api.e_2.a_2 callbacks, com.google.android.gms.common.api.e_2.b_2 failureListener) {
        ApiOptions apiOptions = (ApiOptions) options;
        return new ApiClient(context, looper, true, config, ApiClient.createOptionsBundle(config), callbacks, failureListener);
    }
}
