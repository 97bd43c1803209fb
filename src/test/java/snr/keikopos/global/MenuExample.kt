/*
 * Desktop demo window that shows twelve menu items in a grid inside ResponsiveScaleBox. The column
 * count, row spacing and row height come from the shared responsive helpers.
 */
package snr.keikopos.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Menu") {
        ResponsiveScaleBox {
            LazyVerticalGrid(
                columns = menuColumns(GridCells.Adaptive(160.dp)),
                verticalArrangement = Arrangement.spacedBy(menuVerticalSpacing(8.dp))
            ) {
                items(12) { BasicText("Menu ${it + 1}", Modifier.height(LocalDesktopControlHeight.current)) }
            }
        }
    }
}
