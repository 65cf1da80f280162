/*
 * Hosts the email data screen. onCreate takes the initial parameters and a navigator from the
 * launching Intent's extras and uses the parameters' title for both the toolbar and the window. On
 * first creation it places a DatosEmailFragment built from both into content_frame. The screen
 * title and functionality getters return fixed constants.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

public class DatosEmailActivity extends MacroAppCompatActivity {

    public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.53.01@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "53-01";

    public DatosEmailParameters datosEmailParameters;
    public String mTitle;

    public DatosEmailNavigator mNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        setContentView(R.layout.activity_datos_email);

        if (extras != null) {
            // Read under the keys "initialParameters" and "navigator". Without extras, both stay
            // null and so does mTitle, so the toolbar gets no title and the fragment is created
            // with null arguments.
            datosEmailParameters = extras.getParcelable("initialParameters");
            // The cast reaches the public title field, so it requires the parcelable to be a
            // $AutoValue_DatosEmailParameters subclass.
            mTitle = (($AutoValue_DatosEmailParameters) datosEmailParameters).title;
            mNavigator = extras.getParcelable("navigator");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(mTitle);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs only on first creation; on recreation the restored fragment in content_frame
        // is kept with its state.
        if (savedInstanceState == null) {
            DatosEmailFragment fragment = DatosEmailFragment.newInstance(datosEmailParameters, mNavigator);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }

        // Sets the activity's own title as well, separately from the toolbar text set above.
        setTitle(mTitle);

    }

    /**
     * Returns the channel constant, not mTitle.
     */
    @Override
    public String getScreenTitle() {
        return REGISTRATION_CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

}
