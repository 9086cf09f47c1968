/*
 * The two transport modes, TLS or plaintext.
 */
package app.core;

public enum TransportSecurity {
    TLS,
    PLAINTEXT
}
