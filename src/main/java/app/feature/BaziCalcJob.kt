package app.feature

import com.privetro.data.LanxingBaziRequest
import com.privetro.data.LanxingBaziTextRequest

class BaziCalcJob(
    private val repo: BaziRepository,
    private val date: String,
    private val time: String,
    private val location: String,
    private val mode: Int
) {
    suspend fun run(): Any? {
        val api = repo.api
        // A mode of 0 requests the text form; any other value requests the structured
        // calculation. True solar time is always off.
        return if (mode == 0) {
            api.calculateText(LanxingBaziTextRequest(date = date, time = time, location = location, trueSolarTime = false))
        } else {
            api.calculate(LanxingBaziRequest(date = date, time = time, location = location, trueSolarTime = false))
        }
    }
}
