/*
 * Copies the text held in textState to the system clipboard and confirms with a short toast. The
 * value is read when the action runs, not when it is built, so it copies whatever the state holds
 * at click time; the cast to String fails at run time if the state holds another type.
 */
package app.ui.chart;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClipboardCopyAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState textState;

    @Override
    public final Object invoke() {
        // Only the clip label differs: kind 0 uses one label, and every other kind value,
        // negatives included, falls to the default branch with the second label.
        switch (kind) {
            case 0:
                Context context = this.context;
                ((ClipboardManager)context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("AI解卦", (String)textState.getValue()));
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
            default:
                Context context2 = this.context;
                Object systemService = context2.getSystemService("clipboard");
                systemService.getClass();
                ClipboardManager clipboardManager2 = (ClipboardManager)systemService;
                ClipData clipData2 = ClipData.newPlainText("AI分析", (String)textState.getValue());
                clipboardManager2.setPrimaryClip(clipData2);
                Toast.makeText(context2, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    public ClipboardCopyAction(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.textState = state;
    }
}
