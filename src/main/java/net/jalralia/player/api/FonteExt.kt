/*
 * Forwards to FonteKt's static helpers so that Kotlin code can call them either as extensions on
 * JSONObject? and String or as top-level functions. The file-level JvmName sets the Java class
 * these functions compile into.
 */
@file:JvmName("FonteExt")

package net.jalralia.player.api

import org.json.JSONObject

// Kotlin forms of FonteKt's statics: its callers use them as extensions and as plain functions.

fun JSONObject?.textoDoPainel(vararg chaves: String): String? = FonteKt.textoDoPainel(this, *chaves)

/**
 * This name is needed because on the JVM the extension above compiles to the same parameter list
 * and would clash.
 */
@JvmName("textoDoPainelDe")
fun textoDoPainel(json: JSONObject?, vararg chaves: String): String? = FonteKt.textoDoPainel(json, *chaves)

fun JSONObject?.credencialDoPainel(chave: String): String? = FonteKt.credencialDoPainel(this, chave)

fun String.paraBusca(): String = FonteKt.paraBusca(this)

@JvmName("paraBuscaDe")
fun paraBusca(texto: String): String = FonteKt.paraBusca(texto)
