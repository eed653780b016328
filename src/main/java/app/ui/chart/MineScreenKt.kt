/*
 * Builds the account tab in Compose. MineScreen reads AuthViewModel's state and keeps its dialog,
 * update and credit flags locally, then shows a login prompt, a spinner, an error block or the
 * profile column depending on the session and user info. Side effects run in LaunchedEffect blocks
 * keyed on what they react to: the token and refresh key load the user, view-model results drive
 * toasts and dialogs, and local counters restart credit loading and the app download. The smaller
 * composables draw cards and rows from plain data and callbacks, and the setters at the end write
 * an Int MutableState through plain functions.
 */
@file:JvmName("MineScreenKt")

package app.ui.chart

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.privetro.data.AppVersionInfo
import com.privetro.data.AuthSession
import com.privetro.data.CreditBalanceResponse
import com.privetro.data.CreditConsumptionItem
import com.privetro.data.UserInfo
import app.ui.theme.AppColors
import viewmodel.AuthViewModel

/**
 * Owns every piece of dialog state for the tab, so the cards below only get callbacks. Dialogs are
 * declared before the root Column, but each Dialog opens in its own window, so this order does not
 * change the layout.
 */
@Composable
fun MineScreen(
    session: AuthSession?,
    onLoginClick: () -> Unit,
    onSessionExpired: () -> Unit,
    onLogoutClick: () -> Unit,
    onLicenceActivated: () -> Unit,
    onAboutClick: () -> Unit,
    onBuyClick: () -> Unit,
    onMoreClick: () -> Unit,
    refreshKey: Int,
    modifier: Modifier = Modifier
) {
    // Used for toasts and as the context AppUpdater checks versions, ignores offers and downloads
    // with.
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it and its state survives.
    val viewModel: AuthViewModel = viewModel()
    // Each new state value emitted by the view model recomposes this function.
    val state by viewModel.state.collectAsState()
    var showActivateDialog by remember { mutableStateOf(false) }
    var licenceCode by remember { mutableStateOf("") }
    // True from the confirm tap until a licence result or error arrives. While it is set, the
    // dialog cannot be dismissed and activation errors are routed to a toast.
    var activating by remember { mutableStateOf(false) }
    // Set when a check starts and cleared by the tick effect. It stops repeat taps and swaps the
    // row's chevron for a spinner.
    var checkingUpdate by remember { mutableStateOf(false) }
    // The update dialog's states; ScreenLambda's dialog below is handed the states themselves.
    val updateErrorState = remember { mutableStateOf<String?>(null) }
    // Delegating to the held state means a write here and a write through updateErrorState by the
    // update dialog change the same value.
    var updateError by updateErrorState
    // -1 = offered, not downloading; 0..100 = percent received; -2 = the download failed.
    val progressState = remember { mutableStateOf(-1) }
    var downloadProgress by progressState
    val downloadErrorState = remember { mutableStateOf<String?>(null) }
    var downloadError by downloadErrorState
    val updateInfoState = remember { mutableStateOf<AppVersionInfo?>(null) }
    var updateInfo by updateInfoState
    // Starts at 0, which the download effect treats as "nothing requested". Any later change of
    // value restarts that effect.
    val triggerState = remember { mutableStateOf(0) }
    var downloadTrigger by triggerState
    var showCreditHistory by remember { mutableStateOf(false) }
    var creditBalance by remember { mutableStateOf<CreditBalanceResponse?>(null) }
    var creditHistoryLoading by remember { mutableStateOf(false) }
    var creditHistoryError by remember { mutableStateOf<String?>(null) }
    // Only bumped by the history dialog's reset. Because it is a key of the loading effect, each
    // bump refetches.
    var creditRetry by remember { mutableStateOf(0) }

    // 登录态或刷新标记变化时加载用户信息
    LaunchedEffect(session?.token, refreshKey) {
        DispatchingAction(20, session, viewModel).invoke()
    }

    // 会话失效时通知上层
    LaunchedEffect(state.sessionExpired) {
        // Only a true value reports the expiry upward; null or false do nothing.
        if (state.sessionExpired == true) {
            onSessionExpired()
        }
    }

    // 检查更新结果
    LaunchedEffect(state.updateCheckTick) {
        // A null tick means no check result yet, so the effect's first run shows nothing.
        if (state.updateCheckTick == null) return@LaunchedEffect
        // Runs for every completed check, good or failed, so the check row is always re-enabled.
        checkingUpdate = false
        updateError = null
        val latest = state.latestVersion
        // The dialog opens only for a version that AppUpdater.isNewer accepts. Otherwise the toast
        // says either that the check failed or that the app is already current, depending on
        // versionCheckFailed.
        if (latest != null && AppUpdater.isNewer(context, latest)) {
            updateInfo = latest
        } else {
            Toast.makeText(context, if (state.versionCheckFailed) "版本检查失败，请稍后重试" else "当前已是最新版本", Toast.LENGTH_SHORT).show()
        }
    }

    // 打开积分明细时加载余额与记录
    LaunchedEffect(showCreditHistory, creditRetry) {
        // Closing the dialog changes a key, which cancels any fetch in flight. The rerun with the
        // flag false returns here.
        if (!showCreditHistory || session == null) return@LaunchedEffect
        creditHistoryLoading = true
        creditHistoryError = null
        try {
            // session is a parameter, so the null check above lets session.token be read without a
            // cast.
            creditBalance = CreditRepository.fetchBalance(session.token)
        } catch (e: Exception) {
            // A fixed "load failed" text stands in when the exception has no message.
            creditHistoryError = e.message ?: "加载失败"
        } finally {
            // In finally, so the spinner clears on success, failure or cancellation.
            creditHistoryLoading = false
        }
    }

    // 卡密激活结果
    LaunchedEffect(state.licenceResult) {
        // LaunchedEffect compares keys with equals, so a result equal to the last one does not run
        // this block again.
        if (state.licenceResult == null) return@LaunchedEffect
        activating = false
        showActivateDialog = false
        licenceCode = ""
        Toast.makeText(context, "激活成功", Toast.LENGTH_SHORT).show()
        // Reloads the profile so the card shows the credits and VIP state after activation.
        if (session != null) viewModel.loadUserInfo()
        onLicenceActivated()
    }

    // 激活过程中出错时提示
    LaunchedEffect(state.errorMsg) {
        // errorMsg is shared with user-info loading. Only errors that arrive while activating are
        // toasted and cleared; others stay for the ErrorBlock branch.
        val msg = state.errorMsg ?: return@LaunchedEffect
        if (activating) {
            activating = false
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            viewModel.clearError()
        }
    }

    // The confirm handler reads licenceCode when tapped, so it sees the latest typed value.
    if (showActivateDialog) {
        LicenceActivateDialog(
            value = licenceCode,
            onValueChange = { licenceCode = it },
            loading = activating,
            onDismiss = { if (!activating) showActivateDialog = false },
            onConfirm = {
                when {
                    // Without a session the dialog closes and the login flow is requested instead
                    // of calling the server.
                    session == null -> {
                        showActivateDialog = false
                        onLoginClick()
                    }
                    // A blank code only toasts; the dialog stays open with its text.
                    licenceCode.isBlank() -> Toast.makeText(context, "请输入卡密", Toast.LENGTH_SHORT).show()
                    else -> {
                        // Set before the request so the errorMsg effect treats an error that
                        // follows as an activation error.
                        activating = true
                        // Surrounding spaces are trimmed before sending; the field itself keeps
                        // them.
                        viewModel.activateLicence(session.token, licenceCode.trim())
                    }
                }
            }
        )
    }

    // 下载并安装新版本
    LaunchedEffect(downloadTrigger) {
        // Local copy so the null check holds for the whole block.
        val info = updateInfo
        // Trigger 0 is the initial value, so opening the screen never downloads. A null offer
        // means the dialog was dismissed, so nothing is downloaded.
        if (downloadTrigger == 0 || info == null) return@LaunchedEffect
        downloadError = null
        // Moves progress from -1 (offered) to 0 before the first callback, so the dialog switches
        // to its progress view at once.
        downloadProgress = 0
        try {
            // Each value the callback reports is written into the shared progress state that the
            // dialog reads.
            AppUpdater.downloadAndInstall(context, info) { downloadProgress = it }
        } catch (e: Exception) {
            // -2 marks failure in the progress encoding. The message, which may be null, is kept
            // for the dialog.
            downloadProgress = -2
            downloadError = e.message
        }
    }

    // Read once so the branch and the remember key below see the same offer.
    val pendingUpdate = updateInfo
    if (pendingUpdate != null) {
        // usePlatformDefaultWidth is off so the card below spans the screen less its margins,
        // not the platform dialog width.
        Dialog(
            onDismissRequest = {
                downloadProgress = -1
                updateInfo = null
                updateError = null
                downloadError = null
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // 忽略此版本 drops the offer (which shows the dialog) and the check's error together, and
            // the check no longer offers this version.
            val ignoredState = remember(pendingUpdate) {
                // Every MutableState member forwards to updateInfoState except value. Its setter
                // first calls AppUpdater.ignore for pendingUpdate, then stores the new value, so
                // writing null both records the ignore and closes this dialog.
                // remember(pendingUpdate) rebuilds the wrapper when a different version is
                // offered, so the ignore always names the offer being shown.
                object : MutableState<AppVersionInfo?> by updateInfoState {
                    override var value: AppVersionInfo?
                        get() = updateInfoState.value
                        set(value) { AppUpdater.ignore(context, pendingUpdate); updateInfoState.value = value }
                }
            }
            // Receives the state objects rather than their values, so whatever it writes to
            // progress, trigger or errors is what this screen's effects and dismiss handler read.
            // It is called with the current composer.
            ScreenLambda(pendingUpdate, progressState, ignoredState, updateErrorState, triggerState, downloadErrorState, 0)
                .invoke(currentComposer, 0)
        }
    }

    // Dismissing clears the loaded balance and error, so reopening starts from the loading state.
    // Reset clears them and bumps creditRetry to refetch.
    if (showCreditHistory) {
        FullCreditHistoryDialog(
            response = creditBalance,
            loading = creditHistoryLoading,
            error = creditHistoryError,
            onDismiss = {
                showCreditHistory = false
                creditBalance = null
                creditHistoryError = null
            },
            onReset = {
                creditBalance = null
                creditHistoryError = null
                creditHistoryLoading = false
                creditRetry++
            }
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "我的",
                color = AppColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            // Logout is offered only while a session exists.
            if (session != null) {
                TextButton(
                    onClick = onLogoutClick,
                    contentPadding = ButtonDefaults.TextButtonContentPadding,
                    content = AppButtonBuilder.logoutContent
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The branches are checked in order. For example, with isLoading true and userInfo already
        // present, the spinner branch fails and the profile stays visible during a reload. With no
        // session, the login prompt wins whatever the state holds. If no branch matches, nothing
        // is drawn below the spacer.
        when {
            session == null -> LoginPrompt(onLoginClick = onLoginClick)
            // Full-screen spinner only for a first load, with no user info yet.
            state.isLoading && state.userInfo == null -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColors.primary)
            }
            // The error replaces the content only when no user info exists; the retry calls
            // loadUserInfo again.
            state.errorMsg != null && state.userInfo == null -> ErrorBlock(
                message = state.errorMsg ?: "",
                onRetry = { viewModel.loadUserInfo() }
            )
            state.userInfo != null -> {
                // Non-null by the branch condition just checked.
                val info = state.userInfo!!
                // weight(1f) gives the scrolling column the height left in the parent Column,
                // which verticalScroll needs as a bound.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UserProfileCard(info)
                    Spacer(modifier = Modifier.height(12.dp))
                    // The card's recharge action opens the same licence dialog as the settings
                    // row.
                    AiRemainCard(
                        info = info,
                        onRecharge = { showActivateDialog = true },
                        onShowHistory = { showCreditHistory = true }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    CreditTipBox()
                    Spacer(modifier = Modifier.height(12.dp))
                    SettingsListCard(
                        onBuyClick = onBuyClick,
                        onMoreClick = onMoreClick,
                        onActivateClick = { showActivateDialog = true },
                        onCheckUpdateClick = {
                            if (!checkingUpdate) {
                                // Set before the request, so a second tap before the tick effect
                                // resets it is ignored by the check above.
                                checkingUpdate = true
                                viewModel.checkUpdate()
                            }
                        },
                        onAboutClick = onAboutClick,
                        checkingUpdate = checkingUpdate
                    )
                }
            }
        }
    }
}

/**
 * Shown instead of the profile when there is no session; the button only forwards the tap.
 */
@Composable
fun LoginPrompt(onLoginClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "请先登录",
            color = AppColors.textPrimary,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
            onClick = onLoginClick,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(42.dp),
            colors = ButtonDefaults.textButtonColors(containerColor = AppColors.primary, contentColor = Color.White),
            content = AppButtonBuilder.loginContent
        )
    }
}

