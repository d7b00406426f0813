package ru.raltelor.pc.kotlin.utils

private const val FULL_PATH_PREFIX = "resources/"

/**
 * A comma is turned into a point first, so "1 234,5" reads as 1234.5; a minus sign is dropped.
 */
private val DEFAULT_FILTER = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.')

// Keeps only digits and the decimal point; -1 when nothing remains or parsing fails
val String.balanceFloat: Float get() = replace(",", ".")
    .filter { DEFAULT_FILTER.contains(it) }
    .let { if (it.isEmpty()) -1F else it.runCatching { toFloat() }.getOrElse { -1F } }

/**
 * Relative path, e.g. "ic_logo.png" becomes "resources/ic_logo.png".
 */
val String.fullResPath get() = FULL_PATH_PREFIX + this
