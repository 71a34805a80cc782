/*
 * Shows a screen of five buttons, one per JDBC topic, each opening an Open/Share menu. The fields
 * c (topic 1 to 5) and flag (menu shown) are written by the button handlers and
 * onCreateContextMenu, then read by onContextItemSelected. Open starts JShowWebFile with the topic
 * name under "jnote". Share first copies that topic's raw PDF resource into udir, then starts
 * JShareJDBC with the file path under "pdfnote". A banner ad follows the activity's pause, resume
 * and destroy steps.
 */
package krish.pugazh.jdbctutorial;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class JLab1 extends ActionBarActivity 
{
/**
 * The five topic buttons in order: n1 is retrieval, n2 insertion, n3 searching, n4 deletion and n5
 * updation, matching c values 1 to 5.
 */
Button n1,n2,n3,n4,n5;
/**
 * udir is the folder every copied PDF is written to; sFile holds the path of the last PDF handed
 * to the share screen.
 */
String gdir,udir,sFile;
/**
 * Output stream shared by all copy methods; each call replaces it with a new stream for its own
 * file.
 */
FileOutputStream fout;
/**
 * True once a topic menu has been shown; every Open and Share branch requires it, and Share resets
 * it after starting.
 */
boolean flag=false;
/**
 * Selected topic, 1 to 5; 0 means none, and then no menu item acts.
 */
int c=0;
AdView av1;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {     	
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.lab1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#cc2288'>"+"JDBC Lab 1"+"</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);
        // Runs after setContentView because it looks up the ad view in this layout.
        adMob_BannerAds1();
        n1=(Button)findViewById(R.id.eb1);
        n2=(Button)findViewById(R.id.eb2);
        n3=(Button)findViewById(R.id.eb3);
        n4=(Button)findViewById(R.id.eb4);
        n5=(Button)findViewById(R.id.eb5);
        // Registering each button makes a long press open the Open/Share menu through
        // onCreateContextMenu.
        registerForContextMenu(n1);
        registerForContextMenu(n2);
        registerForContextMenu(n3);
        registerForContextMenu(n4);
        registerForContextMenu(n5);
        // Example: with external storage at /storage/emulated/0, udir becomes
        // /storage/emulated/0/JDBC Tutorials/JDBCLab1.
        gdir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/JDBC Tutorials";
		udir=gdir+"/"+"JDBCLab1";
        
    }
    /**
     * Finds the banner view, requests an ad and attaches a listener whose callbacks all do
     * nothing. av1 is set here and is used by the pause, resume and destroy handlers.
     */
    public void adMob_BannerAds1()
    {
    av1=(AdView)findViewById(R.id.bad3);
    AdRequest ar1=new AdRequest.Builder().build();
    av1.loadAd(ar1);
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
        // The banner is paused before the activity and resumed after super.onResume below, so it
        // only runs while the screen is visible.
        av1.pause();
        super.onPause();
        
    	}  
    @Override
    public void onResume() {
        av1.resume();
        super.onResume();
    }  
     	 @Override
    public void onDestroy() {    	
        // Releases the banner's resources before the activity goes away.
        av1.destroy();
        super.onDestroy();
     }
    @Override
    public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo)
   	{
       	super.onCreateContextMenu(menu, v, menuInfo);
   		menu.setHeaderTitle("Options");
   		// A long press opens this menu without the button handler, so the pressed button sets the
   		// topic here.
   		c=Arrays.asList(n1,n2,n3,n4,n5).indexOf(v)+1;
   		flag=true;
   		// Both items get group 0, order 0 and the pressed button's id as their item id.
   		menu.add(0, v.getId(), 0, "Open");
   		menu.add(0, v.getId(), 0, "Share");
   	}
   	@Override
   	    public boolean onContextItemSelected(MenuItem item) {
       		// Both menu items share the button's id, so only the title tells Open from Share.
       		// Which topic applies comes from c, set by onCreateContextMenu for the pressed button.
       		if ( item.getTitle()=="Open"){
   			// Each Open branch differs only in the topic string it passes; flag stays set, so the
   			// same menu can be used again.
   			if(c==1 && flag)
   			{
   			   try{  		 
   	   		        Intent ii=new Intent(JLab1.this,JShowWebFile.class);
   	                // CLEAR_TOP removes activities above an existing JShowWebFile in the task
   	                // instead of stacking another one.
   	                ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   	    			Bundle b=new Bundle();
   	    			b.putString("jnote", "DB Retrieval");
   	    			ii.putExtras(b);
   					startActivity(ii);
   			   }catch(Exception ex){ex.printStackTrace();}
   			}
   			else if(c==2 && flag)
   			{
  			   try{  		 
  	    		        Intent ii=new Intent(JLab1.this,JShowWebFile.class);
  	    		        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	    		       	Bundle b=new Bundle();
  	    				b.putString("jnote", "DB Insertion");
  	    				ii.putExtras(b);
  	    				startActivity(ii);
  			   }catch(Exception ex){ex.printStackTrace();}
  			 }
   			else if(c==3 && flag)
   			{
  			   try{  		 
  	    		        Intent ii=new Intent(JLab1.this,JShowWebFile.class);
  	    		        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	    		       	Bundle b=new Bundle();
  	    				b.putString("jnote", "DB Searching");
  	    				ii.putExtras(b);
  	    				startActivity(ii);
  			   }catch(Exception ex){ex.printStackTrace();}
  			 }
   			else if(c==4 && flag)
   			{
  			   try{  		 
  	    		        Intent ii=new Intent(JLab1.this,JShowWebFile.class);
  	    		        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	    		       	Bundle b=new Bundle();
  	    				b.putString("jnote", "DB Deletion");
  	    				ii.putExtras(b);
  	    				startActivity(ii);
  			   }catch(Exception ex){ex.printStackTrace();}
  			 }
   			else if(c==5 && flag)
   			{
  			   try{  		 
  	    		        Intent ii=new Intent(JLab1.this,JShowWebFile.class);
  	    		        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	    		       	Bundle b=new Bundle();
  	    				b.putString("jnote", "DB Updation");
  	    				ii.putExtras(b);
  	    				startActivity(ii);
  			   }catch(Exception ex){ex.printStackTrace();}
  			 }
   			
   		}
   		else if (item.getTitle()=="Share")
   		{
   			if(c==1 && flag){  		 
   				// A failed copy shows its error, and the share screen is not started.
   				if(!copy_show(R.raw.retrieval,"jdbc_disp")) return true;
   				// Must match the name the copy just wrote: "jdbc_disp" plus ".pdf" under udir.
   				sFile=udir+"/"+"jdbc_disp.pdf";
	            Bundle b=new Bundle();
	   			b.putString("pdfnote",sFile);
	   			Intent ii=new Intent(this,JShareJDBC.class);
	   	         ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   			 ii.putExtras(b);
	   			 startActivity(ii);
	   			 // Cleared so a later selection does nothing until a menu is shown again and sets
	   			 // flag.
	   			 flag=false;
		   	}
   			else if(c==2 && flag){  		 
   				if(!copy_ins(R.raw.insertion,"jdbc_ins")) return true;
    			sFile=udir+"/"+"jdbc_ins.pdf";
    			Bundle b=new Bundle();
    			b.putString("pdfnote",sFile);
    			Intent ii=new Intent(this,JShareJDBC.class);
    	        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			ii.putExtras(b);
    			startActivity(ii);
     			flag=false;
   			}
   			else if(c==3 && flag){  		 
   				if(!copy_find(R.raw.searching,"jdbc_find")) return true;
    			sFile=udir+"/"+"jdbc_find.pdf";
    			Bundle b=new Bundle();
    			b.putString("pdfnote",sFile);
    			Intent ii=new Intent(this,JShareJDBC.class);
    	        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			ii.putExtras(b);
    			startActivity(ii);
     			flag=false;
   			}
   			else if(c==4 && flag){  		 
   				if(!copy_del(R.raw.deletion,"jdbc_del")) return true;
    			sFile=udir+"/"+"jdbc_del.pdf";
    			Bundle b=new Bundle();
    			b.putString("pdfnote",sFile);
    			Intent ii=new Intent(this,JShareJDBC.class);
    	        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			ii.putExtras(b);
    			startActivity(ii);
     			flag=false;
   			}
   			else if(c==5 && flag){  		 
   				if(!copy_upd(R.raw.updation,"jdbc_upd")) return true;
    			sFile=udir+"/"+"jdbc_upd.pdf";
    			Bundle b=new Bundle();
    			b.putString("pdfnote",sFile);
    			Intent ii=new Intent(this,JShareJDBC.class);
    	        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			ii.putExtras(b);
    			startActivity(ii);
     			flag=false;
   			}
   			
   		}
   		// Always reports the selection as handled, including when no branch matched.
   		return true;
   	}
   	public void jdbc_disp(View v)
   	{
   		try{
   				// onCreateContextMenu sets c and flag again for the button whose menu is shown.
   				c=1;
   				// flag takes showContextMenu's result, so if the menu could not be shown, no item
   				// acts.
   				flag=n1.showContextMenu();
   		   	}catch(Exception e){}  		
   	}
   	public void jdbc_ins(View v)
   	{
   		try{
   				c=2;
   				flag=n2.showContextMenu();
   		   	}catch(Exception e){}  		
   	}
   	public void jdbc_find(View v)
   	{
   		try{
   				c=3;
   				flag=n3.showContextMenu();
   		   	}catch(Exception e){}  		
   	}
   	public void jdbc_del(View v)
   	{
   		try{
   				c=4;
   				flag=n4.showContextMenu();
   		   	}catch(Exception e){}
   		   		
   	}
   	
   	public void jdbc_upd(View v)
   	{
   		try{
   				c=5;
   				flag=n5.showContextMenu();
   		   	}catch(Exception e){}  		
   	}
   	
	/**
	 * Copies raw resource rid to udir/filename.pdf and then opens it. Errors are shown in a dialog
	 * and the viewer is not started.
	 */
	public void disp_show(int rid,String filename)
	{								
	try{
			InputStream is=getResources().openRawResource(rid);
	        // Writes udir/filename.pdf, replacing any earlier file with that name.
	        fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	    // The buffer is sized from the bytes the resource reports as available.
	   	    byte[] buf=new byte[is.available()];
	     	int c=0;		  
	        // Each pass writes only the c bytes this read returned; this local c shadows the topic
	        // field, which stays unchanged.
	        while((c=(is.read(buf)))!=-1){
	         	fout.write(buf, 0, c);
	        }
	        is.close();fout.close();
	   	    // The viewer starts only after both streams are closed, so it reads the complete file.
	   	    showPDFfromSD(filename);
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();} 	}
	/**
	 * Same copy-and-open steps as disp_show, for whatever resource and name it is given.
	 */
	public void disp_ins(int rid,String filename)
	{								
	try{
			InputStream is=getResources().openRawResource(rid);
	        fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	    byte[] buf=new byte[is.available()];
	     	int c=0;		  
	        while((c=(is.read(buf)))!=-1){
	         	fout.write(buf, 0, c);
	        }
	        is.close();fout.close();
	   	    showPDFfromSD(filename);
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();} 	}
	public void disp_find(int rid,String filename)
	{								
	try{
			InputStream is=getResources().openRawResource(rid);
	        fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	    byte[] buf=new byte[is.available()];
	     	int c=0;		  
	        while((c=(is.read(buf)))!=-1){
	         	fout.write(buf, 0, c);
	        }
	        is.close();fout.close();
	   	    showPDFfromSD(filename);
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();} 	}
	public void disp_del(int rid,String filename)
	{								
	try{
			InputStream is=getResources().openRawResource(rid);
	        fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	    byte[] buf=new byte[is.available()];
	     	int c=0;		  
	        while((c=(is.read(buf)))!=-1){
	         	fout.write(buf, 0, c);
	        }
	        is.close();fout.close();
	   	    showPDFfromSD(filename);
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();} 	}
	public void disp_upd(int rid,String filename)
	{								
	try{
			InputStream is=getResources().openRawResource(rid);
	        fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	    byte[] buf=new byte[is.available()];
	     	int c=0;		  
	        while((c=(is.read(buf)))!=-1){
	         	fout.write(buf, 0, c);
	        }
	        is.close();fout.close();
	   	    showPDFfromSD(filename);
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();} 	}
	/**
	 * Opens udir/dfile.pdf in an app that handles application/pdf, or shows a dialog when the file
	 * is missing, no viewer exists, or another error occurs.
	 */
	public void showPDFfromSD(String dfile) {
		try{
	   	   		File f=new File(udir+"/"+dfile+".pdf");
	   			// A missing file shows "No PDF File Found!!!" and starts nothing.
	   			if(f.exists()){ 
	   	   			Intent ap=new Intent(Intent.ACTION_VIEW);
	   	       		// Builds a file URI from the path so the viewer receives the PDF's location
	   	       		// together with its type.
	   	       		Uri u=Uri.fromFile(f);
	   	       		ap.setDataAndType(u,"application/pdf");
	   	       		ap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   	       		startActivity(ap);
	   	   		}
	   	   		else{
	   		   		AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		   		ab.setCancelable(true);
	   		   		ab.setTitle("Information");
	   		   		ab.setIcon(R.drawable.jb);
	   		   		ab.setMessage("No PDF File Found!!!");
	   				ab.setPositiveButton("OK", null);
	   				ab.show();
	   			}
	   		}
	   		catch(ActivityNotFoundException e1){
	   		   		// Raised by startActivity when no installed app accepts a PDF view intent.
	   		   		AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		   		ab.setCancelable(true);
	   		   		ab.setTitle("No PDF Viewer");
	   		   		ab.setIcon(R.drawable.jb);
	   		   		ab.setMessage("No PDF Viewr installed!"+e1.getMessage());
	   				ab.setPositiveButton("OK", null);
	   				ab.show();
	   	   	}
	   	   	catch(Exception e4){
		   		   		// Any other failure shows its exception message in a dialog.
		   		   		AlertDialog.Builder ab=new AlertDialog.Builder(this);
		   		   		ab.setCancelable(true);
		   		   		ab.setTitle("Information");
		   		   		ab.setIcon(R.drawable.jb);
		   		   		ab.setMessage(e4.getMessage());
		   				ab.setPositiveButton("OK", null);
		   				ab.show();
	   		}
	   }

