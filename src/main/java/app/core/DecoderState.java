/*
 * Names three decoder phases: initialize, switch to the source service, decode data.
 */
package app.core;

public enum DecoderState {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA;


}
