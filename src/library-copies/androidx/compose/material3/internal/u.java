// Library-internal branches of src/main/java/app/ui/chart/ColoredTextRestart.java (not built).
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

    /**
     * Stores b as 0, so an instance built here takes case 0 in the switch below.
     */
    public u(long value, e_2 function2, int i) {
        this.b = 0;
        this.c = value;
        this.e = function2;
        this.d = i;
    }

            case 0:
                return TextFieldImplKt.d(this.c, (e_2) this.e, this.d, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                /**
                 * Reuses the same fields as case 0 in a different order, reading e as a
                 * FloatProducer.
                 */
                return PullToRefreshKt.d((FloatProducer) this.e, this.c, this.d, (Composer) composer, ((Integer) changed).intValue());
