/*
 * Brand colours shared by both of the theme's palettes.
 */
package com.calbevex.tunes.features.debug.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val ZenlemexGreen = Color(0xFFAED136)
val ZenlemexCyan = Color(0xFF11AABF)
