package unnamed;

import com.google.android.gms.internal.clearcut.zzca;

import java.io.IOException;
import java.util.Map;

/**
 * Declares how one map entry is measured and how it is written to a CodedWriter, leaving both to
 * subclasses.
 */
public abstract class MapEntrySerializer<T extends zzca<T>> {
    public abstract int entrySize(Map.Entry<?, ?> entry);

    public abstract void writeTo(CodedWriter targetObj, Map.Entry<?, ?> sourceObj) throws IOException;
}
