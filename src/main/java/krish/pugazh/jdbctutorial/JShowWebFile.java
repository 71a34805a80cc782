/*
 * Shows one tutorial document in a WebView, chosen by the title that the launching Intent passes
 * under "jnote". onCreate configures the view and raises a progress dialog titled with that
 * choice. It then maps the choice to a fixed document URL and hands the URL to displayWebView.
 * displayWebView attaches a client whose page-finished callback closes the same dialog. Because of
 * this, pDialog is shared state that must exist before the first load starts.
 */
package krish.pugazh.jdbctutorial;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

@SuppressLint("SetJavaScriptEnabled")
public class JShowWebFile<WebResourceRequest> extends ActionBarActivity
{
    /**
     * choice holds the title read from the Intent; it serves both as the dialog title and as the
     * key for picking the URL.
     */
    String choice,pdf;
    Bundle extras;
    WebView webView;
    ProgressDialog pDialog;
    AdView adView;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showweb);
        pdf = "https://drive.google.com/file/d/1JIq0jHy1FyWvG9FPMPgqd6cSXpyfgQrF/view";
        //for web view


        webView = (WebView)findViewById(R.id.web);
        // Images and JavaScript are enabled, and the wide viewport plus built-in zoom let the
        // hosted page render at full width and be pinch-zoomed.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        //zoom controls
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        // Precondition: the launching Intent must carry extras with a "jnote" string, because
        // choice is dereferenced below without a check.
        extras = getIntent().getExtras();
        choice = extras.getString("jnote");

        //progress dialog shown while the web view loads the page
        pDialog = new ProgressDialog(this);
        pDialog.setTitle(choice);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        // Not cancelable, so the dialog stays up until onPageFinished dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        // Matching is exact and case-sensitive, so "DB Retrieval" picks this branch but "db
        // retrieval" matches nothing and no page is loaded; the branches differ only in the
        // document URL they pass.
        if(choice.equals("DB Retrieval"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1PIJIty8BVbbKkQSJdfCfGUJCV2G_gWLj/view");

        }
        else if(choice.equals("DB Insertion"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1ArxCajWa3auGWolfdfuZcB6LVQtP54_6/view");

        }
        else if(choice.equals("DB Searching"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1LRs2Q1U5gQa9nAzKyH0NNSWhj1_lpPee/view");

        }
        else if(choice.equals("DB Deletion"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1Pb5MntxgaxhFHYjJjK1sBsaTTbZcPML9/view");

        }
        else if(choice.equals("DB Updation"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1MNZeUDnxbUDRxQ9SRe_d0kNUOLUc_XaJ/view");

        }
        else if(choice.equals("PS Retrieval"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/14a47mwc63C_Nujx4LO7Q3g5d92aS_472/view");
        }
        else if(choice.equals("PS Insertion"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1CA4T2GX3v-Rm1jB20m7UDnufbj2JD56i/view");
        }
        else if(choice.equals("PS Deletion"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/17dg0HHbOCLBMrjQwj9pOU0BrFtxS2pRv/view");
        }
        else if(choice.equals("PS Updation"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1RNoYEqkMeu0bgX4QWYs_daKsMHgOEIJI/view");
        }
        else if(choice.equals("JDBC Introduction"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1rWeR2rzUGnetzdod5XE3uGIh_YBGO4WF/view");
        }
        else if(choice.equals("JDBC Drivers"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1sDCwH-NX_uSFwYKy5qwNGbyAV9HU-tAS/view");
        }
        else if(choice.equals("JDBC Elements"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1t7Fkqu20M9hsEH0jPBgMOYeqCs7JdT6b/view");
        }
        else if(choice.equals("JDBC Implementation Steps"))
        {
            displayWebView(webView,
                    "https://drive.google.com/file/d/1xKPnGCYmEqrWOTMNDUor_0EhOK6UXsuR/view");
        }
    }

    //method for attaching the web view client to the web view object
    private void displayWebView(WebView webView,final String url)
    {
        // The client is attached before loadUrl so that the first load already reports to
        // onPageFinished and can close the dialog.
        webView.setWebViewClient(new WebViewClient()
        {
            // Loads the captured url, the one passed to displayWebView, in place of the request's
            // target, and returns true.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url1)
            {
                super.onPageFinished(view, url1);
                // onPageFinished can run more than once for one load, for example across
                // redirects, so the isShowing check keeps later calls from dismissing again.
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
            }
        });
        webView.loadUrl(url);
    }


}
