/*
 * Walks each topic screen reached from the home grid and checks where its buttons lead. A topic's
 * menu offers Open, which starts the notes page with a topic name, and Share, which copies a raw
 * PDF to external storage and starts the share screen with that path. The assertion helpers pair
 * buttons, names, raw resources and paths by index, so the arrays given to them must line up.
 * Later tests cover long presses, a failed copy, the demo II screen's direct open, the notes
 * page's progress dialog, and the way back home from each sub screen.
 */
package krish.pugazh.jdbctutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;

public class TopicScreensTest extends JobTest {
    /**
     * Builds the expected path of a copy from the external storage root and the app folder, the
     * same way the home test checks it.
     */
    static String stored(String path) {
        return new File(Environment.getExternalStorageDirectory(), "JDBC Tutorials/" + path).getPath();
    }

    /** Presses each topic button, picks Open in its menu and checks the notes it asks for. */
    static void assertOpensNotes(Activity screen, int[] buttons, String... notes) {
        for (int i = 0; i < buttons.length; i++) {
            // A plain tap must open the topic menu; choose then picks Open from the latest dialog.
            press(screen.findViewById(buttons[i]));
            choose("Open");
            Intent show = next(screen);
            assertEquals(JShowWebFile.class.getName(), show.getComponent().getClassName());
            // The jnote extra carries the topic name, which the notes page test below shows
            // becoming its dialog title.
            assertEquals(notes[i], show.getStringExtra("jnote"));
        }
    }

    /** Picks Share in each topic's menu: the share screen gets a byte-identical copy of its PDF. */
    void assertSharesCopies(Activity screen, int[] buttons, int[] raws, String... paths) throws Exception {
        for (int i = 0; i < buttons.length; i++) {
            press(screen.findViewById(buttons[i]));
            choose("Share");
            Intent share = next(screen);
            assertEquals(JShareJDBC.class.getName(), share.getComponent().getClassName());
            assertEquals(stored(paths[i]), share.getStringExtra("pdfnote"));
            // Compares the copy byte for byte with the raw resource, so a truncated or different
            // copy fails.
            assertCopied(raws[i], stored(paths[i]));
        }
    }

    @Test
    public void learnJdbcTopicsOpenTheirNotesAndShareTheirPdfs() throws Exception {
        LearnJDBC learn = start(LearnJDBC.class, tapGrid("Learn JDBC"));
        int[] buttons = {R.id.b1, R.id.b2, R.id.b3, R.id.b4};
        assertOpensNotes(learn, buttons,
                "JDBC Introduction", "JDBC Drivers", "JDBC Elements", "JDBC Implementation Steps");
        assertSharesCopies(learn, buttons, new int[] {R.raw.jdbc, R.raw.jdbcdrivers, R.raw.jdbcelements, R.raw.impsteps},
                "JDBC/jdbc_introd.pdf", "JDBC/jdbc_drivers.pdf", "JDBC/jdbc_elements.pdf", "JDBC/jdbc_steps.pdf");
    }

    @Test
    public void demoOneTopicsOpenTheirNotesAndShareTheirPdfs() throws Exception {
        JLab1 lab = start(JLab1.class, tapGrid("JDBC Demo I"));
        int[] buttons = {R.id.eb1, R.id.eb2, R.id.eb3, R.id.eb4, R.id.eb5};
        assertOpensNotes(lab, buttons,
                "DB Retrieval", "DB Insertion", "DB Searching", "DB Deletion", "DB Updation");
        assertSharesCopies(lab, buttons,
                new int[] {R.raw.retrieval, R.raw.insertion, R.raw.searching, R.raw.deletion, R.raw.updation},
                "JDBCLab1/jdbc_disp.pdf", "JDBCLab1/jdbc_ins.pdf", "JDBCLab1/jdbc_find.pdf",
                "JDBCLab1/jdbc_del.pdf", "JDBCLab1/jdbc_upd.pdf");
    }

    @Test
    public void longPressOpensThePressedTopicNotTheLastTappedOne() {
        JLab1 lab = start(JLab1.class, tapGrid("JDBC Demo I"));
        press(lab.findViewById(R.id.eb1));
        choose("Open");
        // Consumes the first Open's intent so the next read belongs to the long press. The long
        // press on eb3 must then name its own topic, not eb1, which was tapped last.
        next(lab);
        lab.findViewById(R.id.eb3).performLongClick();
        choose("Open");
        assertEquals("DB Searching", next(lab).getStringExtra("jnote"));

        LearnJDBC learn = start(LearnJDBC.class, tapGrid("Learn JDBC"));
        learn.findViewById(R.id.b2).performLongClick();
        choose("Share");
        assertEquals(stored("JDBC/jdbc_drivers.pdf"), next(learn).getStringExtra("pdfnote"));
    }

