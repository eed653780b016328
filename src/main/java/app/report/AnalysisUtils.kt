/*
 * Wraps a few calls to the shared API client and renders a report, written in a small
 * Markdown-like syntax, into a multi-page A4 PDF in the app's external documents folder. The
 * network helpers are independent suspend functions; activateLicence stores the key in authKey
 * before sending its request. For export, exportAnalysisPdf picks an unused file name through
 * nextPdfFile, and writePdf then draws a header, each report line and a closing disclaimer, page
 * by page. writePdf owns the current page, canvas and vertical position. It hands drawRichText and
 * drawWrappedText a callback that finishes the current page and opens the next, so those helpers
 * never open pages themselves.
 */
package app.report

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.webkit.WebView

import app.cachedb.ApiClientHolder

import com.privetro.data.AppVersionInfo
import com.privetro.data.LicenceActivateRequest
import com.privetro.data.NameWuxingInfo

import java.io.File
import java.io.FileOutputStream

/**
 * The class declares no members of its own; everything lives in the companion and is reached
 * through the class name.
 */
abstract class AnalysisUtils {

    companion object {
        var webView: WebView? = null

        @Volatile
        @JvmField
        var authKey: String = ""

        suspend fun activateLicence(key: String, code: String): Any? {
            // The key is stored before the request is sent and stays stored even if the call or
            // unwrap throws.
            authKey = key
            val response = ApiClientHolder.api.activateLicence(LicenceActivateRequest(code))
            return ApiClientHolder.unwrap(response)
        }

        /**
         * runCatching turns any thrown failure, whether network or parsing, into null, so callers
         * cannot tell a failure from an absent data field.
         */
        suspend fun fetchLatestVersion(): AppVersionInfo? =
            runCatching { ApiClientHolder.api.getLatestVersion().data }.getOrNull()

        suspend fun fetchNameWuxing(name: String): String {
            // unwrap's result is typed as NameWuxingInfo; anything unwrap throws reaches the
            // caller instead of being caught here.
            val info: NameWuxingInfo = ApiClientHolder.unwrap(ApiClientHolder.api.getNameWuxing(name))
            return info.display
        }

        /**
         * 595 by 842 points is the A4 page size in PDF units; the 36-point margin leaves 523
         * points of text width and a usable bottom edge at y = 806.
         */
        private const val PDF_PAGE_WIDTH = 595
        private const val PDF_PAGE_HEIGHT = 842
        private const val PDF_MARGIN = 36f
        /**
         * Baseline-to-baseline distance for one text line; every other vertical spacing is a
         * fraction or multiple of it.
         */
        private const val PDF_LINE_GAP = 22.4f

        @JvmStatic
        fun exportAnalysisPdf(
            context: Context,
            setting: String,
            dateLabel: String,
            reportContent: String,
            baseFileName: String,
            onResult: (Boolean, File?, String?) -> Unit,
        ) {
            // Every failure, including file and PDF errors thrown from writePdf, is reported
            // through onResult with false rather than thrown, and onResult runs on the caller's
            // thread.
            try {
                // Files go under the app-specific external files directory, in an AI_Analysis
                // subfolder.
                val docDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "AI_Analysis")
                docDir.mkdirs()

                val pdfFile = nextPdfFile(docDir, baseFileName)
                writePdf(pdfFile, setting, dateLabel, reportContent)
                onResult(true, pdfFile, null)
            } catch (e: Exception) {
                onResult(false, null, "导出失败: ${e.message}")
            }
        }

        private fun nextPdfFile(dir: File, baseName: String): File {
            // Adds the .pdf extension only when it is missing, matching it case-insensitively.
            val name = if (baseName.endsWith(".pdf", ignoreCase = true)) baseName else "$baseName.pdf"
            val first = File(dir, name)
            // Example: with base "report", "report.pdf" is used if free; otherwise the first free
            // name among "report (1).pdf", "report (2).pdf" and so on is chosen.
            if (!first.exists()) return first
            val stem = name.removeSuffix(".pdf")
            var candidate = first
            for (i in 1..999) {
                candidate = File(dir, "$stem ($i).pdf")
                if (!candidate.exists()) return candidate
            }
            // Reached only when every name up to "(999)" exists; that last name is then returned
            // and its file is overwritten.
            return candidate
        }

