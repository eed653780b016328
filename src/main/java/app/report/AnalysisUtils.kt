package app.report

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Environment
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import app.cachedb.ApiClientHolder

import com.privetro.data.AppVersionInfo
import com.privetro.data.LicenceActivateRequest
import com.privetro.data.NameWuxingInfo

import s3.j_2
import u0.d_2
import u0.f_2
import v2.m_2

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Modifier
import java.security.InvalidKeyException
import java.util.Collections

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

abstract class AnalysisUtils {

    abstract fun casListener(future: x.g, update: x.c_2): Boolean

    abstract fun casValue(future: x.g, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: x.g, expect: x.f_2?, update: x.f_2?): Boolean

    abstract fun putNext(waiter: x.f_2, next: x.f_2?)

    abstract fun putThread(waiter: x.f_2, thread: Thread?)

    companion object {
        var webView: WebView? = null

        @Volatile
        var authKey: String = ""

        @Composable
        fun LifecycleStartEffect(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: LifecycleOwner = f_2.a.current,
            effects: d_2.() -> Any?,
        ) {
            // A new scope is made when either key or the owner changes, which also restarts the
            // DisposableEffect keyed on it below.
            val scope = remember(key1, key2, lifecycleOwner) { d_2(lifecycleOwner.lifecycle) }
            LifecycleStartEffectImpl(lifecycleOwner, scope, effects)
        }

        @Composable
        fun LifecycleStartEffectImpl(
            lifecycleOwner: LifecycleOwner,
            scope: d_2,
            effects: d_2.() -> Any?,
        ) {
            DisposableEffect(lifecycleOwner, scope) {
                // run the effects each time the lifecycle reaches STARTED
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) {
                        scope.effects()
                    }
                }
                // addObserver replays events up to the current state, so an owner that is already
                // started runs the effects at once.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on dispose stops effects from a stale scope or owner.
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }

