/*
 * Abstract base that adds nothing to zzgs, so subclasses inherit its behavior unchanged.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgs;

public abstract class FieldListSchemaBase extends zzgs {}
