package app.api;

import client.ClientListener;

public interface ClientCallbacks extends com.google.android.gms.common.api.a_2.f_2 {
    void registerListener(ClientListener listener);

    void disconnect();
}
