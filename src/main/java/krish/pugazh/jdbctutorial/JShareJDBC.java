/*
 * Lets the user send one PDF, whose path arrives under the pdfnote extra, to another app. onCreate
 * stores that path in rFile and shows its file name in a label and in the action bar title. Each
 * View-taking share method then builds an ACTION_SEND intent for the PDF MIME type that carries
 * rFile as a file URI. Most of them first check that one specific package is installed and
 * restrict the intent to it, showing a not-installed dialog otherwise, while shareall lets the
 * system chooser list every matching app. A banner ad loads in onCreate and follows the activity's
 * lifecycle.
 */
package krish.pugazh.jdbctutorial;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class JShareJDBC extends ActionBarActivity {
	 /**
	  * rFile is the absolute PDF path used by every send method; tv is the label that gets the
	  * file name appended.
	  */
	 String rFile;TextView tv;
     AdView av2;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharejdbc);
		
		tv = (TextView)findViewById(R.id.dt1);
		// Requires a Bundle holding pdfnote, as the Share branch of JLab2 supplies; if the
		// activity is started without extras, getExtras returns null and this line throws.
		rFile = getIntent().getExtras().getString("pdfnote");
		// Only the last path segment is shown; for example, a path ending in JDBCLab2/ps_show.pdf
		// appends a space and ps_show.pdf to the label's existing text, and the same name becomes
		// the title.
		tv.append(" "+new File(rFile).getName());
		String fp=new File(rFile).getName();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#1277e1'>" + fp + "</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must run in onCreate, because onPause, onResume and onDestroy use av2 without checking
        // it.
        adMob_BannerAds2();
	}
	
	public void adMob_BannerAds2(){
        // Same banner setup with empty listeners as JLab2 uses, bound to the ad2 view of this
        // layout.
        av2 = (AdView) findViewById(R.id.ad2);

        AdRequest adRequest = new AdRequest.Builder().build();
        av2.loadAd(adRequest);
        av2.setAdListener(new AdListener(){
            public void onAdLoaded(){

            }
            public void onAdFailedToLoad(int errorcode){

            }
            public void onAdOpened(){

            }
            public void onAdClosed(){

            }
            public void onAdLeftApplication(){

            }
        });
    }

    @Override
    public void onPause(){
        // Forwards the pause to the ad view before the activity pauses; onResume and onDestroy
        // mirror this with resume and destroy.
        av2.pause();
        super.onPause();
    }

    @Override
    public void onResume(){
        av2.resume();
        super.onResume();
    }

    @Override
    public void onDestroy(){
        av2.destroy();
        super.onDestroy();
    }
	
	/**
	 * Sends the PDF to one named package only; the methods that follow repeat these steps with
	 * their own package name and dialog text.
	 */
	public void hike(View v){
        PackageManager pm=getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            // The subject extra carries the full path followed by a newline.
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            // This lookup throws NameNotFoundException when the package is not installed, so
            // control jumps to the not-installed dialog before any intent is sent; its return
            // value is not used.
            pm.getPackageInfo("com.bsb.hike",PackageManager.GET_META_DATA);
            // setPackage limits resolution to that single app, so no chooser appears.
            ii.setPackage("com.bsb.hike");
            // EXTRA_STREAM holds a file-scheme URI pointing at rFile itself, so the receiving app
            // reads the file from that path.
            ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Hike is not installed!\nplease install Hike messenger in your mobile");ab.setTitle("No Hike");
            ab.setIcon(R.drawable.jb);
            // Not cancelable, so this dialog closes only through its OK button.
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            // Any other failure, such as the package having no activity for ACTION_SEND with this
            // type, shows the exception's message.
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}
	
	/**
	 * Same check, restrict and send sequence as hike, with its own package and messages.
	 */
	public void tele(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("org.telegram.messenger",PackageManager.GET_META_DATA);
            ii.setPackage("org.telegram.messenger");
            ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Telegram is not installed!\nplease install Telegram messenger in your mobile");ab.setTitle("No Telegram");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}
	
	public void gmail(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("com.google.android.gm",PackageManager.GET_META_DATA);
            ii.setPackage("com.google.android.gm");
            // A second EXTRA_SUBJECT replaces the first under the same key, so this app gets only
            // the file name, for example ps_show.pdf, as the subject.
            ii.putExtra(Intent.EXTRA_SUBJECT,new File(rFile).getName());
            ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Gmail is not installed!\nplease install Gmail in your mobile");ab.setTitle("No Gmail");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}
	
	public void ymail(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("com.yahoo.mobile.client.android.mail",PackageManager.GET_META_DATA);
            ii.setPackage("com.yahoo.mobile.client.android.mail");
            // As in gmail, the path-based subject is overwritten here by the bare file name.
            ii.putExtra(Intent.EXTRA_SUBJECT,new File(rFile).getName());
            ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Yahoo mail app is not installed!\nplease install Yahoo mail app in your mobile");ab.setTitle("No Yahoo Mail");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}
	
	/**
	 * Same check, restrict and send sequence, with its own package and not-installed message.
	 */
	public void skysh(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("com.microsoft.skydrive",PackageManager.GET_META_DATA);
            ii.setPackage("com.microsoft.skydrive");
            ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, OneDrive is not installed!\nplease install OneDrive in your mobile");ab.setTitle("No OneDrive");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}
	
	/**
	 * Same check, restrict and send sequence, with its own package and not-installed message.
	 */
	public void drop(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("com.dropbox.android",PackageManager.GET_META_DATA);
            ii.setPackage("com.dropbox.android");
            ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Dropbox is not installed!\nplease install dropbox in your mobile");ab.setTitle("No Dropbox");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}
	
	/**
	 * Same check, restrict and send sequence, with its own package and not-installed message.
	 */
	public void gdrive(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("com.google.android.apps.docs",PackageManager.GET_META_DATA);
            ii.setPackage("com.google.android.apps.docs");
            ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Gdrive is not installed!\nplease install Gdrive in your mobile");ab.setTitle("No Gdrive");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
	}

    /**
     * Same check, restrict and send sequence, with its own package and not-installed message.
     */
    public void evernote(View v){
        PackageManager pm = getPackageManager();
        try
        {
            Intent ii = new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            pm.getPackageInfo("com.evernote",PackageManager.GET_META_DATA);
            ii.setPackage("com.evernote");
            ii.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(rFile)));
            startActivity(ii);
        }
        catch(PackageManager.NameNotFoundException e){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setMessage("Sorry, Evernote is not installed!\nplease install Evernote in your mobile");ab.setTitle("No Evernote");
            ab.setIcon(R.drawable.jb);
            ab.setPositiveButton("OK",null);ab.setCancelable(false);ab.show();
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
    }

    /**
     * Unlike the other send methods, this one checks for no package, and its failures are only
     * printed, with no dialog.
     */
    public void shareall(View v){
        try{
            Intent ii =new Intent(Intent.ACTION_SEND);
            ii.setType("application/pdf");
            ii.putExtra(Intent.EXTRA_SUBJECT,rFile+"\n");
            // This flag marks the started activity to be cleared from the task the next time the
            // task is reset from the launcher.
            ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            ii.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(rFile)));
            // createChooser wraps the intent so the system lists every app that accepts
            // ACTION_SEND for application/pdf.
            startActivity(Intent.createChooser(ii, "share"));
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }
	
	public void gohome(View v){
		try{
			// CLEAR_TOP returns to an existing JHome in this task, and finish removes this share
			// screen as well.
			Intent ii = new Intent(this,JHome.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(ii);finish();
		}
		catch(Exception e){e.printStackTrace();}
	}

}
