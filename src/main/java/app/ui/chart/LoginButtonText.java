/*
 * Compose content lambda for a Button row with two variants chosen by kind. Kind 0 draws the main
 * action label at 16 sp, and other kinds draw the mode-switch label at 14 sp in
 * AppColors.textColor(). Both read needsNickname from the LoginState held in state to pick their
 * wording.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.TextUnitKt;

import viewmodel.LoginState;

import app.ui.theme.AppColors;

public final class LoginButtonText implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final State state;

    public LoginButtonText(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                RowScope $this$Button = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();
                // getClass on the RowScope receiver throws NullPointerException if it is null,
                // before anything is drawn.
                $this$Button.getClass();
                // When shouldExecute returns false, the group is skipped with skipToGroupEnd and
                // no Text is emitted on this pass.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Trace start and end calls run only while a composition trace is in progress,
                    // which keeps them paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(4744145, changed, -1, "com.privetro.ui.screens.LoginScreen.<anonymous>.<anonymous> (LoginScreen.kt:98)");
                    }
                    // Reading state during composition makes this label recompose when the
                    // LoginState changes; needsNickname true selects the register-and-login text.
                    String str = ((LoginState) this.state.getValue()).needsNickname ? "注册并登录" : "登录";
                    TextKt.Text_Nvy7gAk(str, null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                RowScope $this$Button = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();
                $this$Button.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-517788294, changed, -1, "com.privetro.ui.screens.LoginScreen.<anonymous>.<anonymous> (LoginScreen.kt:105)");
                    }
                    // The wording points to the other mode: with needsNickname true it offers
                    // going back to login, otherwise going to register.
                    String str = ((LoginState) this.state.getValue()).needsNickname ? "已有账号，去登录" : "没有账号，去注册";
                    TextKt.Text_Nvy7gAk(str, null, AppColors.textColor(), null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
