package share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Sharing of the files the app writes. */
object FileSharing {
    /** Offers [file] (a PDF) to other apps through the app's file provider, under the chooser [title]. */
    @JvmStatic
    fun shareFile(context: Context, file: File, title: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
