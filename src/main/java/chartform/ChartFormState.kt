package chartform

import com.privetro.data.ChartResult

/**
 * The BaZi chart form: the birth moment as entered and the state of its computation. gender 1 is
 * male, 0 female; calendarType is "solar" or "lunar", and isLeapMonth marks the lunar month as the
 * year's leap month. The twelve fields before location are the ones Java replaces through the
 * masked [copy].
 */
data class ChartFormState(
    @JvmField val name: String = "",
    @JvmField val gender: Int = 1,
    @JvmField val calendarType: String = "solar",
    @JvmField val year: Int = 1990,
    @JvmField val month: Int = 1,
    @JvmField val isLeapMonth: Boolean = false,
    @JvmField val day: Int = 1,
    @JvmField val hour: Int = 12,
    @JvmField val minute: Int = 0,
    @JvmField val isLoading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val result: ChartResult? = null,
    @JvmField val location: String = "",
) {
    val isLunar: Boolean get() = calendarType == "lunar"

    /** The computed chart not yet handed on (saveChartRecordSuspend; the controller's onSaveFinished clears it). */
    val lastResult: ChartResult? get() = result

    /** How the date is meant: "solar", "lunar" or "lunar_leap" (a date in the year's leap month). */
    val birthMode: String get() = if (!isLunar) "solar" else if (isLeapMonth) "lunar_leap" else "lunar"

    companion object {
        /** copy as Java calls it: a set bit i of mask keeps field i, a clear bit takes the value given. */
        @JvmStatic
        fun copy(
            s: ChartFormState, name: String?, gender: Int, calendarType: String?, year: Int, month: Int,
            isLeapMonth: Boolean, day: Int, hour: Int, minute: Int, isLoading: Boolean, error: String?,
            result: ChartResult?, mask: Int,
        ): ChartFormState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return s.copy(
                name = if (keep(0)) s.name else name!!, gender = if (keep(1)) s.gender else gender,
                calendarType = if (keep(2)) s.calendarType else calendarType!!, year = if (keep(3)) s.year else year,
                month = if (keep(4)) s.month else month, isLeapMonth = if (keep(5)) s.isLeapMonth else isLeapMonth,
                day = if (keep(6)) s.day else day, hour = if (keep(7)) s.hour else hour,
                minute = if (keep(8)) s.minute else minute, isLoading = if (keep(9)) s.isLoading else isLoading,
                error = if (keep(10)) s.error else error, result = if (keep(11)) s.result else result,
            )
        }
    }
}
