/*
 * Sends a message through WhatsApp, or reports an error through the callback if the package is not
 * installed. Without a phone number it shares the text with a plain-text send intent aimed at the
 * package. With a number it opens the send URL through a view intent. Success is reported once the
 * activity is started, not when a message is actually sent.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class WhatsAppSender {
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public MessageFragment fragment;
    public String phone;
    public String message;

    public WhatsAppSender(MessageFragment messageFragment, String phone, String message) {
        fragment = messageFragment;
        this.phone = phone;
        this.message = message;
    }

    public void send(final ResultCallback3<Boolean> callback) {
        boolean isWhatsApp = true;
        PackageManager packageManager = fragment.requireContext().getPackageManager();
        try {
            // A missing package throws NameNotFoundException, which is the only signal used to
            // decide whether WhatsApp is installed.
            packageManager.getPackageInfo(WHATSAPP_PACKAGE, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsApp = false;
        }
        if (!isWhatsApp) {
            callback.onError(new Error("No ten\u00e9s WhatsApp instalado."));
            return;
        }
     // Both null and an empty string count as no phone.
     if(phone==null || phone.equals("")){
         //sin telefono comparte el texto con whatsapp
         Intent sendIntent = new Intent(Intent.ACTION_SEND);
         sendIntent.setType("text/plain");
         sendIntent.setPackage(WHATSAPP_PACKAGE);
         sendIntent.putExtra(Intent.EXTRA_TEXT, message);
         fragment.requireContext().startActivity(sendIntent);
         callback.onSuccess(true);
     }else {
            //si hay telefono abre directamente en whatsapp
                String p="+";
                // Any plus sign keeps the number as typed. A number already starting with 549 just
                // gets a "+". Any other number gets "+549" in front, so "11 1234 5678" becomes
                // "+5491112345678".
                if((phone.contains("+")))
                {
                    p ="";
                }else if(
                (!phone.startsWith("549")))
                {
                    p = "+549";
                }
                // Only spaces are stripped from the phone; the message text is URI-encoded.
                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+p+phone.replace(" ","")+"&text="+Uri.encode(message));
                Intent intentp= new Intent(Intent.ACTION_VIEW,uri);
                fragment.requireContext().startActivity(intentp);
                callback.onSuccess(true);
        }
    }
}