/**
 * Used for user-info load failures and for credit history errors; the retry callback is whatever
 * the caller passes.
 */
@Composable
fun ErrorBlock(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = AppColors.primary,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(14.dp))
        TextButton(
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(40.dp),
            colors = ButtonDefaults.textButtonColors(containerColor = Color(0xFF333A42), contentColor = Color.White),
            content = AppButtonBuilder.retryContent
        )
    }
}

/**
 * Draws the avatar, name, VIP badge, account and, for VIP users, the expiry line from the given
 * UserInfo.
 */
@Composable
fun UserProfileCard(info: UserInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.8.dp, Color(0xFFEDEDED), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 头像（文字头像占位）
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF5F5F5)),
                contentAlignment = Alignment.Center
            ) {
                // take(1) of an empty nickname is empty, which is blank, so the fallback avatar
                // character shows.
                val initial = info.nickname.take(1)
                Text(
                    text = if (initial.isBlank()) "用" else initial,
                    color = AppColors.primary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A blank nickname is replaced by a generic user label.
                    Text(
                        text = if (info.nickname.isBlank()) "用户" else info.nickname,
                        color = AppColors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Chooses the badge background: a light gold for VIP, grey otherwise. The text
                    // and colour below follow the same flag.
                    val isVip = info.isVip
                    Box(
                        modifier = Modifier
                            .background(
                                if (isVip) AppColors.gold.copy(alpha = 0.15f) else Color(0xFFF0F0F0),
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = if (info.isVip) "VIP" else "普通用户",
                            color = if (info.isVip) AppColors.gold else AppColors.textSecondary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "账号：${info.account}",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp
                )
            }
        }
        // The expiry line needs both a VIP account and a non-blank time; a non-VIP with a stored
        // time shows nothing.
        if (info.isVip && !info.vipExpireTime.isBlank()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "VIP 到期时间：${info.vipExpireTime}",
                color = AppColors.textSecondary,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Any credits of zero or less show as "0" in the warning colour with a top-up tip. For example,
 * credits of -3 display as 0 and offer recharge.
 */
@Composable
fun AiRemainCard(info: UserInfo, onRecharge: () -> Unit, onShowHistory: () -> Unit) {
    val (title, titleColor, tip) = if (info.credits > 0) {
        Triple("剩余积分：" + info.credits, AppColors.gold, "每次解读消耗 1 积分")
    } else {
        Triple("剩余积分：0", AppColors.warning, "积分不足，请充值")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.8.dp, Color(0xFFEDEDED), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The same threshold picks the button: recharge at zero or less, history when
            // positive, so history can only be opened with credits left.
            if (info.credits <= 0) {
                TextButton(onClick = onRecharge, content = AppButtonBuilder.rechargeContent)
            } else {
                TextButton(onClick = onShowHistory, content = AppButtonBuilder.historyContent)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = tip,
            color = AppColors.textSecondary,
            fontSize = 12.sp
        )
    }
}

/**
 * Fixed tip about what one credit buys; it takes no data.
 */
@Composable
fun CreditTipBox() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF8E1), RoundedCornerShape(10.dp))
            .border(0.8.dp, Color(0xFFF0D98A), RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "✨", fontSize = 16.sp)
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = "1 积分 = AI 分析 1 次",
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "每次 AI 分析消耗 1 积分",
                color = AppColors.textSecondary,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Four rows separated by dividers. checkingUpdate only changes the trailing view of the update
 * row, and the row's tap is still forwarded while it shows the spinner.
 */
@Composable
fun SettingsListCard(
    onBuyClick: () -> Unit,
    onMoreClick: () -> Unit,
    onActivateClick: () -> Unit,
    onCheckUpdateClick: () -> Unit,
    onAboutClick: () -> Unit,
    checkingUpdate: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.8.dp, Color(0xFFEDEDED), RoundedCornerShape(12.dp))
    ) {
        // Same callback path as the card's recharge button.
        SettingsRow("激活卡密", onActivateClick)
        SettingsDivider()
        SettingsRow("购买VIP/AI分析积分", onBuyClick)
        SettingsDivider()
        SettingsRow(
            "检查更新",
            onCheckUpdateClick,
            trailing = {
                if (checkingUpdate) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = AppColors.primary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text = "›", color = AppColors.textSecondary, fontSize = 20.sp)
                }
            }
        )
        SettingsDivider()
        SettingsRow("关于我们", onAboutClick, isLast = true)
    }
}

