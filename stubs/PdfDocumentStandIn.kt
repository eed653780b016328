/*
 * Stand-in for the platform's PDF encoder (android.graphics.pdf.PdfDocument), which is native code
 * that Robolectric lacks (stubs/README.md). A Robolectric shadow, named for every run and test in
 * src/test/resources/robolectric.properties: each page the app draws (startPage … finishPage) is
 * drawn on a bitmap of the page's size and written as a page of a real PDF with PDFBox
 * (org.apache.pdfbox:pdfbox, Maven Central, test scope).
 */
package stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import java.awt.image.BufferedImage
import java.io.OutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(PdfDocument::class)
class PdfDocumentStandIn {
    private val pdf = PDDocument()
    private var bitmap: Bitmap? = null

    @Implementation
    protected fun __constructor__() {}

    /** A page on a white bitmap of its size (the platform's Page takes the canvas it draws on). */
    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val page = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        bitmap = page
        return PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }.newInstance(Canvas(page), info)
    }

    /** The page as drawn, as the image of a PDF page of the same size (in points). */
    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        val drawn = bitmap ?: return
        val (w, h) = drawn.width to drawn.height
        val pixels = IntArray(w * h).also { drawn.getPixels(it, 0, w, 0, 0, w, h) }
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, w, h, pixels, 0, w) }
        val pdfPage = PDPage(PDRectangle(w.toFloat(), h.toFloat()))
        pdf.addPage(pdfPage)
        PDPageContentStream(pdf, pdfPage).use { it.drawImage(LosslessFactory.createFromImage(pdf, image), 0f, 0f) }
        bitmap = null
    }

    @Implementation
    protected fun writeTo(out: OutputStream) = pdf.save(out)

    @Implementation
    protected fun close() = pdf.close()
}
