package app.feature

import com.privetro.data.BackendApi

/**
 * Backend repository fetched for one view model that does not keep it.
 */
class RemoteRepository(val api: BackendApi)
