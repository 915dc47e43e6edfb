/*
 * Holds sign-in option values for the Play services client builder, and equals and hashCode cover
 * all nine fields so option objects compare by value. Every instance carries the defaults, because
 * the constructor sets each field to false or null whatever it receives. DEFAULT_OPTIONS is the
 * shared instance built that way.
 */
package app.api;

import com.google.android.gms.common.api.Api;

import common.ObjectHelper;

public final class ApiOptions implements Api.ApiOptions.Optional {

    /**
     * The trailing null fills the ConstructorMarker slot; the nine values before it line up with
     * the fields but are not stored.
     */
    public static final ApiOptions DEFAULT_OPTIONS = new ApiOptions(false, false, null, false, null, null, false, null, null, null);

    private final String accountName;
    private final String serverClientId;
    private final String hostedDomain;
    private final boolean signInRequired;
    private final boolean offlineAccess;
    private final boolean idTokenRequested;
    private final boolean forceCodeForRefreshToken;
    private final Long timeoutMillis;
    private final Long maxAgeMillis;

    // The arguments are ignored; every instance holds the default values.
    ApiOptions(boolean signInRequired, boolean offlineAccess, String accountName, boolean idTokenRequested, String serverClientId, String hostedDomain, boolean forceCodeForRefreshToken, Long timeoutMillis, Long maxAgeMillis, ConstructorMarker marker) {
        this.signInRequired = false;
        this.offlineAccess = false;
        this.accountName = null;
        this.idTokenRequested = false;
        this.forceCodeForRefreshToken = false;
        this.serverClientId = null;
        this.hostedDomain = null;
        this.timeoutMillis = null;
        this.maxAgeMillis = null;
    }

    /**
     * Booleans are compared with ==, and the nullable String and Long fields go through
     * ObjectHelper.equal; the fields compared here must stay the same set that hashCode hashes.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ApiOptions)) {
            return false;
        } else {
            ApiOptions other = (ApiOptions)o;
            return this.signInRequired == other.signInRequired && this.offlineAccess == other.offlineAccess && ObjectHelper.equal(this.accountName, other.accountName) && this.idTokenRequested == other.idTokenRequested && this.forceCodeForRefreshToken == other.forceCodeForRefreshToken && ObjectHelper.equal(this.serverClientId, other.serverClientId) && ObjectHelper.equal(this.hostedDomain, other.hostedDomain) && ObjectHelper.equal(this.timeoutMillis, other.timeoutMillis) && ObjectHelper.equal(this.maxAgeMillis, other.maxAgeMillis);
        }
    }

    /**
     * Hashes exactly the nine fields that equals compares, so equal options give equal hashes; a
     * field added to one method must be added to the other.
     */
    @Override
    public final int hashCode() {
        return ObjectHelper.hash(this.signInRequired, this.offlineAccess, this.accountName, this.idTokenRequested, this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain, this.timeoutMillis, this.maxAgeMillis);
    }
}
