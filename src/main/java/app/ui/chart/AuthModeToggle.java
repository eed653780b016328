/*
 * Zero-argument callback bound to a LoginViewModel, where kind picks the action: kind 0 submits
 * the view model's current LoginState, and any other kind rewrites that state through its
 * MutableStateFlow. Both paths return Unit.
 */
package app.ui.chart;

import kotlinx.coroutines.flow.MutableStateFlow;

import viewmodel.LoginState;
import viewmodel.LoginViewModel;

public final class AuthModeToggle implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LoginViewModel viewModel;

    public AuthModeToggle(LoginViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so every other kind value takes the toggle branch.
        switch (this.kind) {
            case 0: {
                LoginViewModel viewModel = this.viewModel;
                // The cast throws ClassCastException if the flow holds anything other than a
                // LoginState.
                LoginState currentState = (LoginState) viewModel.state.getValue();
                viewModel.submit(currentState);
                break;
            }
            default: {
                MutableStateFlow mutableState = viewModel.state;
                // Writes back a copy with the register flag inverted and the error message
                // cleared.
                mutableState.setValue(LoginState.copy((LoginState) mutableState.getValue(), null, null, null, !((LoginState) mutableState.getValue()).needsNickname, false, null, null, 87));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
