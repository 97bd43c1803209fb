/*
 * Holds app-wide Compose state for the active layout mode and the manual Desktop zoom. Both are
 * snapshot state, so any composable reading them recomposes when either changes.
 */
package snr.keikopos.global.style

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import snr.keikopos.global.CommonUiDimens

/** Layout aplikasi: Desktop, atau Android untuk ponsel dan tablet. */
enum class LayoutMode { Desktop, Android }

/** Layout aktif, diganti aplikasi; mulai dari layout platformnya. */
object AppLayoutState {
    /**
     * Being a global object, this value persists across compositions and tests until it is set
     * again.
     */
    val currentState = mutableStateOf(if (CommonUiDimens.isAndroid()) LayoutMode.Android else LayoutMode.Desktop)
}

/** Zoom manual Desktop, teramati oleh ResponsiveScaleBox. */
object AppZoomState {
    var desktopZoom by mutableFloatStateOf(1f)
}
