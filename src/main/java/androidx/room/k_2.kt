package androidx.room

import androidx.compose.runtime.MutableState
import api.LicenceApi
import com.privetro.data.AuthSession
import com.privetro.data.GanZhiInfo
import com.privetro.data.LicenceActivateResponse
import com.privetro.data.UserInfo
import licence.LicenceUiState
import licence.LicenceViewModel
import util.ErrorMessages

/** Suspend lambda whose body is selected by [branch]. */
class k_2(
    extra: Any?,
    primary: Any?,
    @JvmField val secondary: Any?,
    completion: u3.c_2<*>?,
    @JvmField val branch: Int,
) : w3.i_2(2, completion), e4.e_2<Any?, Any?, Any?> {
    /**
     * Label 0 means the body has not started, and 1 means it is resuming after the first
     * suspension. Branch 1 also uses 2. Any other label reaches the error path and returns null.
     */
    @JvmField var label: Int = 0
    /**
     * Extra, primary and secondary mean different things in each branch. Some branches also
     * overwrite them to keep values across a suspension.
     */
    @JvmField var extra: Any? = extra
    @JvmField var primary: Any? = primary

    constructor(primary: Any?, secondary: Any?, completion: u3.c_2<*>?, branch: Int) :
        this(null, primary, secondary, completion, branch)

    /**
     * Branches 1, 3, 4, 8 and the default pass the invocation argument on, in primary or extra,
     * where their bodies read it. The other branches ignore it.
     */
    override fun create(value: Any?, completion: u3.c_2<*>): u3.c_2<*> {
        when (branch) {
            4 -> {
                val lambda = k_2(primary as AuthSession?, secondary as MutableState<*>, completion, 4)
                lambda.extra = value
                return lambda
            }
            5 -> return k_2(primary as e4.c_2<*, *>, secondary as MutableState<*>, completion, 5)
            7 -> return k_2(extra as LicenceViewModel, primary as String, secondary as String, completion, 7)
        }
    }

    /**
     * Every call builds a fresh instance through create, so concurrent invocations never share
     * label or saved state. Branch 1 expects a v0_2 as its first argument, the default branch an
     * r4.p, and all others a p4.v.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            4 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
            5 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
            7 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
            else -> (create(p1 as r4.p<*>, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (branch) {
            4 -> {
                val userState = secondary as MutableState<UserInfo?>
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        q3.a_2.e(result)
                        result as UserInfo?
                    } catch (t: Throwable) {
                        q3.k_2(t)
                    }
                } else {
                    q3.a_2.e(result)
                    val session = primary as AuthSession?
                    userState.value = null
                    if (session == null) {
                        return q3.y_2.a
                    }
                    outcome = try {
                        val token = session.token
                        extra = null
                        label = 1
                        val fetched = r3.c0_2.h(token, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as UserInfo?
                    } catch (t: Throwable) {
                        q3.k_2(t)
                    }
                }
                // A failed fetch is dropped without any report, and the state keeps the null set
                // above.
                if (outcome !is q3.k_2) {
                    userState.value = outcome as UserInfo?
                }
                return q3.y_2.a
            }
            5 -> {
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                val ganZhiState: MutableState<GanZhiInfo?>
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ganZhiState = extra as MutableState<GanZhiInfo?>
                    q3.a_2.e(result)
                    loaded = result
                } else {
                    q3.a_2.e(result)
                    ganZhiState = secondary as MutableState<GanZhiInfo?>
                    val loader = primary as e4.c_2<Any?, Any?>
                    // The target state is saved in extra so the loaded value can be stored after
                    // resumption.
                    extra = ganZhiState
                    label = 1
                    loaded = loader.invoke(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                ganZhiState.value = loaded as GanZhiInfo?
                return q3.y_2.a
            }
            7 -> {
                val uiState = (extra as LicenceViewModel).state
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                var failure: Exception? = null
                var activated: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        q3.a_2.e(result)
                        activated = result
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    q3.a_2.e(result)
                    // Before the call, the state is marked busy and any earlier error is cleared.
                    uiState.j(null, (uiState.value as LicenceUiState).copy(isActivating = true, errorMessage = null))
                    try {
                        val code = primary as String
                        val key = secondary as String
                        label = 1
                        activated = LicenceApi.activate(code, key, this)
                        if (activated === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // A failed cast of the response is also routed to the error path. Only Exception
                // is caught, so an Error still propagates and can leave isActivating set to true.
                if (failure == null) {
                    try {
                        val response = activated as LicenceActivateResponse?
                        uiState.j(null, (uiState.value as LicenceUiState).copy(activation = response, isActivating = false))
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Every failure ends with isActivating false and a message taken from the
                // exception.
                if (failure != null) {
                    uiState.j(
                        null,
                        (uiState.value as LicenceUiState).copy(
                            isActivating = false,
                            errorMessage = ErrorMessages.from(failure)
                        )
                    )
                }
                return q3.y_2.a
            }
        }
    }
}
