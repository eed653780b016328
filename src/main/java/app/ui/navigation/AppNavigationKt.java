/*
 * Builds the app's navigation host and decides on each composition whether that work can be
 * skipped. AppNavigation null-checks its required arguments and opens a restart group. It folds
 * each parameter's change state into two dirty words, then either composes a NavHost that starts
 * at "chart" or skips to the group end. The graph builder is a NavGraphBuilderContent that
 * captures eighteen values; it lives in a remembered slot and is replaced only when one of those
 * values is reported changed. Closing the group registers an AppNavigationContent, so the same
 * call can be replayed with the original flags.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.NavHostKt;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public abstract class AppNavigationKt {
    public static final void AppNavigation(NavHostController navController, AuthSession session, ChartResult chartResult, ChartRecordItem selectedRecord, ChartRecordItem pendingRecord, int refreshKey, Function1 onChartResult, Function0 onChartBack, Function0 onRecordDeleted, Function0 onRefresh, Function2 onOpenRecord, Function1 onPickRecord, Function1 onLoggedIn, Function0 onSessionExpired, Function0 onLogoutClick, Function0 onToolbox, Function0 onBuy, Function0 onShop, Modifier modifier, Composer composer, int changedFlags, int changedFlags2) {
        // getClass throws NullPointerException on a null receiver, so a null controller or
        // callback fails here before any group is opened. session, chartResult, both records and
        // modifier are not checked.
        navController.getClass();
        onChartResult.getClass();
        onChartBack.getClass();
        onRecordDeleted.getClass();
        onRefresh.getClass();
        onOpenRecord.getClass();
        onPickRecord.getClass();
        onLoggedIn.getClass();
        onSessionExpired.getClass();
        onLogoutClick.getClass();
        onToolbox.getClass();
        onBuy.getClass();
        onShop.getClass();
        // The key must stay the same on every call so the group lines up with the previous
        // composition. Both branches below reach endRestartGroup, which keeps the group balanced.
        Composer startRestartGroup = composer.startRestartGroup(451222882);
        // Each parameter owns a 3-bit slot in the changed flags: mask 6 is the first, 48 the
        // second, and each next slot is shifted 3 bits left. An empty slot (0) is filled with
        // "changed" (4 at slot 0) or "same" (2). For example, session fills its slot with 32 or
        // 16. The first word holds ten parameters; onOpenRecord starts the second word.
        int dirtyStart = (changedFlags & 6) == 0 ? changedFlags | (startRestartGroup.changedInstance(navController) ? 4 : 2) : changedFlags;
        if ((changedFlags & 48) == 0) {
            // session is compared with changed, which uses equality, while the controller and
            // callbacks use changedInstance, which uses reference identity. An equal but newly
            // created session therefore counts as the same.
            dirtyStart |= startRestartGroup.changed(session) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirtyStart |= startRestartGroup.changedInstance(chartResult) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirtyStart |= startRestartGroup.changed(selectedRecord) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirtyStart |= startRestartGroup.changed(pendingRecord) ? 16384 : 8192;
        }
        if ((changedFlags & 196608) == 0) {
            dirtyStart |= startRestartGroup.changed(refreshKey) ? 131072 : 65536;
        }
        if ((changedFlags & 1572864) == 0) {
            dirtyStart |= startRestartGroup.changedInstance(onChartResult) ? 1048576 : 524288;
        }
        if ((changedFlags & 12582912) == 0) {
            dirtyStart |= startRestartGroup.changedInstance(onChartBack) ? 8388608 : 4194304;
        }
        if ((changedFlags & 100663296) == 0) {
            dirtyStart |= startRestartGroup.changedInstance(onRecordDeleted) ? 67108864 : 33554432;
        }
        int dirty = dirtyStart;
        if ((changedFlags & 805306368) == 0) {
            dirty |= startRestartGroup.changedInstance(onRefresh) ? 536870912 : 268435456;
        }
        // The second word starts its slot numbering again at mask 6, so onOpenRecord uses the same
        // masks as navController, and modifier ends up in the ninth slot, mask 100663296.
        int dirty1 = (changedFlags2 & 6) == 0 ? changedFlags2 | (startRestartGroup.changedInstance(onOpenRecord) ? 4 : 2) : changedFlags2;
        if ((changedFlags2 & 48) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onPickRecord) ? 32 : 16;
        }
        if ((changedFlags2 & 384) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onLoggedIn) ? 256 : 128;
        }
        if ((changedFlags2 & 3072) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onSessionExpired) ? 2048 : 1024;
        }
        if ((changedFlags2 & 24576) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onLogoutClick) ? 16384 : 8192;
        }
        if ((changedFlags2 & 196608) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onToolbox) ? 131072 : 65536;
        }
        if ((changedFlags2 & 1572864) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onBuy) ? 1048576 : 524288;
        }
        if ((changedFlags2 & 12582912) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onShop) ? 8388608 : 4194304;
        }
        if ((changedFlags2 & 100663296) == 0) {
            dirty1 |= startRestartGroup.changed(modifier) ? 67108864 : 33554432;
        }
        // 306783379 keeps bit 0 and the low bit of each of the ten slots. XOR with 306783378 gives
        // zero only when bit 0 is clear and every slot has that low bit set, meaning each
        // parameter was reported unchanged. 38347923 does the same for the nine slots of the
        // second word. Example: if only refreshKey changes, slot 5 holds 131072, its low bit 65536
        // is missing, and the body runs.
        if (startRestartGroup.shouldExecute(((dirty & 306783379) ^ 306783378) != 0 || (38347923 & dirty1) != 38347922, 1 & dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(451222882, dirty, dirty1, "com.privetro.ui.navigation.AppNavigation (AppNavigation.kt:33)");
            }
            // Each (flags & mask) == value term is true only when its slot holds exactly the
            // changed value; for session that term is (dirty & 112) == 32. Together the terms
            // cover all eighteen values the builder captures. modifier is not among them, so
            // changing only the modifier keeps the remembered builder. chartResult and
            // navController are also checked with direct changedInstance calls.
            boolean changedInstance = ((dirty1 & 458752) == 131072) | startRestartGroup.changedInstance(chartResult) | ((dirty & 7168) == 2048) | ((dirty & 112) == 32) | ((dirty & 3670016) == 1048576) | ((dirty & 29360128) == 8388608) | ((dirty & 234881024) == 67108864) | startRestartGroup.changedInstance(navController) | ((dirty1 & 29360128) == 8388608) | ((dirty1 & 14) == 4) | ((dirty1 & 112) == 32) | ((dirty & 458752) == 131072) | ((dirty1 & 896) == 256) | ((dirty1 & 7168) == 2048) | ((dirty1 & 57344) == 16384) | ((dirty & 1879048192) == 536870912) | ((dirty1 & 3670016) == 1048576) | ((dirty & 57344) == 16384);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // Empty means no value has been stored yet, as on the first composition, so the
            // builder is always created then.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // The mapping is positional, in another order than this parameter list: reordering
                // either list silently rewires callbacks.
                rememberedValue = new NavGraphBuilderContent(chartResult, selectedRecord, session, onChartResult, onChartBack, onRecordDeleted, navController, onToolbox, onShop, onOpenRecord, onPickRecord, refreshKey, onLoggedIn, onSessionExpired, onLogoutClick, onRefresh, onBuy, pendingRecord);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // Flags for NavHost: navController's slot is copied from dirty, and 48 fills the slot
            // of the constant "chart". Shifting dirty1 right by 18 moves modifier's slot from bits
            // 25-27 to NavHost's third slot, mask 896. 1016 sets bits 3 through 9, one for each of
            // the seven null arguments, so those arguments take their defaults.
            NavHostKt.NavHost(navController, "chart", modifier, null, null, null, null, null, null, null, (Function1) rememberedValue, startRestartGroup, (dirty & 14) | 48 | ((dirty1 >> 18) & 896), 0, 1016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // This branch is reached only when every parameter is unchanged and no restart forced
            // the call, and the NavHost from the previous composition is kept.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup returns null when nothing in the group needs a later restart, and in
        // that case no scope is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AppNavigationContent(navController, session, chartResult, selectedRecord, pendingRecord, refreshKey, onChartResult, onChartBack, onRecordDeleted, onRefresh, onOpenRecord, onPickRecord, onLoggedIn, onSessionExpired, onLogoutClick, onToolbox, onBuy, onShop, modifier, changedFlags, changedFlags2));
        }
    }
}
