/*
 * Stand-in for the FIDO client SDK's account chooser screen (com.qualevik.fido; the SDK's own UI is
 * not in the tree and not served). It lists the user names of the "userAccountInfos" JSON extra;
 * picking one ends with RESULT_OK (no authenticator set, the SDK's chooser data is not known), Back
 * ends with RESULT_CANCELED.
 */
package com.qualevik.fido.client.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.qualevik.fido.client.sdk.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccountActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        String json = getIntent().getStringExtra("userAccountInfos");
        AccountInfo[] accounts = json == null ? null : new Gson().fromJson(json, AccountInfo[].class);
        if (accounts != null) {
            for (AccountInfo account : accounts) {
                names.add(account.getUserName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
        setResult(RESULT_CANCELED);
        setContentView(list);
    }
}
