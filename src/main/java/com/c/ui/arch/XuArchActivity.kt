package com.c.ui.arch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.appkit.EventReceiver
import com.common.EventActivity
import com.event.EventBus
import com.zenlavia.EventLogger
import com.zenlavia.Logger

/**
 * Base screen: sets its layout, then lets the subclass bind its views in [setupViews] / [initView] / [initViews] and load
 * its data in [onRefresh] / [loadData] (the two template pairs the screens use). A link opened from it hands it its
 * event (routes linkEvent, comic/routeEvent, book/routeEvent).
 */
abstract class XuArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity(), EventReceiver, EventActivity, EventLogger {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        initViews()
        initView()
        loadData(true)
        onRefresh(true)
        onLoadData(true)
    }

    /** Loads the screen's data (first load or refresh). */
    open fun onLoadData(isRefresh: Boolean) {}

    open fun setupViews() {}

    /** The third name screens use for [setupViews]; runs right after it. */
    open fun initViews() {}

    /** Called when the screen's tip (guide) state changes. */
    open fun onTriggerTipsChanged(success: Boolean) {}

    open fun initView() {}

    open fun loadData(refresh: Boolean) {}

    open fun onRefresh(isRefresh: Boolean) {}

    /** Micro-action (small ad/tip) availability changed. */
    open fun onMicroActionChanged(microActionEnabled: Boolean) {}

    /** The content view's binding, looked up on first use: `val binding by viewBinding<XBinding>()`. */
    inline fun <reified T> viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { bindContent(this, T::class.java) }

    fun toast(id: Int) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** Read by the request handlers before they cast to this class (the class's init marker). */
        const val STATIC_INIT = 0

        /** Calls the binding class's static `bind(View)` on the activity's content root. */
        @JvmStatic
        fun <T> bindContent(activity: AppCompatActivity, type: Class<T>): T {
            val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            // Generated-style bindings have a static bind(View); hand-written ones take the view in their constructor.
            val bind = type.methods.firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
            return type.cast(bind?.invoke(null, root) ?: type.getConstructor(View::class.java).newInstance(root))
        }
    }

    /** The screen's loading state changed. */
    open fun onLoadingChanged(loading: Boolean) {}

    /** A request the screen waited for ended ([message], if any, says how): its loading state ends. */
    open fun finishLoading(message: String?) = onLoadingChanged(false)

    open fun onToggle(value: Boolean) {}

    /** A link's event, posted on the app's event bus: the screens that observe its name act on it. */
    override fun onEvent(event: String) = EventBus.post(event)

    override fun logEvent(event: String) = Logger.log("event", event)
}
