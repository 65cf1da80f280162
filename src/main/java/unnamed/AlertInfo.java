package unnamed;

import android.content.Context;

/**
 * What the login warning dialog shows: title, message, button text, an optional link line and
 * the address that line opens. level picks the dialog icon.
 */
public class AlertInfo {
    public final Context context;
    public final String tittle;
    public final String message;
    public final String positiveBtn;
    public final String messageLink;
    public final String level;
    public final String hyperLink;

    public AlertInfo(Context context, String tittle, String message, String positiveBtn,
                     String messageLink, String level, String hyperLink) {
        this.context = context;
        this.tittle = tittle;
        this.message = message;
        this.positiveBtn = positiveBtn;
        this.messageLink = messageLink;
        this.level = level;
        this.hyperLink = hyperLink;
    }
}
