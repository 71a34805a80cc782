/*
 * Shows four JDBC topic buttons, each opening a context menu with Open and Share actions, plus a
 * banner ad tied to the activity lifecycle. Pressing or long-pressing a button records the topic
 * in c and sets flag. onContextItemSelected then either starts JShowWebFile with a topic title
 * under "jnote", or copies a raw PDF resource into udir and starts JShareJDBC with that file's
 * path under "pdfnote". The disp_ methods copy a resource and hand the file to an external PDF
 * viewer through showPDFfromSD. udir is assigned only in onCreate, so every copy, share or view
 * relies on onCreate having run first.
 */
package krish.pugazh.jdbctutorial;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

@SuppressLint("NewApi")
public class LearnJDBC extends ActionBarActivity
{
	/**
	 * Shared output stream that each copy method reassigns and closes once its copy loop ends.
	 */
	FileOutputStream fout;
	/**
	 * Looked up in onCreate; their order n1 to n4 maps to topics 1 to 4 in onCreateContextMenu.
	 */
	Button n1,n2,n3,n4;
	/**
	 * Set when a topic button's menu is shown. Menu actions run only while it is true, and every
	 * Share branch clears it again.
	 */
	boolean flag=false;
	/**
	 * Path of the last shared PDF; for topic 2 it is udir + "/jdbc_drivers.pdf".
	 */
	String sFile;
	/**
	 * Selected topic, 1 to 4, written by onCreateContextMenu for the pressed button. The menu
	 * callback uses it to pick the document.
	 */
	int c=0;
	/**
	 * For a storage root of /sdcard, gdir is "/sdcard/JDBC Tutorials" and udir is "/sdcard/JDBC
	 * Tutorials/JDBC", where every PDF copy is written.
	 */
	String gdir,udir;
	private InterstitialAd ins;
	/**
	 * Set by adMob_BannerAds1. onPause, onResume and onDestroy call it, so it must be assigned
	 * during onCreate.
	 */
	AdView av1;
	
	
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before every findViewById call below, including the one inside
		// adMob_BannerAds1.
		setContentView(R.layout.jdbc);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    getSupportActionBar().setTitle( Html.fromHtml("<font color='#cc2288'>"+"Learn JDBC"+"</font>") );
	    getSupportActionBar().setHomeButtonEnabled( true );	    
		
	    adMob_BannerAds1();
	    n1=(Button) findViewById(R.id.b1);
		n2=(Button) findViewById(R.id.b2);
		n3=(Button) findViewById(R.id.b3);
		n4=(Button) findViewById(R.id.b4);
		
		// Without registration, neither a long press nor showContextMenu() from the click handlers
		// would reach onCreateContextMenu.
		registerForContextMenu(n1);
		registerForContextMenu(n2);
		registerForContextMenu(n3);
		registerForContextMenu(n4);
		
