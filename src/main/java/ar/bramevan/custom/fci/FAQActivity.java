/*
 * Shows a plain FAQ screen with a toolbar. Both the up arrow and the own-funds button call
 * onBackPressed, so either one leaves the screen. Each click handler first reports the event to
 * ActionTracker, then calls ClickTracker.exit in a finally block so the exit event is logged even
 * if going back throws.
 */
package ar.bramevan.custom.fci;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevik.dmds.R;

import unnamed.ActionTracker;
import unnamed.ClickTracker;

public class FAQActivity extends MacroAppCompatActivity
{
	@BindView(R.id.buttonOwnFunds)
	public CustomFontButton buttonOwnFunds;

	/**
	 * Static helper used by the button listener, so the activity is passed in explicitly.
	 */
	public static void onBackClicked(FAQActivity activity, View view)
	{
		ActionTracker.onClick(view);
		try {
			activity.onBackPressed();
		} finally {
			ClickTracker.exit(ClickTracker.Event.Clicked);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
		// Binding has to run after setContentView, because it looks up buttonOwnFunds in the
		// inflated layout; the listener set below would otherwise dereference a null field.
		ButterKnife.bind(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.title_activity_faq);
		setSupportActionBar(toolbar);
		buttonOwnFunds.setOnClickListener(view -> onBackClicked(this, view));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		ActionTracker.onOptionsItemSelected(item);
		try {
			switch (item.getItemId())
			{
				case android.R.id.home:
					onBackPressed();
					break;
				default:
					break;
			}
			// The super call runs for every item, including home after onBackPressed has already
			// been called.
			return super.onOptionsItemSelected(item);
		} finally {
			ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
		}
	}

	@Override
	public String getFunctionality()
	{
		return null;
	}

	@Override
	public String getScreenTitle()
	{
		return null;
	}

}
