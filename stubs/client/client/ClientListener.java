package client;

/**
 * Stand-in for the sign-in client's listener, which app.api.ClientCallbacks registers.
 */
public interface ClientListener {
}
