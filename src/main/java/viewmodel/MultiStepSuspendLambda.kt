/*
 * Runs several suspend lambda bodies through one SuspendLambda subclass, picking the body by
 * lambdaId. invoke builds a fresh instance through create and starts its invokeSuspend at label 0.
 * Each body sets label to 1, then starts a suspend API call with callSuspending and returns
 * COROUTINE_SUSPENDED if that call suspends. When the call resumes, invokeSuspend runs again and
 * reads the call's value from result. Bodies 6 and 11 write their outcome into Compose state,
 * while body 7 returns a Result wrapping the fetched UserInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodel

import account.UserApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.privetro.data.AnnouncementResponse
import com.privetro.data.ApiResponse
import com.privetro.data.AuthSession
import com.privetro.data.BackendApi
import com.privetro.data.UserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.cachedb.ApiClientHolder as ApiClient
import network.ApiException
import viewmodel.AuthViewModel as ProfileViewModel

private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

// Several suspend lambda bodies share this class: lambdaId selects the body,
// label records the suspension point the body resumes from.
internal class MultiStepSuspendLambda(
    @JvmField var subject: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
    @JvmField val lambdaId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means the body has not started and 1 means it is waiting on its suspend call; any other
     * value makes bodies 6 and 7 throw, and body 11 throws when its label is neither 0 nor 1.
     */
    @JvmField
    var label = 0

    constructor(argument: Any?, completion: Continuation<Any?>?, lambdaId: Int) :
        this(null, argument, completion, lambdaId)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (lambdaId) {
            6 -> MultiStepSuspendLambda(subject, argument, continuation, 6)
            // Only body 7 (and the fallback branch) takes invoke's first argument as subject;
            // bodies 6 and 11 copy this instance's subject and argument and ignore value.
            7 -> MultiStepSuspendLambda(argument, continuation, 7).also { it.subject = value }
            11 -> MultiStepSuspendLambda(subject, argument, continuation, 11)
            else -> MultiStepSuspendLambda(argument, continuation, 14).also { it.subject = value }
        }
    }

    /**
     * p2 is the caller's continuation. The new instance is started with a placeholder Unit result,
     * so every call begins at label 0 and leaves this instance's label untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))

    // Starts a suspend call with this lambda as its continuation; returns COROUTINE_SUSPENDED or the result.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (lambdaId) {
            6 -> {
                // Failures while loading the announcement are ignored.
                var response: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dismissed: State<Boolean> = subject as MutableState<Boolean>
                        // If the dismissed flag is already true, the body returns without fetching
                        // anything.
                        if (dismissed.value) return Unit
                        try {
                            val api: BackendApi = ApiClient.api
                            label = 1
                            // label is set before the call so that a later resume enters branch 1
                            // instead of starting the fetch again.
                            response = callSuspending { api.getLatestAnnouncement() }
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            return Unit
                        }
                    }
                    // On resume, a failed fetch ends the body quietly, just like a failure thrown
                    // on the first pass.
                    1 -> try {
                        response = result.getOrThrow()
                    } catch (e: Exception) {
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                try {
                    // A failure while unwrapping or casting is also swallowed, so argument keeps
                    // its previous value unless an AnnouncementResponse arrives.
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
                            subject = null
                            label = 1
                            fetched = callSuspending { UserApi.fetchUserInfo(token) }
                            if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            // Errors from the fetch are returned as Result.failure rather than
                            // thrown, so the caller receives them as a value.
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
                    // A value that is not a UserInfo turns into a failure here instead of a
                    // ClassCastException.
                    Result.success(fetched as UserInfo)
                } catch (e: Throwable) {
                    Result.failure<UserInfo>(e)
                }
            }
            11 -> {
                // The state is read again on each pass, so a resume writes into the view model's
                // current state.
                val uiState = (subject as ProfileViewModel).state
                if (label == 0) {
                    result.getOrThrow()
                    // The loading flag is set and any old error cleared only on the first pass,
                    // not on resume.
                    uiState.value = uiState.value.copy(isLoading = true, errorMsg = null)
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
                    // copy keeps every other state field, such as sessionExpired, as it was.
                    uiState.value = uiState.value.copy(userInfo = user, isLoading = false)
                    return Unit
                } catch (e: Exception) {
                    // Error codes 4007-4009 (a token the server no longer knows) end the session.
                    if (e is ApiException && setOf(4007, 4008, 4009).contains(e.code)) {
                        // For example, an ApiException with code 4008 sets sessionExpired and
                        // leaves errorMsg as the null written at the start.
                        uiState.value = uiState.value.copy(isLoading = false, sessionExpired = true)
                    } else {
                        // Any other exception, including a failed cast, shows the message from
                        // ApiClient.errorMessage and stops loading.
                        uiState.value = uiState.value.copy(isLoading = false, errorMsg = ApiClient.errorMessage(e))
                    }
                    return Unit
                }
            }
            else -> error("no body for lambdaId $lambdaId")
        }
    }
}
