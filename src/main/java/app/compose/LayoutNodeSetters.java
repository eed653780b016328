package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * Steps of Compose's inline Layout code for the compiled screens: the setters of a layout node
 * being emitted.
 */
public final class LayoutNodeSetters {
    private LayoutNodeSetters() {
    }

    /** Sets the node's measure policy, then its composition locals. */
    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy policy, Composer updater, CompositionLocalMap locals) {
        Updater.set_impl_2(composer, policy, (Function2) node.getSetMeasurePolicy());
        Updater.set_impl_2(updater, locals, (Function2) node.getSetResolvedCompositionLocals());
    }

    /** Sets the node's composite key hash when it is new or changed; returns the modifier setter. */
    public static Function2 setCompositeKeyHash(ComposeUiNode.Companion node, Composer composer, int hash, Composer updater) {
        if (composer.getInserting() || !Integer.valueOf(hash).equals(composer.rememberedValue())) {
            updater.updateRememberedValue(Integer.valueOf(hash));
            updater.apply(Integer.valueOf(hash), node.getSetCompositeKeyHash());
        }
        return node.getSetModifier();
    }
}
