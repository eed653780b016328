package app.nav

import androidx.navigation.PopUpToBuilder

/** The popUpTo options of the bottom bar's navigations ([kind] 9, 10, 13): keep the popped screens' state. */
class PopUpToConfig(val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
