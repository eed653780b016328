@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import account.UserApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import auth.AuthUiState
import auth.AuthViewModel
import com.privetro.data.AnnouncementResponse
import com.privetro.data.ApiResponse
import com.privetro.data.AuthSession
import com.privetro.data.BackendApi
import com.privetro.data.ChartResult
import com.privetro.data.SolarRequest
import com.privetro.data.UserInfo
import divination.ChartController
import divination.ChartFormState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.cachedb.ApiClientHolder as ApiClient
import network.ApiException
import profile.ProfileViewModel

/**
 * Thrown when a body sees a label it never sets, for example a resume on an instance that was
 * never started.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

// Several suspend lambda bodies share this class: lambdaId selects the body,
// label records the suspension point the body resumes from.
class MultiStepSuspendLambda(
    @JvmField var subject: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
    @JvmField val lambdaId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started. Each body accepts only the labels it sets itself, and any other value
     * ends in the resume-before-invoke error.
     */
    @JvmField
    var label = 0

    constructor(argument: Any?, completion: Continuation<Any?>?, lambdaId: Int) :
        this(null, argument, completion, lambdaId)

    /**
     * For ids 0, 7, 12, 13 and 14 the value passed in becomes the new instance's subject. The
     * other ids keep this instance's subject and ignore the value, so each run receives the same
     * captured object.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (lambdaId) {
            0 -> MultiStepSuspendLambda(argument, continuation, 0).also { it.subject = value }
            1 -> MultiStepSuspendLambda(subject, argument, continuation, 1)
            2 -> MultiStepSuspendLambda(argument, continuation, 2)
            3 -> MultiStepSuspendLambda(subject, argument, continuation, 3)
            4 -> MultiStepSuspendLambda(subject, argument, continuation, 4)
            5 -> MultiStepSuspendLambda(subject, argument, continuation, 5)
            6 -> MultiStepSuspendLambda(subject, argument, continuation, 6)
            7 -> MultiStepSuspendLambda(argument, continuation, 7).also { it.subject = value }
            8 -> MultiStepSuspendLambda(subject, argument, continuation, 8)
            9 -> MultiStepSuspendLambda(subject, argument, continuation, 9)
            10 -> MultiStepSuspendLambda(subject, argument, continuation, 10)
            11 -> MultiStepSuspendLambda(subject, argument, continuation, 11)
            12 -> MultiStepSuspendLambda(argument, continuation, 12).also { it.subject = value }
            13 -> MultiStepSuspendLambda(argument, continuation, 13).also { it.subject = value }
            else -> MultiStepSuspendLambda(argument, continuation, 14).also { it.subject = value }
        }
    }

    /**
     * Each call builds a fresh instance through create, so this object can be invoked many times
     * without one run's label or subject leaking into another. Success(Unit) enters at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))

    // Starts a suspend call with this lambda as its continuation; returns COROUTINE_SUSPENDED or the result.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (lambdaId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The context check runs before any work, so the block in argument is
                        // never invoked outside a context that carries this key.
                        if ((subject as CoroutineScope).coroutineContext[r0_2.c] == null) {
                            throw IllegalStateException(
                                "Expected a TransactionElement in the CoroutineContext but none was found."
                            )
                        }
                        // The label must be set before the suspending call: if it suspends, the
                        // next invokeSuspend has to resume in branch 1 rather than rerun the
                        // check.
                        label = 1
                        return (argument as Function1<Any?, Any?>).invoke(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            1 -> {
                val onDone = argument as Function0<*>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // onDone runs exactly once on every path: on success after the resume, and
                        // on failure before the exception is rethrown, whether the failure happens
                        // at the call or at the resume.
                        try {
                            val owner = subject as d1_2
                            label = 1
                            if (d1_2.b(owner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            onDone.invoke()
                            throw e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                onDone.invoke()
                return Unit
            }
            2 -> {
                val backInstance = argument as c.h_2
                val completed: Ref.BooleanRef
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When c() is false, nothing is invoked and the lambda finishes at once.
                        if (!backInstance.c()) return Unit
                        completed = Ref.BooleanRef()
                        val onBack = backInstance.d as Function2<Any?, Any?, Any?>
                        val channel = backInstance.e
                        val progress = s4.n(s4.d_2(channel, true), c.g(completed, null))
                        // completed is kept in subject because the local variable is lost while
                        // suspended. Branch 1 reads it back from there.
                        subject = completed
                        label = 1
                        if (onBack.invoke(progress, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        completed = subject as Ref.BooleanRef
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // completed is passed into the progress flow built above. If it is still false
                // once onBack returns, the call fails even when onBack itself succeeded.
                if (!completed.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as Function2<Any?, Any?, Any?>
                        label = 1
                        return block.invoke(argument, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as Function2<Any?, Any?, Any?>
                        // The element is read when the body starts, not when the lambda is
                        // created, so later writes to the ref before the start are seen.
                        val element = (argument as Ref.ObjectRef<*>).element
                        label = 1
                        return block.invoke(element, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as Function2<Any?, Any?, Any?>
                        label = 1
                        return block.invoke(argument, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            6 -> {
                // Failures while loading the announcement are ignored.
                var response: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A dismissed announcement is never fetched. Only Exception is caught, so
                        // an Error still propagates.
                        val dismissed: State<Boolean> = subject as MutableState<Boolean>
                        if (dismissed.value) return Unit
                        try {
                            val api: BackendApi = ApiClient.api
                            label = 1
                            response = callSuspending { api.getLatestAnnouncement() }
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            return Unit
                        }
                    }
                    1 -> try {
                        response = result.getOrThrow()
                    } catch (e: Exception) {
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // A failed unwrap or a response of another type also leaves the announcement state
                // untouched.
                try {
                    val announcement = ApiClient.unwrap(response as ApiResponse<*>) as AnnouncementResponse
                    (argument as MutableState<AnnouncementResponse?>).value = announcement
                } catch (e: Exception) {
                }
                return Unit
            }
            7 -> {
                var fetched: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val session = argument as AuthSession
                        try {
                            val token = session.token
                            // subject is cleared before suspending. Branch 1 reads only the
                            // resumed result, never the session.
                            subject = null
                            label = 1
                            fetched = callSuspending { UserApi.fetchUserInfo(token) }
                            if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            // Failures are returned as a Result value instead of being thrown, so
                            // the caller never sees an exception from the fetch, the resume or the
                            // cast.
                            return Result.failure<UserInfo>(e)
                        }
                    }
                    1 -> try {
                        fetched = result.getOrThrow()
                    } catch (e: Throwable) {
                        return Result.failure<UserInfo>(e)
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return try {
                    Result.success(fetched as UserInfo)
                } catch (e: Throwable) {
                    Result.failure<UserInfo>(e)
                }
            }
            8 -> {
                val database = subject as h0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A new transaction is requested unless compatibility mode is on and a
                        // transaction is already open. In that case the existing one is reused.
                        val startTransaction = !database.inCompatibilityMode() || !database.inTransaction()
                        val block = h1.a_2(startTransaction, database, null, argument as y_2)
                        label = 1
                        return database.useConnection(false, block, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            9 -> {
                val viewModel = subject as AuthViewModel
                val uiState = viewModel.uiState
                // The loading state is set only on first entry. A resume at label 1 or 2 must not
                // reset it.
                if (label == 0) {
                    result.getOrThrow()
                    // The initial state comes from the form passed in. Later updates copy the
                    // current uiState.value, so changes made while suspended are kept.
                    uiState.value = (argument as AuthUiState).copy(isLoading = true, error = null)
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                try {
                    val signedIn: Any?
                    if (label == 0) {
                        val form = argument as AuthUiState
                        val isRegistering = form.isRegistering
                        val password = form.password
                        val username = form.username
                        val repository = viewModel.repository
                        if (isRegistering) {
                            val displayName = form.displayName
                            // Label 1 marks register and label 2 marks login. Both resume into the
                            // same result handling below.
                            label = 1
                            signedIn = callSuspending { repository.register(username, password, displayName) }
                        } else {
                            label = 2
                            signedIn = callSuspending { repository.login(username, password) }
                        }
                        if (signedIn === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        signedIn = result.getOrThrow()
                    }
                    val session = signedIn as AuthSession
                    uiState.value = uiState.value.copy(isLoading = false, session = session)
                    return Unit
                } catch (e: Exception) {
                    // Every failure clears isLoading. The message shown comes from
                    // ApiClient.errorMessage, and the session stays as it was.
                    uiState.value = uiState.value.copy(isLoading = false, error = ApiClient.errorMessage(e))
                    return Unit
                }
            }
            10 -> {
                val controller = subject as ChartController
                val uiState = controller.uiState
                var response: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The previous result and error are cleared up front, so a failed run
                        // never shows an old chart.
                        uiState.value = (argument as ChartFormState).copy(isLoading = true, error = null, result = null)
                        try {
                            val repository = controller.repository
                            val form = argument as ChartFormState
                            val name = form.name
                            val gender = form.gender
                            val location = form.location
                            // Only the date, time and isLunar fields go into the request. Name,
                            // gender and location are passed alongside it.
                            val request = SolarRequest(form.year, form.month, form.day, form.hour, form.minute, form.isLunar)
                            label = 1
                            response = callSuspending { repository.calculate(name, gender, location, request) }
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            uiState.value = uiState.value.copy(isLoading = false, error = ApiClient.errorMessage(e))
                            return Unit
                        }
                    }
                    1 -> try {
                        response = result.getOrThrow()
                    } catch (e: Exception) {
                        uiState.value = uiState.value.copy(isLoading = false, error = ApiClient.errorMessage(e))
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                try {
                    val chart = response as ChartResult
                    uiState.value = uiState.value.copy(isLoading = false, result = chart)
                    return Unit
                } catch (e: Exception) {
                    uiState.value = uiState.value.copy(isLoading = false, error = ApiClient.errorMessage(e))
                    return Unit
                }
            }
            11 -> {
                val uiState = (subject as ProfileViewModel).uiState
                if (label == 0) {
                    result.getOrThrow()
                    // isLoading is set on first entry only. The token comes from argument and is
                    // read once before suspending.
                    uiState.value = uiState.value.copy(isLoading = true, error = null)
                } else if (label != 1) {
                    throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                try {
                    val fetched: Any?
                    if (label == 0) {
                        val token = argument as String
                        label = 1
                        fetched = callSuspending { UserApi.fetchUserInfo(token) }
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        fetched = result.getOrThrow()
                    }
                    val user = fetched as UserInfo
                    // A successful fetch replaces user and clears isLoading in a single write.
                    uiState.value = uiState.value.copy(user = user, isLoading = false)
                    return Unit
                } catch (e: Exception) {
                    // Error codes 4007-4009 are not shown as an error message.
                    if (e is ApiException && setOf(4007, 4008, 4009).contains(e.code)) {
                        uiState.value = uiState.value.copy()
                    } else {
                        uiState.value = uiState.value.copy(isLoading = false, error = ApiClient.errorMessage(e))
                    }
                    return Unit
                }
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = subject as r4.p
                        val channelFlow = argument as t4.e_2
                        label = 1
                        if (channelFlow.e(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = subject as FlowCollector<Any?>
                        val operator = argument as t4.f_2
                        label = 1
                        if (operator.i(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // subject is copied to a local first so that the emitted value is fixed
                        // before the call starts.
                        val value = subject
                        val collector = argument as FlowCollector<Any?>
                        label = 1
                        if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
        }
    }
}
