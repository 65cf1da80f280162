package ar.bramevan.custom.geo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.MarkerFilterAdapter;
import unnamed.MarkerFilterListener;

/**
 * The map's layer filters: one switch per marker type (or a note when there are none). Leaving the screen (back or up) hands the
 * list, with the switches as the user left them, back to the map as an OK result under
 * "markerFilterList".
 */
public class MarkersFilterActivity extends MacroAppCompatActivity implements MarkerFilterListener {

    /** The filters as shown; MarkerFilterAdapter stores the list here after each switch change. */
    public ArrayList<MarkerFilter> markerFilterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerFilterList = getIntent().getParcelableArrayListExtra("markerFilterList");
        if (markerFilterList == null) {
            markerFilterList = new ArrayList<>();
        }
        setTitle(R.string.geo_markers_title);
        if (markerFilterList.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.geo_markers_no_filters_title);
            setContentView(empty);
        } else {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new MarkerFilterAdapter(markerFilterList, this));
            setContentView(list);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("markerFilterList", markerFilterList);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return "RF-60-02";
    }
}
