/*
 * Two transport modes: TLS-encrypted or plaintext.
 */
package app.core;

public enum TransportMode {
    TLS,

    PLAINTEXT
}
