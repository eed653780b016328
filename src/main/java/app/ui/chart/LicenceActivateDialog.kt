package app.ui.chart

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** The licence-code dialog (激活卡密): the code field, locked while the code is being sent. */
@Composable
fun LicenceActivateDialog(
    value: String,
    onValueChange: (String) -> Unit,
    loading: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Color.White,
        title = { Text("激活卡密", color = AppColors.textPrimary, fontSize = 17.sp) },
        text = {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth()
                    .border(1.dp, Color(0xFFD0D0D0), RoundedCornerShape(6.dp))
                    .padding(horizontal = 10.dp, vertical = 11.dp),
                enabled = !loading,
                singleLine = true,
                textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 15.sp),
                decorationBox = { field ->
                    if (value.isEmpty()) Text("请输入卡密", color = AppColors.textSecondary, fontSize = 15.sp)
                    field()
                }
            )
        },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !loading) {
                Text(if (loading) "激活中" else "激活", color = AppColors.primary)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !loading) { Text("取消", color = AppColors.textSecondary) }
        }
    )
}
