// A branch of UpdateDialogContent's merged class, selector 5: the button row of a notebook-create
// dialog. Nothing in the app shows that dialog, and it needs a DialogActionCallback form and
// ButtonSlots that exist nowhere, so it is not built (tools/not-built.txt).
package app.ui.chart

  override fun invoke(p0: Any?, p1: Any?): Any? = when (selector) {
    // Bottom navigation bar. Tapping a tab passes that tab to onSelect. The highlight follows
    // `selected`, so it changes only when the caller passes a new value.
    5 -> {
      val onConfirm: () -> Unit
      val onDismiss: () -> Unit
      val showNotebookCreate: MutableState<Int>
      showNotebookCreate = (captured0 as MutableState<Int>)
      onDismiss = (captured1 as () -> Unit)
      onConfirm = (captured2 as () -> Unit)
      invokeComposable(p0, p1) {
        Row {
          // Keyed on both captures, so the callback is rebuilt when either the state or onDismiss
          // changes.
          val onDismissClick = remember(showNotebookCreate, onDismiss) {
              DialogActionCallback(onDismiss, showNotebookCreate, 0) }
          TextButton(onClick = onDismissClick, content = ButtonSlots.dismissContent)
          TextButton(onClick = onConfirm, content = ButtonSlots.confirmContent)
        }
      }
    }
  }
