/*
 * Covers the share screen that the Interview Questions Share choice leads to, and the reference
 * list that ends in the web page activity. shareScreen reaches the share screen through the home
 * grid and its dialog, so the intent carries the path of a real copy. button finds a share target
 * by its visible text. Robolectric's package manager starts with none of the target apps, and
 * installing a package record makes one resolvable.
 */
package krish.pugazh.jdbctutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

public class ShareAndReferencesTest extends JobTest {
    JShareJDBC shareScreen() {
        tapGrid("Interview Questions");
        choose("Share");
        return start(JShareJDBC.class, next(home));
    }

    static View button(JShareJDBC share, String text) {
        ArrayList<View> found = new ArrayList<View>();
        share.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive containment, so a short fragment such as "any
        // app" finds the button whose text includes it; the first match is used.
        return found.get(0);
    }

    @Test
    public void eachAppButtonSaysWhenItsAppIsMissing() {
        JShareJDBC share = shareScreen();
        assertTrue(((TextView) share.findViewById(R.id.dt1)).getText().toString().endsWith(" jdbc_interview.pdf"));
        String[][] apps = {{"with Hike", "Hike"}, {"with Telegram", "Telegram"}, {"with Gmail", "Gmail"},
                {"with Yahoo Mail", "Yahoo mail app"}, {"to OneDrive", "OneDrive"}, {"to Dropbox", "Dropbox"},
                {"to Drive", "Gdrive"}, {"to Evernote", "Evernote"}};
        for (String[] app : apps) {
            press(button(share, app[0]));
            // A missing app must start nothing and leave a dialog whose message begins with the
            // name given in the second column.
            assertNull(next(share));
            String says = shadowOf(dialog()).getMessage().toString();
            assertTrue(says, says.startsWith("Sorry, " + app[1] + " is not installed!"));
        }
    }

    @Test
    public void anInstalledAppGetsThePdf() {
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        // Registering only a package record is enough for the share screen to treat this target as
        // installed.
        shadowOf(home.getPackageManager()).installPackage(gmail);
        JShareJDBC share = shareScreen();
        press(button(share, "Gmail"));
        Intent sent = next(share);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.google.android.gm", sent.getPackage());
        assertEquals("application/pdf", sent.getType());
        assertEquals("jdbc_interview.pdf", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream must be a file URI of the same path the share screen holds in rFile.
        assertEquals(Uri.fromFile(new File(share.rFile)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareOffersAChooserOfEveryApp() {
        JShareJDBC share = shareScreen();
        press(button(share, "any app"));
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The inner intent names no package, so the chooser can list every app that accepts it.
        assertNull(send.getPackage());
        assertEquals(Uri.fromFile(new File(share.rFile)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void eachReferenceRowLoadsItsSitesJdbcPage() {
        JWebRef refs = start(JWebRef.class, tapGrid("Online References"));
        ListView list = (ListView) refs.findViewById(R.id.lb1);
        String[] choices = {"Javatpoint", "Mkyong", "WideSkills", "Vogella", "StudytoNight", "r4rjdbc", "Tutorial4us"};
        String[] sites = {"javatpoint.com", "mkyong.com", "wideskills.com", "vogella.com",
                "studytonight.com", "r4r.co.in", "tutorial4us.com"};
        assertEquals(choices.length, list.getCount());
        for (int i = 0; i < choices.length; i++) {
            // Clicking with a freshly built row view fires the list's item listener for position
            // i, which must start the web page activity.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent show = next(refs);
            assertEquals(choices[i], show.getStringExtra("uchoice"));
            JShowWeb page = start(JShowWeb.class, show);
            String url = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
            assertEquals(sites[i], Uri.parse(url).getHost().replace("www.", ""));
        }
    }
}
