/*
 * Context holder that also keeps the same Android Context in a public field.
 */
package unnamed;

import android.content.Context;

public class ContextBase extends ContextHolderBase {
    public final Context mContext;
    public ContextBase(Context ctx){
        super(ctx);
        mContext = ctx;
    }

}
