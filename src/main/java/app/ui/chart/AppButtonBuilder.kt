/*
 * Button contents for the Mine screen, each a composable lambda placing one Text in the button's
 * row; labels and sizes are fixed, and logout, recharge and history take their text color from
 * AppColors.
 */
package app.ui.chart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** The Mine screen's button labels. */
object AppButtonBuilder {
    val logoutContent: @Composable RowScope.() -> Unit = { Text("退出登录", color = AppColors.textSecondary, fontSize = 14.sp) }
    val loginContent: @Composable RowScope.() -> Unit = { Text("去登录", fontSize = 15.sp) }
    val retryContent: @Composable RowScope.() -> Unit = { Text("重试", fontSize = 14.sp) }
    val rechargeContent: @Composable RowScope.() -> Unit = { Text("充值", color = AppColors.primary, fontSize = 14.sp) }
    val historyContent: @Composable RowScope.() -> Unit = { Text("明细", color = AppColors.primary, fontSize = 14.sp) }
}
