/*
 * Screen for recovering the key. It sets up a toolbar with an up arrow and shows an AcceptFragment
 * with its accept button turned off, and the up arrow simply goes back.
 */
package ar.bramevan.custom.login;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.AcceptFragment;
import unnamed.ClickTracker;

public class ForgetPassActivity extends MacroAppCompatActivity implements AcceptFragment.OnRegisterMsgFragmentInteractionListener  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_forget_pass);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recoverKey));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The static flag is set before the fragment is created so that the fragment sees the
        // button as hidden; because it is static, it stays false for the whole process until other
        // code changes it.
        AcceptFragment.showAcceptButton = false;
        AcceptFragment fragment = new AcceptFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();
    }

    @Override
    public String getScreenTitle() {
        // Returning null from both tracking hooks gives this screen no title and no functionality
        // id.
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }

    @Override
    public void onAcceptClicked() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Interaction tracking wraps the handler
        ClickTracker.onOptionsItemSelectedStart(item);
        try {
            int id = item.getItemId();
            // The toolbar up arrow behaves like the system back button, and the item is still
            // passed to the superclass afterwards.
            if(id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
        }
    }
}
