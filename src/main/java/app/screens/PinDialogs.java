/*
 * Screens call these static methods before showing adult content. liberar checks PlayerPrefs for a
 * stored PIN and sends the request to criar or pedir, which forward it to the keypads object.
 */
package app.screens;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import app.catalogcache.PlayerPrefs;

import net.jalralia.player.R;

/**
 * The parental control's PIN keypads, as the screens open them: they only say what runs once the
 * PIN is right. Typing, checking the PIN (PinCheckLambda) and the lockout belong to the keypads,
 * which the parental-control work provides in {@link #keypads}; while there are none, no keypad
 * opens and the adult content stays locked.
 */
public abstract class PinDialogs {
    /**
     * Public and non-final, so any code may swap it. criar and pedir read it on every call and do
     * nothing while it is null.
     */
    public static PinDialogs keypads = new PinKeypads();

    /** Keypad that creates the PIN, then runs onCreated. */
    public abstract void create(Activity activity, Function0 onCreated);

    /** Keypad that asks for the PIN under title and runs onUnlocked once it is right. */
    public abstract void ask(Activity activity, String title, Function0 onUnlocked);

    public static void criar(Activity activity, Function0 onCreated) {
        if (keypads != null) {
            keypads.create(activity, onCreated);
        }
    }

    public static void pedir(Activity activity, String title, Function0 onUnlocked) {
        if (keypads != null) {
            keypads.ask(activity, title, onUnlocked);
        }
    }

    /** The gate in front of adult content: asks for the PIN, or creates one when none is stored. */
    public static void liberar(Activity activity, Function0 onUnlocked) {
        // With no PIN stored, onUnlocked becomes the create keypad's onCreated, so the content
        // opens right after the new PIN is confirmed.
        if (new PlayerPrefs(activity).getPin() == null) {
            criar(activity, onUnlocked);
        } else {
            pedir(activity, activity.getString(R.string.pin_pedir), onUnlocked);
        }
    }
}
