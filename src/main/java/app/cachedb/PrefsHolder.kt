package app.cachedb

import android.content.Context
import android.content.SharedPreferences
import com.privetro.data.AuthSession

/**
 * The app's preferences; the sign-out paths read them as prefs and as preferences.
 */
class PrefsHolder(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("lunar_prefs", Context.MODE_PRIVATE)

    @JvmField
    val preferences: SharedPreferences = prefs

    /** Keeps [session] for the next start, if "保存登录状态" was checked at login ([SAVE_LOGIN]). */
    fun keepSession(session: AuthSession) {
        if (!prefs.getBoolean(SAVE_LOGIN, false)) return
        prefs.edit().putString("token", session.token).putLong("user_id", session.userId)
            .putString("account", session.account).putString("nickname", session.nickname).apply()
    }

    /** The login kept by [keepSession], or null. */
    fun savedSession(): AuthSession? = prefs.getString("token", null)?.let {
        AuthSession(it, prefs.getLong("user_id", 0L), prefs.getString("account", "")!!, prefs.getString("nickname", "")!!)
    }

    companion object {
        /** Whether "保存登录状态" was checked at the last login. */
        const val SAVE_LOGIN = "save_login"
    }
}
