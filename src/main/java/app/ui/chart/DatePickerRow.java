/*
 * Compose calls this row body with a RowScope, a Composer and changed flags. It draws two
 * CompactSelect controls for the year and month held in the ChartFormState inside formState. Picks
 * go back through SelectionCallback objects bound to controller, and labels come from
 * DateLabelFormatter objects built from calendarType. Each formatter and callback is stored with
 * rememberedValue and rebuilt only when its key input changes, so these remember calls must run in
 * the same order on every pass.
 */
package app.ui.chart;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import chartform.ChartController;
import chartform.ChartFormState;

import java.util.List;

/**
 * Row with year and month selects bound to the form state. A leap-month toggle is added only when
 * showLeapToggle is true.
 */
public final class DatePickerRow implements kotlin.jvm.functions.Function3 {
    /**
     * Key for both label formatters; a change of value rebuilds them on the next pass.
     */
    public final String calendarType;
    public final ChartController controller;
    public final boolean showLeapToggle;
    public final State formState;
    /**
     * Read only as a remember key for the leap-month toggle callback.
     */
    public final int flags;
    /**
     * Passed to toggleLeapMonth; a new instance rebuilds the toggle callback.
     */
    public final Context context;

    public DatePickerRow(String calendarType, ChartController controller, boolean showLeapToggle, State formState, int flags, Context context) {
        this.calendarType = calendarType;
        this.controller = controller;
        this.showLeapToggle = showLeapToggle;
        this.formState = formState;
        this.flags = flags;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        int intValue = (Integer) arg3;
        ((RowScope) arg1).getClass();
        // shouldExecute decides from the flags whether the body runs; otherwise skipToGroupEnd
        // keeps the previous output and leaves every remembered slot untouched.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // traceEventStart here must pair with traceEventEnd at the end of the body; both are
            // guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1688521603, intValue, -1, "com.privetro.ui.screens.ChartFormScreen.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:308)");
            }
            State state = this.formState;
            int year = ((ChartFormState) state.getValue()).year;
            // Year options cover 1900 to 2100 inclusive, 201 entries; the list is rebuilt on every
            // pass that runs.
            kotlin.ranges.IntRange yearRange = new kotlin.ranges.IntRange(1900, 2100);
            List yearOptions = kotlin.collections.CollectionsKt.toList(yearRange);
            String calendarType = this.calendarType;
            // Label formatters are cached per calendarType. Kind 1 is used for year and 2 for month.
            boolean typeChanged = composer.changed(calendarType);
            Object yearLabel = composer.rememberedValue();
            if (typeChanged || yearLabel == Composer.Companion.getEmpty()) {
                yearLabel = new DateLabelFormatter(calendarType, 1);
                composer.updateRememberedValue(yearLabel);
            }
            ChartController controller = this.controller;
            boolean controllerChanged = composer.changedInstance(controller);
            Object onYearSelected = composer.rememberedValue();
            if (controllerChanged || onYearSelected == Composer.Companion.getEmpty()) {
                // Rebuilt when controller is a different instance, so picks never go to a callback
                // that holds an earlier controller; the year callback is built with 7, the month
                // callback with 8.
                onYearSelected = new SelectionCallback(controller, 7);
                composer.updateRememberedValue(onYearSelected);
            }
            ChartScreensKt.CompactSelect(year, yearOptions, "年", true, (kotlin.jvm.functions.Function1) yearLabel, (kotlin.jvm.functions.Function1) onYearSelected, composer, 3456, 0);
            int month = ((ChartFormState) state.getValue()).month;
            kotlin.ranges.IntRange monthRange = new kotlin.ranges.IntRange(1, 12);
            List monthOptions = kotlin.collections.CollectionsKt.toList(monthRange);
            // calendarType is checked again because each remembered slot records its own changed
            // check; reusing typeChanged would leave the slots out of step.
            boolean typeChanged2 = composer.changed(calendarType);
            Object monthLabel = composer.rememberedValue();
            if (typeChanged2 || monthLabel == Composer.Companion.getEmpty()) {
                monthLabel = new DateLabelFormatter(calendarType, 2);
                composer.updateRememberedValue(monthLabel);
            }
            boolean controllerChanged2 = composer.changedInstance(controller);
            Object onMonthSelected = composer.rememberedValue();
            if (controllerChanged2 || onMonthSelected == Composer.Companion.getEmpty()) {
                onMonthSelected = new SelectionCallback(controller, 8);
                composer.updateRememberedValue(onMonthSelected);
            }
            ChartScreensKt.CompactSelect(month, monthOptions, "月", true, (kotlin.jvm.functions.Function1) monthLabel, (kotlin.jvm.functions.Function1) onMonthSelected, composer, 3456, 0);
            if (this.showLeapToggle) {
                // Each branch opens a replace group with its own key, and the shared
                // endReplaceGroup closes it. This keeps slot positions consistent when showLeapToggle
                // flips.
                composer.startReplaceGroup(-89382384);
                // The leap flag is read only inside this branch, so state is not read for it when
                // the toggle is hidden.
                boolean leapMonth = ((ChartFormState) state.getValue()).isLeapMonth;
                // Using | rather than || makes every changed call run, so each of the four inputs
                // updates its slot even after an earlier one has already differed.
                boolean inputsChanged = composer.changed(state) | composer.changedInstance(controller) | composer.changed(this.flags);
                Context context = this.context;
                boolean inputsChanged2 = inputsChanged | composer.changedInstance(context);
                Object onToggle = composer.rememberedValue();
                if (inputsChanged2 || onToggle == Composer.Companion.getEmpty()) {
                    // The lambda captures controller and context; it is rebuilt when formState,
                    // controller, flags or context changes.
                    onToggle = (kotlin.jvm.functions.Function0) () -> { ChartScreensKt.toggleLeapMonth(controller, context); return kotlin.Unit.INSTANCE; };
                    composer.updateRememberedValue(onToggle);
                }
                ChartScreensKt.leapMonthToggle(leapMonth, (kotlin.jvm.functions.Function0) onToggle, composer, 0);
            } else {
                composer.startReplaceGroup(-102269115);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips the whole body, including the replace group, as drawn last time.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
