package krish.pugazh.jdbctutorial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Starts every job from JHome, as the launcher does, and walks the screens as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    JHome home;

    @Before
    public void launch() {
        home = Robolectric.buildActivity(JHome.class).setup().get();
    }

    /** Taps the home grid's cell with this label and returns what it started, if anything. */
    Intent tapGrid(String label) {
        GridView gd = (GridView) home.findViewById(R.id.gd);
        for (int i = 0; i < gd.getCount(); i++) {
            if (gd.getItemAtPosition(i).equals(label)) {
                gd.performItemClick(null, i, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no grid item " + label);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Picks an item of the dialog on screen (a context menu's Open or Share) by its title. */
    static void choose(String title) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = d.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getTitle().toString().equals(title)) {
                shadowOf(d).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** Taps a view and lets the main looper run what the tap posted (a dialog button's click). */
    static void press(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The copy the intent's "pdfnote" path names holds the raw PDF's bytes. */
    void assertCopied(int raw, String path) throws Exception {
        InputStream in = home.getResources().openRawResource(raw);
        byte[] want = new byte[in.available()];
        new DataInputStream(in).readFully(want);
        assertArrayEquals(path, want, Files.readAllBytes(Paths.get(path)));
    }
}
