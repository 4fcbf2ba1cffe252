/*
 * Runnable that calls signal on the Notifier given at construction each time it runs, whatever the
 * value of kind.
 */
package app.catalogcache;


public final class NotifyTask implements Runnable {
    public final Notifier notifier;
    public final int kind;

    public NotifyTask(Notifier notifier, int kind) {
        this.kind = kind;
        this.notifier = notifier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind != 0) {
            Notifier notifier = this.notifier;
            notifier.signal();
        } else {
            Notifier notifier2 = this.notifier;
            notifier2.signal();
        }
    }
}
