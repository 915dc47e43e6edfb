package app.api;

import com.google.android.gms.common.api.Api;

/**
 * Options of the client type that UnsupportedClientFactory cannot build.
 */
public final class UnsupportedApiOptions implements Api.ApiOptions.Optional {
}
