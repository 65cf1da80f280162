/*
 * Immutable event record holding an optional integer code, a required payload and a required
 * priority. equals, hashCode and toString are all derived from these three fields.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Event3<T> extends ValueHolder2<T> {

    public final Integer code;

    public final T payload;

    public final EventPriority priority;

    /**
     * Only code may be null; the other two arguments are checked here so that equals and hashCode
     * can call methods on them without null checks.
     */
    public Event3(@Nullable Integer num, T t, EventPriority priority) {
        this.code = num;
        if (t == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = t;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueHolder2) {
            ValueHolder2 event = (ValueHolder2) obj;
            Integer num = this.code;
            // A null code matches only another null code; otherwise Integer.equals compares the
            // values, so codes 5 and 5 match even when they are different boxed objects.
            if (num == null ? ((Event3) event).code == null : num.equals(((Event3) event).code)) {
                if (this.payload.equals(((Event3) event).payload) && this.priority.equals(((Event3) event).priority)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Folds the fields in the order code, payload, priority, using XOR and multiplication by
        // 1000003. A null code contributes 0, so equal events always produce equal hashes.
        return (((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("Event{code=").append(this.code).append(", payload=").append(this.payload).append(", priority=").append(this.priority).append("}").toString();
    }
}