/**
 * Same copy as disp_show but without opening a viewer. Share uses it to have the file on disk
 * before JShareJDBC starts, and starts nothing when it returns false.
 */
public boolean copy_show(int rid,String filename)
{								
	try{
		     InputStream is=getResources().openRawResource(rid);
	         // The local c declared below shadows the topic field, just as in the disp methods.
	         fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	     byte[] buf=new byte[is.available()];
	   		 int c=0;		  
	   		 while((c=(is.read(buf)))!=-1){
	   			 fout.write(buf, 0, c);
	   	     }
	         is.close();fout.close();
	         // Returns true only after both streams have closed, so the caller knows the whole
	         // file was written.
	         return true;
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();}
	// Reached only after the catch has shown the error dialog.
	return false;
	}

/**
 * Same copy as copy_show; Share's insertion branch calls it with "jdbc_ins".
 */
public boolean copy_ins(int rid,String filename)
{								
	try{
		     InputStream is=getResources().openRawResource(rid);
	         fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	     byte[] buf=new byte[is.available()];
	   		 int c=0;		  
	   		 while((c=(is.read(buf)))!=-1){
	   			 fout.write(buf, 0, c);
	   	     }
	         is.close();fout.close();
	         return true;
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();}
	return false;
	}
public boolean copy_find(int rid,String filename)
{								
	try{
		     InputStream is=getResources().openRawResource(rid);
	         fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	     byte[] buf=new byte[is.available()];
	   		 int c=0;		  
	   		 while((c=(is.read(buf)))!=-1){
	   			 fout.write(buf, 0, c);
	   	     }
	         is.close();fout.close();
	         return true;
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();}
	return false;
	}
