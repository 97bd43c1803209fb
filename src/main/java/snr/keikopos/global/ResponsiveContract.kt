/*
 * Sorts a screen into a responsive profile and turns that profile into fixed scale factors for
 * layout and text. The Desktop visual scale applies only when the caller reports Desktop mode,
 * which isDesktopLayoutActive reads from AppLayoutState.
 */
package snr.keikopos.global

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import snr.keikopos.global.ResponsiveProfile.*
import snr.keikopos.global.style.AppLayoutState
import snr.keikopos.global.style.LayoutMode

object CommonUiDimens {
    /** True hanya di runtime Android (VM Dalvik/ART). */
    fun isAndroid(): Boolean = System.getProperty("java.vm.name") == "Dalvik"

    val isDesktopLayoutActive: Boolean
        get() = AppLayoutState.currentState.value == LayoutMode.Desktop
}

object DesktopMetrics {
    /** Tinggi baku kontrol Desktop. */
    val ctlH: Dp = 36.dp
}

/**
 * Truncates toward zero, so 12.7.dp becomes 12.
 */
fun dpToInt(dp: Dp): Int = dp.value.toInt()

enum class ResponsiveProfile { Phone, Tablet, Desktop, LargeDesktop }

/** Android menurut sisi terpendek, Desktop menurut lebar. */
fun classifyResponsiveProfile(isAndroid: Boolean, widthDp: Int, heightDp: Int): ResponsiveProfile = when {
    // Height matters only on Android: 1000x599 has a shortest side of 599, so it is a Phone.
    isAndroid -> if (minOf(widthDp, heightDp) >= 600) Tablet else Phone
    // Desktop ignores height: a width of 1599 is Desktop, and 1600 or more is LargeDesktop.
    widthDp >= 1600 -> LargeDesktop
    else -> Desktop
}

object ResponsiveContract {
    /** Layout Desktop diperbesar di layar besar; layout lain pas seperti rancangannya (1f). */
    fun computeVisualScale(profile: ResponsiveProfile, isDesktopMode: Boolean): Float =
        if (profile == LargeDesktop && isDesktopMode) 1.25f else 1f

    /** Di layar besar teks tumbuh lebih pelan dari kontrol. */
    fun computeFontScale(profile: ResponsiveProfile): Float =
        if (profile == LargeDesktop) 0.9f else 1f
}
