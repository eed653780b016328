// Library-internal branches of src/main/java/app/ui/chart/FourSlotAction.java (not built).
import androidx.compose.material3.TooltipState;

    /**
     * Sets the case selector b to 0 and keeps the action, tooltip state, coroutine scope and state
     * so that a later call can hand them on.
     */
    public n(a_2 action, TooltipState tooltipState, p4.v coroutineScope, MutableState state) {
        this.b = 0;

        this.c = action;
        this.e = tooltipState;
        this.f = coroutineScope;
        this.d = state;
    }

            case 0:
                /**
                 * The fields c, e and f are cast back to their constructor types before the call,
                 * and d is passed on as it is.
                 */
                return BasicTooltipKt.a((a_2) this.c, (TooltipState) this.e, (p4.v) this.f, this.d);
