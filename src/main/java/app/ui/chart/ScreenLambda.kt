/*
 * Renders one of three composable bodies chosen by `branch`, reading the six untyped slots
 * differently in each. Branch 0 draws a white rounded card. Its content is a new instance set to
 * branch 1 that gets the same slots, so the card holds the update dialog body. Branch 1 switches
 * on an integer status state between an update offer, download progress and a failure view. Any
 * other branch draws a closable panel with up to five titled text sections. `invoke` builds the
 * body as a lambda and runs it at once with the `Composer` and change flags it receives.
 */
package app.ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.navigation.InvokeThenAction
import com.privetro.data.AppVersionInfo
import app.ui.theme.AppColors

/**
 * Each branch casts the slots to the types it needs, so a wrong argument shows up only as a
 * ClassCastException during composition. Branches 0 and 1 need an AppVersionInfo in `slot1`;
 * branch 1 also needs MutableState values in the other five. Every other `branch` value needs a
 * `() -> Unit` in `slot1` and five strings after it.
 */
class ScreenLambda(val slot1: Any, val slot2: Any, val slot3: Any, val slot4: Any, val slot5: Any,
    val slot6: Any, val branch: Int) :
    (Any?, Any?) -> Any?
{
    /**
     * Because of type erasure, the casts to MutableState<Int> and MutableState<String?> only check
     * for MutableState, not for the element type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: Any?, changedFlags: Any?): Any?
    {
        val content: @Composable () -> Unit = {
            when (branch)
            {
                // Wraps the dialog body in a card inset 32dp on each side, with 16dp corners and
                // 8dp shadow elevation.
                0 ->
                {
                    val versionInfo = slot1 as AppVersionInfo
                    // The integer key identifies the remembered inner content. `versionInfo` is
                    // passed back in `slot1` and the other five slots are passed on unchanged, so
                    // branch 1 reads the same state objects as this caller.
                    Surface(modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                        shape = RoundedCornerShape(16.dp), color = Color.White,
                        shadowElevation = 8.dp,
                        content = rememberComposableLambda(692079396, true,
                            ScreenLambda(versionInfo, slot2, slot3, slot4, slot5, slot6, 1))
                                as @Composable () -> Unit)
                }
                1 ->
                {
                    val versionInfo = slot1 as AppVersionInfo
                    // Status encoding used below: -1 shows the offer, 0 to 100 is the download
                    // percentage, and -2 is a failure. Any other value matches no case and leaves
                    // the Column empty.
                    val status = slot2 as MutableState<Int>
                    val ignoredVersion = slot3 as MutableState<*>
                    val showDialog = slot4 as MutableState<*>
                    val downloadTrigger = slot5 as MutableState<*>
                    val errorMessage = slot6 as MutableState<String?>
                    Column(modifier = Modifier.padding(24.dp), verticalArrangement =
                    Arrangement.spacedBy(16.dp)) {
                        // Offer view: version title, changelog text, then a row of action buttons.
                        if (status.value == -1)
                        {
                            Text(text = "发现新版本 v${versionInfo.versionName}",
                                 fontSize = 18.sp, fontWeight = FontWeight.Bold,
                                 color = AppColors.textColor, textAlign = TextAlign.Center,
                                 modifier = Modifier.fillMaxWidth())
                            val changelog = versionInfo.changelog
                            // `isBlank` is also true for whitespace-only text, so a changelog of
                            // only spaces still shows the fixed fallback message.
                            Text(text = if (changelog.isBlank()) "有新版本可用，请更新。" else changelog,
                                 fontSize = 14.sp, color = AppColors.textColor)
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement =
                            Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                                // When `forceUpdate` is true the ignore button is left out. The
                                // download button is then the only weighted child and fills the
                                // whole row.
                                if (!versionInfo.forceUpdate)
                                {
                                    // `remember` without keys builds this callback on first
                                    // composition and keeps it. It stays bound to the state
                                    // objects it captured then.
                                    TextButton(onClick = remember { DialogActionCallback(2, ignoredVersion, showDialog) },
                                        modifier = Modifier.weight(1f)) {
                                        Text("忽略此版本")
                                    }
                                }
                                // With both buttons shown, each has weight 1f and they split the
                                // width left after the 12dp gap. For example, a 300dp row gives
                                // each button 144dp.
                                Button(
                                    onClick = remember { DialogActionCallback(3, status, downloadTrigger) },
                                    modifier = Modifier.weight(1f),
                                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary,
                                                                         contentColor = Color.White),
                                    shape = RoundedCornerShape(8.dp)
                                      ) { Text(text = "下载更新") }
                            }
                        }
                        else if (status.value in 0..100)
                        {
                            Text(text = "正在下载更新...", fontSize = 16.sp,
                                 fontWeight = FontWeight.Bold, color = AppColors.textColor,
                                 textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                            // This uses the lambda form of `progress`, so the indicator reads its
                            // value from the remembered StateAction rather than from a Float
                            // computed here.
                            LinearProgressIndicator(progress = remember { StateAction(status, 20) },
                                modifier = Modifier.fillMaxWidth(), color = AppColors.primary,
                                trackColor = Color(0xFFEDEDED))
                            // Shows the raw status as a percentage, so a status of 42 renders
                            // "42%".
                            Text(text = status.value.toString() + "%", fontSize = 24.sp,
                                 fontWeight = FontWeight.Bold, color = AppColors.primary,
                                 textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                        }
                        else if (status.value == -2)
                        {
                            // Failure view, reached only when status is exactly -2.
                            Text(text = "下载失败", fontSize = 18.sp,
                                 fontWeight = FontWeight.Bold, color = AppColors.primary,
                                 textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                            // A null error message falls back to a fixed text, so the view never
                            // shows an empty line here.
                            Text(text = errorMessage.value ?: "未知错误", fontSize = 14.sp,
                                 color = AppColors.textColor)
                            // Same button layout as the offer view: the ignore button is hidden
                            // under `forceUpdate`, and the primary button then takes the full
                            // width.
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement =
                            Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                                if (!versionInfo.forceUpdate)
                                {
                                    // The cast gives the type `onClick` requires. This callback
                                    // captures four states: the ignore and dialog states plus
                                    // `status` and `errorMessage`.
                                    TextButton(onClick = remember { FourSlotAction(ignoredVersion, showDialog, status, errorMessage) as () -> Unit },
                                        modifier = Modifier.weight(1f)) {
                                        Text("忽略此版本")
                                    }
                                }
                                // Retry callback built from `status`, `errorMessage` and
                                // `downloadTrigger`, remembered once like the other handlers.
                                Button(
                                    onClick = remember { ResetStateAction(status, errorMessage, downloadTrigger, 2) as () -> Unit },
                                    modifier = Modifier.weight(1f),
                                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary,
                                                                         contentColor = Color.White),
                                    shape = RoundedCornerShape(8.dp)
                                      ) { Text(text = "重试") }
                            }
                        }
                    }
                }
                else ->
                {
                    // Panel branch: `slot1` is the dismiss action and the five strings fill the
                    // sections below, in order.
                    val dismiss = slot1 as () -> Unit
                    val risheng = slot2 as String
                    val rizong = slot3 as String
                    val riyue = slot4 as String
                    val yueyt = slot5 as String
                    val chuchu = slot6 as String
                    // `clip` comes before `background` so the white fill follows the 12dp rounded
                    // corners instead of a square box.
                    Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(Color.White)) {
                        Column {
                            // The title is centred and the close mark is end-aligned in the same
                            // Box, so both share one header line.
                            Box(modifier = Modifier.fillMaxWidth().padding(16.dp, 14.dp)) {
                                Text(text = "日干论命", modifier = Modifier.align(Alignment.Center),
                                     color = Color(0xFF1A1A1A), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                                // `clickable` comes before `padding`, so the 4dp padding lies
                                // inside the touch area. Keying `remember` on `dismiss` rebuilds
                                // the handler whenever a different dismiss action is passed.
                                Text("×", fontSize = 22.sp, lineHeight = 22.sp, color = Color(0xFF888888),
                                     modifier =
                                         Modifier.align(Alignment.CenterEnd)
                                             .clickable(onClick = remember(dismiss) { InvokeThenAction(6, dismiss) as () -> Unit })
                                             .padding(4.dp))
                            }
                            // A full-width 0.5dp rule separating the header from the scrolling
                            // sections.
                            Box(modifier =
                                Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFE0E0E0)))
                            // `verticalScroll` is applied before `padding`, so the 16dp by 14dp
                            // inset scrolls along with the text rather than staying fixed.
                            Column(modifier =
                                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp, 14.dp),
                                   verticalArrangement = Arrangement.spacedBy(10.dp)) {
                                // Each section, both its heading and its body, appears only when
                                // its string is not blank. If all five are blank, only the header
                                // and divider remain.
                                if (!risheng.isBlank())
                                {
                                    Text(color = Color.Black, fontSize = 15.sp,
                                         fontWeight = FontWeight.Bold, text = "日干总论")
                                    Text(text = risheng, color = Color(0xFF1A1A1A), fontSize = 14.sp,
                                         lineHeight = 22.sp)
                                }
                                if (!rizong.isBlank())
                                {
                                    Text(color = Color.Black, fontSize = 15.sp,
                                         fontWeight = FontWeight.Bold, text = "总论译文")
                                    Text(text = rizong, color = Color(0xFF1A1A1A), fontSize = 14.sp,
                                         lineHeight = 22.sp)
                                }
                                if (!riyue.isBlank())
                                {
                                    Text(color = Color.Black, fontSize = 15.sp,
                                         fontWeight = FontWeight.Bold, text = "日干月论")
                                    Text(text = riyue, color = Color(0xFF1A1A1A), fontSize = 14.sp,
                                         lineHeight = 22.sp)
                                }
                                if (!yueyt.isBlank())
                                {
                                    Text(color = Color.Black, fontSize = 15.sp,
                                         fontWeight = FontWeight.Bold, text = "月论译文")
                                    Text(text = yueyt, color = Color(0xFF1A1A1A), fontSize = 14.sp,
                                         lineHeight = 22.sp)
                                }
                                if (!chuchu.isBlank())
                                {
                                    Text(color = Color.Black, fontSize = 15.sp,
                                         fontWeight = FontWeight.Bold, text = "出处")
                                    Text(text = chuchu, color = Color(0xFF1A1A1A), fontSize = 14.sp,
                                         lineHeight = 22.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs the composable body with the composer and change flags handed in by the caller.
        (content as (Composer, Int) -> Unit)(scope as Composer, changedFlags as Int)
        // Always returns Unit as the Any? result, whichever branch was drawn.
        return Unit
    }
}