/**
 * A row clickable across its full width. A null trailing view falls back to the default chevron,
 * so only the update row supplies its own.
 */
@Composable
fun SettingsRow(
    title: String,
    onClick: () -> Unit,
    isLast: Boolean = false,
    trailing: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            fontSize = 15.sp
        )
        // The update row always supplies trailing content, so it shows either a spinner or the
        // same chevron.
        if (trailing != null) {
            trailing()
        } else {
            Text(text = "›", color = AppColors.textSecondary, fontSize = 20.sp)
        }
    }
}

/**
 * Padding is applied before height and background, so the line is inset 16dp on each side instead
 * of spanning the card.
 */
@Composable
fun SettingsDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(0.5.dp)
            .background(Color(0xFFEDEDED))
    )
}

/**
 * Body chosen in order: spinner while loading, then the error with a retry, then the list of
 * recent consumptions. It shows an empty card when none apply.
 */
@Composable
fun CreditHistoryDialog(
    response: CreditBalanceResponse?,
    loading: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onReset: () -> Unit
) {
    // With the platform width turned off, the content sets its own width, here 90% of the window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            when {
                loading -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = AppColors.primary)
                }
                // The retry goes to onReset, which in MineScreen bumps the retry counter and
                // refetches.
                error != null -> ErrorBlock(message = error, onRetry = onReset)
                response != null -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // One row per recent consumption, each followed by a 6dp gap.
                    response.recentConsumptions.forEach { item ->
                        ConsumptionRow(item)
                        Spacer(modifier = Modifier.height(6.dp))
                    }
                }
            }
        }
    }
}

