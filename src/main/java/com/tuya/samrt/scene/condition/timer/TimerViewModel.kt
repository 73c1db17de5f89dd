/*
 * Holds the timer condition being edited for a scene as a StateFlow of TimerExpression, which
 * starts from a default built with the application context. loadTimerCondition fills that state
 * from an existing condition's first expression map, and updateTime swaps in a new time or loops
 * value. saveTimerCondition turns the current state into a SceneCondition, logs an analytics event
 * and passes it with the given index to the update use case. Saving and getLoops read whatever
 * loading or updating last wrote.
 */
package com.tuya.samrt.scene.condition.timer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.extensions.TimerExpression
import com.tuya.smart.scene.business.extensions.getDefaultTimer
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedHashMap
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class TimerViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    @ApplicationContext context: Context
) : ViewModel() {

    /**
     * Observers get a default timer before any loading finishes.
     */
    private val _timerExpression = MutableStateFlow(getDefaultTimer(context))
    val timerExpression: StateFlow<TimerExpression> = _timerExpression

    fun loadTimerCondition(index: Int?) {
        // A null or negative index loads nothing and leaves the current timer in place.
        if (index == null || index <= -1) return
        viewModelScope.launch {
            // Each value the scene flow emits replaces the timer. A missing scene, condition or
            // expression emits the default timer rather than keeping the previous one.
            loadEditSceneUseCase.invoke(Unit).collect {
                it.getData()?.conditions?.get(index)?.expr?.firstOrNull()?.let {
                    val exprInfo = it as Map<String, *>
                    // An absent date, loops or time becomes an empty string, and an absent
                    // timeZoneId falls back to the device's default zone.
                    val date = exprInfo["date"] as String? ?: ""
                    val loops = exprInfo["loops"] as String? ?: ""
                    val time = exprInfo["time"] as String? ?: ""
                    val timeZoneId = exprInfo["timeZoneId"] as String? ?: TimeZone.getDefault().id
                    TimerExpression(date, timeZoneId, loops, time)
                }.run {
                    _timerExpression.emit(this ?: getDefaultTimer())
                }
            }
        }
    }

    /**
     * Each non-null argument builds a new TimerExpression from the timer read on entry, with the
     * other fields copied unchanged.
     */
    fun updateTime(time: String? = null, loops: String? = null) {
        val originalTimer = _timerExpression.value
        if (time != null) {
            _timerExpression.value = TimerExpression(
                originalTimer.date,
                originalTimer.timeZoneId,
                originalTimer.loops,
                time
            )
        }
        if (loops != null) {
            _timerExpression.value = TimerExpression(
                originalTimer.date,
                originalTimer.timeZoneId,
                loops,
                originalTimer.time
            )
        }
    }

    fun saveTimerCondition(conditionName: String, index: Int?) {
        viewModelScope.launch {
            // 构造数据
            val timerCondition = SceneCondition().apply {
                entityId = "timer"
                entitySubIds = "timer"
                entityName = conditionName
                entityType = 6
                // The condition holds a single map with the four timer fields, which is the same
                // shape loadTimerCondition reads back.
                expr = listOf(
                    mapOf(
                        "timeZoneId" to _timerExpression.value.timeZoneId,
                        "loops" to _timerExpression.value.loops,
                        "time" to _timerExpression.value.time,
                        "date" to _timerExpression.value.date
                    )
                )
                // The display text is only the time string.
                exprDisplay = _timerExpression.value.time
            }

            timerCondition.expr.forEach {
                // Kotlin's mapOf with several pairs returns a LinkedHashMap, so the map built
                // above passes this check. The event is sent only when time and loops are both
                // strings, as openTime and hasRepeat.
                if (it is LinkedHashMap<*, *>) {
                    val castMap = it as Map<String, Any>
                    val time = castMap["time"]
                    val loops = castMap["loops"]
                    val eventInfoMap = mutableMapOf<String, Any>()
                    if (time is String && loops is String) {
                        eventInfoMap["openTime"] = time
                        eventInfoMap["hasRepeat"] = loops
                        AnalysisUtil.eventMap("ty_nv37r34g0cdnw4pn6qgojb8vbwpi9te1", eventInfoMap)
                    }
                }
            }

            // The condition and the unchanged index go to the use case together as a Pair.
            updateEditConditionUseCase.invoke(Pair(timerCondition, index))
        }
    }

    /**
     * Reads loops from the latest timer state.
     */
    fun getLoops(): String {
        return _timerExpression.value.loops
    }
}