		gdir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/JDBC Tutorials";
		udir=gdir+"/"+"JDBC";
	}
	
	/**
	 * Loads a banner into R.id.ad1 with a default request. Every listener callback is empty, so
	 * load failures and clicks are silently ignored.
	 */
	public void adMob_BannerAds1() 
	{
		 
	    av1 = (AdView) findViewById(R.id.ad1);
	 
	    AdRequest adRequest = new AdRequest.Builder().build();
	    av1.loadAd(adRequest);
	    
	    av1.setAdListener(new AdListener() {
	 
	      @Override
	      public void onAdLoaded() {
	      }
	 
	      @Override
	      public void onAdFailedToLoad(int errorcode) {
	      }
	 
	      @Override
	      public void onAdOpened() {
	      }
	 
	      @Override
	      public void onAdClosed() {
	      }
	 
	      @Override
	      public void onAdLeftApplication() {
	      }
	    });
	}
	

	@Override
	public void onPause()
	{
		// The banner is paused before the activity pauses and resumed before it resumes.
		av1.pause();
		super.onPause();
     }
	@Override
	public void onResume()
	{
		av1.resume();
		super.onResume();
	}
	@Override
	public void onDestroy()
	{
		// Releases the banner before the activity is torn down.
		av1.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu,v,menuInfo);
		menu.setHeaderTitle("Options");
		// A long press opens this menu without the button handler, so the pressed button sets the
		// topic here.
		c=Arrays.asList(n1,n2,n3,n4).indexOf(v)+1;
		flag=true;
		// Both items carry the pressed button's id, so the callback tells them apart by title and
		// picks the topic from c.
		menu.add(0,v.getId(), 0, "Open");
		menu.add(0,v.getId(), 0, "Share");		
	}
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		
		// The branches below depend on c and flag, which onCreateContextMenu set when the menu was
		// shown.
		if(item.getTitle()=="Open")
		{
			// Open passes only a topic title string; unlike Share, it leaves flag true afterwards.
			if(c==1 && flag==true)
			{
				try
				{
					  Intent ii=new Intent(LearnJDBC.this,JShowWebFile.class);
				      // CLEAR_TOP brings back an existing JShowWebFile instance and clears the
				      // activities above it, instead of stacking a new copy.
				      ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				      Bundle b=new Bundle();
				      b.putString("jnote","JDBC Introduction");
				      ii.putExtras(b);  
				      startActivity(ii);
				}
				catch(Exception ex)
				{
					// A failed start is only logged; the user sees nothing.
					ex.printStackTrace();
				}
			}
			else if(c==2 && flag==true)
			{
				try
				{
					Intent ii=new Intent(LearnJDBC.this,JShowWebFile.class);
				    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    Bundle b=new Bundle();
				    b.putString("jnote","JDBC Drivers");
				    ii.putExtras(b);  
				    startActivity(ii);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				} 
			}
			else if(c==3 && flag==true)
			{
				try
				{
					Intent ii=new Intent(LearnJDBC.this,JShowWebFile.class);
				    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    Bundle b=new Bundle();
				    b.putString("jnote","JDBC Elements");
				    ii.putExtras(b);  
				    startActivity(ii);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				} 
			}
			else if(c==4 && flag==true)
			{
				try
				{
					Intent ii=new Intent(LearnJDBC.this,JShowWebFile.class);
				    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    Bundle b=new Bundle();
				    b.putString("jnote","JDBC Implementation Steps");
				    ii.putExtras(b);  
				    startActivity(ii);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				} 
			}
		}
		else if(item.getTitle()=="Share")
		{
			// Example: topic 3 copies R.raw.jdbcelements to udir/jdbc_elements.pdf, then passes
			// that path to JShareJDBC.
			if(c==1 && flag==true)
			{
				// On a failed copy the error dialog is already shown; returning here starts
				// nothing and leaves flag true.
				if(!copy_jdbc_introd(R.raw.jdbc,"jdbc_introd")) return true;
				sFile=udir+"/"+"jdbc_introd.pdf";
				Bundle b=new Bundle();
			    b.putString("pdfnote",sFile);
			    Intent ii=new Intent(LearnJDBC.this,JShareJDBC.class);
			    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    ii.putExtras(b);  
			    startActivity(ii);
				// Once cleared, any further menu action needs the menu to be shown again.
				flag=false;
			}
			else if(c==2 && flag==true)
			{
				if(!copy_jdbc_drivers(R.raw.jdbcdrivers,"jdbc_drivers")) return true;
				sFile=udir+"/"+"jdbc_drivers.pdf";
				Bundle b=new Bundle();
			    b.putString("pdfnote",sFile);
			    Intent ii=new Intent(LearnJDBC.this,JShareJDBC.class);
			    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    ii.putExtras(b);  
			    startActivity(ii);
				flag=false;
			}
			else if(c==3 && flag==true)
			{
				if(!copy_jdbc_elements(R.raw.jdbcelements,"jdbc_elements")) return true;
				sFile=udir+"/"+"jdbc_elements.pdf";
				Bundle b=new Bundle();
			    b.putString("pdfnote",sFile);
			    Intent ii=new Intent(LearnJDBC.this,JShareJDBC.class);
			    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    ii.putExtras(b);  
			    startActivity(ii);
				flag=false;
			}
			else if(c==4 && flag==true)
			{
				if(!copy_jdbc_steps(R.raw.impsteps,"jdbc_steps")) return true;
				sFile=udir+"/"+"jdbc_steps.pdf";
				Bundle b=new Bundle();
			    b.putString("pdfnote",sFile);
			    Intent ii=new Intent(LearnJDBC.this,JShareJDBC.class);
			    ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    ii.putExtras(b);  
			    startActivity(ii);
				flag=false;
			}
		}
		// Reports the item as handled in every case, including an unmatched title or c still 0.
		return true;
	}
	
	/**
	 * Takes a View so it can serve as a click handler. Sets topic 1 before showing the menu,
	 * though onCreateContextMenu recomputes c from the button anyway.
	 */
	public void jdbc_introd(View v)
	{
		try
		{
			c=1;
			// flag becomes whatever showContextMenu() returns; onCreateContextMenu sets c again.
			flag=n1.showContextMenu();
		}
		catch(Exception e)
		{	
		}
	}
	/**
	 * Same as jdbc_introd for topic 2 and button n2.
	 */
	public void jdbc_drivers(View v)
	{
		try
		{
			c=2;
			flag=n2.showContextMenu();
		}
		catch(Exception e)
		{	
		}
	}
	/**
	 * Same as jdbc_introd for topic 3 and button n3.
	 */
	public void jdbc_elements(View v)
	{
		try
		{
			c=3;
			flag=n3.showContextMenu();
		}
		catch(Exception e)
		{	
		}
	}
	/**
	 * Same as jdbc_introd for topic 4 and button n4.
	 */
	public void impsteps(View v)
	{
		try
		{
			c=4;
			flag=n4.showContextMenu();
		}
		catch(Exception e)
		{	
		}
	}
	
	
	/**
	 * Copies raw resource rid to udir/filename.pdf, where filename has no extension, then opens
	 * that file with showPDFfromSD.
	 */
	public void disp_jdbc_introd(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			// If udir does not exist or cannot be written, this throws. The catch below shows
			// the message, and no viewer is started.
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			// This local c holds the byte count of each read and hides the topic field c inside
			// the method.
			int c;
			// The buffer is sized from available(); the loop writes each chunk it reads until read
			// returns -1.
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			// Runs only after both streams are closed, so the viewer gets the complete file.
			showPDFfromSD(filename);
		}
		catch(Exception ex)
		{
			// Any failure during open, copy or view ends here as a dialog showing the exception
			// message.
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
	}
	/**
	 * Same body as disp_jdbc_introd; only the method name differs, and the caller picks the
	 * resource and file name.
	 */
	public void disp_jdbc_drivers(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			showPDFfromSD(filename);
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
	}
	/**
	 * Same body as disp_jdbc_introd.
	 */
	public void disp_jdbc_elements(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			showPDFfromSD(filename);
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
	}
	/**
	 * Same body as disp_jdbc_introd.
	 */
	public void disp_jdbc_steps(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			showPDFfromSD(filename);
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
	}
	
	
	/**
	 * Rebuilds the path from udir and a bare name: "jdbc_steps" becomes udir/jdbc_steps.pdf. A
	 * missing file gives a dialog instead of a viewer.
	 */
	public void showPDFfromSD(String dfile)
	{
		try
		{
			File f=new File(udir+"/"+dfile+".pdf");
			if(f.exists())
			{
			  Intent ap=new Intent(Intent.ACTION_VIEW);	
			  Uri u=Uri.fromFile(f);
			  // The MIME type lets the system pick any installed PDF viewer for the file URI.
			  ap.setDataAndType(u,"application/pdf");
			  ap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  startActivity(ap);
			}
			else
			{
				   AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
				   ab.setCancelable(true);
			       ab.setTitle("Information");
			       ab.setIcon(R.drawable.jb);
			       ab.setMessage("No PDF File Found!!!");
			       ab.setPositiveButton("OK",null);			       
			       ab.show();
			}
		}
		catch(ActivityNotFoundException e1)
		{
			   AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			   ab.setCancelable(true);
		       ab.setTitle("No PDF Viewer");
		       ab.setIcon(R.drawable.jb);
		       ab.setMessage("No PDF Viewr installed!"+e1.getMessage());
		       ab.setPositiveButton("OK",null);
		       ab.show();
		}
		catch(Exception e4)
		{
			  AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			   ab.setCancelable(true);
		       ab.setTitle("Information");
		       ab.setIcon(R.drawable.jb);
		       ab.setMessage(e4.getMessage());
		       ab.setPositiveButton("OK",null);
		       ab.show();
		}
	}
	
	
	/**
	 * Same copy as disp_jdbc_introd without opening a viewer. The Share branch relies on this file
	 * existing at udir/filename.pdf, and starts nothing when it returns false.
	 */
	public boolean copy_jdbc_introd(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			// True only after both streams close, so Share never points at a partial file.
			return true;
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
		return false;
	}
	/**
	 * Same as copy_jdbc_introd; Share for topic 2 calls it with R.raw.jdbcdrivers.
	 */
	public boolean copy_jdbc_drivers(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			return true;
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
		return false;
	}
	/**
	 * Same as copy_jdbc_introd; Share for topic 3 calls it.
	 */
	public boolean copy_jdbc_elements(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			return true;
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
		return false;
	}
	/**
	 * Same as copy_jdbc_introd; Share for topic 4 calls it with R.raw.impsteps.
	 */
	public boolean copy_jdbc_steps(int rid,String filename)
	{
		try
		{
			InputStream is=getResources().openRawResource(rid);
			fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
			int c;
			byte[] buf=new byte[is.available()];
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c);
			}
			is.close();fout.close();
			return true;
		}
		catch(Exception ex)
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(LearnJDBC.this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
		return false;
	}
	
	/**
	 * Returns to JHome with CLEAR_TOP, then finishes this activity so it is not left on the back
	 * stack.
	 */
	public void gohome(View v)
	{
		try
		{
			Intent ii=new Intent(LearnJDBC.this,JHome.class);
			ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(ii);
			finish();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
   
   

}
