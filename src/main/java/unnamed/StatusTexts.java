/*
 * Maps an SmsType to a status title and message by its ordinal position, and holds the starting
 * values for a countdown.
 */
package unnamed;

import android.content.Context;

public class StatusTexts
{
    public static int inicialCounterMilisValue = 45000; //inicialmente setearemos el contador en 45000 milisegundos
    public static String inicialCounterTextValue = "00:45"; //inicialmente setearemos el texto del contador en "00:45"



    public static String getStatusTitle(SmsType smsType, Context context)
    {
        String title = context.getString(R.string.status_title_generico);
        // Cases follow the declaration order of SmsType. Ordinal 0 and any ordinal above 3 keep
        // the generic title, 1 gets the ref2 title, and 2 and 3 share the alert title.
        switch (smsType.ordinal())
        {
            case 1:
                title = context.getString(R.string.status_title_ref2);
                break;

            case 2:
            case 3:
                title = context.getString(R.string.status_title_alerta);
                break;
        }
        return title;
    }

    public static String getStatusMessage(SmsType smsType, Context context)
    {
        // Ordinal 0 and any ordinal above 3 leave this empty string as the result.
        String message = "";

        switch (smsType.ordinal())
        {
            case 1:
                message = context.getString(R.string.status_message_ref2a);
                break;

            case 2:
                message = context.getString(R.string.status_message_ref2b);
                break;

            case 3:
                message = context.getString(R.string.status_message_ref2c);
                break;
        }
        return message;
    }
}
