package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import client.ApiClient;
import common.ClientConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientFactoryTest {
    @Test
    public void optionsIgnoreTheirArguments() {
        ApiOptions other = new ApiOptions(true, true, "account", true, "server", "domain", true, 1L, 2L, null);
        assertEquals(ApiOptions.DEFAULT_OPTIONS, other);
        assertEquals(ApiOptions.DEFAULT_OPTIONS.hashCode(), other.hashCode());
        assertNotEquals(ApiOptions.DEFAULT_OPTIONS, new UnsupportedApiOptions());
    }

    @Test
    public void factoryBuildsTheClient() {
        assertTrue(new ClientFactory().a(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                new ClientConfig(), ApiOptions.DEFAULT_OPTIONS, null, null) instanceof ApiClient);
    }

    @Test
    public void unsupportedFactoryRefuses() {
        assertThrows(NullPointerException.class, () -> new UnsupportedClientFactory().a(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), new ClientConfig(), new UnsupportedApiOptions(), null, null));
    }
}
