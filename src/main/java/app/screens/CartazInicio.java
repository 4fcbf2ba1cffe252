/*
 * Immutable value for one home-screen card: a key, a title, an optional subtitle and cover, a
 * progress number and a skeleton flag, with value-based equals, hashCode and toString.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

public final class CartazInicio {
    public final String capa;
    public final String chave;
    public final int andamento;
    public final boolean esqueleto;
    public final String sub;
    public final String titulo;

    /**
     * chave and titulo must be non-null; sub and capa may be null.
     */
    public CartazInicio(String chave, String titulo, String sub, String capa, int andamento, boolean esqueleto) {
        Intrinsics.checkNotNullParameter(chave, "chave");
        Intrinsics.checkNotNullParameter(titulo, "titulo");
        this.chave = chave;
        this.titulo = titulo;
        this.sub = sub;
        this.capa = capa;
        this.andamento = andamento;
        this.esqueleto = esqueleto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartazInicio)) {
            return false;
        }
        CartazInicio cartazInicio = (CartazInicio) obj;
        // Two cards are equal only when all six fields match, with a null equal only to another
        // null.
        return Intrinsics.areEqual(this.chave, cartazInicio.chave) && Intrinsics.areEqual(this.titulo, cartazInicio.titulo) && Intrinsics.areEqual(this.sub, cartazInicio.sub) && Intrinsics.areEqual(this.capa, cartazInicio.capa) && this.andamento == cartazInicio.andamento && this.esqueleto == cartazInicio.esqueleto;
    }

    @Override
    public final int hashCode() {
        // Computes ((chave*31 + titulo)*31 + sub)*31 from the field hashes, with a null sub adding
        // 0.
        int hash = hashStep(hashStep(this.chave.hashCode() * 31, 31, this.titulo), 31, this.sub);
        String str = this.capa;
        // Adds capa (0 if null), multiplies by 31, adds andamento, multiplies by 31 again and adds
        // 1231 or 1237, the Boolean.hashCode values for true and false.
        return ((((hash + (str == null ? 0 : str.hashCode())) * 31) + this.andamento) * 31) + (this.esqueleto ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CartazInicio(chave=" + this.chave + ", titulo=" + this.titulo + ", sub=" + this.sub + ", capa=" + this.capa
                + ", andamento=" + this.andamento + ", esqueleto=" + this.esqueleto + ")";
    }

    // (a + s.hashCode()) * m, the step of a data-class hashCode; a null sub counts as 0.
    private static int hashStep(int a, int m, String s) {
        return (a + (s == null ? 0 : s.hashCode())) * m;
    }
}
