/*
 * Renders a login form whose field values, flags and error text all come from LoginViewModel's
 * state, while each edit and button press goes back to the view model's handlers. LoginInput draws
 * each single-line field with a hint and masks it when it is a password. When the state sets
 * needsNickname, the form adds a note under the account field and a nickname field. Once the state
 * carries a session, the screen stores the save-login checkbox in preferences and hands the
 * session to onLoggedIn. While loading, both buttons are disabled and a spinner shows; a non-null
 * error message appears at the bottom.
 */
package app.ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privetro.hiltViewModel
import app.cachedb.PrefsHolder
import com.privetro.data.AuthSession
import app.ui.theme.AppColors
import viewmodel.LoginViewModel

@Composable
fun LoginInput(value: String, onValueChange: (String) -> Unit, isPassword: Boolean, hint: String) {
    // Only the display is masked; value and onValueChange still carry the plain text.
    val transformation = when {
        isPassword -> PasswordVisualTransformation()
        else -> VisualTransformation.None
    }
    // The typed text and the hint share one size, so the hint sits where the text will appear.
    val sp = 14.sp
    val textColor = Color(color = 0xFF2B3A4A)
    // Modifier order matters: the border and background cover the whole 38 dp box, then padding
    // insets the text 12 dp horizontally and 9 dp vertically inside it. singleLine keeps the field
    // from growing.
    BasicTextField(value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth().height(height = 38.dp).border(width = 1.dp, color = Color(color = 0xFFD0D7DE), shape = RoundedCornerShape(3.dp)).background(color = Color.White, shape = RoundedCornerShape(3.dp)).padding(horizontal = 12.dp, vertical = 9.dp), textStyle = TextStyle(color = textColor, fontSize = sp), singleLine = true, visualTransformation = transformation, decorationBox = { innerTextField ->
        // Shows the hint while the field is blank.
        Box(contentAlignment = Alignment.CenterStart) {
            // isBlank also counts whitespace-only input, so a value made only of spaces still
            // shows the hint beneath the typed text.
            if (value.isBlank()) {
                Text(text = hint, color = Color(color = 0xFF8A929A), fontSize = sp)
            }
            // Drawn after the hint, so the editable text sits on top of it in the Box.
            innerTextField()
        }
    })
}

@Composable
fun LoginScreen(modifier: Modifier, onLoggedIn: (AuthSession) -> Unit) {
    // hiltViewModel() returns the instance scoped to the nearest owner, so typed input and loading
    // state survive recomposition and rotation.
    val loginViewModel: LoginViewModel = hiltViewModel()
    // The State holder is kept alongside its delegated value because the button label calls below
    // take the holder itself.
    val uiState = loginViewModel.state.collectAsState()
    val state by uiState
    // rememberSaveable keeps the checkbox across rotation. It starts unchecked and lives only in
    // this screen, not in the view model state.
    var saveLogin by rememberSaveable { mutableStateOf(value = false) }
    // Keyed on the session, so onLoggedIn fires once each time a new non-null session arrives, not
    // on every recomposition; a null session does nothing.
    // The checkbox choice goes with the session: onLoggedIn keeps the login only when it is set.
    val context = LocalContext.current
    // saveLogin is read when the effect starts, so the preference stores the checkbox value at the
    // moment the session arrives. The preference is written before onLoggedIn runs.
    LaunchedEffect(key1 = state.session) { state.session?.let { PrefsHolder(context).prefs.edit().putBoolean(PrefsHolder.SAVE_LOGIN, saveLogin).apply(); onLoggedIn(it) } }
    Column(modifier = modifier.fillMaxSize().background(color = Color.White).padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        LoginInput(value = state.account, onValueChange = loginViewModel::onAccountChange, isPassword = false, hint = "账号")
        // needsNickname switches the form to a second mode, with a note under the account field
        // and a third input for the nickname.
        if (state.needsNickname) {
            Spacer(modifier = Modifier.height(height = 2.dp))
            Text(text = "账号请用手机号", color = Color(color = 0xFF999999), fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.height(height = 16.dp))
        LoginInput(value = state.password, onValueChange = loginViewModel::onPasswordChange, isPassword = true, hint = "密码")
        if (state.needsNickname) {
            Spacer(modifier = Modifier.height(height = 16.dp))
            LoginInput(value = state.nickname, onValueChange = loginViewModel::onNicknameChange, isPassword = false, hint = "昵称")
        }
        Spacer(modifier = Modifier.height(height = 12.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Checkbox(checked = saveLogin, onCheckedChange = { saveLogin = it }, modifier = Modifier.size(size = 28.dp))
            Text(text = "保存登录状态", color = Color.Black, fontSize = 15.sp)
        }
        Spacer(modifier = Modifier.height(height = 18.dp))
        // Disabled while loading, so no second login can be sent from this button until loading
        // clears. The disabled colors keep it visible as a grey bar.
        TextButton(onClick = loginViewModel::login, modifier = Modifier.fillMaxWidth().height(height = 38.dp).clip(shape = RoundedCornerShape(2.dp)), enabled = !state.loading, colors = ButtonDefaults.textButtonColors(containerColor = Color(color = 0xFF333A42), contentColor = Color.White, disabledContainerColor = Color(color = 0xFF7B828A), disabledContentColor = Color.White)) {
            // The second argument is 0 here and 1 for the register button; this is the only
            // difference between the two label calls.
            LoginButtonText(uiState, 0).invoke(this, currentComposer, 0)
        }
        Spacer(modifier = Modifier.height(height = 8.dp))
        // Disabled by the same loading flag as the login button.
        TextButton(onClick = loginViewModel::register, enabled = !state.loading) {
            LoginButtonText(uiState, 1).invoke(this, currentComposer, 0)
        }
        // Shown alongside the disabled buttons for as long as loading stays true.
        if (state.loading) {
            Spacer(modifier = Modifier.height(height = 8.dp))
            CircularProgressIndicator(modifier = Modifier.size(size = 24.dp), color = AppColors.primary)
        }
        // Copied to a local val so the null check smart-casts it for the Text below.
        val errorMessage = state.errorMessage
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(height = 10.dp))
            Text(text = errorMessage, color = AppColors.primary, fontSize = 13.sp)
        }
    }
}
