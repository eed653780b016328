package app.cachedb

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences; the sign-out paths read them as prefs and as preferences.
 */
class PrefsHolder(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("lunar_prefs", Context.MODE_PRIVATE)

    @JvmField
    val preferences: SharedPreferences = prefs
}
