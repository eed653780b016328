/*
 * Text-field change handler for the login form. Each call writes the new string into one field of
 * the LoginState held in viewModel.state, and only after the state is replaced does it call the
 * view model's clear(). Kind 0, kind 1 and any other value pick the first, second and third copy
 * argument; the other fields keep their current values.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import viewmodel.LoginState;
import viewmodel.LoginViewModel;

import kotlin.Unit;

public final class InputFieldUpdater implements Function1 {
    public final int kind;
    public final LoginViewModel viewModel;

    public InputFieldUpdater(LoginViewModel inputFieldHolder, int i) {
        this.kind = i;
        this.viewModel = inputFieldHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LoginViewModel inputFieldHolder = this.viewModel;
        switch (i) {
            case 0:
                String str = (String) obj;
                // getClass on a null string throws, so a null input leaves the state untouched.
                str.getClass();
                MutableStateFlow mutableStateFlow = inputFieldHolder.state;
                // The last argument is the copy default mask. 126 has every one of the seven low
                // bits set except bit 0, so only the first field takes str; 125 and 123 below
                // clear bits 1 and 2 in the same way.
                mutableStateFlow.setValue(LoginState.copy((LoginState) mutableStateFlow.getValue(), str, null, null, false, false, null, null, 126));
                inputFieldHolder.clear();
                break;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                MutableStateFlow mutableStateFlow3 = inputFieldHolder.state;
                mutableStateFlow3.setValue(LoginState.copy((LoginState) mutableStateFlow3.getValue(), null, str2, null, false, false, null, null, 125));
                inputFieldHolder.clear();
                break;
            default:
                String str3 = (String) obj;
                str3.getClass();
                MutableStateFlow mutableStateFlow5 = inputFieldHolder.state;
                mutableStateFlow5.setValue(LoginState.copy((LoginState) mutableStateFlow5.getValue(), null, null, str3, false, false, null, null, 123));
                inputFieldHolder.clear();
                break;
        }
        return Unit.INSTANCE;
    }
}
