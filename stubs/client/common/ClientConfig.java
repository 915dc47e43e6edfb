package common;

/**
 * Stand-in for the sign-in client's settings, which app.api hands on to the client.
 */
public class ClientConfig {
}
