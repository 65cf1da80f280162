/*
 * Abstract operations on a field of a message object located by a long offset: get its list, clear
 * it, or store an object; two shared implementations are held as constants.
 */
package unnamed;

import java.util.List;

public abstract class MessageFieldAccessor {
    public MessageFieldAccessor() {
    }

    public abstract <L> List<L> getList(Object message, long fieldOffset);

    @SuppressWarnings("unchecked")
    public abstract void clearField(Object message, long fieldOffset);

    @SuppressWarnings("GenericWildcard")
    public abstract <L> void putObject(Object message, Object object, long fieldOffset);

    public static final MessageFieldAccessor UNSAFE_FIELD_ACCESSOR = new ProtoListAccessor();
    public static final MessageFieldAccessor REFLECTION_FIELD_ACCESSOR = new ProtoListFieldSchema();
}