public boolean copy_del(int rid,String filename)
{								
	try{
		     InputStream is=getResources().openRawResource(rid);
	         fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	     byte[] buf=new byte[is.available()];
	   		 int c=0;		  
	   		 while((c=(is.read(buf)))!=-1){
	   			 fout.write(buf, 0, c);
	   	     }
	         is.close();fout.close();
	         return true;
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();}
	return false;
	}
public boolean copy_upd(int rid,String filename)
{								
	try{
		     InputStream is=getResources().openRawResource(rid);
	         fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
	   	     byte[] buf=new byte[is.available()];
	   		 int c=0;		  
	   		 while((c=(is.read(buf)))!=-1){
	   			 fout.write(buf, 0, c);
	   	     }
	         is.close();fout.close();
	         return true;
	   	}catch(Exception ex){AlertDialog.Builder ab=new AlertDialog.Builder(this);
	   		ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();}
	return false;
	}
    /**
     * Returns to JHome and finishes this screen, so Back does not come back here.
     */
    public void gohome1(View v)
    {
    	try
    		{
       			Intent ii=new Intent(this,JHome.class);
       			// CLEAR_TOP reuses an existing JHome in the task and removes the activities above
       			// it.
       			ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(ii);
    			finish();
       		}
       		catch(Exception e){e.printStackTrace();}  	
    }      
}
