/*
 * Turns a Sender config response into a JsonObject and hands it on. A body that cannot be decoded
 * or parsed is reported through sender.dispatchResult instead.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.melvalor.android.internal.Constants;
import com.melvalor.android.internal.Sender;

import java.io.InvalidObjectException;
import java.lang.ref.WeakReference;

public class ConfigResponseCallback implements Sender.ResponseListener
{
  public final Sender sender;
  public final Sender.Request request;
  public final WeakReference reference;
  
  public ConfigResponseCallback(Sender paramSender, Sender.Request paramRequest, WeakReference paramWeakReference)
  {
    sender = paramSender;
    request = paramRequest;
    reference = paramWeakReference;
  }
  
  @Override
  public void onResponse(@NonNull Sender.Response paramResponse)
  {
    JsonObject localJsonObject;
    byte[] body = paramResponse.body;
    // A null or empty body is not an error: it yields an empty JsonObject and follows the normal
    // path.
    if ((body != null) && (body.length > 0)) {
      try
      {
        String bodyText = new String(paramResponse.body, Constants.CHARSET_UTF_8);
        localJsonObject = new JsonObject(bodyText);
      }
      catch (Exception localException)
      {
        // The parse failure is wrapped with its original cause. The method returns here, so no
        // ConfigResponseTask is scheduled for a malformed body.
        InvalidObjectException localInvalidObjectException = new InvalidObjectException("Could not deserialize config response");
        localInvalidObjectException.initCause(localException);
        sender.dispatchResult(request, paramResponse, localInvalidObjectException);
        return;
      }
    } else {
      localJsonObject = new JsonObject();
    }
    // The parsed result, the request, the response and the weak reference are passed to
    // ConfigResponseTask, which runs through SafetyUtil on the main handler.
    SafetyUtil.runAsyncOnHandler(SafetyUtil.sMainHandler, new ConfigResponseTask(sender, reference, request, paramResponse, localJsonObject));
  }
}
