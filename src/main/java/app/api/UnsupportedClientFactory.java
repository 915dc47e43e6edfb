/*
 * Client builder for UnsupportedApiOptions whose build always ends in an exception, after a cast
 * that throws ClassCastException first if other options are passed.
 */
package app.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The factory for the API client.
 */
final class UnsupportedClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        UnsupportedApiOptions unsupportedOptions = (UnsupportedApiOptions) options;
        // This client type cannot be built.
        throw new NullPointerException();
    }
}
