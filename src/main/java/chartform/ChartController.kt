package chartform

import androidx.lifecycle.ViewModel
import app.feature.BaziRepository

/** The BaZi chart form's view model, built by Hilt with the BaziRepository (its state and actions: the chart job). */
class ChartController(val repository: BaziRepository) : ViewModel()
