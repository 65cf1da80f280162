/*
 * Hosts OwnFundsFragment under a toolbar with up navigation and a help menu. The fragment's
 * callbacks either start fund registration or open a fund URL in a browser custom tab, and any
 * child activity that returns RESULT_OK closes this screen.
 */
package ar.bramevan.custom.fci;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.FciFlows;
import unnamed.ProgressDialogManager;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class OwnFundsActivity extends MacroAppCompatActivity implements OwnFundsFragment.OnFragmentInteractionListener{

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is ignored, so RESULT_OK from any started activity finishes this one.
		if (resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_own_funds);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.title_my_funds);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Fragment fragment = new OwnFundsFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.host_fragment, fragment);
		transaction.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_my_holdings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Help starts FAQActivity and home goes back; super is called every time and the
		// instrumentation exit runs on both paths.
		DynatraceInstrumentation.onOptionsItemSelectedEnter(item);
		try {
			int id = item.getItemId();

			switch (id) {
				case R.id.m_help:
					Intent intent = new Intent(this, FAQActivity.class);
					startActivity(intent);
					break;
				case android.R.id.home:
					onBackPressed();
					break;
				default:
					break;
			}
			boolean result = super.onOptionsItemSelected(item);
			ClickTracker.onCallbackExit(ClickTracker.Event.OptionsItemSelected);
			return result;
		} catch (Throwable e) {
			ClickTracker.onCallbackExit(ClickTracker.Event.OptionsItemSelected);
			throw e;
		}
	}

	@Override
	public String getScreenTitle() {
		return null;
	}

	@Override
	public String getFunctionality() {
		return null;
	}

	@Override
	public void onOwnFundsRequested() {
		// Registration starts with a null message and a progress dialog that this method does not
		// dismiss.
		ProgressDialogManager.getInstance().showDialog(this);
		// the selected option needs no further handling here
		FciFlows.openFciRegistration(null, this, option -> {});
	}

	@Override
	public void onFundsSelected(String url) {
		// The URL is parsed as given and opened in a custom tab built with default settings.
		CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
		intent.launchUrl(this, Uri.parse(url));
	}
}
