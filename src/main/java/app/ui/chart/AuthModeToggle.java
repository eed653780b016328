package app.ui.chart;

import login.LoginState;
import login.LoginViewModel;

/**
 * Two actions chosen by kind: 0 starts a job with the current login state, and any other value
 * switches between login and register mode.
 */
public final class AuthModeToggle implements e4.a_2 {
    public final int kind;
    public final LoginViewModel state;

    public AuthModeToggle(LoginViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LoginViewModel viewModel = this.state;
                LoginState currentState = (LoginState) viewModel.state.getValue();
                p4.x_2.v(androidx.lifecycle.l0.h(viewModel), null, null, new androidx.room.k0_2(viewModel, currentState, null, 9), 3);
                break;
            }
            default: {
                s4.a1_2 mutableState = state.state;
                // Writes back a copy with the register flag inverted and the flag after it set to
                // false.
                mutableState.j(null, LoginState.copy$default((LoginState) mutableState.getValue(), null, null, null, !((LoginState) mutableState.getValue()).register, false, null, null, 87));
                break;
            }
        }
        return q3.y_2.a;
    }
}
