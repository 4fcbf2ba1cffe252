package net.jalralia.player.ui;

import viewbinding.KeyAction;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.catalogcache.PlayerPrefs;

import app.screens.ActionClickListener;
import app.screens.BaseActivity;
import app.screens.Lancar;
import app.screens.ListasLoader;

/**
 * Screen opened as Minhas listas. Its rows are filled by ListasLoader.
 */
public final class ListasActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public KeyAction binding;
    public PlayerPrefs prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup failures are logged and routed to the crash screen rather than ending the app.
        try {
            KeyAction inflated = KeyAction.inflate(getLayoutInflater());
            this.binding = inflated;
            FrameLayout frameLayout = (FrameLayout) inflated.rootView;
            setContentView(frameLayout);
            this.prefs = new PlayerPrefs(this);
            KeyAction keyActionV = this.binding;
            if (keyActionV == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            ((RecyclerView) keyActionV.listView).setLayoutManager(new LinearLayoutManager(this));
            KeyAction keyActionV2 = this.binding;
            if (keyActionV2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            ((RecyclerView) keyActionV2.listView).setHasFixedSize(true);
            KeyAction keyActionV3 = this.binding;
            if (keyActionV3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            ((Button) keyActionV3.addButton).setOnClickListener(new ActionClickListener(3, this));
            loadLists();
        } catch (Throwable t) {
            Log.e("MIVA_FALHA", "Falha ao abrir Minhas listas", t);
            showCrashScreen("abrir Minhas listas", t);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Lists reload on every resume, so changes made elsewhere show up. On first open this
        // repeats the load just started in onCreate.
        loadLists();
    }

    /**
     * Shows progress and hides the empty text before ListasLoader starts, so an earlier empty
     * message does not stay on screen during a reload.
     */
    public final void loadLists() {
        KeyAction keyActionV = this.binding;
        if (keyActionV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        ((ProgressBar) keyActionV.progressBar).setVisibility(0);
        KeyAction keyActionV2 = this.binding;
        if (keyActionV2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        ((TextView) keyActionV2.emptyText).setVisibility(8);
        Lancar.lancar(this, c -> new ListasLoader(this).load(c));
    }
}
