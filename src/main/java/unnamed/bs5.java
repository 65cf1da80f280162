/*
 * Abstract base over a type T bound to zzhr<T>. It declares five operations on map entries,
 * extension registries, readers and writers, and subclasses supply all behaviour.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhm;
import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzjh;

import java.io.IOException;
import java.util.Map;

public abstract class bs5<T extends zzhr<T>>
{
	public abstract int a(Map.Entry<?, ?> entry);

	public abstract cs5<T> e(Object obj);

	/**
	 * May throw IOException; the result has the same type UB as the unknownFields argument.
	 */
	public abstract <UT, UB> UB b(ur5 reader, Object container, zzhm extensionRegistry,
										cs5<T> extensions, UB unknownFields, cu5<UT, UB> unknownFieldSchema) throws IOException;

	public abstract Object c(zzhm extensionRegistry, zzjh defaultInstance, int number);

	public abstract void d(tu5 writer, Map.Entry<?, ?> extension) throws IOException;
}
