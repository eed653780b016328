/*
 * Draws the bottom tab bar as a column: a thin divider, a row of equal-width tab items, then a
 * small spacer, all kept above the system navigation bar. The caller owns the selection. show only
 * highlights the tab it is given and passes taps to onSelect, so the highlight does not move until
 * the caller recomposes with another tab. AppDimens gives the sizes and AppColors the colours.
 */
package navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.tabs.BottomTab
import app.ui.theme.AppColors

/** The bottom navigation bar: one item per tab, [selected] highlighted, a tap passes its tab to [onSelect]. */
object BottomBar {
    @JvmStatic
    @Composable
    fun show(selected: BottomTab, onSelect: (BottomTab) -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier, so the chain below always has a base to
    // build on.
    val modifier = modifier ?: Modifier
    // The background comes before windowInsetsPadding, so the bar's colour also fills the area
    // behind the system navigation bar while the items sit above it.
    Column(modifier
        .fillMaxWidth()
        .background(AppColors.navBg)
        .windowInsetsPadding(WindowInsets.navigationBars)) {
      HorizontalDivider(thickness = 0.5.dp, color = AppDimens.dividerColor)
      // selectableGroup lets accessibility services treat the items as one set of tabs.
      Row(Modifier.fillMaxWidth().selectableGroup()) {
        BottomTab.tabs.forEach { item ->
          val tint: Color
          val label: String
          // A tab is highlighted only when it equals selected; if selected is not in
          // BottomTab.tabs, no tab is highlighted.
          val isSelected = item == selected
          tint = if (isSelected) AppColors.navActive else AppColors.navInactive
          label = item.label
          // weight(1f) gives each tab an equal share of the width; with four tabs, each gets a
          // quarter.
          Column(
              Modifier
                  .weight(1f)
                  .defaultMinSize(minHeight = AppDimens.navItemMinHeight)
                  .selectable(selected = isSelected, role = Role.Tab, onClick = { onSelect(item) })
                  .padding(horizontal = 1.dp, vertical = AppDimens.navItemVpad),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally,
           ) {
            // This tab shows no icon, only a larger bold label, so its iconRes is never read.
            if (item == BottomTab.DIVINATION) {
              Text(text = label, color = tint, fontSize =
                  AppDimens.navLabelFontSize, fontWeight = FontWeight.Bold,
                  textAlign = TextAlign.Center, lineHeight = AppDimens.navLabelLineHeight,
                  overflow = TextOverflow.Ellipsis, maxLines = 1)
            } else {
              // The 26dp box holding the 22dp icon sets the icon area to one fixed height, so
              // labels line up across tabs.
              Box(Modifier.height(AppDimens.iconSize), contentAlignment = Alignment.Center) {
                Icon(painter = painterResource(item.iconRes), contentDescription =
                    null, modifier = Modifier.size(AppDimens.navIconSize), tint = tint)
              }
              // One line with an ellipsis keeps a long label from making its item taller.
              Text(text = label, color = tint, fontSize =
                  AppDimens.navItemFontSize, textAlign = TextAlign.Center,
                  lineHeight = AppDimens.navItemLineHeight, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
          }
        }
      }
      // Adds 4dp of space under the items, above the navigation-bar inset.
      Spacer(Modifier.height(AppDimens.navItemHeight))
    }
    }
}
