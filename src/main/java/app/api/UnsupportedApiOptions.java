package app.api;

/**
 * Options of the client type that UnsupportedClientFactory cannot build.
 */
public final class UnsupportedApiOptions implements com.google.android.gms.common.api.a_2.d_2 {
}
