/*
 * Builds the settings screen from PlayerPrefs. onCreate adds one row per section to contentLayout,
 * and selectSection fills headerLayout with that section's option rows, each handed its Function0
 * action through AjustesClickListener. Choices appear in the footerLayout panel through
 * mostrarEscolhas, and confirmations through showDialog. A change such as setLiveFormat writes the
 * preference and calls reloadSection, which rebuilds the current section and puts focus back on
 * the row at the same position. secaoAtual and lastFocusedView carry the state between these
 * steps. onCreate hands the activity to the header loaders, and updateHeader shows the header
 * fields.
 */
package net.jalralia.player.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.catalogcache.ListState;
import app.catalogcache.PlayerPrefs;
import app.screens.AjusteItem;
import app.screens.AjustesButtonListener;
import app.screens.AjustesChoiceAction;
import app.screens.AjustesClickListener;
import app.screens.AjustesDialogAction;
import app.screens.AjustesPrefsAction;
import app.screens.AjustesTimeoutAction;
import app.screens.BaseActivity;
import app.screens.ChoiceItem;
import app.screens.ItemClickListener;
import app.screens.Lancar;
import app.screens.LicenseStatusLoaderKt;
import app.screens.PinDialogs;
import app.screens.SettingsActionLambda;
import app.screens.SettingsFocusListener;
import app.screens.ValidityLoaderKt;
import app.ui.binding.PageLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.R;
import net.jalralia.player.api.Lista;

/**
 * Ajustes: the licence and the list's validity in the header, the sections on the left and the
 * chosen section's options on the right. An option opens its panel of choices (mostrarEscolhas) or
 * asks for confirmation (showDialog); a choice changes its preference and the section is shown
 * again with the new value.
 */
public final class AjustesActivity extends BaseActivity {
    /** The keys of the watching history, as SettingsActionLambda kind 7 clears them. */
    private static final String[] HISTORICO = {"pos_", "dur_", "fim_", "quando_", "vis_"};
    /**
     * The array index is the section id. onCreate builds AjusteItem(i, ...) from position i, and
     * selectSection switches on that id, with its default branch taking the last entry, index 4.
     */
    private static final int[] SECOES = {R.string.ajustes_secao_aparencia, R.string.ajustes_secao_ao_vivo,
            R.string.ajustes_secao_listas, R.string.ajustes_secao_controle, R.string.ajustes_secao_dados};
    /**
     * BUFFERS, BUFFER_NOMES and BUFFER_TEXTOS run in parallel: index i of each describes the same
     * mode. The preference stores the BUFFERS string, such as "medio" at index 2.
     */
    private static final String[] BUFFERS = {"auto", "curto", "medio", "longo"};
    private static final int[] BUFFER_NOMES = {R.string.ajustes_buffer_auto, R.string.ajustes_buffer_curto,
            R.string.ajustes_buffer_medio, R.string.ajustes_buffer_longo};
    private static final int[] BUFFER_TEXTOS = {R.string.ajustes_buffer_auto_texto, R.string.ajustes_buffer_curto_texto,
            R.string.ajustes_buffer_medio_texto, R.string.ajustes_buffer_longo_texto};

    /**
     * Assigned first thing in onCreate; every other method reaches its views through it.
     */
    public PageLayoutBinding binding;
    public PlayerPrefs prefs;
    /** The option row whose panel or dialog is open; focus goes back to it. */
    public View lastFocusedView;
    /** Header: licence status, its validity line, activation code, and the list's validity. */
    public String userName;
    public String userEmail;
    public String userPlan;
    public String listValidity;
    /**
     * The section on show. reloadSection rebuilds it, so selectSection must have run first.
     */
    private AjusteItem secaoAtual;

    /** Static form of {@link #mostrarEscolhas(String, String, List)}. */
    public static void mostrarEscolhas(AjustesActivity activity, String title, String desc, List items) {
        activity.mostrarEscolhas(title, desc, items);
    }

    /** Restaurar tudo, once confirmed: SettingsActionLambda kind 0 clears everything. */
    public static void showConfirmDialog(AjustesActivity activity) {
        // destrutiva is passed as true, so this dialog's confirm button is drawn in red.
        activity.showDialog(activity.getString(R.string.ajustes_restaurar_titulo),
                activity.getString(R.string.ajustes_restaurar_mensagem), activity.getString(R.string.ajustes_restaurar),
                true, new SettingsActionLambda(activity, 0));
    }

