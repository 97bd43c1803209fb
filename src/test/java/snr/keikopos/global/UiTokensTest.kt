/*
 * Checks the responsive helpers against the shared state objects: scale-box densities, menu grid
 * values per layout mode, the default control height and profile thresholds. AppLayoutState and
 * AppZoomState are global, so tests change them freely, and reset() restores Desktop mode and zoom
 * 1 after each test.
 */
package snr.keikopos.global

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import snr.keikopos.global.ResponsiveProfile.*
import snr.keikopos.global.style.*

class UiTokensTest {
    @get:Rule
    val rule = createComposeRule()

    @After
    fun reset() {
        AppLayoutState.currentState.value = LayoutMode.Desktop
        AppZoomState.desktopZoom = 1f
    }

    @Test
    fun scaleBoxScalesOnceByProfileAndZoom() {
        lateinit var outer: Density
        lateinit var inner: Density
        lateinit var nested: Density
        AppZoomState.desktopZoom = 1.2f
        rule.setContent {
            outer = LocalDensity.current
            Box(Modifier.requiredSize(1600.dp, 900.dp)) {
                ResponsiveScaleBox {
                    inner = LocalDensity.current
                    ResponsiveScaleBox { nested = LocalDensity.current }
                }
            }
        }
        // A width of 1600dp gives LargeDesktop, so the expected density is 1.25 × 1.2 zoom = 1.5
        // times the outer one; font scale takes only the 0.9 factor, not the zoom.
        assertEquals(outer.density * 1.5f, inner.density, 1e-4f)
        assertEquals(outer.fontScale * 0.9f, inner.fontScale, 1e-4f)
        // The nested box must pass the already scaled Density through unchanged instead of scaling
        // a second time.
        assertSame(inner, nested)
        AppZoomState.desktopZoom = 1f
        AppLayoutState.currentState.value = LayoutMode.Android
        // The state change triggers a recomposition that reassigns inner; in Android mode at zoom
        // 1 the box must hand on the outer Density itself.
        rule.waitForIdle()
        assertSame(outer, inner)
    }

    @Test
    fun menuGridFollowsActiveLayout() {
        // In Desktop layout, the default state here, the grid becomes one column with no spacing,
        // whatever is passed in.
        assertEquals(GridCells.Fixed(1), menuColumns(GridCells.Fixed(3)))
        assertEquals(0.dp, menuVerticalSpacing(8.dp))
        AppLayoutState.currentState.value = LayoutMode.Android
        assertEquals(GridCells.Fixed(3), menuColumns(GridCells.Fixed(3)))
        assertEquals(8.dp, menuVerticalSpacing(8.dp))
    }

    @Test
    fun controlHeightDefaultsToDesktopMetrics() {
        rule.setContent { assertEquals(DesktopMetrics.ctlH, LocalDesktopControlHeight.current) }
    }

    @Test
    fun profileFollowsPlatformAndSize() {
        assertEquals(Phone, classifyResponsiveProfile(true, 1000, 599))
        assertEquals(Tablet, classifyResponsiveProfile(true, 600, 1000))
        // A 500dp height does not matter off Android, so width alone decides.
        assertEquals(Desktop, classifyResponsiveProfile(false, 1599, 500))
    }
}
