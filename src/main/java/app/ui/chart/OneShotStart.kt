// A branch of DispatchingAction, kind 21: a one-shot start that
// launches actions.CoarseNoteRowUpdater in the view model's scope. That class exists nowhere and
// nothing shows its job, so this is not built (tools/not-built.txt).
package app.ui.chart

import actions.CoarseNoteRowUpdater
import androidx.lifecycle.l0
import coroutines.CoroutineBuilders

            21 -> {
                val viewModel = receiver as AuthViewModel
                val started = argument as MutableState<Any?>
                // The flag is set before launch, so a later call sees true and does not launch
                // again while the state stays true.
                if (!(started.value as Boolean)) {
                    started.value = true
                    CoroutineBuilders.launch(
                        l0.h(viewModel),
                        null,
                        null,
                        CoarseNoteRowUpdater(viewModel, null, 1),
                        3
                    )
                }
                UnitValue.INSTANCE
            }
