/*
 * Converts events to JSON objects and back, one at a time or as ordered arrays. Timestamps are
 * written as ISO 8601 strings through Iso8601, and attributes go through AttributeJson. Writing
 * always emits an attributes array, empty when the event has none, and leaves out attribution and
 * mailing id when they are null. Reading accepts each of these being absent.
 */
package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.util.Iso8601;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Writes events to JSON and reads them back (type, name, timestamp, attributes, attribution,
 * mailing id), e.g. for events kept in preferences until they are sent.
 */
public class EventJson {

    public static JsonObject toJSON(Event event) throws WrappedException2 {
        JsonObject json = new JsonObject();
        json.put("type", event.getType());
        json.put("name", event.getName());
        json.put("timestamp", Iso8601.toString(event.getTimestamp()));
        // Null attributes are written as an empty array, so reading gives back an empty list and
        // not null.
        json.put("attributes", event.getAttributes() != null
                ? AttributeJson.toJSONArray(event.getAttributes()) : new JsonArray());
        if (event.getAttribution() != null) {
            json.put("attribution", event.getAttribution());
        }
        if (event.getMailingId() != null) {
            json.put("mailingId", event.getMailingId());
        }
        return json;
    }

    public static Event fromJSON(JsonObject json) throws WrappedException2 {
        JsonArray attributes = json.optJsonArray("attributes");
        Date timestamp;
        try {
            // type, name and timestamp are required, because getString throws when they are
            // missing. A timestamp Iso8601 cannot parse is rethrown as WrappedException2, so
            // callers handle a single exception type.
            timestamp = Iso8601.toDate(json.getString("timestamp"));
        } catch (ParseException e) {
            throw new WrappedException2(e);
        }
        // A missing attribution or mailing id becomes null. Missing attributes become an empty
        // LinkedList.
        return new Event(json.getString("type"), json.getString("name"), timestamp,
                attributes != null ? AttributeJson.fromJSONArray(attributes) : new LinkedList<>(),
                json.optString("attribution", null), json.optString("mailingId", null));
    }

    public static JsonArray toJSONArray(List<Event> events) throws WrappedException2 {
        JsonArray array = new JsonArray();
        for (Event event : events) {
            array.put(toJSON(event));
        }
        return array;
    }

    /**
     * Order is kept. One unreadable event makes the whole call throw.
     */
    public static List<Event> fromJSONArray(JsonArray array) throws WrappedException2 {
        List<Event> events = new LinkedList<>();
        for (int i = 0; i < array.length(); i++) {
            events.add(fromJSON(array.getJsonObject(i)));
        }
        return events;
    }
}
