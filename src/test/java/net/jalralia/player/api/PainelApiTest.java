/*
 * Checks the static version gate PainelApi.precisaAtualizar, which splits on dots and compares
 * part by part as numbers.
 */
package net.jalralia.player.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The update gate compares min_version with the app's 1.14.10 part by part, as numbers. */
public class PainelApiTest {

    @Test
    public void precisaAtualizarComparaNumeros() {
        // As text "1.9" sorts after "1.14.10"; as a version it is older.
        assertFalse(PainelApi.precisaAtualizar("1.9"));
        assertFalse(PainelApi.precisaAtualizar("1.14.10"));
        // Equal or older versions and the empty string never ask for an update, while "1.100" does
        // because 100 > 14.
        assertFalse(PainelApi.precisaAtualizar("1.14"));
        assertFalse(PainelApi.precisaAtualizar(""));
        assertTrue(PainelApi.precisaAtualizar("1.14.11"));
        assertTrue(PainelApi.precisaAtualizar("1.100"));
        assertTrue(PainelApi.precisaAtualizar("2"));
    }
}
