/*
 * An immutable record of four strings: tipo, titulo, texto and imagem. Equality compares all four
 * fields, and the hash combines them in that order. The text form prints them under the label
 * "Cartaz".
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

public final class Poster {
    public final String tipo;
    public final String titulo;
    public final String texto;
    public final String imagem;

    public Poster(String str, String str2, String str3, String str4) {
        this.tipo = str;
        this.titulo = str2;
        this.texto = str3;
        this.imagem = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Poster)) {
            return false;
        }
        Poster other = (Poster) obj;
        // areEqual treats two nulls as equal, so this comparison accepts null fields.
        return Intrinsics.areEqual(this.tipo, other.tipo) && Intrinsics.areEqual(this.titulo, other.titulo)
                && Intrinsics.areEqual(this.texto, other.texto) && Intrinsics.areEqual(this.imagem, other.imagem);
    }

    @Override
    public final int hashCode() {
        // The result works out to tipo·31³ + titulo·31² + texto·31 + imagem, using each string's
        // hashCode, with int overflow wrapping.
        return this.imagem.hashCode()
                + hashStep(hashStep(this.tipo.hashCode() * 31, 31, this.titulo), 31,
                        this.texto);
    }

    @Override
    public final String toString() {
        return "Cartaz(tipo=" + this.tipo + ", titulo=" + this.titulo + ", texto=" + this.texto + ", imagem="
                + this.imagem + ")";
    }

    // (a + s.hashCode()) * m, the step of a data-class hashCode.
    private static int hashStep(int a, int m, String s) {
        // The multiply happens after the addition, which gives each earlier field one more factor
        // of 31.
        return (a + s.hashCode()) * m;
    }
}
