/*
 * Renders a static, scrollable about page: a top bar with a back arrow and title, then titled text
 * sections built from four small composables. AboutScreen lays out the header row and a scrolling
 * content column. SectionTitle, SectionBody, FeatureItem and ValueItem each emit styled blocks
 * into whichever Column calls them, and they rely on that parent to stack them vertically. The
 * only state is the remembered scroll position. The system back gesture and a tap on the arrow
 * both call the same onBack lambda.
 */
package app.ui.chart

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun AboutScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // While this screen is composed, the system back gesture calls onBack instead of the default
    // back behaviour, matching the on-screen arrow.
    BackHandler(onBack = onBack)

    // The caller's modifier comes first in the chain, so its constraints apply before fillMaxSize
    // and the white background.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部栏
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This 44dp square is the tap target, larger than the arrow glyph inside it, and a tap
            // anywhere in it calls onBack.
            Box(
                modifier = Modifier.size(44.dp).clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "‹",
                    color = AppColors.textPrimary,
                    fontSize = 28.sp
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "关于我们",
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 内容区域
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // In the column above, verticalScroll comes before padding, so the 24dp side and 8dp
            // vertical insets scroll with the content instead of staying fixed.
            Spacer(modifier = Modifier.height(8.dp))

            // 应用信息
            Text(
                text = "关于「星河命理」",
                color = AppColors.accent,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The version label is a string literal and is not read from build information.
            Text(
                text = "v1.6.5 (39)",
                color = AppColors.textSecondary,
                fontSize = 13.sp
            )

            // Sections are separated by 20dp spacers, and SectionTitle adds its own 10dp gap below
            // each heading.
            Spacer(modifier = Modifier.height(20.dp))

            SectionTitle("简介")
            SectionBody(
                "星河命理是一款专注于传统命理与现代数据可视化相结合的移动应用。" +
                "我们以紫微斗数排盘为核心，融合八字命理与 AI 智能解读，" +
                "致力于为用户提供专业、清晰、有温度的命理分析工具。" +
                "无论你是初涉命理的爱好者，还是资深研究者，" +
                "星河命理都能帮助你更直观地理解命盘，探索命运的轨迹。"
            )

            Spacer(modifier = Modifier.height(20.dp))

            SectionTitle("核心功能")
            // Each FeatureItem or ValueItem has 4dp of vertical padding and a trailing 6dp spacer,
            // so two consecutive items sit 4 + 6 + 4 = 14dp apart.
            FeatureItem("智能排盘", "基于精准的农历算法，支持公历/农历双模式排盘，一键生成完整命盘")
            FeatureItem("八字详批", "展示四柱八字、十神、藏干、纳音、神煞等完整命理信息")
            FeatureItem("AI 流月流年", "结合大运、流年、流月多层时间维度，AI 深度解读运势走向")
            FeatureItem("多命盘管理", "支持保存、搜索、对比多个命盘，方便长期追踪与研究")

            Spacer(modifier = Modifier.height(20.dp))

            SectionTitle("我们的坚持")
            ValueItem("仅供参考", "命理分析为兴趣参考，不替代法律、医疗、投资等专业判断")
            ValueItem("隐私优先", "所有排盘计算在本地完成，您的出生数据绝不上传至任何服务器")
            ValueItem("数据最小化", "仅收集必要的账号信息，不追踪、不售卖您的个人数据")

            Spacer(modifier = Modifier.height(20.dp))

            SectionTitle("致谢")
            SectionBody(
                "感谢以下开源项目与社区的支持：" +
                "iztro 紫微斗数排盘引擎、" +
                "Jetpack Compose 现代 UI 框架、" +
                "Material 3 设计语言、" +
                "以及所有为传统文化数字化做出贡献的开发者们。"
            )

            Spacer(modifier = Modifier.height(20.dp))

            SectionTitle("版权信息")
            SectionBody("© 2024-2026 星河命理团队  保留所有权利")

        }
    }
}

// ==================== 区块组件 ====================

@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        color = AppColors.accent,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    // This spacer is emitted as a sibling after the Text rather than inside it, so the gap only
    // appears when the parent stacks its children vertically.
    Spacer(modifier = Modifier.height(10.dp))
}

@Composable
fun SectionBody(text: String) {
    // A 22sp line height on 14sp text gives multi-line paragraphs extra leading.
    Text(
        text = text,
        color = AppColors.textPrimary,
        fontSize = 14.sp,
        lineHeight = 22.sp
    )
}

@Composable
fun FeatureItem(title: String, description: String) {
    Row(modifier = Modifier.padding(vertical = 4.dp)) {
        // The bullet has a fixed 16dp width, so wrapped title and description lines stay aligned
        // with each other rather than flowing back under the bullet.
        Text(
            text = "·",
            color = AppColors.accent,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(16.dp)
        )
        Column {
            Text(
                text = title,
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = description,
                color = AppColors.textSecondary,
                fontSize = 12.sp,
                lineHeight = 18.sp
            )
        }
    }
    // This spacer sits outside the Row, which adds 6dp below the item's padding to separate it
    // from the next entry.
    Spacer(modifier = Modifier.height(6.dp))
}

@Composable
fun ValueItem(title: String, description: String) {
    // This layout repeats FeatureItem exactly, so a style change made in one of the two does not
    // carry over to the other.
    Row(modifier = Modifier.padding(vertical = 4.dp)) {
        Text(
            text = "·",
            color = AppColors.accent,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(16.dp)
        )
        Column {
            Text(
                text = title,
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = description,
                color = AppColors.textSecondary,
                fontSize = 12.sp,
                lineHeight = 18.sp
            )
        }
    }
    Spacer(modifier = Modifier.height(6.dp))
}