/** [CreditHistoryDialog]'s Dialog around the fuller body of the same dialog, [CreditHistoryDialogContent]. */
@Composable
fun FullCreditHistoryDialog(
    response: CreditBalanceResponse?, loading: Boolean, error: String?, onDismiss: () -> Unit, onReset: () -> Unit
) = Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
    // Arguments are passed by position in this order: loading, error, response, then the two
    // callbacks.
    CreditHistoryDialogContent(loading, error, response, onDismiss, onReset)
}

/**
 * One history entry: a type tag, a description with time, and a signed amount.
 */
@Composable
fun ConsumptionRow(item: CreditConsumptionItem) {
    val amount = item.amount
    // 按记录类型区分标签文字与颜色
    val (label, tagColor) = when (item.changeType) {
        1 -> Pair("充值", Color(0xFF52C41A))
        2 -> Pair("消费", AppColors.primary)
        3 -> Pair("调整", Color(0xFFFAAD14))
        else -> Pair("未知", AppColors.textSecondary)
    }
    // Only positive amounts get a "+" prefix and green. For example, 5 shows "+5", while -1 and 0
    // show "-1" and "0" in the primary colour.
    val amountText = if (amount > 0) "+" + amount else amount.toString()
    val amountColor = if (amount > 0) Color(0xFF52C41A) else AppColors.primary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFAFAFA), RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(tagColor.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Text(
                text = label,
                color = tagColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.weight(1f)) {
            // A blank remark falls back to bizType. It is limited to one line.
            Text(
                text = if (item.remark.isBlank()) item.bizType else item.remark,
                color = AppColors.textPrimary,
                fontSize = 13.sp,
                maxLines = 1
            )
            // Keeps the first 16 characters and replaces every "T" with a space, so an ISO-style
            // timestamp displays down to minutes. Shorter strings are kept whole.
            Text(
                text = item.createTime.take(16).replace("T", " "),
                color = AppColors.textSecondary,
                fontSize = 11.sp
            )
        }
        Text(
            text = amountText,
            color = amountColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** MineScreen as the "mine" route's content (MineScreenContent) calls it, with no default mask. */
@Composable
fun mineScreen(
    session: AuthSession?, onLoginClick: () -> Unit, onSessionExpired: () -> Unit, onLogoutClick: () -> Unit,
    onLicenceActivated: () -> Unit, onAboutClick: () -> Unit, onBuyClick: () -> Unit, onMoreClick: () -> Unit,
    refreshKey: Int, modifier: Modifier?
) = MineScreen(session, onLoginClick, onSessionExpired, onLogoutClick, onLicenceActivated, onAboutClick, onBuyClick,
    onMoreClick, refreshKey, modifier ?: Modifier)

/** The setters of an Int state that the Java handlers call (ErrorMessageCollector, n, ResetStateAction). */
fun setIntValue(state: MutableState<Int>, value: Int) {
    // Plain function form of a state write, so callers need no Compose property delegate.
    state.value = value
}

/**
 * Forwards unchanged to setIntValue.
 */
fun setIntState(state: MutableState<Int>, value: Int) = setIntValue(state, value)
