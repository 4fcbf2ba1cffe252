/*
 * A plain enum with no fields: ASSISTIR has ordinal 0, CONTINUAR 1 and DE_NOVO 2.
 */
package app.screens;

/**
 * What the detail screen's main button offers for a series: watch the first episode, continue
 * one, or watch the series again. DetalheActivity picks the label by ordinal, so the order counts.
 */
public enum PlayMode {
    ASSISTIR,
    CONTINUAR,
    DE_NOVO
}
