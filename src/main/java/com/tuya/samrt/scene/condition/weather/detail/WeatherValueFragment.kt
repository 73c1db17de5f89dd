/*
 * Edits a numeric weather condition: a list of comparison operators plus a value set on a seek bar
 * or typed into a field. Operator taps and user drags of the bar go straight to
 * WeatherDetailViewModel. Typed text is parsed, clamped to the data's min and max, and sent when a
 * keyboard action is pressed or a touch lands outside the field. While the fragment is started,
 * each state of weatherData goes to WeatherValueCollector along with the adapter.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.condition.databinding.WeatherValueFragmentBinding
import com.tuya.smart.uispecs.component.SeekBar
import kotlinx.coroutines.flow.collect

/**
 * A weather kind compared against a number (temperature, wind): the operator list and the value on
 * a seek bar or typed in. Shares WeatherDetailViewModel with the host activity.
 */
class WeatherValueFragment : Fragment(), WeatherValueTypeFragmentBridge {

    /**
     * Resolved through ActivityViewModelStoreProvider and ActivityViewModelFactoryProvider rather
     * than this fragment's own ViewModel store.
     */
    val viewModel: WeatherDetailViewModel by createViewModelLazy(
        WeatherDetailViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WeatherValueFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeatherValueFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WeatherValueAdapter { operator -> viewModel.changeValueOperator(operator) }
        // With no item animator, rows changed by the diff update in place instead of animating.
        binding.rvWeatherOperator.itemAnimator = null
        binding.rvWeatherOperator.adapter = adapter
        binding.sbWeatherValue.setOnProgressChangeListener(object : SeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Only user drags are sent. Progress set from code is ignored, so setting the bar
                // from state does not write back into the view model.
                if (!fromUser) return
                viewModel.updateValueWeatherData(value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Any editor action counts, whatever its id. Returning true marks the action as handled.
        binding.tvValue.setOnEditorActionListener { v, _, _ ->
            takeTypedValue()
            hideKeyboard(v)
            true
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED, and the scope
        // ends it when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect(WeatherValueCollector(this@WeatherValueFragment, adapter))
        }
    }

    /** A typed number becomes the value, kept within the range. */
    private fun takeTypedValue() {
        // Does nothing when there is no valueData yet or the text is not a whole number. With min
        // -20 and max 50, typing 80 sends 50, typing -30 sends -20, and typing abc sends nothing.
        val data = viewModel.weatherData.value?.valueData ?: return
        val typed = binding.tvValue.text?.toString()?.trim()?.toIntOrNull() ?: return
        viewModel.updateValueWeatherData(typed.coerceIn(data.min, data.max))
    }

    private fun hideKeyboard(v: View) {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** A touch outside the focused value field takes the typed value and closes the keyboard. */
    override fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean {
        // Any view that is not an EditText is left alone, and false lets the caller treat the
        // touch as usual.
        if (v !is EditText) return false
        val l = intArrayOf(0, 0)
        v.getLocationInWindow(l)
        // Strict comparisons against the field's window position and size. For a field at (100,
        // 400) that is 200 wide and 60 tall, a touch at (150, 430) is inside, while (150, 470) or
        // exactly x = 100 is outside.
        val inside = ev.x > l[0] && ev.x < l[0] + v.width && ev.y > l[1] && ev.y < l[1] + v.height
        if (inside) return false
        takeTypedValue()
        hideKeyboard(v)
        // True tells the caller that this touch was handled here.
        return true
    }
}