    /**
     * A new adult-content mode goes through the PIN: the stored PIN is asked for; without one, a
     * PIN is created first, unless the control is being switched off.
     */
    public static void openPinDialog(AjustesActivity activity, String modo) {
        // One kind-2 action with the new mode is built here. It is either run at once or passed to
        // whichever PIN dialog opens.
        AjustesPrefsAction mudar = new AjustesPrefsAction(activity, modo, 2);
        if (activity.prefs.getPin() != null) {
            PinDialogs.pedir(activity, activity.getString(R.string.ajustes_pin_adulto), mudar);
        } else if (modo.equals("desligado")) {
            mudar.invoke();
        } else {
            PinDialogs.criar(activity, mudar);
        }
    }

    public static void setLiveFormat(AjustesActivity activity, boolean antiTravamento) {
        // reloadSection rebuilds the section so its rows read the preference again and show the
        // new value.
        activity.prefs.setLiveFormat(antiTravamento);
        activity.reloadSection();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while building the screen, a missing view included, ends in the crash screen
        // below.
        try {
            PageLayoutBinding inflated = PageLayoutBinding.inflatePageLayout(getLayoutInflater());
            this.binding = inflated;
            setContentView(inflated.rootView);
            this.prefs = new PlayerPrefs(this);
            // The three header texts share one listener class, told apart by the number passed.
            inflated.captionText.setOnClickListener(new AjustesButtonListener(this, 0));
            inflated.footerText.setOnClickListener(new AjustesButtonListener(this, 1));
            inflated.noteText.setOnClickListener(new AjustesButtonListener(this, 2));
            AjusteItem primeira = null;
            // Each section row gets id i, so child i of contentLayout is section i; selectSection
            // relies on this to mark the active row.
            for (int i = 0; i < SECOES.length; i++) {
                AjusteItem secao = new AjusteItem(i, getString(SECOES[i]));
                TextView item = (TextView) getLayoutInflater().inflate(R.layout.ajustes_secao, inflated.contentLayout, false);
                item.setText(secao.titulo);
                item.setOnClickListener(new AjustesClickListener(item, secao, this));
                item.setOnFocusChangeListener(new SettingsFocusListener(item, secao, this));
                inflated.contentLayout.addView(item);
                // Keeps the first section built, index 0, as the one shown on opening.
                if (primeira == null) {
                    primeira = secao;
                }
            }
            // The validity last read stays on show until the provider answers again.
            String validade = this.prefs.prefs.getString("validade_lista", null);
            // A stored date is wrapped in the lista_valida_ate text. With none, listValidity stays
            // null and updateHeader hides that line.
            this.listValidity = validade == null ? null : getString(R.string.lista_valida_ate, validade);
            // The header is drawn before the loaders below start, so the stored values show while
            // they run.
            updateHeader();
            selectSection(primeira);
            // Focus starts on the first section row, matching the section just selected.
            inflated.contentLayout.getChildAt(0).requestFocus();
            // The licence loader always starts. The validity loader needs a Lista, so it starts
            // only when a list is selected.
            Lancar.lancar(this, c -> LicenseStatusLoaderKt.LicenseStatusLoader(this, c));
            Lista lista = ListState.selected;
            if (lista != null) {
                Lancar.lancar(this, c -> ValidityLoaderKt.ValidityLoader(this, lista, c));
            }
        } catch (Throwable t) {
            // Logged before the crash screen so the cause is kept with its stack trace.
            Log.e("MIVA_FALHA", "Falha ao abrir os ajustes", t);
            showCrashScreen("abrir os ajustes", t);
        }
    }

    public final void updateHeader() {
        // statusText is always visible, even with a null name; the other three lines go through
        // mostrar and hide when their text is null.
        this.binding.statusText.setText(this.userName);
        mostrar(this.binding.dateText, this.userEmail);
        // An empty or null userPlan hides the activation-code line; any other value is formatted
        // into ajustes_codigo_ativacao.
        mostrar(this.binding.priceText, this.userPlan == null || this.userPlan.isEmpty() ? null
                : getString(R.string.ajustes_codigo_ativacao, this.userPlan));
        mostrar(this.binding.detailText, this.listValidity);
    }

    private static void mostrar(TextView view, String texto) {
        view.setText(texto);
        // Null hides the view and any other text, even "", shows it, so callers turn empty text
        // into null first where it should hide.
        view.setVisibility(texto == null ? View.GONE : View.VISIBLE);
    }

