/*
 * Builds two parts of an app-update dialog from one callable class: selector 7 draws the action
 * button, and any other selector draws the body text or download progress. Both parts read the
 * same stage state, so one value change switches the button and the body together. The three
 * captured slots must hold different types per selector, and a wrong order fails the casts when
 * the lambda first runs. Each call receives the composer and the change flags and passes them on
 * to the composable content.
 */
package app.ui.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privetro.data.AppVersionInfo
import com.privetro.v2.R

import com.privetro.ComposableSingletons
import navbar.AppDimens

// Shared lambda body; [selector] picks which of the captured lambdas runs.
class UpdateDialogContent(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {
  /**
   * Only the raw MutableState type is checked at runtime, so a state holding the wrong value type
   * slips past these casts and fails only when its value is read.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?, p1: Any?): Any? = when (selector) {
    // This branch expects captured0 to be stage, captured1 to be downloadTrigger and captured2 to
    // be errorMessage.
    7 -> {
      val errorMessage: MutableState<String?>
      val downloadTrigger: MutableState<Int>
      val stage: MutableState<Int>
      stage = (captured0 as MutableState<Int>)
      downloadTrigger = (captured1 as MutableState<Int>)
      errorMessage = (captured2 as MutableState<String?>)
      // The first argument must be a Composer and the second an Int, or invokeComposable throws
      // ClassCastException.
      invokeComposable(p0, p1) {
        // stage drives the whole dialog. -1 shows the update button, -2 shows retry, and
        // 0..100 is download progress (see the else branch). Any other value shows no button.
        if (stage.value == -1) {
          // Not keyed, so the callback keeps the downloadTrigger instance from the first composition.
          val onUpdateClick = remember {
              StateAction<Unit>(downloadTrigger, 27) }
          TextButton(onClick = onUpdateClick, content = { ComposableSingletons.lambda3.invoke(this, currentComposer, 0) })
        } else if (stage.value == -2) {
          // This is also unkeyed, so the retry callback keeps the errorMessage and downloadTrigger
          // instances from the first composition.
          val onRetryClick = remember { DialogActionCallback(7, errorMessage, downloadTrigger) }
          TextButton(onClick = onRetryClick, content = { ComposableSingletons.lambda4.invoke(this, currentComposer, 0) })
        }
      }
    }
    else -> {
      // Every selector other than 7 lands here, with a different slot order: the offered version
      // comes first, then stage, then errorMessage.
      val errorMessage: MutableState<String?>
      val stage: MutableState<Int>
      val offered: AppVersionInfo
      offered = (captured0 as AppVersionInfo)
      stage = (captured1 as MutableState<Int>)
      errorMessage = (captured2 as MutableState<String?>)
      invokeComposable(p0, p1) {
        if (stage.value == -1) {
          val changelogText: String
          val changelog = offered.changelog
          // isBlank treats an empty or whitespace-only changelog as missing, so the built-in
          // prompt text is shown instead.
          changelogText = if (changelog.isBlank()) "有新版本可用，请更新。" else changelog
          Text(text = changelogText)
        } else if (stage.value in 0..100) {
          // The range is inclusive, so 100 draws a full bar. Values such as 101 or -3 match no
          // branch, which leaves the body empty while the button branch also shows nothing.
          Column(Modifier.fillMaxWidth()) {
            // The percentage is mapped to the 0..1 range the indicator takes, e.g. 45 gives 0.45.
            // The value is read inside the lambda, so progress updates re-read the stage.
            LinearProgressIndicator(progress = { stage.value / 100f }, modifier =
                Modifier.fillMaxWidth())
            Spacer(Modifier.height(8.dp))
            // The raw stage integer is shown, so stage 45 reads "45%".
            Text(text = "${stage.value}%", modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp)
          }
        } else if (stage.value == -2) {
          // The fallback text applies only to null. An empty error string is shown as is, which
          // gives a blank line.
          Text(text = errorMessage.value ?: "下载失败，请重试。")
        }
      }
    }
  }

  // Composable content compiles to a (Composer, Int) function; run it through that form.
  @Suppress("UNCHECKED_CAST")
  private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    // Returning Unit lets every selector branch satisfy the Any? result type of invoke.
    return Unit
  }
}
