/*
 * Shows a set of lists in a vertical RecyclerView with an add button, loading them through
 * ListasLoader. onCreate inflates the layout, creates prefs, sets up the list and the button, and
 * calls loadLists. onResume calls loadLists again, so on first start the load runs twice, and it
 * runs once more every time the screen returns. Setup failures are logged and passed to
 * showCrashScreen.
 */
package net.jalralia.player.ui;

import app.ui.binding.ListasBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.catalogcache.PlayerPrefs;

import app.screens.ActionClickListener;
import app.screens.BaseActivity;
import app.screens.Lancar;
import app.screens.ListasLoader;

public final class ListasActivity extends BaseActivity {
    /**
     * Null until onCreate inflates the layout; every use checks it and throws
     * UninitializedPropertyAccessException if onCreate has not set it.
     */
    public ListasBinding binding;
    public PlayerPrefs prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ListasBinding inflated = ListasBinding.inflate(getLayoutInflater());
            this.binding = inflated;
            FrameLayout frameLayout = inflated.rootView;
            setContentView(frameLayout);
            this.prefs = new PlayerPrefs(this);
            ListasBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding.listView.setLayoutManager(new LinearLayoutManager(this));
            ListasBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding2.listView.setHasFixedSize(true);
            ListasBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("v");
                throw null;
            }
            binding3.addButton.setOnClickListener(new ActionClickListener(3, this));
            loadLists();
        } catch (Throwable t) {
            Log.e("MIVA_FALHA", "Falha ao abrir Minhas listas", t);
            showCrashScreen("abrir Minhas listas", t);
        }
    }

    /**
     * Reloads each time the screen comes to the front, so changes made on other screens show up
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadLists();
    }

    /**
     * Shows the progress bar and hides the empty message before starting; ListasLoader.load, run
     * with the value Lancar.lancar supplies, does the rest.
     */
    public final void loadLists() {
        ListasBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        ListasBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        binding2.emptyText.setVisibility(View.GONE);
        Lancar.lancar(this, c -> new ListasLoader(this).load(c));
    }
}
