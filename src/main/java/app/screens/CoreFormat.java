package app.screens;

/** CategoryHelper.formatDuration under the name DetalheUiUpdater calls it by. */
public final class CoreFormat {
    private CoreFormat() {
    }

    public static String formatDuration(long ms) {
        return CategoryHelper.formatDuration(ms);
    }
}
