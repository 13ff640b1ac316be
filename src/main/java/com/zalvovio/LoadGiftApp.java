/*
 * Activity whose whole content is a ListView filled with AsynkLoader results. onCreate checks
 * connectivity and then starts loader id 1. onCreateLoader builds the loader for a fixed address,
 * and onLoadFinished installs the adapter plus a click listener that opens the chosen app's store
 * page. Without a network only a toast appears and the list stays empty.
 */
package com.zalvovio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

/**
 * <p>
 * Loads all the sponsored apps and shows them in the form of a list.
 */


public class LoadGiftApp extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<Bean>> {



    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        getSupportActionBar().setTitle(R.string.tryout);

        if (isNetworkAvailable(this)) {
            // initLoader reuses an existing loader with id 1 after recreation. forceLoad is needed
            // because AsyncTaskLoader does not start a load by itself, so each onCreate fetches
            // again.
            getSupportLoaderManager().initLoader(1, null, this).forceLoad();
        }else {
            Toast.makeText(this, R.string.connectinternet,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Loader<List<Bean>> onCreateLoader(int i, Bundle bundle) {
        // Called by initLoader only when no loader with this id exists yet.
        return new AsynkLoader(this,"https://pastebin.com/raw/4RDvM5nK");
    }

    @Override
    public void onLoadFinished(Loader<List<Bean>> loader, final List<Bean> list) {
        // The adapter and the click handler share the same list, so a clicked position indexes the
        // entry shown.
        listView.setAdapter(new LoadAppAdapter(list, this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // app_url is used as a package id and encoded before it goes into the store
                    // URI.
                    Uri uri = Uri.parse("market://details?id=" + Uri.encode(list.get(position).getApp_url()));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // Runs when no installed activity handles the market scheme, falling back to
                    // the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + Uri.encode(list.get(position).getApp_url()))));
                }
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<List<Bean>> loader) {

    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so it is checked
        // before isConnected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
