/*
 * Navigation arguments for a loading screen, carrying one optional string, "message", stored in a
 * map. fromBundle copies the value only when the bundle has the key, so an absent key and a stored
 * null stay distinct. equals checks key presence before comparing values, while hashCode and
 * toString only see getMessage, which returns null in both cases.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoadingFragmentArgs implements NavArgs
{
    public final HashMap arguments = new HashMap();

    @NonNull
    public static LoadingFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        LoadingFragmentArgs __result = new LoadingFragmentArgs();
        bundle.setClassLoader(LoadingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("message"))
        {
            String message;
            message = bundle.getString("message");
            __result.arguments.put("message", message);
        }
        return __result;
    }

    @Nullable
    public String getMessage()
    {
        return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || LoadingFragmentArgs.class != object.getClass())
        {
            return false;
        }
        LoadingFragmentArgs that = (LoadingFragmentArgs) object;
        // Example: one instance built from an empty bundle and one whose bundle maps "message" to
        // null are not equal, yet both hash to 31 * 1 + 0 = 31.
        if (arguments.containsKey("message") != that.arguments.containsKey("message"))
        {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "LoadingFragmentArgs{"
                + "message=" + getMessage()
                + "}";
    }
}
