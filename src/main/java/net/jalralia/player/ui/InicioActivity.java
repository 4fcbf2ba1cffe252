package net.jalralia.player.ui;

import app.screens.BaseActivity;

public final class InicioActivity extends BaseActivity {
}
