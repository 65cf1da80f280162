/*
 * Wraps a ReceiptCallback. A successful receipt first saves the user data, then stores three
 * segment flags in multiprocess preferences, and only then reaches the delegate. Errors go to the
 * delegate unchanged.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.util.MultiprocessPreferences;

public class PreferencesForwarder implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public PreferencesForwarder(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject jsonReceipt) {
        // This call sits outside every try block, so an exception here stops both the flag writes
        // and the delegate call.
        LoginHelper.saveUserData(jsonReceipt);

        try {
            // Each flag has its own try block, so an exception from one flag, including one from
            // reading the segment name, is printed and does not stop the other flags or the
            // delegate. Matching is a whole-string, case-insensitive comparison: "segmento
            // selecta" sets isSelecta to true, while "SEGMENTO SELECTA PRIVADO" leaves isSelecta
            // false and sets only isSelectaPrivado.
            String banelcoSegment = BanelcoSessionHelper.getSegmentName().equalsIgnoreCase("SEGMENTO SELECTA") ? "true" : "false";
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
            MultiprocessPreferences.getInstance(sessionStore.ctx).putBoolean("isSelecta", "true".equals(banelcoSegment));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String banelcoSegment2 = BanelcoSessionHelper.getSegmentName().equalsIgnoreCase("SEGMENTO SELECTA PRIVADO") ? "true" : "false";
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
            MultiprocessPreferences.getInstance(sessionStore.ctx).putBoolean("isSelectaPrivado", "true".equals(banelcoSegment2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String banelcoSegmentER = BanelcoSessionHelper.getSegmentName().equalsIgnoreCase("SEGMENTO EMPRESA SELECTA") ? "true" : "false";
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
            MultiprocessPreferences.getInstance(sessionStore.ctx).putBoolean("isEmpresaSelecta", "true".equals(banelcoSegmentER));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The delegate runs after all three flags have been attempted, so code reacting to the
        // receipt sees them already written.
        delegate.onReceiptReady(jsonReceipt);
    }

    @Override
    public void onError(JsonObject jsonError) {
        delegate.onError(jsonError);
    }
}