        fun subarrayContentToString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            thisCollection: r3.i_2,
        ): String {
            // The capacity is only an estimate and the builder grows past it. A length of 0 gives
            // "[]".
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // A collection that holds itself prints a marker instead of recursing into its own
                // toString. Example: [a, itself] gives "[a, (this Collection)]".
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        suspend fun activateLicence(key: String, code: String): Any? {
            // The key is set before the request and stays set even when the call fails; @Volatile
            // makes the write visible to other threads.
            authKey = key
            val response = ApiClientHolder.api.activateLicence(LicenceActivateRequest(code))
            return ApiClientHolder.unwrap(response)
        }

        fun finishSetBuilder(builder: j_2): j_2 {
            builder.b.b()
            // An empty builder is not returned; j_2.c is returned in its place.
            if (builder.size > 0) {
                return builder
            }
            return j_2.c
        }

        @Throws(InvalidKeyException::class)
        fun computeHkdf(
            macAlgorithm: String,
            ikm: ByteArray,
            salt: ByteArray,
            info: ByteArray,
            size: Int,
        ): ByteArray? {
            val mac = m_2.c.a.a(macAlgorithm) as Mac
            // HKDF output is capped at 255 blocks, so the one-byte counter below never wraps.
            // Example: a 32-byte MAC allows at most 8160 bytes.
            if (size > mac.macLength * 255) {
                p4.d0.i("size too large")
                return null
            }
            // An empty salt is replaced by a key of macLength zero bytes, so the extract step
            // always has a key.
            if (salt.isEmpty()) {
                mac.init(SecretKeySpec(ByteArray(mac.macLength), macAlgorithm))
            } else {
                mac.init(SecretKeySpec(salt, macAlgorithm))
            }
            // Extract step: the pseudorandom key is the HMAC of ikm, keyed with the salt.
            val prk = mac.doFinal(ikm)
            val result = ByteArray(size)
            mac.init(SecretKeySpec(prk, macAlgorithm))
            var block = ByteArray(0)
            var counter = 1
            var position = 0
            // Expand step: each block is HMAC(prk, previous block || info || counter), and the
            // first block has an empty previous. Example: a 32-byte MAC with size 80 copies two
            // full blocks (64 bytes), then 16 bytes of the third.
            while (true) {
                mac.update(block)
                mac.update(info)
                // The counter starts at 1 and is at most 255 here; toByte keeps 255 as the byte
                // 0xFF.
                mac.update(counter.toByte())
                block = mac.doFinal()
                // The last block is copied only partly after the loop. A size of 0 still computes
                // one block and copies nothing.
                if (block.size + position >= size) {
                    break
                }
                System.arraycopy(block, 0, result, position, block.size)
                position += block.size
                counter++
            }
            System.arraycopy(block, 0, result, position, size - position)
            return result
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, because the bound is exclusive.
            if (toIndex <= size) {
                return
            }
            i2.o.f(") is greater than size (", toIndex, size, "toIndex (")
        }

        fun createViewModel(modelClass: Class<*>): ViewModel? {
            val constructor = try {
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                androidx.compose.animation.d_2.h("Cannot create an instance of ", modelClass, e)
                return null
            }
            // A non-public constructor throws, while a missing or failing constructor returns
            // null.
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            return try {
                constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                androidx.compose.animation.d_2.h("Cannot create an instance of ", modelClass, e)
                null
            } catch (e: IllegalAccessException) {
                androidx.compose.animation.d_2.h("Cannot create an instance of ", modelClass, e)
                null
            }
        }

        suspend fun fetchLatestVersion(): AppVersionInfo? =
            runCatching { ApiClientHolder.api.getLatestVersion().data }.getOrNull()

        suspend fun fetchNameWuxing(name: String): String {
            val info: NameWuxingInfo = ApiClientHolder.unwrap(ApiClientHolder.api.getNameWuxing(name))
            return info.display
        }

        fun findPolymorphicDeserializer(
            serializer: y4.e_2,
            decoder: b5.a_2,
            className: String?,
        ): y4.b_2 {
            val module = decoder.b()
            val baseClass = serializer.a
            // Lookup by serial name first, then the default provider for the base class, which may
            // get a null name.
            val named = (module.d[baseClass] as Map<*, *>?)?.get(className) as? KSerializer<*>
            val found = if (named != null) {
                named as y4.b_2
            } else {
                val provider = (module.e as Map<*, *>)[baseClass] as? (String?) -> Any?
                provider?.invoke(className) as y4.b_2?
            }
            return found ?: c5.t0_2.i(className, baseClass)
        }

        fun findPolymorphicSerializer(
            serializer: y4.e_2,
            encoder: Encoder,
            value: Any,
        ): y4.i_2 {
            val module = encoder.b()
            val baseClass = serializer.a
            var found: y4.i_2? = null
            if ((baseClass as kotlin.jvm.internal.g).d(value)) {
                // Lookup uses the exact runtime class as the key, so a subclass of a registered
                // class is not matched here.
                found = (module.b[baseClass] as Map<*, *>?)?.get(value::class) as? y4.i_2
                if (found == null) {
                    val provider = module.c[baseClass] as? (Any) -> Any?
                    found = provider?.invoke(value) as y4.i_2?
                }
            }
            if (found == null) {
                val valueClass = value::class
                c5.t0_2.i(valueClass.simpleName ?: valueClass.toString(), baseClass)
            }
            return found
        }

        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            val info =
                context.packageManager.getActivityInfo(
                    componentName,
                    if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072,
                )
            // The manifest attribute wins; the support-library meta-data is the fallback.
            info.parentActivityName?.let { return it }

            val metaData = info.metaData ?: return null
            var parentActivity = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A name starting with '.' is relative to the app package and is made fully qualified.
            if (parentActivity[0] == '.') {
                parentActivity = context.packageName + parentActivity
            }
            return parentActivity
        }

        fun getParentIntent(context: Context, componentName: ComponentName): Intent? {
            val parentActivityName = getParentActivityName(context, componentName) ?: return null
            // The parent is resolved in the child's package, not the calling context's.
            val parentComponentName = ComponentName(componentName.packageName, parentActivityName)
            // A parent that has no parent of its own is opened as a main/launcher activity.
            return if (getParentActivityName(context, parentComponentName) == null) {
                Intent.makeMainActivity(parentComponentName)
            } else {
                Intent().setComponent(parentComponentName)
            }
        }

        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // toIndex is exclusive, and fromIndex == toIndex clears nothing.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        fun singletonSet(element: Any?): Set<Any?> = Collections.singleton(element)

        // A4 in PDF points (72 per inch). The content width is 595 - 2 × 36 = 523.
        private const val PDF_PAGE_WIDTH = 595
        private const val PDF_PAGE_HEIGHT = 842
        private const val PDF_MARGIN = 36f
        private const val PDF_LINE_GAP = 22.4f

        fun exportAnalysisPdf(
            context: Context,
            setting: String,
            dateLabel: String,
            reportContent: String,
            baseFileName: String,
            onResult: (Boolean, File?, String?) -> Unit,
        ) {
            try {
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
            // ".pdf" is added only when the name does not already end with it in any letter case.
            val name = if (baseName.endsWith(".pdf", ignoreCase = true)) baseName else "$baseName.pdf"
            val first = File(dir, name)
            if (!first.exists()) return first
            val stem = name.removeSuffix(".pdf")
            var candidate = first
            // Existing files are kept; the next free "name (n).pdf" is used, starting at 1.
            for (i in 1..999) {
                candidate = File(dir, "$stem ($i).pdf")
                if (!candidate.exists()) return candidate
            }
            return candidate
        }

        private fun writePdf(file: File, setting: String, dateLabel: String, reportContent: String) {
            val doc = PdfDocument()
            val contentWidth = PDF_PAGE_WIDTH - PDF_MARGIN * 2

            val titlePaint = Paint().apply {
                isAntiAlias = true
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
            val bulletPaint = Paint(bodyPaint)

            var pageNumber = 1
            var currentPage = doc.startPage(
                PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, pageNumber).create(),
            )
            var currentCanvas = currentPage.canvas
            // Baseline of the title on page 1; later pages start at the margin instead.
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
                // PdfDocument allows only one open page, so the current one is finished before the
                // next starts.
                doc.finishPage(currentPage)
                pageNumber++
                currentPage = doc.startPage(
                    PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, pageNumber).create(),
                )
                currentCanvas = currentPage.canvas
                yPos = PDF_MARGIN
                return currentCanvas
            }

            // body — headings, list items, table rows and text with **bold** / *italic* markup
            for (rawLine in reportContent.split("\n")) {
                val line = rawLine.trimEnd()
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
                        val cleaned = line.removePrefix("- ").removePrefix("• ").trim()
                        // The bullet sits at the margin, and the text is indented 14 points after
                        // it.
                        currentCanvas.drawText("•", PDF_MARGIN, yPos, bulletPaint)
                        yPos = drawRichText(currentCanvas, cleaned, PDF_MARGIN + 14f, yPos, bodyPaint, boldPaint, mutedPaint, contentWidth - 14f) { startNewPage() }
                    }

                    // table rows — split by | and try to align columns
                    line.startsWith("|") -> {
                        val cells = line.split("|").map { it.trim() }.filter { it.isNotEmpty() }
                        if (cells.isNotEmpty()) {
                            // Columns share the width equally. Example: 3 cells give about 174
                            // points each, with 166 for text after 4 points of padding on each
                            // side.
                            val colWidth = contentWidth / cells.size
                            if (yPos + PDF_LINE_GAP * 1.4f > PDF_PAGE_HEIGHT - PDF_MARGIN) {
                                startNewPage()
                            }
                            // row background
                            val rowTop = yPos - PDF_LINE_GAP * 0.8f
                            currentCanvas.drawRect(PDF_MARGIN, rowTop, PDF_PAGE_WIDTH - PDF_MARGIN, yPos + PDF_LINE_GAP * 0.4f, Paint().apply { color = 0xFFF5F0E8.toInt() })
                            for ((k, cell) in cells.withIndex()) {
                                // The returned y is ignored, so a row always advances 1.3 gaps
                                // even if a cell wraps.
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
            currentCanvas.drawText("本分析仅供兴趣参考，不构成任何决策依据 | 龙门八字", PDF_MARGIN, yPos, footerPaint)

            // The last page must be finished before writeTo, and close comes after writing.
            doc.finishPage(currentPage)
            FileOutputStream(file).use { doc.writeTo(it) }
            doc.close()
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
            // Bold is tried first, so "**" is not read as two italic markers. Non-greedy groups
            // close at the nearest marker. Example: "a **b** *c*" gives "a ", bold "b", " ",
            // italic "c".
            val pattern = Regex("""\*\*(.+?)\*\*|\*(.+?)\*""")
            var lastEnd = 0
            for (m in pattern.findAll(text)) {
                // Text between matches, and after the last one, is kept as plain segments.
                if (m.range.first > lastEnd) {
                    segments.add(Seg(text.substring(lastEnd, m.range.first), false, false))
                }
                val boldText = m.groupValues[1]
                val italicText = m.groupValues[2]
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
                    // Italic segments use the given paint as-is; the exportAnalysisPdf call sites
                    // pass the gold muted paint, with no slant.
                    seg.italic -> italicPaint
                    else -> regularPaint
                }
                // Wrapping goes per character, so text without spaces, such as Chinese, still
                // breaks at the width.
                for (ch in seg.text.toCharArray()) {
                    val charWidth = paint.measureText(ch.toString())
                    if (curX + charWidth > x + maxWidth) {
                        curY += PDF_LINE_GAP
                        // A wrap past the bottom margin moves the rest onto a new page, starting
                        // at the top margin.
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

            // Returns the baseline for the next line, one gap below the last drawn line.
            return curY + PDF_LINE_GAP
        }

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
            // Same per-character wrapping as drawRichText, with a single paint and no markup.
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
