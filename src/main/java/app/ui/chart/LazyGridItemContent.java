/*
 * Builds the content of one cell in a lazy grid of ToolItem entries. Given the item scope and
 * index, it looks up items[index] and shows it with ToolboxScreenKt.ToolCard. Before drawing, it
 * folds whether the scope and index changed into the changed flags and lets the composer skip the
 * cell when no run is needed. The click action handed to ToolCard is a ChartItemCallback kept in
 * the composer's remembered slot, so it is reused across recompositions until onClick or the item
 * changes.
 */
package app.ui.chart;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import app.cachedb.ToolItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyGridItemContent implements Function4 {
   public final List items;
   public final Function2 onClick;

   public LazyGridItemContent(List items, Function2 onClick) {
      this.items = items;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyGridItemScope scope = (LazyGridItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the caller left the scope bits empty, the scope is compared with the previous one: 4
      // marks it changed and 2 marks it the same.
      if ((changed & 6) == 0) {
         byte scopeBits;
         if (composer.changed(scope)) {
            scopeBits = 4;
         } else {
            scopeBits = 2;
         }

         changed |= scopeBits;
      }

      // The index gets the same treatment in the 48 bits: 32 for a new index and 16 for the same
      // one.
      if ((changed & 48) == 0) {
         byte indexBits;
         if (composer.changed(index)) {
            indexBits = 32;
         } else {
            indexBits = 16;
         }

         changed |= indexBits;
      }

      // The cell is skipped only when changed & 147 equals 146, which needs the force bit clear.
      // Example: a call that arrives with 0 and finds scope and index unchanged ends at 18, and 18
      // & 147 = 18, so the cell still runs.
      if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, changed, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
         }

         // List.get throws IndexOutOfBoundsException for an index past the end, so the grid's item
         // count has to match this list.
         ToolItem item = (ToolItem)this.items.get(index);
         composer.startReplaceGroup(1801678908);
         Function2 clickHandler = this.onClick;
         boolean invalid = composer.changed(clickHandler) | composer.changed(item);
         Object remembered = composer.rememberedValue();
         // A new callback is built when either input differs or the slot is still empty, and it is
         // stored with updateRememberedValue before use. Without the store it would be rebuilt on
         // every pass.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new ChartItemCallback(clickHandler, item, 1);
            composer.updateRememberedValue(remembered);
         }

         ToolboxScreenKt.ToolCard(item, (Function0)remembered, composer, 0);
         // Closes the replace group opened before the remember, so group starts and ends stay
         // balanced.
         composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
