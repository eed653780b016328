package chartform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cachedb.ApiClientHolder as ApiClient
import app.feature.BaziRepository
import calendar.ChineseNumerals
import com.privetro.data.SolarRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The BaZi chart form's view model, built by Hilt with the BaziRepository.
 */
class ChartController(val repository: BaziRepository) : ViewModel() {
    /** The form; uiState is the same flow. */
    @JvmField
    val state = MutableStateFlow(ChartFormState())

    val uiState: MutableStateFlow<ChartFormState> get() = state

    fun setGender(gender: Int) {
        state.value = state.value.copy(gender = gender)
    }

    fun setCalendarType(calendarType: String) {
        state.value = state.value.copy(calendarType = calendarType, isLeapMonth = false)
    }

    fun setLocation(location: String) {
        state.value = state.value.copy(location = location)
    }

    /** Turns the leap month on or off; false, with nothing changed, when the year has no leap month of this number. */
    fun toggleLeapMonth(): Boolean {
        val form = state.value
        if (!form.isLeapMonth && ChineseNumerals.leapMonthOf(form.year) != form.month) return false
        state.value = form.copy(isLeapMonth = !form.isLeapMonth)
        return true
    }

    /** Computes the chart of [form] as it stood: result or error. */
    fun calculate(form: ChartFormState = state.value) = viewModelScope.launch {
        // The previous result and error are cleared up front, so a failed run
        // never shows an old chart.
        uiState.value = form.copy(isLoading = true, error = null, result = null)
        try {
            val name = form.name
            val gender = form.gender
            val location = form.location
            // Only the date, time, isLunar and isLeapMonth go into the request. Name,
            // gender and location are passed alongside it.
            val request = SolarRequest(form.year, form.month, form.day, form.hour, form.minute, form.isLunar, form.isLeapMonth)
            val chart = repository.calculate(name, gender, location, request)
            uiState.value = uiState.value.copy(isLoading = false, result = chart)
        } catch (e: Exception) {
            uiState.value = uiState.value.copy(isLoading = false, error = ApiClient.errorMessage(e))
        }
    }

    /** The result has been handed on (and saved, when asked): it is not handed on again. */
    fun onSaveFinished() {
        state.value = state.value.copy(result = null)
    }
}
