package androidx.compose.animation.core

import actions.CoarseNoteRowUpdater
import androidx.compose.runtime.MutableState
import androidx.lifecycle.l0
import auth.AuthViewModel
import com.privetro.data.AuthSession
import compose.ComposableSelector
import compose.NodeFactory
import coroutines.CoroutineBuilders
import divination.DivinationTab
import domain.Item
import events.Event
import events.EventSource
import java.time.LocalDate
import lang.UnitValue
import lang.ValuePair
import prefs.DismissPreferences
import sinks.EventSink
import text.Strings

/** Runs one of several captured no-argument calls, chosen by [kind]. */
class DispatchingAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : NodeFactory {

    /**
     * Each kind fixes what types receiver and argument must have, and a mismatch throws
     * ClassCastException. Kind 22 is the last kind matched explicitly, so every other kind,
     * including a negative one, goes to the event-sink branch.
     */
    override fun invoke(): Any? {
        val ret = when (kind) {
            // Branches that exist only for their side effect return UnitValue.INSTANCE, so the
            // caller always gets a non-null result.
            13 -> {
                (receiver as ComposableSelector).invoke(argument as DivinationTab)
                UnitValue.INSTANCE
            }

            // The state turns true before the preference write. The date is stored in ISO form,
            // for example "2024-03-09". Because apply() writes asynchronously, a read straight
            // after may not see the new date.
            15 -> {
                (receiver as DismissPreferences).let {
                    (argument as MutableState<Boolean>).value = true
                    it.preferences.edit()
                        .putString("dismiss_date", LocalDate.now().toString())
                        .apply()
                }
                UnitValue.INSTANCE
            }

            16 -> {
                (receiver as ComposableSelector).invoke(argument)
                UnitValue.INSTANCE
            }

            17 -> {
                val mstate = argument as MutableState<Any?>
                // The state may hold null, so the text is cast as nullable before it is trimmed.
                val text = mstate.value as String?
                val trimmed = Strings.trim(text).toString()
                (receiver as ComposableSelector).invoke(trimmed)
                UnitValue.INSTANCE
            }

            18 -> {
                // pair.second may be null, and a null is written straight into the state.
                val pair = receiver as ValuePair
                (argument as MutableState<String?>).value = pair.second as String?
                UnitValue.INSTANCE
            }

            19 -> {
                (receiver as ComposableSelector).invoke(argument as Item)
                UnitValue.INSTANCE
            }

            20 -> {
                // A null session does nothing, so no token is applied.
                val authSession = receiver as AuthSession?
                val viewModel = argument as AuthViewModel
                if (authSession != null) {
                    viewModel.applyToken(authSession.token)
                }
                UnitValue.INSTANCE
            }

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

            else -> {
                val source = receiver as EventSource
                val event = argument as Event
                (source.sink as EventSink).send(event)
                UnitValue.INSTANCE
            }
        }
        return ret
    }
}
