/*
 * Renders the detail sheet for one hexagram line: a header, the line text if there is any, then
 * labelled rows drawn from the line's LineNajia data. lineIndex is zero-based, and each title and
 * table lookup adds one, so index 0 reads entry 1. When detail is null, only the header (title and
 * yin/yang label, plus 动 for moving lines) and the line text appear. Rows go through detailRow,
 * and a missing table key falls back to an empty explanation.
 */
package app.ui.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import divination.HexagramResult
import divination.HexagramTables
import divination.LineNajia
import divination.YinYang
import app.ui.chart.DivinationComponents.detailRow
import app.ui.theme.AppColors
import util.LineNames

/** 某爻详情：爻名/动/世应/爻辞/六亲/纳甲/六神/爻位/旬空/旺衰/日辰/神煞/伏神 */
class LineDetailContent(
    val lineIndex: Int,
    val yaoType: YinYang,
    val detail: LineNajia?,
    val result: HexagramResult,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The parts are joined with " · ", for example title · label · 动 · 世. 动 is added only
            // for OLD_YANG and OLD_YIN, and 世/应 only when detail exists.
            val header = buildList {
                add(LineNames.lineTitle(lineIndex + 1, yaoType.isYang()))
                add(yaoType.label)
                if (yaoType == YinYang.OLD_YANG || yaoType == YinYang.OLD_YIN) add("动")
                detail?.let {
                    if (it.isShi) add("世")
                    if (it.isYing) add("应")
                }
            }.joinToString(" · ")
            Text(header, color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(color = Color(0xFFE0E0E0))
            Spacer(Modifier.height(10.dp))
            // Line texts are keyed from 1. A missing key gives "", and then the whole text block
            // and its spacing are skipped.
            val yaoCi = result.yaoCi[lineIndex + 1] ?: ""
            if (!yaoCi.isBlank()) {
                Text("爻辞", color = AppColors.body, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(3.dp))
                Text(yaoCi, color = AppColors.body, fontSize = 13.sp, lineHeight = 20.sp)
                Spacer(Modifier.height(12.dp))
            }
            // Every row below needs detail. With null, the sheet ends after the divider and line
            // text.
            detail?.let { d ->
                val shenSha = d.shenSha
                val isMonthPo = d.isMonthPo
                val monthState = d.monthState
                val daySpecial = d.daySpecial
                val dayRelation = d.dayRelation
                detailRow("六亲", d.liuQin, HexagramTables.kinRelations[d.liuQin] ?: "")
                detailRow("纳甲", d.pillarLabel())
                detailRow("六神", d.liuShen, HexagramTables.sixAnimals[d.liuShen] ?: "", wrap = true)
                detailRow("爻位", HexagramTables.yaoName(lineIndex + 1), HexagramTables.yaoPositions[lineIndex + 1] ?: "", wrap = true)
                detailRow("旬空", if (d.isXunKong) "是" else "否")
                // There are three cases. If a state is present, the row reads "state（explanation）·
                // 月破" or "· 不受月破". If only the month-broken flag is set, it reads just 月破. If
                // neither holds, the row is left out.
                if (!monthState.isBlank()) {
                    val po = if (isMonthPo) "月破" else "不受月破"
                    detailRow("旺衰", "$monthState（${HexagramTables.monthStates[monthState] ?: ""}）· $po")
                } else if (isMonthPo) {
                    detailRow("旺衰", "月破")
                }
                // The row appears if either day field is non-blank. Names are joined with " · "
                // and explanations with "；", and blank explanations are dropped. So with only
                // daySpecial set, the row shows one name and at most one explanation.
                if (!dayRelation.isBlank() || !daySpecial.isBlank()) {
                    val names = mutableListOf<String>()
                    val parts = mutableListOf<String>()
                    if (!dayRelation.isBlank()) {
                        names.add(dayRelation)
                        HexagramTables.dayStates[dayRelation].orEmpty().also { if (it.isNotBlank()) parts.add(it) }
                    }
                    if (!daySpecial.isBlank()) {
                        names.add(daySpecial)
                        HexagramTables.movingStates[daySpecial].orEmpty().also { if (it.isNotBlank()) parts.add(it) }
                    }
                    detailRow("日辰", names.joinToString(" · "), parts.joinToString("；"), wrap = true)
                }
                if (shenSha.isNotEmpty()) {
                    val names = shenSha.joinToString("、")
                    // All names are listed, but only entries with a non-blank table value add an
                    // explanation, so details can be shorter than the name list or empty.
                    val details = shenSha.map { HexagramTables.spiritStars[it].orEmpty() }.filter { it.isNotBlank() }.joinToString("；")
                    detailRow("神煞", names, details, wrap = true)
                }
                // Only added when a hidden line exists. Stem, branch and element are joined with
                // no separator after the kin name.
                d.fuShen?.let { fs ->
                    detailRow("伏神", "${fs.liuQin} ${fs.tianGan}${fs.diZhi}${fs.wuXing}", "伏于本爻（${HexagramTables.yaoName(lineIndex + 1)}）之下", wrap = true)
                }
            }
        }
    }
}
