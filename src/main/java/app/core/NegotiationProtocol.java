/*
 * Protocol negotiation choices: ALPN together with NPN, NPN alone, or none.
 */
package app.core;

public enum NegotiationProtocol {
    ALPN_AND_NPN,
    NPN,
    NONE,
    ;
}
