/*
 * Runs one of three suspend bodies, chosen by branch, and writes each result into Compose state.
 * Branch 4 clears the user state and then fetches user info with the session token. Branch 5 runs
 * a loader and stores the GanZhiInfo it returns. Branch 7 activates a licence and updates the view
 * model's AuthState. invoke always builds a fresh instance through create and starts it with a
 * success Unit result. Label 0 runs a body up to its single suspension point, and label 1 finishes
 * it from the values kept in primary, secondary and extra.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodel

import account.UserApi
import androidx.compose.runtime.MutableState
import app.report.AnalysisUtils
import com.privetro.data.AuthSession
import com.privetro.data.GanZhiInfo
import com.privetro.data.LicenceActivateResponse
import com.privetro.data.UserInfo
import viewmodel.AuthState as LicenceUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import viewmodel.AuthViewModel as LicenceViewModel
import app.cachedb.ApiClientHolder as ErrorMessages

/** Suspend lambda whose body is selected by [branch]. */
internal class StateLoadLambda(
    extra: Any?,
    primary: Any?,
    @JvmField val secondary: Any?,
    completion: Continuation<Any?>?,
    @JvmField val branch: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 means the body has not started, and 1 means it is resuming after the first
     * suspension. Any other label throws.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the view model for branch 7. For branch 4 it holds the invocation argument and then
     * null, and for branch 5 it holds the state to update while suspended.
     */
    @JvmField var extra: Any? = extra
    /**
     * Holds the session for branch 4, the loader for branch 5 and the licence code for branch 7.
     */
    @JvmField var primary: Any? = primary

    /**
     * Leaves extra null, so this constructor cannot serve branch 7, which reads the view model
     * from extra.
     */
    constructor(primary: Any?, secondary: Any?, completion: Continuation<Any?>?, branch: Int) :
        this(null, primary, secondary, completion, branch)

    /**
     * Branch 4 passes the invocation argument on, in extra. The other branches ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        when (branch) {
            4 -> {
                // The session is cast as nullable, and the body handles a null session.
                val lambda = StateLoadLambda(primary as AuthSession?, secondary as MutableState<*>, completion, 4)
                lambda.extra = value
                return lambda
            }
            5 -> return StateLoadLambda(primary as Function1<*, *>, secondary as MutableState<*>, completion, 5)
            // Branch 7 moves extra into the new instance's extra.
            7 -> return StateLoadLambda(extra as LicenceViewModel, primary as String, secondary as String, completion, 7)
            else -> error("no body for branch $branch")
        }
    }

    /**
     * Every call builds a fresh instance through create, so concurrent invocations never share
     * label or saved state. The first argument is the coroutine scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            // p1 reaches the new instance only for branch 4, through create.
            4 -> (create(p1, p2 as Continuation<*>) as StateLoadLambda).invokeSuspend(Result.success(Unit))
            5 -> (create(p1, p2 as Continuation<*>) as StateLoadLambda).invokeSuspend(Result.success(Unit))
            7 -> (create(p1, p2 as Continuation<*>) as StateLoadLambda).invokeSuspend(Result.success(Unit))
            else -> error("no body for branch $branch")
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (branch) {
            4 -> {
                val userState = secondary as MutableState<UserInfo?>
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed fetch arrives here as a failed result. getOrThrow rethrows it, and
                    // the catch keeps it as the outcome.
                    outcome = try {
                        result.getOrThrow() as UserInfo?
                    } catch (t: Throwable) {
                        t
                    }
                } else {
                    result.getOrThrow()
                    val session = primary as AuthSession?
                    userState.value = null
                    // With no session, the state stays cleared and no fetch is made.
                    if (session == null) {
                        return Unit
                    }
                    outcome = try {
                        val token = session.token
                        extra = null
                        label = 1
                        // The fetch runs with this instance as its continuation. It returns either
                        // the value or the suspension marker, and a later resume re-enters at
                        // label 1.
                        val fetched = suspend { UserApi.fetchUserInfo(token) }.startCoroutineUninterceptedOrReturn(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as UserInfo?
                    } catch (t: Throwable) {
                        t
                    }
                }
                // A Throwable outcome leaves the state null, so a failed fetch looks the same as a
                // missing session.
                if (outcome !is Throwable) {
                    userState.value = outcome as UserInfo?
                }
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val ganZhiState: MutableState<GanZhiInfo?>
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The state is taken back from extra, where it was saved before the loader
                    // ran.
                    ganZhiState = extra as MutableState<GanZhiInfo?>
                    result.getOrThrow()
                    loaded = result.getOrNull()
                } else {
                    result.getOrThrow()
                    ganZhiState = secondary as MutableState<GanZhiInfo?>
                    val loader = primary as Function1<Any?, Any?>
                    extra = ganZhiState
                    label = 1
                    // The loader gets this instance as its continuation, so a suspending loader
                    // resumes this body at label 1.
                    loaded = loader.invoke(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A null result clears the state.
                ganZhiState.value = loaded as GanZhiInfo?
                return Unit
            }
            7 -> {
                // The state is read again on every entry, because extra keeps the view model
                // across suspension.
                val uiState = (extra as LicenceViewModel).state
                val suspended = COROUTINE_SUSPENDED
                // failure gathers exceptions from the call and from applying the response, so both
                // lead to a single error update. Only Exception subclasses are caught.
                var failure: Exception? = null
                var activated: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                        activated = result.getOrNull()
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    // Only the first entry marks the state as activating and clears the previous
                    // error.
                    uiState.value = (uiState.value as LicenceUiState).copy(isActivating = true, errorMsg = null)
                    try {
                        val code = primary as String
                        val key = secondary as String
                        label = 1
                        activated = suspend { AnalysisUtils.activateLicence(code, key) }.startCoroutineUninterceptedOrReturn(this)
                        if (activated === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure == null) {
                    // If the cast or the copy fails here, the exception also goes to the error
                    // update below.
                    try {
                        val response = activated as LicenceActivateResponse?
                        uiState.value = (uiState.value as LicenceUiState).copy(licenceResult = response, isActivating = false)
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Both outcomes end with isActivating false. Success sets it along with the
                // response, and failure sets it along with the text from
                // ErrorMessages.errorMessage.
                if (failure != null) {
                    uiState.value =
                        (uiState.value as LicenceUiState).copy(
                            isActivating = false,
                            errorMsg = ErrorMessages.errorMessage(failure)
                        )
                }
                return Unit
            }
            else -> error("no body for branch $branch")
        }
    }
}
