/*
 * Three constants; reordering them changes their ordinals.
 */
package app.catalogcache;

/** Outcome of a PIN check (PinCheckLambda branches on the order). */
public enum PinResult {
    CERTO, ERRADO, ESPERAR
}
