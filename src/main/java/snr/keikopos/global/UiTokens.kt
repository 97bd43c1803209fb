package snr.keikopos.global

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import snr.keikopos.global.style.AppLayoutState
import snr.keikopos.global.style.AppZoomState
import snr.keikopos.global.style.LayoutMode

/**
 * Menyesuaikan jumlah kolom grid menu berdasarkan platform.
 * Desktop mengabaikan [default] dan memakai 1 kolom.
 * Android tetap mengikuti nilai [default] yang diberikan caller.
 */
fun menuColumns(default: GridCells): GridCells =
    if (CommonUiDimens.isDesktopLayoutActive) GridCells.Fixed(1) else default

/**
 * Menyesuaikan jarak vertikal antar item grid menu berdasarkan platform.
 * Desktop memakai 0.dp (tidak ada jarak), Android mengikuti [spacing] caller.
 */
fun menuVerticalSpacing(spacing: Dp): Dp =
    if (CommonUiDimens.isDesktopLayoutActive) 0.dp else spacing

/**
 * CompositionLocal untuk membawa tinggi kontrol baku Desktop.
 * Default = [DesktopMetrics.ctlH] agar aman dipakai tanpa provider.
*/
val LocalDesktopControlHeight = compositionLocalOf { DesktopMetrics.ctlH }

/**
 * Penanda sudah ada ResponsiveScaleBox aktif di pohon composable.
 * Mencegah scaling ganda saat ResponsiveScaleBox dipakai bersarang.
 */
val LocalScaleApplied = compositionLocalOf { false }

@Composable
fun ResponsiveScaleBox(content: @Composable () -> Unit) {
    // A nested box only passes content through, so scaling happens once per tree.
    if (LocalScaleApplied.current) {
        content()
        return
    }
    // SUBCOMPOSE + BOXWITHCONSTRAINTS
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The profile comes from this box's constraints, not the whole window.
        val profile = classifyResponsiveProfile(CommonUiDimens.isAndroid(), dpToInt(maxWidth), dpToInt(maxHeight))
        val isDesktopMode = AppLayoutState.currentState.value == LayoutMode.Desktop
        // ZOOM MANUAL: hanya Desktop. Android selalu memakai pengali 1f.
        val manualZoomMultiplier = if (CommonUiDimens.isAndroid()) 1.0f else AppZoomState.desktopZoom
        // Layout scale times manual zoom; for example, 1.25 and 1.2 give 1.5, so one dp draws 1.5
        // times as many pixels.
        val appliedScale = ResponsiveContract.computeVisualScale(profile, isDesktopMode) * manualZoomMultiplier
        val currentDensity = LocalDensity.current
        // Skip replacing LocalDensity when the product is exactly 1, so children keep the parent's
        // Density object unchanged.
        if (appliedScale != 1.0f) {
            // Text in sp is multiplied by both density and fontScale, so text grows by appliedScale
            // times computeFontScale, not by appliedScale alone.
            val scaledDensity = Density(
                density = currentDensity.density * appliedScale,
                fontScale = currentDensity.fontScale * ResponsiveContract.computeFontScale(profile)
            )
            CompositionLocalProvider(
                LocalDensity provides scaledDensity,
                LocalScaleApplied provides true  // Tandai: scaling sudah diterapkan di sini
            ) {
                content()
            }
        } else {
            // Still mark scaling as applied, so a nested box cannot apply its own scale even when
            // this one scaled by 1.
            CompositionLocalProvider(LocalScaleApplied provides true) {
                content()
            }
        }
    }
}