    /** Marks the section on the left and lists its options on the right. */
    public final void selectSection(AjusteItem secao) {
        this.secaoAtual = secao;
        for (int i = 0; i < this.binding.contentLayout.getChildCount(); i++) {
            // Only the row whose index equals the section id stays activated; all others are
            // cleared.
            this.binding.contentLayout.getChildAt(i).setActivated(i == secao.id);
        }
        this.binding.bodyText.setText(secao.titulo);
        // The previous section's option rows are dropped, so every call rebuilds them from current
        // preference values.
        this.binding.headerLayout.removeAllViews();
        PlayerPrefs p = this.prefs;
        switch (secao.id) {
            case 0:
                // The home mode counts as "capas" only on an exact match; any other stored value
                // shows as the simple screen.
                boolean capas = p.getHomeScreen().equals("capas");
                opcao(R.string.ajustes_tela_inicial, getString(capas ? R.string.ajustes_tela_capas : R.string.ajustes_tela_simples),
                        new AjustesDialogAction(this, capas, 0));
                opcao(R.string.ajustes_colunas, getString(R.string.ajustes_colunas_n, p.getColumns()), new SettingsActionLambda(this, 4));
                break;
            case 1:
                boolean previa = p.isPreviewEnabled();
                opcao(R.string.ajustes_previa, getString(previa ? R.string.ajustes_ligada : R.string.ajustes_desligada),
                        new AjustesDialogAction(this, previa, 2));
                // Anti-freeze mode is on exactly when the stored format is "m3u8".
                boolean anti = p.getFormat().equals("m3u8");
                opcao(R.string.ajustes_modo_vivo, getString(anti ? R.string.ajustes_modo_anti : R.string.ajustes_modo_direto),
                        new AjustesDialogAction(this, anti, 1));
                // The stored mode's position in BUFFERS, or -1 when it is none of them. For
                // example, "longo" gives 3 and its name comes from BUFFER_NOMES[3].
                int buffer = indiceDoBuffer(p.getBufferMode());
                // A stored value outside BUFFERS is shown as its raw string instead of a
                // translated name.
                opcao(R.string.ajustes_buffer, buffer < 0 ? p.getBufferMode() : getString(BUFFER_NOMES[buffer]),
                        new Acao(this::mostrarBuffers));
                break;
            case 2:
                int horas = p.getCacheHours();
                // Zero hours shows the "do not keep" text. For example, 12 is formatted into
                // ajustes_cache_horas.
                opcao(R.string.ajustes_cache, horas == 0 ? getString(R.string.ajustes_cache_nao_guardar)
                        : getString(R.string.ajustes_cache_horas, horas), new AjustesChoiceAction(this, horas, 2));
                // Passing null as the value leaves this row with its title only.
                opcao(R.string.ajustes_limpar_cache, null, new AjustesTimeoutAction(this, horas));
                break;
            case 3:
                String modo = p.getAdultMode();
                // "pin" and "esconder" have their own labels; any other mode, "desligado"
                // included, shows as no block.
                opcao(R.string.ajustes_adulto, getString(modo.equals("pin") ? R.string.ajustes_adulto_pin
                        : modo.equals("esconder") ? R.string.ajustes_adulto_esconder : R.string.ajustes_adulto_sem_bloqueio),
                        new AjustesPrefsAction(this, modo, 0));
                // The row shows only whether a PIN is set, never the PIN.
                opcao(R.string.ajustes_trocar_pin, getString(p.getPin() != null ? R.string.ajustes_pin_definido : R.string.ajustes_pin_nenhum),
                        new SettingsActionLambda(this, 13));
                break;
            default:
                // Both counts are taken each time this section is built, so they follow clears
                // made on it.
                int favoritos = p.getFavorites().size();
                opcao(R.string.ajustes_limpar_favoritos, getString(R.string.ajustes_itens, favoritos),
                        new AjustesChoiceAction(this, favoritos, 3));
                // Scans every stored preference on each rebuild of this section.
                int historico = contarHistorico();
                opcao(R.string.ajustes_limpar_historico, getString(R.string.ajustes_itens, historico),
                        new AjustesChoiceAction(this, historico, 4));
                opcao(R.string.ajustes_restaurar_tudo, getString(R.string.ajustes_restaurar_tudo_texto), new SettingsActionLambda(this, 9));
                break;
        }
    }

    /** Shows the section again after a change, keeping the focus on the same row. */
    public final void reloadSection() {
        // The row's position is taken before selectSection removes the old views. A view not in
        // headerLayout, such as a choice in the panel, gives -1 and focus is not moved.
        int indice = this.binding.headerLayout.indexOfChild(this.lastFocusedView);
        selectSection(this.secaoAtual);
        if (indice >= 0 && indice < this.binding.headerLayout.getChildCount()) {
            this.lastFocusedView = this.binding.headerLayout.getChildAt(indice);
            // Focus is restored only with key or remote navigation and while no choice panel is
            // open, so an open panel keeps its focus.
            if (!this.lastFocusedView.isInTouchMode() && this.binding.footerLayout.getVisibility() != View.VISIBLE) {
                this.lastFocusedView.requestFocus();
            }
        }
    }

    /**
     * Each option is one row in headerLayout; a click runs acao through AjustesClickListener.
     */
    private void opcao(int titulo, String valor, Function0 acao) {
        LinearLayout linha = linha(this.binding.headerLayout, getString(titulo), valor);
        linha.setOnClickListener(new AjustesClickListener(this, linha, acao));
    }

