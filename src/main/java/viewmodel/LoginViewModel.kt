package viewmodel

import androidx.lifecycle.ViewModel
import app.feature.AuthRepository

/** The login screen's view model, built by Hilt with the AuthRepository (its state and actions: the login job). */
class LoginViewModel(val repository: AuthRepository) : ViewModel()
