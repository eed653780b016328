// SelectLabelContent's mode 1 (its second constructor): the restart of a composable
// PlaceholderScreensKt.SuffixLabel(suffix, formatter) that no file declares and that nothing shows,
// so this file is not built (tools/not-built.txt).
package app.ui.chart;

            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // In mode 1, value holds the changed flags. Or-ing in 1 sets bit 0 before
                // updateChangedFlags.
                PlaceholderScreensKt.SuffixLabel(this.suffix, this.formatter, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return kotlin.Unit.INSTANCE;
            }
