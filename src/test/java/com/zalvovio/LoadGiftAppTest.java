/*
 * Drives the LoadGiftApp screen against a local HTTP server. /apps serves a JSON list of one full
 * entry and one with status false, /icon serves a 3 by 2 PNG, and any other path serves a body
 * that is not valid JSON. The first test feeds AsynkLoader results into onLoadFinished by hand and
 * checks the rows and the image. It then clicks a row once with the market intent allowed and once
 * with only a web page resolvable. The second test removes the network and expects a toast and no
 * loader.
 */
package com.zalvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadGiftAppTest {
    @Test
    public void listsLoadedAppsAndOpensTheirStorePage() throws Exception {
        // Port 0 asks the system for a free port, and backlog 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // The status false entry has no other fields; the single row expected later shows it is
        // dropped.
        String apps = "[{\"status\":true,\"app_name\":\"Notes\",\"app_url\":\"com.example.notes\","
                + "\"short_desc\":\"Quick notes\",\"image_url\":\"" + base + "icon\"},{\"status\":false}]";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/apps") ? apps.getBytes() : path.equals("/icon") ? png.toByteArray() : "{".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        LoadGiftApp activity = Robolectric.buildActivity(LoadGiftApp.class).setup().get();
        assertEquals(activity.getString(R.string.tryout), activity.getSupportActionBar().getTitle());
        // Loads from 127.0.0.1 are delivered in place of the screen's own, from an outside host.
        Loader<List<Bean>> loader = LoaderManager.getInstance(activity).getLoader(1);
        // Destroying loader 1 stops the screen's own load from calling onLoadFinished later and
        // replacing the rows set here.
        LoaderManager.getInstance(activity).destroyLoader(1);
        // The ListView is expected as the first child of the content frame.
        ListView listView = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // loadInBackground runs on this thread; the broken body must give null, not an exception.
        List<Bean> failed = new AsynkLoader(activity, base + "bad").loadInBackground();
        assertNull(failed);
        activity.onLoadFinished(loader, failed);
        assertEquals(0, listView.getAdapter().getCount());

        AsynkLoader appsLoader = new AsynkLoader(activity, base + "apps");
        appsLoader.loadInBackground(); // a reload, as when the screen is recreated, repeats no rows
        activity.onLoadFinished(loader, appsLoader.loadInBackground());
        assertEquals(1, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Quick notes", ((TextView) row.findViewById(R.id.short_desc)).getText().toString());
        ImageView image = row.findViewById(R.id.app_image);
        // The image is decoded on a loader thread and posted to the main looper. So this waits up
        // to 100 rounds of 50 ms, about 5 seconds, and drains the looper each time.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        server.stop(0);

        // Shadow activities record any started intent by default, so the first click gives the
        // market address built from app_url.
        listView.performItemClick(row, 0, 0);
        assertEquals(Uri.parse("market://details?id=com.example.notes"), shadowOf(activity).getNextStartedActivity().getData());
        // From here startActivity throws ActivityNotFoundException for intents nothing resolves.
        // So the market intent fails, and the screen must fall back to the store web page
        // registered below.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        listView.performItemClick(row, 0, 0);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void showsToastWithoutNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what the screen reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoadGiftApp activity = Robolectric.buildActivity(LoadGiftApp.class).setup().get();
        assertEquals(activity.getString(R.string.connectinternet), ShadowToast.getTextOfLatestToast());
        assertNull(LoaderManager.getInstance(activity).getLoader(1));
    }
}
