/*
 * Wraps Compose content in a Material theme that combines a colour palette with the typography and
 * shapes defined alongside it. The palette is chosen from the dark-mode flag, which defaults to
 * the system setting. Both palettes set the same primary and secondary colours, so the flag only
 * changes the defaults that darkColors and lightColors fill in, such as background and surface.
 */
package com.calbevex.tunes.features.debug.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val DarkColorPalette = darkColors(
    primary = ZenlemexGreen,
    primaryVariant = ZenlemexGreen,
    secondary = ZenlemexCyan
)

private val LightColorPalette = lightColors(
    primary = ZenlemexGreen,
    primaryVariant = ZenlemexGreen,
    secondary = ZenlemexCyan
)

@Composable
fun BeeptunesandroidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
