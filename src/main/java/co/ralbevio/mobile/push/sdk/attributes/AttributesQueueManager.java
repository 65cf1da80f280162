/*
 * Binds the generic queue manager to the attributes tasks table. Attribute tasks are queued and
 * read back through that table's name and definition.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The attributes task queue (table MCEAttributesQueue).
 */
public class AttributesQueueManager extends QueueManger {

    public AttributesQueueManager(Context context) {
        super(context, AttributesTasksTable.TABLE_NAME, new AttributesTasksTable());
    }
}
