/*
 * Stand-in for the Qualtrics Digital SDK's intercept screen (com.qualtrics:digital is not served): shows the
 * creative of a displayed intercept (its title, text and two buttons, as qualtrics_intercepts.json defines them).
 * Taking the survey opens its address in the browser; either button closes the screen.
 */
package com.qualtrics.digital;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptActivity extends Activity {
    /** The creative, as JSON text. */
    public static final String CREATIVE = "creative";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject creative;
        try {
            creative = new JSONObject(getIntent().getStringExtra(CREATIVE));
        } catch (JSONException | NullPointerException e) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(creative.optString("title"));
        title.setTextSize(20);
        layout.addView(title);
        TextView text = new TextView(this);
        text.setText(creative.optString("text"));
        layout.addView(text);
        Button take = new Button(this);
        take.setText(creative.optString("takeSurvey"));
        take.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(creative.optString("surveyUrl"))));
            finish();
        });
        layout.addView(take);
        Button dismiss = new Button(this);
        dismiss.setText(creative.optString("dismiss"));
        dismiss.setOnClickListener(v -> finish());
        layout.addView(dismiss);
        setContentView(layout);
    }
}
