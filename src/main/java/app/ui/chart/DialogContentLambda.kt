/*
 * Picks one dialog part by an integer kind and renders it: 0 gives a confirm button, 1 a dismiss
 * button, and any other value a multi-line note input. The captured argument is cast to fit the
 * kind: a click callback for the buttons, or a MutableState<String> for the input, which the text
 * field both reads and writes so the caller sees every edit. The loading flag disables both
 * buttons and swaps the input for a centered spinner. The choice is made once, when content is
 * built, and invoke simply calls it.
 */
package app.ui.chart

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** 对话框内容：激活会员的两个按钮 / 四柱笔记输入框（加载中显示进度） */
class DialogContentLambda(kind: Int, captured: Any, loading: Boolean) : @Composable () -> Unit {
    /**
     * Shows either a 60dp spinner row while loading or a 240dp bordered editing box. The text
     * lives in caller-owned state, so text typed before loading starts is still there when loading
     * ends.
     */
    private class NotebookInput(val captured: MutableState<String>, val loading: Boolean) : @Composable () -> Unit {
        @Composable
        override operator fun invoke() {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                if (loading) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = AppColors.primary)
                    }
                } else {
                    Box(modifier = Modifier.fillMaxWidth().height(240.dp).border(width = 1.dp, color = Color(0xFFD0D0D0), shape = RoundedCornerShape(3.dp)).padding(10.dp), contentAlignment = Alignment.TopStart) {
                        // The hint is placed first in the same Box, so the text field draws over
                        // it from the top-left. A value of only spaces still counts as blank and
                        // keeps the hint visible.
                        if (captured.value.isBlank()) Text(
                            "点击输入内容",
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                        BasicTextField(
                            value = captured.value,
                            onValueChange = { captured.value = it },
                            modifier = Modifier.fillMaxSize(),
                            textStyle = TextStyle(color = AppColors.body, fontSize = 15.sp, lineHeight = 21.sp),
                        )
                    }
                }
            }
        }
    }

    /**
     * The label is built by ButtonContentLambda from the loading flag and 0, and clicks are
     * ignored while loading because enabled is false.
     */
    private class ConfirmButton(val captured: () -> Unit, val loading: Boolean) : @Composable () -> Unit {
        @Composable
        override operator fun invoke() {
            TextButton(
                onClick = captured,
                enabled = !loading,
                content = ButtonContentLambda(loading, 0)
            )
        }
    }

    private class DismissButton(val captured: () -> Unit, val loading: Boolean) : @Composable () -> Unit {
        @Composable
        override operator fun invoke() {
            // Uses the shared dismissContent slot, so unlike the confirm button its label is not
            // given the loading flag.
            TextButton(onClick = captured, enabled = !loading, content = ButtonSlots.dismissContent)
        }
    }

    // The parts are called directly: a class does not take the composable form of a function type it implements.
    val content: @Composable () -> Unit = {
        when (kind) {
        // Kinds 0 and 1 expect captured to be a () -> Unit. Every other kind expects a
        // MutableState<String>.
        0 -> ConfirmButton(captured as () -> Unit, loading)()
        1 -> DismissButton(captured as () -> Unit, loading)()
        else -> NotebookInput(captured as MutableState<String>, loading)()
        }
    }

    /**
     * content is fixed at construction. A different kind or captured value needs a new instance.
     */
    @Composable
    override fun invoke() = content()
}
