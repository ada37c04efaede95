/*
 * Robolectric test of the settings screen, reached from the drawer's Settings item. It checks that
 * SORT_ORDER defaults to "0" (Added), that a change is stored, that recreating the activity adds
 * no second fragment and that Up finishes it. It then checks that a folder opened afterwards lists
 * its items by name.
 */
package net.raltenix.embyplayer.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.R;
import net.raltenix.embyplayer.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    @Test
    public void theSortOrderSettingIsStoredAndUsedByFolders() throws Exception {
        signIn();
        responses.put("GET /Users/u1/Views", json(items()));
        responses.put("GET /Users/u1/Items/Latest", json("[]"));
        // Casino was added after Alien, so Added order lists Casino first while Name order lists
        // Alien first.
        responses.put("GET /Users/u1/Items", json(items(
                item("m2", "Casino", "Movie", false, "2021-03-01", "1995-11-22", null, null, null),
                item("m1", "Alien", "Movie", false, "2021-02-01", "1979-05-25", null, null, null))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickInDrawer(main, R.id.nav_settings);
        // The Settings item starts SettingsActivity rather than swapping a fragment.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity settings = controller.get();
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        ListPreference sortOrder = (ListPreference) fragment.findPreference("SORT_ORDER");
        assertEquals("0", sortOrder.getValue());
        assertEquals("Added", sortOrder.getEntry().toString());
        // As the preference screen does, the value is set only when the change listener accepts
        // it.
        if (sortOrder.callChangeListener("1")) {
            sortOrder.setValue("1");
        }
        assertEquals("1", preferences().getString("SORT_ORDER", null));

        // After recreation the container must still hold one fragment, not a second copy.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertTrue(controller.get().isFinishing());

        // The folder is opened directly by its id, since the Views reply has no items to pick.
        main.showFolder("v1");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.container).findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 2);
        // Name order (Alien, Casino) shows that the stored "1" is used, where Added order would
        // put Casino first.
        assertEquals(Arrays.asList("Alien", "Casino"), titles(list));
    }
}
