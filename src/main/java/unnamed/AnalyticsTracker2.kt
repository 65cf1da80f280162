package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Funnel analytics of the loan, salary-advance and wallet flows, sent through Firebase Analytics.
 * The entity and the custom values set during a flow travel with every later event of the process.
 */
class AnalyticsTracker2 {
    companion object {
        private const val KEY_ENTITY = "entity"
        private const val KEY_ERROR = "error"
        private const val EVENT_ACTION = "action"
        private const val EVENT_VIEW_ITEM = "view_item"
        private const val PARAM_ACTION = "action_name"
        private const val PARAM_ITEM = "item_name"

        private val customValues = LinkedHashMap<String, String>()

        fun setEntity(entity: String?) {
            setCustomValue(KEY_ENTITY, entity)
        }

        fun setUserEntity(entity: String?) = setEntity(entity)

        /** A null value removes the key, so it is no longer sent. */
        fun setCustomValue(key: String, value: Any?) {
            synchronized(customValues) {
                if (value == null) customValues.remove(key) else customValues[key] = value.toString()
            }
        }

        fun setAttribute(key: String, value: Any?) = setCustomValue(key, value)

        fun trackEvent(context: Context, event: String) {
            send(context, event, Bundle())
        }

        fun logEvent(context: Context, event: String) = trackEvent(context, event)

        fun track(context: Context, event: String) = trackEvent(context, event)

        /** The event is flagged as an error so the funnel reports can tell it from a step. */
        fun trackError(context: Context, event: String) {
            val bundle = Bundle()
            bundle.putString(KEY_ERROR, "true")
            send(context, event, bundle)
        }

        fun trackAction(context: Context, action: String) {
            val bundle = Bundle()
            bundle.putString(PARAM_ACTION, action)
            send(context, EVENT_ACTION, bundle)
        }

        fun logAction(context: Context, action: String) = trackAction(context, action)

        fun trackItem(context: Context, item: String) {
            val bundle = Bundle()
            bundle.putString(PARAM_ITEM, item)
            send(context, FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }

        fun logItem(context: Context, item: String) = trackItem(context, item)

        fun trackViewItem(context: Context, viewItem: String) {
            val bundle = Bundle()
            bundle.putString(PARAM_ITEM, viewItem)
            send(context, EVENT_VIEW_ITEM, bundle)
        }

        fun logViewItem(context: Context, viewItem: String) = trackViewItem(context, viewItem)

        private fun send(context: Context, event: String, bundle: Bundle) {
            synchronized(customValues) {
                for ((key, value) in customValues) {
                    if (!bundle.containsKey(key)) bundle.putString(key, value)
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
        }
    }
}