    private LinearLayout linha(ViewGroup onde, String titulo, String texto) {
        // Inflated without attaching so the layout params of onde apply; it is added by hand
        // below.
        LinearLayout linha = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ajustes_linha, onde, false);
        ((TextView) linha.findViewById(android.R.id.text1)).setText(titulo);
        TextView segunda = linha.findViewById(android.R.id.text2);
        // An empty value is treated like null, so the row shows its title alone.
        mostrar(segunda, texto == null || texto.isEmpty() ? null : texto);
        onde.addView(linha);
        return linha;
    }

    /** The panel of choices over the options; the current choice is marked and takes the focus. */
    public final void mostrarEscolhas(String title, String desc, List items) {
        this.binding.titleText.setText(title);
        this.binding.subtitleText.setText(desc);
        // Rows from an earlier panel are removed before the new choices are added.
        this.binding.actionsLayout.removeAllViews();
        View foco = null;
        for (Object o : items) {
            ChoiceItem item = (ChoiceItem) o;
            // The selected choice is marked both by the check-mark prefix and by the activated
            // state.
            LinearLayout linha = linha(this.binding.actionsLayout, (item.selected ? "✓ " : "") + item.title, item.subtitle);
            linha.setActivated(item.selected);
            linha.setOnClickListener(new ItemClickListener(this, 0, item));
            // Focus goes to the first row unless a row is selected; the last selected row wins.
            // For items [a, b✓, c], focus lands on b. With no items, the panel opens without
            // moving focus.
            if (foco == null || item.selected) {
                foco = linha;
            }
        }
        // The panel is made visible only after its rows exist, so focus can be requested on one of
        // them.
        this.binding.footerLayout.setVisibility(View.VISIBLE);
        if (foco != null) {
            foco.requestFocus();
        }
    }

    public final void hidePanel() {
        // Closing the panel returns focus to the option row that opened it, if one was recorded.
        this.binding.footerLayout.setVisibility(View.GONE);
        if (this.lastFocusedView != null) {
            this.lastFocusedView.requestFocus();
        }
    }

    private void mostrarBuffers() {
        String atual = this.prefs.getBufferMode();
        List<ChoiceItem> itens = new ArrayList<>();
        for (int i = 0; i < BUFFERS.length; i++) {
            // Each choice is marked selected when its mode equals the stored one and carries a
            // kind-1 AjustesPrefsAction with that mode.
            itens.add(new ChoiceItem(getString(BUFFER_NOMES[i]), getString(BUFFER_TEXTOS[i]), BUFFERS[i].equals(atual),
                    new AjustesPrefsAction(this, BUFFERS[i], 1)));
        }
        mostrarEscolhas(getString(R.string.ajustes_buffer), getString(R.string.ajustes_buffer_texto), itens);
    }

    private static int indiceDoBuffer(String modo) {
        // Linear search over the four modes; any miss returns -1.
        for (int i = 0; i < BUFFERS.length; i++) {
            if (BUFFERS[i].equals(modo)) {
                return i;
            }
        }
        return -1;
    }

    /** How many titles have a watching mark (position, duration, end, time or watched entry). */
    private int contarHistorico() {
        // A set of titles, so entries for one title under several prefixes count once. For
        // example, "pos_x", "dur_x" and "vis_x" plus "pos_y" give 2.
        Set<String> titulos = new HashSet<>();
        for (String chave : this.prefs.prefs.getAll().keySet()) {
            for (String prefixo : HISTORICO) {
                if (chave.startsWith(prefixo)) {
                    // The title is whatever follows the prefix in the key.
                    titulos.add(chave.substring(prefixo.length()));
                }
            }
        }
        return titulos.size();
    }

    /**
     * Asks before a change; on confirmation action runs. A destructive change has its button in
     * red.
     */
    public final void showDialog(String title, String desc, String confirmar, boolean destrutiva, Function0 action) {
        // The negative button has no listener, so it only closes the dialog. The action runs only
        // on the positive button.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton(confirmar, (d, w) -> action.invoke())
                .setNegativeButton(R.string.cancelar, null)
                .show();
        if (destrutiva) {
            // getButton returns the button only once the dialog has been shown, so the colour is
            // set after show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFFE53935);
        }
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** An option's action as the rows and choices take it: a kotlin Lambda. */
    private static final class Acao extends Lambda<Object> implements Function0<Object> {
        private final Runnable corpo;

        Acao(Runnable corpo) {
            // The 0 passed to Lambda is the arity: this action takes no arguments.
            super(0);
            this.corpo = corpo;
        }

        @Override
        public Object invoke() {
            this.corpo.run();
            // Returns Unit as a Kotlin Function0 with no result does.
            return Unit.INSTANCE;
        }
    }
}