        private fun writePdf(file: File, setting: String, dateLabel: String, reportContent: String) {
            val doc = PdfDocument()
            // 595 - 2 × 36 = 523 points of width for text.
            val contentWidth = PDF_PAGE_WIDTH - PDF_MARGIN * 2

            val titlePaint = Paint().apply {
                isAntiAlias = true
                // Colors are opaque ARGB values; toInt is needed because a literal starting with
                // 0xFF is too large for Int and is read as a Long.
                color = 0xFFE60000.toInt()
                textSize = 22f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val subtitlePaint = Paint().apply {
                isAntiAlias = true
                color = 0xFF999999.toInt()
                textSize = 13f
            }
            val heading1Paint = Paint().apply {
                isAntiAlias = true
                color = 0xFFE60000.toInt()
                textSize = 18f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val heading2Paint = Paint().apply {
                isAntiAlias = true
                color = 0xFFD4A843.toInt()
                textSize = 16f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val heading3Paint = Paint().apply {
                isAntiAlias = true
                color = 0xFF555555.toInt()
                textSize = 15f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val bodyPaint = Paint().apply {
                isAntiAlias = true
                color = 0xFF333333.toInt()
                textSize = 14f
            }
            val boldPaint = Paint().apply {
                isAntiAlias = true
                color = 0xFF222222.toInt()
                textSize = 14f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val mutedPaint = Paint().apply {
                isAntiAlias = true
                color = 0xFFD4A843.toInt()
                textSize = 14f
            }
            val footerPaint = Paint().apply {
                isAntiAlias = true
                color = 0xFFB0B0B0.toInt()
                textSize = 11f
            }
            val linePaint = Paint().apply {
                isAntiAlias = true
                color = 0xFFE8E8E8.toInt()
                strokeWidth = 1f
            }
            // A copy of bodyPaint, so the bullet glyph shares the body text's size and color.
            val bulletPaint = Paint(bodyPaint)

            var pageNumber = 1
            var currentPage = doc.startPage(
                PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, pageNumber).create(),
            )
            var currentCanvas = currentPage.canvas
            // Text y values are baselines: the title sits at 58, the subtitle at 91.6, the rule at
            // 118, and body text begins at 140.4.
            var yPos = 58f

            // header
            currentCanvas.drawText(setting, PDF_MARGIN, yPos, titlePaint)
            yPos += PDF_LINE_GAP * 1.5f
            currentCanvas.drawText(dateLabel, PDF_MARGIN, yPos, subtitlePaint)
            yPos += PDF_LINE_GAP + 4f
            currentCanvas.drawLine(PDF_MARGIN, yPos, PDF_PAGE_WIDTH - PDF_MARGIN, yPos, linePaint)
            yPos += PDF_LINE_GAP

            // helper: start a new page
            fun startNewPage(): Canvas {
                // The open page is finished before the next one starts, since PdfDocument allows
                // only one open page at a time.
                doc.finishPage(currentPage)
                pageNumber++
                currentPage = doc.startPage(
                    PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, pageNumber).create(),
                )
                currentCanvas = currentPage.canvas
                // Drawing resumes at the top margin; because currentCanvas and yPos are captured
                // variables, the main loop also draws on the new page after this returns.
                yPos = PDF_MARGIN
                return currentCanvas
            }

            // body — headings, list items, table rows and text with **bold** / *italic* markup
            for (rawLine in reportContent.split("\n")) {
                val line = rawLine.trimEnd()
                // A blank line draws nothing and adds only 0.6 of a line gap, which is 13.44
                // points.
                if (line.isEmpty()) {
                    yPos += PDF_LINE_GAP * 0.6f
                    continue
                }

                // new page if running low
                if (yPos + PDF_LINE_GAP * 2 > PDF_PAGE_HEIGHT - PDF_MARGIN) {
                    startNewPage()
                }

                when {
                    // headings
                    line.startsWith("# ") -> {
                        yPos += PDF_LINE_GAP * 0.4f
                        // The returned position already sits one line gap below the last baseline
                        // drawn, so the extra 0.3 gap only widens the space after the heading.
                        yPos = drawWrappedText(currentCanvas, line.removePrefix("# ").trim(), PDF_MARGIN, yPos, heading1Paint, contentWidth) { startNewPage() }
                        yPos += PDF_LINE_GAP * 0.3f
                    }
                    line.startsWith("## ") -> {
                        yPos += PDF_LINE_GAP * 0.2f
                        yPos = drawWrappedText(currentCanvas, line.removePrefix("## ").trim(), PDF_MARGIN, yPos, heading2Paint, contentWidth) { startNewPage() }
                        yPos += PDF_LINE_GAP * 0.2f
                    }
                    line.startsWith("### ") -> {
                        yPos = drawWrappedText(currentCanvas, line.removePrefix("### ").trim(), PDF_MARGIN, yPos, heading3Paint, contentWidth) { startNewPage() }
                    }

                    // list items — render bullet then the rest inline
                    line.startsWith("- ") || line.startsWith("• ") -> {
                        // Only one marker is stripped: "- " is tried first, then "• ".
                        val cleaned = line.removePrefix("- ").removePrefix("• ").trim()
                        currentCanvas.drawText("•", PDF_MARGIN, yPos, bulletPaint)
                        // Text is indented 14 points past the bullet, so wrapped lines line up
                        // with the first character rather than with the bullet.
                        yPos = drawRichText(currentCanvas, cleaned, PDF_MARGIN + 14f, yPos, bodyPaint, boldPaint, mutedPaint, contentWidth - 14f) { startNewPage() }
                    }

                    // table rows — split by | and try to align columns
                    line.startsWith("|") -> {
                        // Splitting on | and dropping blank cells moves later cells one column
                        // left whenever a cell is empty, and separator rows such as |---|---| are
                        // drawn as a row of dashes.
                        val cells = line.split("|").map { it.trim() }.filter { it.isNotEmpty() }
                        if (cells.isNotEmpty()) {
                            // Columns share the width evenly: three cells get 523 / 3 ≈ 174.3
                            // points each, with 4 points of padding on both sides.
                            val colWidth = contentWidth / cells.size
                            if (yPos + PDF_LINE_GAP * 1.4f > PDF_PAGE_HEIGHT - PDF_MARGIN) {
                                startNewPage()
                            }
                            // row background
                            val rowTop = yPos - PDF_LINE_GAP * 0.8f
                            // The shaded band runs from 0.8 of a gap above the baseline to 0.4 of
                            // a gap below it, which covers one line of text.
                            currentCanvas.drawRect(PDF_MARGIN, rowTop, PDF_PAGE_WIDTH - PDF_MARGIN, yPos + PDF_LINE_GAP * 0.4f, Paint().apply { color = 0xFFF5F0E8.toInt() })
                            for ((k, cell) in cells.withIndex()) {
                                // The returned position is ignored, so a cell that wraps draws its
                                // extra lines below the band, and the row still advances by a
                                // fixed 1.3 gaps.
                                drawWrappedText(currentCanvas, cell, PDF_MARGIN + k * colWidth + 4f, yPos, bodyPaint, colWidth - 8f) { startNewPage() }
                            }
                            yPos += PDF_LINE_GAP * 1.3f
                        }
                    }

                    // plain text with **bold** and *italic* markup
                    else -> {
                        yPos = drawRichText(currentCanvas, line, PDF_MARGIN, yPos, bodyPaint, boldPaint, mutedPaint, contentWidth) { startNewPage() }
                    }
                }
            }

            // disclaimer
            if (yPos + PDF_LINE_GAP * 3 > PDF_PAGE_HEIGHT - PDF_MARGIN) {
                startNewPage()
            }
            yPos += PDF_LINE_GAP
            currentCanvas.drawLine(PDF_MARGIN, yPos, PDF_PAGE_WIDTH - PDF_MARGIN, yPos, linePaint)
            yPos += PDF_LINE_GAP
            // A fixed disclaimer is drawn in the small grey footer paint after the report body.
            currentCanvas.drawText("本分析仅供兴趣参考，不构成任何决策依据 | 龙门八字", PDF_MARGIN, yPos, footerPaint)

            // The last page must be finished before writeTo; close in finally frees the document
            // even if writing fails, and the exception then reaches exportAnalysisPdf.
            doc.finishPage(currentPage)
            try { FileOutputStream(file).use { doc.writeTo(it) } } finally { doc.close() }
        }

        /**
         * Draw text with **bold** and *italic* inline markup, wrapping per character.
         * Returns updated yPos after drawing.
         */
        private fun drawRichText(
            canvas: Canvas,
            text: String,
            x: Float,
            startY: Float,
            regularPaint: Paint,
            boldPaint: Paint,
            italicPaint: Paint,
            maxWidth: Float,
            onPageBreak: () -> Canvas,
        ): Float {
            // split into segments: (text, bold, italic)
            data class Seg(val text: String, val bold: Boolean, val italic: Boolean)

            val segments = mutableListOf<Seg>()
            // The bold alternative is tried first, so "**b**" is not read as italic; both
            // quantifiers are lazy, so a span ends at the nearest closing marker, and an unpaired
            // * stays plain text.
            val pattern = Regex("""\*\*(.+?)\*\*|\*(.+?)\*""")
            var lastEnd = 0
            // Example: "a **b** c" gives plain "a ", bold "b" and plain " c".
            for (m in pattern.findAll(text)) {
                if (m.range.first > lastEnd) {
                    segments.add(Seg(text.substring(lastEnd, m.range.first), false, false))
                }
                val boldText = m.groupValues[1]
                val italicText = m.groupValues[2]
                // The group that did not take part in the match comes back as an empty string,
                // which is how this branch tells bold from italic.
                if (boldText.isNotEmpty()) {
                    segments.add(Seg(boldText, true, false))
                } else if (italicText.isNotEmpty()) {
                    segments.add(Seg(italicText, false, true))
                }
                lastEnd = m.range.last + 1
            }
            if (lastEnd < text.length) {
                segments.add(Seg(text.substring(lastEnd), false, false))
            }

            // now render char-by-char with wrapping
            var curCanvas = canvas
            var curX = x
            var curY = startY

            for (seg in segments) {
                val paint = when {
                    seg.bold -> boldPaint
                    // Italic spans use the muted gold paint, so they change color but not slant.
                    seg.italic -> italicPaint
                    else -> regularPaint
                }
                // Wrapping is per character, which suits text without spaces such as Chinese;
                // Latin words can split mid-word.
                for (ch in seg.text.toCharArray()) {
                    val charWidth = paint.measureText(ch.toString())
                    // Example: at 14 points, characters about 14 points wide fit roughly 37 times
                    // into 523 points before the line wraps.
                    if (curX + charWidth > x + maxWidth) {
                        curY += PDF_LINE_GAP
                        // A page break is checked only when a line wraps; the first line relies on
                        // the caller having left enough room.
                        if (curY > PDF_PAGE_HEIGHT - PDF_MARGIN) {
                            curCanvas = onPageBreak()
                            curY = PDF_MARGIN
                            curX = x
                        } else {
                            curX = x
                        }
                    }
                    curCanvas.drawText(ch.toString(), curX, curY, paint)
                    curX += charWidth
                }
            }

            // The result sits one gap below the last baseline, ready for the next line.
            return curY + PDF_LINE_GAP
        }

        /**
         * Uses the same per-character wrapping and page-break rule as drawRichText, but with a
         * single paint and no markup parsing.
         */
        private fun drawWrappedText(
            canvas: Canvas,
            text: String,
            x: Float,
            startY: Float,
            paint: Paint,
            maxWidth: Float,
            onPageBreak: () -> Canvas,
        ): Float {
            var curCanvas = canvas
            var curX = x
            var curY = startY
            for (ch in text.toCharArray()) {
                val charWidth = paint.measureText(ch.toString())
                if (curX + charWidth > x + maxWidth) {
                    curY += PDF_LINE_GAP
                    if (curY > PDF_PAGE_HEIGHT - PDF_MARGIN) {
                        curCanvas = onPageBreak()
                        curY = PDF_MARGIN
                        curX = x
                    } else {
                        curX = x
                    }
                }
                curCanvas.drawText(ch.toString(), curX, curY, paint)
                curX += charWidth
            }
            return curY + PDF_LINE_GAP
        }
    }
}
