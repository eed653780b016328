package viewmodel

import androidx.lifecycle.ViewModel

/** The Mine screen's view model (profile, licence, updates), built by Hilt; it injects nothing (its state and actions: the Mine job). */
class AuthViewModel : ViewModel()
