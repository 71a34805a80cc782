/*
 * Drives the home activity built by the base class's setup and checks what each part of the home
 * screen does. It reads the intents each tap starts and the dialogs each tap leaves on screen,
 * covering the storage folders, the grid cells, the store button row, the options menu and the
 * back key. Started intents are read from the activity's shadow, which hands each one out once, so
 * a tap's intent is read right after that tap. Taps that open a dialog start nothing, and the
 * checks then turn to the latest dialog.
 */
package krish.pugazh.jdbctutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

public class HomeTest extends JobTest {
    /**
     * Prefix of a store page address; the tests append a package name to build the exact address
     * they expect.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void homeMakesItsFoldersAndShowsTheGridAndBanner() {
        // Setup alone must have created these folders under the external storage root; the
        // Interview Questions copy later lands in the last one.
        File root = new File(Environment.getExternalStorageDirectory(), "JDBC Tutorials");
        for (String dir : new String[] {"JDBC", "JDBCLab1", "JDBCLab2", "InterviewQuestions"}) {
            assertTrue(dir, new File(root, dir).isDirectory());
        }
        GridView gd = (GridView) home.findViewById(R.id.gd);
        String[] labels = new String[gd.getCount()];
        for (int i = 0; i < labels.length; i++) {
            // Each cell is built with a null convertView, so the adapter inflates it fresh and its
            // views can be read without laying out the grid.
            View cell = gd.getAdapter().getView(i, null, gd);
            labels[i] = ((TextView) cell.findViewById(R.id.gtxt)).getText().toString();
            assertNotNull(labels[i], ((ImageView) cell.findViewById(R.id.gimg)).getDrawable());
        }
        // Compared position by position, so reordering the grid fails this even when the labels
        // stay the same.
        assertEquals(Arrays.asList("Learn JDBC", "JDBC Demo I", "JDBC Demo II", "PC Software",
                "Interview Questions", "Online References", "Share App", "More Apps"), Arrays.asList(labels));
        assertTrue(home.findViewById(R.id.had) instanceof AdView);
    }

    @Test
    public void eachGridItemStartsItsJob() {
        assertEquals(LearnJDBC.class.getName(), tapGrid("Learn JDBC").getComponent().getClassName());
        assertEquals(JLab1.class.getName(), tapGrid("JDBC Demo I").getComponent().getClassName());
        assertEquals(JLab2.class.getName(), tapGrid("JDBC Demo II").getComponent().getClassName());
        assertEquals(JWebRef.class.getName(), tapGrid("Online References").getComponent().getClassName());

        Intent share = tapGrid("Share App");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE + "krish.pugazh.jdbctutorial", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent more = tapGrid("More Apps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString(), more.getDataString().startsWith("http://play.google.com/store/search?q=pub:"));

        // These two cells open a dialog instead of an activity, so tapGrid returns null and the
        // checks read the latest dialog.
        assertNull(tapGrid("Interview Questions"));
        assertEquals("Open", dialog().getListView().getAdapter().getItem(0).toString());
        assertEquals("Share", dialog().getListView().getAdapter().getItem(1).toString());

        assertNull(tapGrid("PC Software"));
        assertEquals("JDBC PC Software", shadowOf(dialog()).getTitle().toString());
        // press idles the main looper after the click, so the positive button's handler has run
        // and its intent is waiting when next reads it.
        press(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = next(home);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().contains("JDBCTutorial%20PC.msi"));
    }

    @Test
    public void interviewQuestionsOpenCopiesThePdfAndViewsIt() throws Exception {
        tapGrid("Interview Questions");
        choose("Open");
        // The expected path comes from the activity's own wdir3 field, while the share test below
        // rebuilds the same file from the storage root, so both must agree.
        String path = home.wdir3 + "/jdbc_interview.pdf";
        assertCopied(R.raw.jdbcint, path);
        Intent view = next(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(path, view.getData().getPath());
    }

    @Test
    public void interviewQuestionsOpenWithoutAPdfViewerSaysSo() {
        // With activity checking on, a start that no installed activity resolves throws
        // ActivityNotFoundException. The home activity must catch it and show the No PDF Viewer
        // dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapGrid("Interview Questions");
        choose("Open");
        assertNull(next(home));
        assertEquals("No PDF Viewer", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void interviewQuestionsShareHandsTheCopyToTheShareScreen() throws Exception {
        tapGrid("Interview Questions");
        choose("Share");
        Intent share = next(home);
        assertEquals(JShareJDBC.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("pdfnote");
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                "JDBC Tutorials/InterviewQuestions/jdbc_interview.pdf").getPath(), path);
        assertCopied(R.raw.jdbcint, path);
    }

    @Test
    public void storeButtonsOpenEachAppsStorePage() {
        ViewGroup root = (ViewGroup) home.findViewById(R.id.gd).getParent();
        // Positional walk: the second child of the grid's parent holds the button row as its first
        // child, so moving the row in the layout breaks this line.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        String[] apps = {"aspdotnet", "jspprogramming", "goodmorningwishes", "tamilgoodmorning",
                "tamilgoodnight", "umltuts", "englishsms"};
        // Counting first makes an added or removed button fail here rather than as a shifted
        // address in the loop.
        assertEquals(apps.length, buttons.getChildCount());
        for (int i = 0; i < apps.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent store = next(home);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE + "com.example.tutorials." + apps[i], store.getDataString());
        }
    }

    private Menu optionsMenu() {
        Menu menu = new PopupMenu(home, home.findViewById(R.id.gd)).getMenu();
        home.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void menuRateAndShareOpenTheStorePageAndShareTheLink() {
        Menu menu = optionsMenu();
        // Two menu ids carry the Rate title, and each must open the app's own store page.
        for (int id : new int[] {R.id.h1, R.id.h6}) {
            assertEquals("Rate", menu.findItem(id).getTitle().toString());
            home.onOptionsItemSelected(menu.findItem(id));
            assertEquals(STORE + "krish.pugazh.jdbctutorial", next(home).getDataString());
        }
        for (int id : new int[] {R.id.h2, R.id.h7}) {
            home.onOptionsItemSelected(menu.findItem(id));
            Intent share = next(home);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(STORE + "krish.pugazh.jdbctutorial", share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void menuFeaturesShowsTheVersionHeaderInYellow() {
        home.onOptionsItemSelected(optionsMenu().findItem(R.id.h0));
        TextView box = (TextView) dialog().findViewById(R.id.hd);
        Spanned text = (Spanned) box.getText();
        // The span range is the 11 characters of "VERSION 1.6" (7 letters, a space, and 3 for
        // "1.6") from where it starts. Exactly one colour span must cover them.
        int at = text.toString().indexOf("VERSION 1.6");
        ForegroundColorSpan[] spans = text.getSpans(at, at + 11, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.YELLOW, spans[0].getForegroundColor());
        assertTrue(text.toString().contains("Features:"));
    }

    @Test
    public void menuAboutShowsTheInstalledVersion() {
        home.onOptionsItemSelected(optionsMenu().findItem(R.id.h4));
        assertEquals("JDBC Tutorial", shadowOf(dialog()).getTitle().toString());
        String text = ((TextView) dialog().findViewById(R.id.abt)).getText().toString();
        assertTrue(text, text.contains("Version 1.6"));
    }

    @Test
    public void backAsksBeforeQuittingAndOffersRating() {
        // The first back press tests the neutral button, which rates the app. The second back
        // press tests the negative button, which must only close the dialog and leave the activity
        // running.
        home.onBackPressed();
        AlertDialog quit = dialog();
        assertEquals("Are you sure that you want to quit?", shadowOf(quit).getMessage().toString());
        Button rate = quit.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Rate App", rate.getText().toString());
        press(rate);
        assertEquals(STORE + "krish.pugazh.jdbctutorial", next(home).getDataString());

        home.onBackPressed();
        press(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog().isShowing());
        assertFalse(home.isFinishing());
    }
}
