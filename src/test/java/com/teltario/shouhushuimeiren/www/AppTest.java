/*
 * Robolectric tests check that the manifest, the generated resource ids and the packaged resources
 * agree. Each test reads through the same Application and its Resources, which are held in fields.
 */
package com.teltario.shouhushuimeiren.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void manifestGivesLabelAndIcon() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, info.icon);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Passing null as the receiver works only because the generated resource fields
                // are static ints.
                int id = field.getInt(null);
                // The nested class's simple name, such as drawable, must equal the resource type,
                // so an id filed under the wrong type fails here.
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void resourcesLoadTheirContent() throws Exception {
        assertEquals("shouhushuimeiren", res.getString(R.string.app_name));
        assertEquals("com.teltario.shouhushuimeiren.www.MainActivity", res.getString(R.string.g_class_name));
        // Colors come back as ARGB ints: 0xff008000 is alpha ff, red 00, green 80, blue 00.
        assertEquals(0xff008000, res.getColor(R.color.gc_green, null));
        assertEquals(0xff90ee90, res.getColor(R.color.gc_light_green, null));
        assertEquals(0xffffffff, res.getColor(R.color.gc_white, null));
        assertEquals(0xff808080, res.getColor(R.color.gc_gray, null));
        assertEquals(0xff000000, res.getColor(R.color.gc_black, null));
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
        // Twelve bytes cover the RIFF tag at 0–3, the size field at 4–7 (not checked), and the
        // WAVE tag at 8–11.
        byte[] header = new byte[12];
        try (InputStream in = res.openRawResource(R.raw.opening_sound)) {
            // readFully throws EOFException if the file is shorter than twelve bytes, rather than
            // leaving part of the header unfilled.
            new DataInputStream(in).readFully(header);
        }
        assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(header, 8, 4, "US-ASCII"));
    }
}
