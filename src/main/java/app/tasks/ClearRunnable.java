/*
 * A task that holds a PinKeypad and an int kind. Running it calls restore on that keypad, on
 * whichever thread runs the task.
 */
package app.tasks;

import app.screens.PinKeypad;

/** Posted after a wrong PIN (kind 11): empties the keypad and puts its message back. */
public final class ClearRunnable implements Runnable {
    public final int kind;
    public final PinKeypad screen;

    public ClearRunnable(int kind, PinKeypad screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.restore();
    }
}