    @Test
    public void shareWhoseCopyFailsSaysWhyAndStartsNoShareScreen() {
        LearnJDBC learn = start(LearnJDBC.class, tapGrid("Learn JDBC"));
        // Deleting the JDBC folder makes the copy fail. delete returns true only for an empty
        // folder, which holds because nothing was copied in this test yet.
        assertTrue(new File(stored("JDBC")).delete());
        press(learn.findViewById(R.id.b1));
        choose("Share");
        // The failed copy must start nothing and show an Information dialog instead.
        assertEquals(null, next(learn));
        assertTrue(dialog().isShowing());
        assertEquals("Information", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void demoTwoButtonsOpenNotesAndLongPressSharesOrOpensThePdf() throws Exception {
        JLab2 lab = start(JLab2.class, tapGrid("JDBC Demo II"));
        int[] buttons = {R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4};
        String[] notes = {"PS Retrieval", "PS Insertion", "PS Deletion", "PS Updation"};
        int[] raws = {R.raw.psretrieval, R.raw.psinsertion, R.raw.psdeletion, R.raw.psupdation};
        String[] names = {"ps_show", "ps_ins", "ps_del", "ps_upd"};
        for (int i = 0; i < buttons.length; i++) {
            // On this screen a tap starts the notes page directly without a menu; only a long
            // press opens the Open and Share menu.
            press(lab.findViewById(buttons[i]));
            assertEquals(notes[i], next(lab).getStringExtra("jnote"));

            String path = stored("JDBCLab2/" + names[i] + ".pdf");
            lab.findViewById(buttons[i]).performLongClick();
            choose("Share");
            Intent share = next(lab);
            assertEquals(JShareJDBC.class.getName(), share.getComponent().getClassName());
            assertEquals(path, share.getStringExtra("pdfnote"));
            assertCopied(raws[i], path);

            // Removing the copy checks that Open writes the PDF again before handing it to a
            // viewer, as the second byte comparison confirms.
            new File(path).delete();
            lab.findViewById(buttons[i]).performLongClick();
            choose("Open");
            Intent view = next(lab);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals(path, view.getData().getPath());
            assertCopied(raws[i], path);
        }
    }

    @Test
    public void notesPageLoadsTheTopicsAddressUnderAProgressDialog() {
        LearnJDBC learn = start(LearnJDBC.class, tapGrid("Learn JDBC"));
        press(learn.findViewById(R.id.b2));
        choose("Open");
        JShowWebFile<?> notes = start(JShowWebFile.class, next(learn));
        // Read as the latest dialog right after the notes page is created, before any page has
        // finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("JDBC Drivers", shadowOf(progress).getTitle().toString());
        ShadowWebView web = shadowOf((WebView) notes.findViewById(R.id.web));
        assertEquals("https://drive.google.com/file/d/1sDCwH-NX_uSFwYKy5qwNGbyAV9HU-tAS/view", web.getLastLoadedUrl());
        // Robolectric's WebView loads nothing by itself, so the test calls the installed client's
        // onPageFinished directly, and that call must close the dialog.
        web.getWebViewClient().onPageFinished(notes.webView, web.getLastLoadedUrl());
        assertFalse(progress.isShowing());
    }

    /**
     * Opens each sub screen from a fresh tap of the home grid, with the share screen reached
     * through the interview questions dialog. Each start first asserts that the intent names the
     * expected class.
     */
    static ArrayList<ActionBarActivity> subScreens(JobTest t) {
        ArrayList<ActionBarActivity> screens = new ArrayList<ActionBarActivity>();
        screens.add(start(LearnJDBC.class, t.tapGrid("Learn JDBC")));
        screens.add(start(JLab1.class, t.tapGrid("JDBC Demo I")));
        screens.add(start(JLab2.class, t.tapGrid("JDBC Demo II")));
        screens.add(start(JWebRef.class, t.tapGrid("Online References")));
        t.tapGrid("Interview Questions");
        choose("Share");
        screens.add(start(JShareJDBC.class, next(t.home)));
        return screens;
    }

    @Test
    public void homeButtonsReturnToHome() {
        for (ActionBarActivity screen : subScreens(this)) {
            // The reference list is left out of this check; only the other four screens are
            // searched for a Home button.
            if (screen instanceof JWebRef) {
                continue;
            }
            ArrayList<View> found = new ArrayList<View>();
            screen.getWindow().getDecorView().findViewsWithText(found, "Home", View.FIND_VIEWS_WITH_TEXT);
            press(found.get(0));
            Intent home = next(screen);
            assertEquals(JHome.class.getName(), home.getComponent().getClassName());
            // The flags must equal clear-top alone, so any extra flag on the home intent fails
            // this check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void upArrowOfEachSubScreenLeadsToHome() {
        for (ActionBarActivity screen : subScreens(this)) {
            // The up arrow is taken to be the last ImageButton among the action bar's direct
            // children.
            ViewGroup bar = (ViewGroup) screen.findViewById(android.support.v7.appcompat.R.id.action_bar);
            ImageButton up = null;
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof ImageButton) {
                    up = (ImageButton) bar.getChildAt(i);
                }
            }
            press(up);
            // After pressing up, only the target of the parent intent is checked, and it must be
            // the home activity.
            assertEquals(JHome.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
