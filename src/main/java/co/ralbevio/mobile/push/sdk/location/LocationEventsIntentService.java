/*
 * Location events go through a pending list kept by LocationPreferences. sendLocationEvent builds
 * an event stamped with the current time, carrying locationId and locationType attributes, and
 * appends it under the LocationPreferences class lock. It then calls sendEvents, which drains the
 * list under the same lock and hands each event to the queued events client after the lock is
 * released.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Records location events (enter, exit, dwell) in the pending list and hands the pending list to
 * the queued events client.
 */
public class LocationEventsIntentService {
    public static final String TAG = "@Location.@Events";
    public static final String EVENT_TYPE = "location";

    public static void sendLocationEvent(Context context, String locationType, String locationId, String eventName) {
        List<Attribute> attributes = new LinkedList<>();
        attributes.add(new StringAttribute("locationId", locationId));
        attributes.add(new StringAttribute("locationType", locationType));
        Event event = new Event(EVENT_TYPE, eventName, new Date(), attributes, null, null);
        Logger.d(TAG, "Location event: " + eventName + " " + locationType + " " + locationId, "Loc");
        // The class lock is shared with sendEvents, so an event cannot be added between its copy
        // of the list and the clear.
        synchronized (LocationPreferences.class) {
            LocationPreferences.getLocationEventsManager(context).addEvent(context, event);
        }
        sendEvents(context, null);
    }

    /**
     * Sends the pending location events, plus the given ones if any, and clears the pending list.
     */
    public static void sendEvents(Context context, List<Event> moreEvents) {
        List<Event> events;
        synchronized (LocationPreferences.class) {
            LocationPreferences.LocationEventsManager manager = LocationPreferences.getLocationEventsManager(context);
            // The copy is taken before clear, so the events sent do not change when the list is
            // emptied. Pending events come first, followed by moreEvents in their given order.
            events = new LinkedList<>(manager.getLocationEvents());
            manager.clear(context);
        }
        if (moreEvents != null) {
            events.addAll(moreEvents);
        }
        // Sending happens outside the lock, so a slow client call does not block other callers
        // that record events.
        for (Event event : events) {
            MceSdk.getQueuedEventsClient().sendEvent(context, event);
        }
    }
}
