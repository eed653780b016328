/*
 * Applies one form input to a ChartController, with kind choosing which input. Kinds 0 and 1 map a
 * label to a gender code, and kinds 2 and 3 map a label to a calendar type, both through the
 * controller's setters. The remaining kinds read controller.state, build a ChartFormState copy
 * holding the new value and write it back to the same MutableStateFlow. Kinds 7 and 8 also
 * recompute the leap-month flag with ChineseNumerals.leapMonthOf, so the flag stays tied to the
 * chosen year and month.
 */
package app.ui.chart;

import calendar.ChineseNumerals;
import chartform.ChartController;
import chartform.ChartFormState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectionCallback implements Function1 {
   public final int kind;
   public final ChartController controller;

   public SelectionCallback(ChartController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0: {
            String label = (String)value;
            // Only an exact "女" gives 0; any other label gives 1. A null value throws
            // NullPointerException at equals.
            int gender = !label.equals("女") ? 1 : 0;
            this.controller.setGender(gender);
            break;
         }
         case 1: {
            String label = (String)value;
            int gender = !label.equals("女") ? 1 : 0;
            this.controller.setGender(gender);
            break;
         }
         case 2: {
            String label = (String)value;
            // Only the exact label "农历排盘" selects "lunar"; every other label falls back to
            // "solar".
            String calendarType = label.equals("农历排盘") ? "lunar" : "solar";
            this.controller.setCalendarType(calendarType);
            break;
         }
         case 3: {
            String label = (String)value;
            String calendarType = label.equals("农历排盘") ? "lunar" : "solar";
            this.controller.setCalendarType(calendarType);
            break;
         }
         case 4: {
            // Unboxing the Integer cast throws NullPointerException on null. The value goes into
            // the seventh value slot of the copy; kinds 5 and 6 use the eighth and ninth slots
            // instead.
            int selected = (Integer)value;
            MutableStateFlow stateFlow = this.controller.state;
            stateFlow.setValue(ChartFormState.copy((ChartFormState)stateFlow.getValue(), null, 0, null, 0, 0, false, selected, 0, 0, false, null, null, 4031));
            break;
         }
         case 5: {
            int selected = (Integer)value;
            MutableStateFlow stateFlow = this.controller.state;
            stateFlow.setValue(ChartFormState.copy((ChartFormState)stateFlow.getValue(), null, 0, null, 0, 0, false, 0, selected, 0, false, null, null, 3967));
            break;
         }
         case 6: {
            int selected = (Integer)value;
            MutableStateFlow stateFlow = this.controller.state;
            stateFlow.setValue(ChartFormState.copy((ChartFormState)stateFlow.getValue(), null, 0, null, 0, 0, false, 0, 0, selected, false, null, null, 3839));
            break;
         }
         case 7: {
            // the leap flag survives only if the new year's leap month is the current month
            int selected = (Integer)value;
            MutableStateFlow stateFlow = this.controller.state;
            ChartFormState current = (ChartFormState)stateFlow.getValue();
            // Example: the current month is 6 and is flagged leap. If leapMonthOf(selected)
            // returns 6, the flag stays true; if it returns 4, the flag becomes false. A flag that
            // was already false stays false for any year.
            int leapMonth = ChineseNumerals.leapMonthOf(selected);
            stateFlow.setValue(ChartFormState.copy(current, null, 0, null, selected, 0, current.isLeapMonth && leapMonth == current.month, 0, 0, 0, false, null, null, 4055));
            break;
         }
         case 8: {
            int selected = (Integer)value;
            MutableStateFlow stateFlow = this.controller.state;
            ChartFormState current = (ChartFormState)stateFlow.getValue();
            // Here the value is the month, and the year comes from the current state. If
            // leapMonthOf(current.year) is 6 and the flag is set, picking 6 keeps the flag and
            // picking 7 clears it.
            int leapMonth = ChineseNumerals.leapMonthOf(current.year);
            stateFlow.setValue(ChartFormState.copy(current, null, 0, null, 0, selected, current.isLeapMonth && leapMonth == selected, 0, 0, 0, false, null, null, 4047));
            break;
         }
         default: {
            // Every kind above 8 lands here, casts the value to String and places it in the first
            // slot of the copy.
            String name = (String)value;
            MutableStateFlow stateFlow = this.controller.state;
            stateFlow.setValue(ChartFormState.copy((ChartFormState)stateFlow.getValue(), name, 0, null, 0, 0, false, 0, 0, 0, false, null, null, 4094));
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
