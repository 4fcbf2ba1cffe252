package net.jalralia.player.ui;

import app.screens.BaseActivity;

public final class NovaListaActivity extends BaseActivity {
}
