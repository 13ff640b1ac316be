/*
 * Calls getView on AdapterAllNote and AdapterAllPhoto directly, with no activity, and reads back
 * what the rows show. Note entries are maps with title, date and description keys. The photo test
 * writes a real PNG to the cache folder and checks the size of the decoded bitmap.
 */
package com.norlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static HashMap<String, String> entry(String title, String date, String description) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("date", date);
        map.put("description", description);
        return map;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noteRowsShowEachEntryAndRecycledRowsTakeTheNewOne() {
        // The first description ends in a surrogate pair, one character outside the Basic
        // Multilingual Plane, which must come back unchanged.
        AdapterAllNote adapter = new AdapterAllNote(context,
                Arrays.asList(entry("Trip", "1 May", "Sea \uD83C\uDF0A"), entry("Work", "2 May", "Long day")));
        ListView parent = new ListView(context);
        View row = adapter.getView(0, null, parent);
        assertEquals("Trip", text(row, R.id.title_txt));
        assertEquals("1 May", text(row, R.id.txt_date));
        assertEquals("Sea \uD83C\uDF0A", text(row, R.id.txt_description));
        // Handing the first row back as convertView must return that same view, now filled with
        // entry 1, and not a new inflation.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Work", text(row, R.id.title_txt));
        assertEquals("2 May", text(row, R.id.txt_date));
        assertEquals("Long day", text(row, R.id.txt_description));
    }

    @Test
    public void photoCellShowsItsFile() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        // 9 by 2 makes width and height differ, so a swapped or default size fails the checks
        // below.
        ImageIO.write(new BufferedImage(9, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The parent is null, so the photo adapter must build its cell without one.
        ImageView cell = (ImageView) new AdapterAllPhoto(context, Arrays.asList(photo.getPath())).getView(0, null, null);
        Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        assertEquals(9, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }
}
