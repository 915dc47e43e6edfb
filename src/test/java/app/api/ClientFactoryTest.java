/*
 * Checks three things: ApiOptions compare equal whatever their arguments, ClientFactory builds a
 * SignInClientImpl, and UnsupportedClientFactory fails.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientFactoryTest {
    /**
     * No-op callbacks, package-visible so that LibraryExample can reuse them.
     */
    static final GoogleApiClient.ConnectionCallbacks CALLBACKS = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };

    @Test
    public void optionsIgnoreTheirArguments() {
        // Every argument differs from the defaults, yet equals and hashCode still match
        // DEFAULT_OPTIONS.
        ApiOptions other = new ApiOptions(true, true, "account", true, "server", "domain", true, 1L, 2L, null);
        assertEquals(ApiOptions.DEFAULT_OPTIONS, other);
        assertEquals(ApiOptions.DEFAULT_OPTIONS.hashCode(), other.hashCode());
        // Equality still depends on the class: this other options type is not equal.
        assertNotEquals(ApiOptions.DEFAULT_OPTIONS, new UnsupportedApiOptions());
    }

    @Test
    public void factoryBuildsTheClient() {
        // A main Looper and default ClientSettings from the test application are enough for the
        // build to succeed.
        assertTrue(new ClientFactory().buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                ClientSettings.createDefault(RuntimeEnvironment.getApplication()), ApiOptions.DEFAULT_OPTIONS, CALLBACKS, result -> { }) instanceof SignInClientImpl);
    }

    @Test
    public void unsupportedFactoryRefuses() {
        // With the unsupported options and null callbacks, the refusal surfaces as a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new UnsupportedClientFactory().buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), ClientSettings.createDefault(RuntimeEnvironment.getApplication()), new UnsupportedApiOptions(), null, null));
    }
}
