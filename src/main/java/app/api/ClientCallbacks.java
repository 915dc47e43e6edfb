/*
 * Adds listener registration and disconnection to the Play services client contract.
 */
package app.api;

import com.google.android.gms.common.api.Api;

import client.ClientListener;

public interface ClientCallbacks extends Api.Client {
    void registerListener(ClientListener listener);

    void disconnect();
}
