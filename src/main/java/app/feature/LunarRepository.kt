package app.feature

import com.privetro.data.BackendApi

/**
 * Backend repository of two of the view models; their calls come in with their screens.
 */
class LunarRepository(val api: BackendApi)
