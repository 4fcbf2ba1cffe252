/*
 * A single callback that takes no arguments and returns nothing.
 */
package app.catalogcache;

/** Told (on the main thread, through NotifyTask) that a background shelf fetch has ended. */
public interface Notifier {
    void signal();
}
