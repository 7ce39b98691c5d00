/*
 * Checks under Robolectric that the generated resource ids and the build flag agree with what the
 * packaged app actually reports. The first test walks every drawable and raw id by reflection; the
 * second compares the DEBUG constant against the manifest's debuggable bit.
 */
package com.garneza.birdpuzzle;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResourceAndItOpens() throws Exception {
        Resources res = context.getResources();
        // The nested classes' simple names, drawable and raw, double as the expected resource type
        // names.
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.raw.class}) {
            for (Field field : type.getFields()) {
                // The id fields are static, so reading them needs no instance.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                // Opening proves the bytes exist; closing frees the stream on each pass.
                res.openRawResource(id).close();
                if (type == R.drawable.class) assertNotNull(res.getDrawable(id, null));
            }
        }
    }

    @Test
    public void debugFlagMatchesThePackage() {
        // Masks the single debuggable bit out of the flags.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        assertEquals(BuildConfig.DEBUG, debuggable);
    }
}
