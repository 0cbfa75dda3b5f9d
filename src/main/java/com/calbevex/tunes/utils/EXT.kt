/*
 * Adds View helpers that each set one visibility state, and a String extension that swaps ASCII
 * digits for Persian ones and keeps every other character.
 */
package com.calbevex.tunes.utils

import android.view.View

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

private val EN_DIGITS_ARR =
    arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
/**
 * The set gives the per-character membership test that isEnglishDigit uses.
 */
private val EN_DIGITS = HashSet(EN_DIGITS_ARR.toList())

/**
 * Null input returns null, and text with no digits comes back equal; in "a-3", only the 3 is
 * replaced.
 */
fun String?.convertEnDigitsToFa(): String? {
    if (this == null) {
        return null
    }
    val stringBuilder = StringBuilder(this.length)
    for (i in this.indices) {
        stringBuilder.append(if (isEnglishDigit(this[i])) enDigitToFa(this[i]) else this[i])
    }
    return stringBuilder.toString()
}

private fun isEnglishDigit(ch: Char): Boolean {
    return EN_DIGITS.contains(ch)
}

// Shifts an ASCII digit to the matching Extended Arabic-Indic (Persian) digit
private fun enDigitToFa(enDigit: Char): Char {
    return enDigit.plus(1728)
}
