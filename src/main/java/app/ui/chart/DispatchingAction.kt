package app.ui.chart

import androidx.compose.runtime.MutableState
import viewmodel.AuthViewModel
import com.privetro.data.AuthSession
import app.tabs.BottomTab
import model.Topic
import java.time.LocalDate
import app.cachedb.PrefsHolder

/** Runs one of several captured no-argument calls, chosen by [kind]. */
class DispatchingAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Each kind fixes what types receiver and argument must have, and a mismatch throws
     * ClassCastException. A kind without a body here (21 among them) is an error.
     */
    override fun invoke(): Any? {
        val ret = when (kind) {
            // Branches that exist only for their side effect return Unit, so the
            // caller always gets a non-null result.
            13 -> {
                (receiver as (Any?) -> Any?).invoke(argument as BottomTab)
                Unit
            }

            // The state turns true before the preference write. The date is stored in ISO form,
            // for example "2024-03-09". Because apply() writes asynchronously, a read straight
            // after may not see the new date.
            15 -> {
                (receiver as PrefsHolder).let {
                    (argument as MutableState<Boolean>).value = true
                    it.preferences.edit()
                        .putString("dismiss_date", LocalDate.now().toString())
                        .apply()
                }
                Unit
            }

            16 -> {
                (receiver as (Any?) -> Any?).invoke(argument)
                Unit
            }

            17 -> {
                val mstate = argument as MutableState<Any?>
                // The state may hold null, so the text is cast as nullable before it is trimmed.
                val text = mstate.value as String?
                val trimmed = text!!.trim()
                (receiver as (Any?) -> Any?).invoke(trimmed)
                Unit
            }

            18 -> {
                // pair.second may be null, and a null is written straight into the state.
                val pair = receiver as Pair<*, *>
                (argument as MutableState<String?>).value = pair.second as String?
                Unit
            }

            19 -> {
                (receiver as (Any?) -> Any?).invoke(argument as Topic)
                Unit
            }

            20 -> {
                // A null session does nothing, so no token is applied.
                val authSession = receiver as AuthSession?
                val viewModel = argument as AuthViewModel
                if (authSession != null) {
                    viewModel.applyToken(authSession.token)
                }
                Unit
            }

            else -> throw IllegalArgumentException("DispatchingAction kind $kind")
        }
        return ret
    }
}
