/*
 * Lists the session's loans so the user can pick one to pay, or shows a no-loans message when the
 * list is empty. A selection is passed to LoanPaymentFlow.startLoanPayment, and any RESULT_OK
 * returned to this activity closes it.
 */
package ar.bramevan.custom.loan.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.LoanItem;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.LoanPaymentFlow;
import unnamed.LoansFragment;

public class SelectLoanToPayActivity extends MacroAppCompatActivity implements LoansFragment.LoansFragmentListener {

    @Override
    public String getScreenTitle() {
        // No screen title or functionality key is reported for this screen, so null is returned.
        return null;//No tiene
    }

    @Override
    public String getFunctionality() {
        return null;//No tiene
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558548);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131954033));
        setSupportActionBar(toolbar);//set 3 Dots
        //set back arrow
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }


        // The container is made visible in both branches, including when the no-loans message is
        // shown instead of the list.
        findViewById(R.id.frame_container_select_loan_to_pay).setVisibility(View.VISIBLE);
        ArrayList<LoanItem> loanItems = BanelcoSessionHelper.getLoanItems();
        if (!loanItems.isEmpty()) {


            //Muestra el fragmento
            Fragment loansFragment = new LoansFragment();
            Bundle args = new Bundle();
            // The fragment gets the loans and is told to show no menu.
            args.putBoolean("withMenu", false);
            args.putParcelableArrayList("loans", loanItems);
            loansFragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container_select_loan_to_pay, loansFragment);
            // There is no saved-state check here, so each onCreate replaces the fragment.
            // commitAllowingStateLoss lets the commit go through even after state is saved, at the
            // risk of losing it on restore.
            fragmentTransaction.commitAllowingStateLoss();

        } else {
            // Mensaje si no tiene prrestamo
            findViewById(R.id.no_has_loans).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);

        boolean t;
        try{
            int id = item.getItemId();

            if (id == android.R.id.home) {
                this.onBackPressed();
            }
            t = super.onOptionsItemSelected(item);
            return t;
        } finally {
            ClickTracker.exitCallback(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }


    @Override
    public void onLoanClicked(LoanItem loan, View sharedTransitionElement) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen on RESULT_OK whatever the request code, for example after
        // LoanPaymentActivity finishes a payment or a retry.
        if (RESULT_OK == resultCode) { this.finish(); }
    }

    @Override
    public void onLoanSelected(LoanItem loan) {
        // Hands the chosen loan to LoanPaymentFlow, which starts the payment flow.
        LoanPaymentFlow.startLoanPayment(this, loan);
    }
}
