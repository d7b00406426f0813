/*
 * Immutable record of one casino's display data and its game list.
 */
package ru.raltelor.pc.kotlin.domain.casino

data class CasinoInfo(
    val name: String,
    val image: String,
    val registrationUrl: String,
    val casinoUrl: String,
    val isErrorLastSync: Boolean,
    val games: List<GameType>,
)
