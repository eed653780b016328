/*
 * Zero-argument action that changes two shared MutableState holders in a way picked by kind. Kinds
 * 0, 1 and 4 switch the second state off when the first holds false. Kind 2 and the default clear
 * both states to null. Kinds 3, 5 and 7 reset the first state and add one to a counter in the
 * second, and kind 6 empties a set and clears a flag. The value types that each holder must carry
 * depend on the kind used.
 */
package app.ui.chart;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.Collections;

public final class DialogActionCallback implements Function0<Unit> {
   public final int kind;
   public final MutableState primaryState;
   public final MutableState secondaryState;

   public DialogActionCallback(int kind, MutableState primaryState, MutableState secondaryState) {
      this.kind = kind;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public final Unit invoke() {
      switch(this.kind) {
         case 0:
            // The cast unboxes directly, so a null in primaryState throws NullPointerException; a
            // true value leaves secondaryState untouched.
            if (!(Boolean)this.primaryState.getValue()) {
               this.secondaryState.setValue(Boolean.FALSE);
            }

            return Unit.INSTANCE;
         case 1:
            // Same rule as kind 0, but the flag is read through readBooleanState.
            if (!ChartScreensKt.readBooleanState(this.primaryState)) {
               this.secondaryState.setValue(Boolean.FALSE);
            }

            return Unit.INSTANCE;
         case 2:
            this.primaryState.setValue((Object)null);
            this.secondaryState.setValue((Object)null);
            break;
         case 3:
            // secondaryState must hold a Number. The counter goes up by one after the reset, so 4
            // becomes 5.
            MineScreenKt.setIntValue(this.primaryState, 0);
            this.secondaryState.setValue(((Number)this.secondaryState.getValue()).intValue() + 1);
            break;
         case 4:
            if (!(Boolean)this.primaryState.getValue()) {
               this.secondaryState.setValue(Boolean.FALSE);
            }

            return Unit.INSTANCE;
         case 5:
            PlaceholderScreensKt.setBooleanValue(this.primaryState, true);
            this.secondaryState.setValue(((Number)this.secondaryState.getValue()).intValue() + 1);
            break;
         case 6:
            // Collections.emptySet is immutable, so later code must replace this set rather than
            // add to it.
            this.primaryState.setValue(Collections.emptySet());
            this.secondaryState.setValue(false);
            break;
         case 7:
            this.primaryState.setValue((Object)null);
            this.secondaryState.setValue(((Number)this.secondaryState.getValue()).intValue() + 1);
            break;
         default:
            this.primaryState.setValue((Object)null);
            this.secondaryState.setValue((Object)null);
      }

      return Unit.INSTANCE;
   }
}
