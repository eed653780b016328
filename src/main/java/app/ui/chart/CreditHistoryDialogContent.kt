/*
 * Renders the body of a credit-history dialog entirely from three caller-supplied inputs: a
 * loading flag, an error message and a balance response. Loading takes priority over the message,
 * and the message takes priority over the response. When loading is false and both are null, only
 * the title and the close button appear. The only state the composable keeps is the list's scroll
 * position, so the caller must change the inputs for anything else on screen to change.
 */
package app.ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.privetro.data.CreditBalanceResponse
import com.privetro.data.CreditConsumptionItem

/**
 * The retry and close callbacks are handed straight to buttons, so this composable never clears
 * the message or hides itself.
 */
@Composable
fun CreditHistoryDialogContent(
    loading: Boolean,
    message: String?,
    response: CreditBalanceResponse?,
    closeAction: () -> Unit,
    retryAction: () -> Unit
) {
    // The card fills the width minus 24dp on each side, so a 360dp-wide window gives a 312dp card.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        shadowElevation = 8.dp
    ) {
        // spacedBy puts 12dp between every direct child, including each separate element a state
        // branch emits, such as the summary row, the list header and the list.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title sits outside the state branches, so it shows in every state.
            Text(
                text = "积分消费记录",
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The fixed 120dp box stops the card from shrinking to just the title and button while
            // data loads.
            if (loading) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = AppColors.Primary)
                }
            } else if (message != null) {
                // This inner column has no spacing of its own, so the spacer alone sets the 12dp
                // gap between the message and the retry button.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = message,
                        color = AppColors.Primary,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Tapping retry only calls retryAction; the message stays until the caller
                    // passes null or sets loading.
                    TextButton(onClick = retryAction) {
                        Text("重试")
                    }
                }
            } else if (response != null) {
                // The list is read once and used both for the empty check and for the loop below.
                val items: List<CreditConsumptionItem> = response.recentConsumptions
                // The three columns show the remaining, used and total credits from left to right. SpaceEvenly gives them
                // equal gaps whatever the width of each number.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(8.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "剩余积分",
                            fontSize = 12.sp,
                            color = AppColors.TextSecondary
                        )
                        Text(
                            text = response.remainCredits.toString(),
                            color = AppColors.Accent,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "已使用",
                            fontSize = 12.sp,
                            color = AppColors.TextSecondary
                        )
                        Text(
                            text = response.usedCredits.toString(),
                            color = AppColors.TextPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "累计获得",
                            fontSize = 12.sp,
                            color = AppColors.TextSecondary
                        )
                        Text(
                            text = response.totalCredits.toString(),
                            color = AppColors.TextPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // An empty list replaces both the "recent records" header and the list with a
                // placeholder in an 80dp box, while the summary row above still shows.
                if (items.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(80.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "暂无消费记录",
                            color = AppColors.TextSecondary,
                            fontSize = 14.sp
                        )
                    }
                } else {
                    Text(
                        text = "最近记录",
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // heightIn lets the list grow with its items until it reaches 300dp, then
                    // verticalScroll takes over. For example, a few short rows take only their
                    // natural height, while many rows are clipped at 300dp and scroll. The
                    // remembered scroll position is dropped whenever this branch leaves the
                    // composition, for example when loading turns true again.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 300.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Items appear in list order, and because this is a plain Column, every
                        // row is composed even when it is scrolled out of view.
                        for (item in items) {
                            ConsumptionRow(item)
                        }
                    }
                }
            }
            // The close button sits outside the state branches, so the dialog can be closed while
            // loading, after an error, or with data shown.
            Button(
                onClick = closeAction,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.Primary,
                    contentColor = Color.White
                )
            ) {
                Text("关闭")
            }
        }
    }
}
