/*
 * Hosts SubscribeOkFragment as a confirmation screen after an account is opened. Confirming sets
 * result code 3 and closes, which MyHoldingsActivity.onActivityResult treats as a reason to finish
 * itself when the request code is 1; dismissing opens the own-funds screen instead.
 */
package ar.bramevan.custom.fci;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.SubscribeOkFragment;
import unnamed.FciFlows;

public class OpenAccountOKActivity extends MacroAppCompatActivity implements SubscribeOkFragment.OnSubscribeOkFragmentInteractionListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_ok);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.fci_title));
		Fragment fragment = new SubscribeOkFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.host_fragment, fragment);
		transaction.commit();
	}

	@Override
	public void onConfirmed() {
		setResult(3);
		finish();
	}

	@Override
	public void onDismissed() {
		FciFlows.openOwnFunds(this);
		finish();
	}

	@Override
	public String getScreenTitle() {
		// Both this and getFunctionality return null for this screen.
		return null;
	}

	@Override
	public String getFunctionality() {
		return null;
	}
}
