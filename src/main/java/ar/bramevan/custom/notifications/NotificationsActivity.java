/*
 * Runs the notifications screen: a single container swaps between the alert list and one alert's
 * detail. Selecting an alert marks it read locally and sends a read acknowledgment; the detail
 * opens only when that request succeeds. Dismissing an alert marks it deleted and sends a delete
 * acknowledgment, and the list reloads whatever the outcome. The reloadList flag links detail view
 * to back navigation, so back from a detail returns to a fresh list, not out of the screen.
 */
package ar.bramevan.custom.notifications;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.login.UserData;

import com.qualevik.dmds.R;

import unnamed.AlertListFragment;
import unnamed.AnalyticsTracker;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.CommonHelpers;
import unnamed.CounterUtils;
import unnamed.EmailMasker;
import unnamed.GeneralErrorFragment3;
import unnamed.InsertStatisticRequest;
import unnamed.JsonObject;
import unnamed.LoanNavigation;
import unnamed.NotificationDetailFragment;
import unnamed.ProcessAcknowledgeRequest;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.StatisticEntity;

public class NotificationsActivity extends MacroAppCompatActivity implements AlertListFragment.OnAlertItemSelectedListener, NotificationDetailFragment.OnNotificationDetailListener,
        GeneralErrorFragment3.GeneralErrorListener {

    /**
     * Returned by getFunctionality and getScreenTitle; the title string also tags the
     * acknowledgment requests through sendTo.
     */
    public static final String FUNCTIONALITY = "RF-08-01";
    public static final String CHANNEL = "node27z@net.technisys.RF.08.01@PR.58@DB-MB-BI";

    public static final String USER_DATA = "userData";

    /**
     * True while a detail is shown; onBackPressed then rebuilds the list, and showAlertList resets
     * it.
     */
    public boolean reloadList;

    public UserData muserData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558522);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131954707));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            muserData = bundle.getParcelable(USER_DATA);
        }

        AlertListFragment alertListFragment = new AlertListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(2131363123, alertListFragment);
        fragmentTransaction.commit();
    }

    /**
     * Uses a new list fragment rather than popping the back stack, so the list is reloaded after
     * status changes.
     */
    public final void showAlertList() {
        reloadList = false;
        AlertListFragment fragment = new AlertListFragment();
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(2131363123, fragment);
        fr.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar up arrow through onBackPressed, so it follows the same reloadList
        // logic.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAlertItemSelected(final AlertItem alertItem) {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback responseCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                reloadList = true;
                Fragment fragment = new NotificationDetailFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("param1", alertItem);
                fragment.setArguments(arguments);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(2131363123, fragment);
                fragmentTransaction.commit();
            }

            @Override
            public void onError(JsonObject jsonError) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(jsonError, false);
            }
        };

        try{
            // The local status changes only when the alert is not already read; the acknowledgment
            // below is sent in either case.
            if (!"LEIDA".equals(alertItem.notificationStatus)) {
                CounterUtils.updateAlertStatus(alertItem.alertId, "LEIDA");
            }
            String userId = EmailMasker.mask(BanelcoSessionHelper.getUserId());
            String userName = BanelcoSessionHelper.getDynamicAuthenticationAlias();
            SystemUser systemUser = new SystemUser();
            systemUser.userName = userName;
            systemUser.userId = userId;
            // The status text, alert id, "1", the current counter and the user travel together in
            // one request; a detail fragment with the alert as "param1" is shown only in
            // onReceiptReady.
            new ProcessAcknowledgeRequest("LEIDA", alertItem.alertId, "1", CounterUtils.getCounter(),systemUser).sendTo(getScreenTitle(), responseCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public void onBackPressed() {
        if (reloadList) {
            showAlertList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertDismissed(String alertId) {
        // Success and error both reload the list, since the local status was already set to
        // deleted before sending.
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback responseCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                ProgressDialogManager.getInstance().dismissDialog();
                showAlertList();
            }

            @Override
            public void onError(JsonObject jsonError) {
                ProgressDialogManager.getInstance().dismissDialog();
                showAlertList();
            }
        };

        try{
            CounterUtils.updateAlertStatus(alertId, "ELIMINADA");
            String userId = EmailMasker.mask(BanelcoSessionHelper.getUserId());
            SystemUser systemUser = new SystemUser();
            systemUser.userId = userId;
            new ProcessAcknowledgeRequest("ELIMINADA",alertId, "1",CounterUtils.getCounter(),systemUser).sendTo(getScreenTitle(), responseCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAlertAction(AlertItem alertItem) {
        // Opens the flow named by the alert's function id and closes this screen when it returns;
        // other ids do nothing.
        switch (alertItem.functionId) {
            case "SolicitudPrestamoProntoCash":
                AnalyticsTracker.startLoanRequest(this, muserData, user -> {
                    finish();
                });
                break;
            case "AdelantoSueldoPrestamos":
                LoanNavigation.checkAdvanceSalaryNotFound(this, muserData, 0, user -> {
                    finish();
                });
                break;
        }
    }

    @Override
    public void onRetry() {
        finish();
    }


    /**
     * Only the exact string "true" counts as success, giving error "N" and status "EJ"; any other
     * value, null included, sends error "S" with a message and status "EE". The statistic goes out
     * asynchronously under the same tag as the acknowledgments.
     */
    public static void sendNotificationsStatistic(String success, ReceiptCallback responseCallback) {
        StatisticEntity statistic = new StatisticEntity();
        statistic.currency = CommonHelpers.createCurrency("80");
        statistic.lrtn = "17271";
        statistic.product = CommonHelpers.createProduct("18");
        statistic.transactionValue = "0";
        if ("true".equals(success)) {
            statistic.error = "N";
            statistic.statusExecution = "EJ";
        } else {
            statistic.error = "S";
            statistic.errorMsg = "No se pueden ver todas las Notificaciones";
            statistic.statusExecution = "EE";
        }
        InsertStatisticRequest request = new InsertStatisticRequest(null, statistic);
        BSRequestManager.sendRequestAsync(request.build("node27z@net.technisys.RF.08.01@PR.58@DB-MB-BI"), responseCallback);
    }
}
