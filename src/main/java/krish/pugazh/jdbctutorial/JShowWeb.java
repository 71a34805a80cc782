/*
 * onCreate sets up the WebView and reads the site name from the launching intent. It then shows a
 * progress dialog titled with that name, installs the client, and finally loads the page. The
 * dialog field is shared between onCreate and the anonymous client, and only the client closes it.
 * The site name selects one fixed address through an exact string chain, and the reference test
 * checks all seven names against their sites.
 */
package krish.pugazh.jdbctutorial;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the JDBC tutorial page of the reference site chosen in JWebRef, named by the "uchoice"
 * extra, in a WebView, with a progress dialog until the page finishes loading.
 */
public class JShowWeb extends ActionBarActivity
{
    String choice;
    WebView webView;
    ProgressDialog pDialog;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showweb);

        webView = (WebView)findViewById(R.id.web);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        // The name also titles the progress dialog below, so the user sees which site is loading.
        choice = getIntent().getExtras().getString("uchoice");

        pDialog = new ProgressDialog(this);
        pDialog.setTitle(choice);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        // Not cancelable, so back presses and outside taps leave it showing; only onPageFinished
        // in the client below closes it.
        pDialog.setCancelable(false);
        pDialog.show();

        // Links followed inside a page stay in this WebView, and the first finished page closes
        // the dialog.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // onPageFinished runs again for every later page followed inside this view; this
                // check makes those later calls do nothing.
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
            }
        });

        // Exact, case-sensitive match on the names JWebRef puts in uchoice. A name outside these
        // seven loads no address, so onPageFinished never runs and the dialog stays up.
        if(choice.equals("Javatpoint"))
        {
            webView.loadUrl("https://www.javatpoint.com/java-jdbc");
        }
        else if(choice.equals("Mkyong"))
        {
            webView.loadUrl("https://mkyong.com/tutorials/jdbc-tutorials/");
        }
        else if(choice.equals("WideSkills"))
        {
            webView.loadUrl("https://www.wideskills.com/jdbc-tutorial");
        }
        else if(choice.equals("Vogella"))
        {
            webView.loadUrl("https://www.vogella.com/tutorials/MySQLJava/article.html");
        }
        else if(choice.equals("StudytoNight"))
        {
            webView.loadUrl("https://www.studytonight.com/java/introduction-to-jdbc.php");
        }
        else if(choice.equals("r4rjdbc"))
        {
            webView.loadUrl("http://www.r4r.co.in/java/jdbc/basic/tutorial/");
        }
        else if(choice.equals("Tutorial4us"))
        {
            webView.loadUrl("https://www.tutorial4us.com/jdbc/index");
        }
    }
}
