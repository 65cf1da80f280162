/*
 * Holds shared state in public mutable static fields: a client and a communication service,
 * several request, challenge and id strings, a list of authenticators, a context, a register flag
 * and a log tag. Nothing here sets or clears these fields except INSTANCE and TAG, so callers see
 * whatever was last written.
 */
package unnamed;

import android.content.Context;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.fido.client.ixuaf.IXUAFCommService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FidoSession {
   @NotNull
   public static final FidoSession INSTANCE = new FidoSession();
   @Nullable
   public static String authRequestId;
   public static List<String> availableAuthenticators;
   @Nullable
   public static Context context;
   @Nullable
   public static String challengeId;
   @Nullable
   public static IXUAF fido;
   @Nullable
   public static String idxId;
   @Nullable
   public static String idCmm;
   public static IXUAFCommService commService;
   @NotNull
   public static final String TAG = "CoreAppFido";
   public static boolean isRegister;
   @Nullable
   public static String authenticationRequestFido;
}
