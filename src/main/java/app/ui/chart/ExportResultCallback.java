/*
 * Handles the result of a PDF export. On success it toasts the file name and opens a share flow
 * for the file. Otherwise it toasts the error message.
 */
package app.ui.chart;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import share.FileSharing;

public final class ExportResultCallback implements Function3 {
    public final int kind;
    public final Context context;

    public ExportResultCallback(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object success, Object exportedFile, Object errorMessage) {
        int kind = this.kind;
        boolean succeeded = ((Boolean) success).booleanValue();
        File file = (File) exportedFile;
        Context context = this.context;
        // Both conditions are needed. A reported success with a null file, such as (true, null,
        // null), falls through to the failure toast with the fallback text.
        if (succeeded && file != null) {
            switch (kind) {
                // kind 0 and any other value differ only in the chooser title passed to
                // FileSharing.
                case 0:
                    Toast.makeText(context, "PDF 已生成: " + file.getName(), Toast.LENGTH_SHORT).show();
                    FileSharing.shareFile(context, file, "分享 AI 解卦");
                    return Unit.INSTANCE;
                default:
                    Toast.makeText(context, "PDF 已生成: " + file.getName(), Toast.LENGTH_SHORT).show();
                    FileSharing.shareFile(context, file, "分享 AI 解读");
                    return Unit.INSTANCE;
            }
        }
        // Failure messages use LENGTH_LONG, and a null errorMessage is replaced by the fixed
        // fallback text.
        Toast.makeText(context, ((String) errorMessage) != null ? (String) errorMessage : "导出失败", Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
