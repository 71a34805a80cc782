/*
 * Home screen activity. It shows a banner ad, builds a folder tree on external storage, and
 * presents an eight-cell grid whose labels send taps to other activities, dialogs, share intents
 * or store pages. onCreate must call mkNewDir_SDCard before the paths are built, because that call
 * sets gp and every subfolder path starts with gp. The Interview Questions cell opens a context
 * menu. Open and Share both copy a bundled PDF raw resource into wdir3; Open then views the file,
 * and Share passes its path to JShareJDBC.
 */
package krish.pugazh.jdbctutorial;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class JHome extends ActionBarActivity{
	
/**
 * Created only in adMobInterstitial_home. displayInterstitial dereferences it, so it may run only
 * after that.
 */
private InterstitialAd ins;
	
    /**
     * Banner from the home layout. It is loaded in onCreate and paused, resumed and destroyed with
     * the activity's lifecycle.
     */
    AdView av0;
	/**
	 * Root folder path, set by mkNewDir_SDCard.
	 */
	String gp;
	
	/**
	 * Subfolders of gp. wdir3 receives the copied interview PDF.
	 */
	String udir,wdir1,wdir2,wdir3;
	/**
	 * Parallel lists: entry i of wf and entry i of wf_img form grid cell i, so both need the same
	 * length and order.
	 */
	private ArrayList<String> wf;
	private ArrayList<Integer> wf_img;
	
	private GridView gd;
	private UserGridViewAdapter mAdapter; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		av0=(AdView)findViewById(R.id.had);
		AdRequest adRequest=new AdRequest.Builder().build();
		av0.loadAd(adRequest);
		
		// Each override only defers to AdListener, so banner events change nothing here.
		av0.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded() 
			{
				super.onAdLoaded();
			}
			
			@Override
			public void onAdFailedToLoad(int errorcode) {
				super.onAdFailedToLoad(errorcode);
			}
			
			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}
			
		});
	 	// Sets gp. With gp as "<storage>/JDBC Tutorials", udir becomes "<storage>/JDBC
	 	// Tutorials/JDBC".
	 	mkNewDir_SDCard(); 
	 	
	 	udir=gp+"/"+"JDBC"; 
	 	makeSubDirJDBC();
	 	
	 	wdir1=gp+"/"+"JDBCLab1"; 
	 	makeSubDirJDBC_UI1();
	 	
	 	wdir2=gp+"/"+"JDBCLab2"; 
	 	makeSubDirJDBC_UI2();
	 	
	 	wdir3=gp+"/"+"InterviewQuestions"; 
	 	makeSubDirJDBC_UI3();
	 	
		// Must come before the adapter is built below, because it creates wf and wf_img.
		prepareList(); 
		gd=(GridView) findViewById(R.id.gd); 
		// The adapter gets these same list objects.
		mAdapter=new UserGridViewAdapter(this,wf,wf_img); 
		gd.setAdapter(mAdapter); 
		registerForContextMenu(gd);
		
		gd.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Dispatches on the label text, so each branch needs a label in wf with exactly
				// the same spelling.
				String item=mAdapter.getItem(position);
		
					if(item.equals("Learn JDBC")){
						Intent ii = new Intent(JHome.this,LearnJDBC.class);
						// CLEAR_TOP: if the target is already in the task, the activities above it
						// are removed and it comes to the front instead of a second copy being
						// stacked.
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ii);
					}
					else if(item.equals("JDBC Demo I"))
					{
						Intent ii = new Intent(JHome.this,JLab1.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ii);
					}else if(item.equals("JDBC Demo II"))
					{
						Intent ii = new Intent(JHome.this,JLab2.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ii);
					}else if(item.equals("PC Software"))
					{
						JSoftwareInfo obj=new JSoftwareInfo();
						obj.show(JHome.this); 
					}
					else if(item.equals("Interview Questions")){
						// Opens the context menu registered on the grid above, which offers Open
						// and Share.
						gd.showContextMenu(); 
					}else if(item.equals("Online References")){
						Intent ii = new Intent(JHome.this,JWebRef.class);
						ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(ii);
					}else if(item.equals("Share App")){
						shareApp();
					}else if(item.equals("More Apps")){
						// Any exception, such as no app handling the URL, is only logged.
						String durl="http://play.google.com/store/search?q=pub:Sample Developer"; 
						 try
						 {
							 Intent st = new Intent(Intent.ACTION_VIEW);
							 st.setData(Uri.parse(durl)); 
							 startActivity(st); 
						 }
						 catch(Exception ex)
						 {
							ex.printStackTrace(); 
						 }
					}
			}
		});
	}//end of oncreate

	/**
	 * Hands the download link to whatever app handles ACTION_VIEW. A failure is only logged.
	 */
	public void cloudPCdownload(){
		String clink="https://downloads.example/JDBCTutorial%20PC.msi";
		try{
		    Intent ii = new Intent(Intent.ACTION_VIEW);
			ii.setData(Uri.parse(clink)); 
			startActivity(ii); 
		}catch(Exception ex)
		{
			ex.printStackTrace(); 
		}
	}
	/**
	 * The View parameter fits the signature android:onClick expects. Each of the methods below
	 * opens one store listing and only logs if no app handles it.
	 */
	public void asp(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.aspdotnet";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}
	public void jsp(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.jspprogramming";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}
	public void goodmorning(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.goodmorningwishes";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}	
	public void tamilmornz(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.tamilgoodmorning";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}
	public void tamilnight(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.tamilgoodnight";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}
	public void uml(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.umltuts";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}	
	public void englishsms(View v){
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="com.example.tutorials.englishsms";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}
	@Override
	public void onPause()
	{
		// Pausing stops the banner refreshing while the activity is not in the foreground.
		av0.pause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		av0.resume();
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		// Frees the banner. av0 must not be used after this.
		av0.destroy(); 
		super.onDestroy();
	}
	
	public void adMobInterstitial_home()
	{
		// Each call makes a new interstitial and replaces the previous one in ins.
		ins=new InterstitialAd(JHome.this);
		ins.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdView adView=(AdView)findViewById(R.id.had) ;                            

		AdRequest request = new AdRequest.Builder().build();  
		// The same request also reloads the banner.
		adView.loadAd(request);

		ins.loadAd(request);
		// The ad is shown as soon as its load completes, without any user action.
		ins.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
			
		});
	}
	
	public void displayInterstitial()
	{
		 // The guard means show runs only once an ad has loaded.
		 if(ins.isLoaded())
			 ins.show();
	}	
	/**
	 * Position matters: index 3, PC Software, pairs with the pc drawable, and the others use jb.
	 */
	public void prepareList() {
		wf = new ArrayList<String>();
		wf.add("Learn JDBC");
		wf.add("JDBC Demo I");
		wf.add("JDBC Demo II");
		wf.add("PC Software");
		wf.add("Interview Questions");
		wf.add("Online References");
		wf.add("Share App");
		wf.add("More Apps");
		wf_img = new ArrayList<Integer>(); 
		wf_img.add(R.drawable.jb);
		wf_img.add(R.drawable.jb);
		wf_img.add(R.drawable.jb);
		wf_img.add(R.drawable.pc);
		wf_img.add(R.drawable.jb);
		wf_img.add(R.drawable.jb);
		wf_img.add(R.drawable.jb);
		wf_img.add(R.drawable.jb);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.grmenu, menu);
		return true; 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		int id=item.getItemId();
		// Two ids lead to rating and two to sharing.
		if(id==R.id.h0)
		{
			JFeatures.show(this); 
		}
		else if(id==R.id.h1||id==R.id.h6)
		{
			rateApp();
		}
		else if(id==R.id.h2||id==R.id.h7)
		{
			shareApp(); 
		}
		else if(id==R.id.h4)
		{
			JPugazH.show(this); 
		}
		else if(id==R.id.h5)
		{
			System.exit(0);
			finish(); 
		}
		return super.onOptionsItemSelected(item); 
	}
	
	public void shareApp()
	{
		String link="https://play.google.com/store/apps/details?id=krish.pugazh.jdbctutorial"; 
	 try
	 {
		 Intent isw = new Intent(Intent.ACTION_SEND);
		 isw.setType("text/plain");
		 // When the task is reset from the launcher, the share target is cleared, so the app
		 // reopens on this screen.
		 isw.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET); 
		 isw.putExtra(Intent.EXTRA_SUBJECT,"JDBC Tutorial\n");
		 isw.putExtra(Intent.EXTRA_TEXT, link); 
		 startActivity(isw);
	 }
	 catch(Exception ex)
	 {
		ex.printStackTrace(); 
	 }
	}
	/**
	 * Path of the PDF passed to JShareJDBC, set right before that activity starts.
	 */
	String sFile;
	
	@Override
	public void onBackPressed()
	{
		AlertDialog.Builder ab = new AlertDialog.Builder(this);  
		String hd = "<b><font color=#46166b>JDBC Tutorial</font></b>";
		TextView lb = new TextView(this);
		lb.setText(Html.fromHtml(hd));
		ab.setTitle(lb.getText()); 
		ab.setIcon(R.drawable.jb); 
		ab.setMessage("Are you sure that you want to quit?"); 
		ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
				System.exit(0);
				finish();
			}
		});
		ab.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
				rateApp();
			}
		});
		ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
				dialog.cancel(); 
			}
		});
		// The dialog's buttons exist only after show, so getButton has to follow dg.show().
		AlertDialog dg = ab.create();
		dg.show();
		Button nt = dg.getButton(DialogInterface.BUTTON_NEUTRAL);
		nt.setBackgroundResource(R.drawable.round); 
		nt.setTextColor(Color.WHITE); 
	}
	
	public void rateApp()
	{
		Intent ii = new Intent(Intent.ACTION_VIEW);
		String pack_id="krish.pugazh.jdbctutorial";
		Uri pid2=Uri.parse("https://play.google.com/store/apps/details?id="+pack_id);
		ii.setData(pid2); 
		try{
		   startActivity(ii);
		}catch(ActivityNotFoundException ex){
			ex.printStackTrace(); 
		}
	}	
	
	public void mkNewDir_SDCard()
	{ 
		// The external storage root plus "JDBC Tutorials". mkdir creates only this last level.
		gp=Environment.getExternalStorageDirectory().getAbsolutePath()+"/JDBC Tutorials"; 
		
		File f=new File(gp); 
		if(!f.exists()) 
		{
			f.mkdir(); 
		}
	}
	
	public void makeSubDirJDBC()
	{
		// Each makeSubDir checks for the folder first, so a repeated onCreate leaves existing
		// folders alone. mkdir makes one level, so gp must already exist.
		if(!new File(udir).exists())
		{
			(new File(udir)).mkdir(); 
		}
	}
	
	public void makeSubDirJDBC_UI1()
	{
		if(!new File(wdir1).exists())
		{
			(new File(wdir1)).mkdir(); 
		}
	}
	
	public void makeSubDirJDBC_UI2()
	{
		if(!new File(wdir2).exists())
		{
			(new File(wdir2)).mkdir(); 
		}
	}
	
	public void makeSubDirJDBC_UI3()
	{
		if(!new File(wdir3).exists())
		{
			(new File(wdir3)).mkdir(); 
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Options"); 
		// Both items share the id v.getId(), so the handler tells them apart by title.
		menu.add(0,v.getId(),0,"Open"); 
		menu.add(0,v.getId(),0,"Share"); 
	}
	
	
	FileOutputStream fout;

	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		if(item.getTitle()=="Open")
		{
			disp_jdbcinterview(R.raw.jdbcint,"jdbc_interview"); 
		}
		else if(item.getTitle()=="Share")
		{
			// On failure the copy has already shown its error dialog. Returning true marks the
			// menu event as handled.
			if(!copy_jdbcinterview(R.raw.jdbcint,"jdbc_interview")) return true; 
			// Built the same way copy_jdbcinterview names the file, giving wdir3 +
			// "/jdbc_interview.pdf".
			sFile=wdir3+"/"+"jdbc_interview"+".pdf"; 
			Bundle b=new Bundle();  
			// The receiving activity has to read the path with this same "pdfnote" key.
			b.putString("pdfnote",sFile); 
			
			Intent ii = new Intent(this,JShareJDBC.class);
			ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ii.putExtras(b); 
			startActivity(ii);
			
		}
		return true;  
	}
	
	
	/**
	 * Copies the raw resource into wdir3, replacing any file with that name, then opens it. Any
	 * error is shown in a dialog.
	 */
	public void disp_jdbcinterview(int rid,String filename)
	{         
		try 
		{  
			InputStream is=this.getResources().openRawResource(rid); 
			fout=new FileOutputStream(new File(wdir3+"/"+filename+".pdf")); 

			// The buffer is sized from available(), and each pass writes the c bytes just read.
			// For example, with 1000 bytes reported, one pass writes 1000 and the next read
			// returns -1.
			byte[] buf=new byte[is.available()]; 
		    int c=-1; 
			while((c=is.read(buf))!=-1)
			{
				fout.write(buf,0,c); 
			}
			is.close();fout.close();
			// The viewer opens only after the stream is closed, so the copy is complete.
			showPDFfromSD(filename);  
		} 
		catch (Exception ex) {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
	}
	
	public void showPDFfromSD(String dfile)
	{
		try 
		{
			File f=new File(wdir3+"/"+dfile+".pdf");
			if(f.exists())
			{
				Intent ap = new Intent(Intent.ACTION_VIEW);   
				// A file Uri pointing at the copy in wdir3 is handed to whatever app handles
				// application/pdf.
				Uri u = Uri.fromFile(f);      
				ap.setDataAndType(u,"application/pdf"); 
				ap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				startActivity(ap);  
			}
			else 
			{
			    AlertDialog.Builder ab = new AlertDialog.Builder(this);  
				ab.setCancelable(true); 
				ab.setTitle("Information"); 
				ab.setIcon(R.drawable.jb); 
				ab.setMessage("No PDF File Found!!!"); 
				ab.setPositiveButton("OK",null); 
				ab.show(); 
			}
		}
		catch(ActivityNotFoundException notFound)
		{
		    	// ActivityNotFoundException is caught before Exception because it is a subclass.
		    	// Reversing the order would not compile.
		    	AlertDialog.Builder ab = new AlertDialog.Builder(this);  
				ab.setCancelable(true); 
				ab.setTitle("No PDF Viewer"); 
				ab.setIcon(R.drawable.jb); 
				ab.setMessage("No PDF Viewr installed!"+notFound.getMessage()); 
				ab.setPositiveButton("OK",null); 
				ab.show(); 
		}
		catch(Exception e){
			AlertDialog.Builder ab = new AlertDialog.Builder(this);  
			ab.setCancelable(true); 
			ab.setTitle("Information"); 
			ab.setIcon(R.drawable.jb); 
			ab.setMessage(e.getMessage()); 
			ab.setPositiveButton("OK",null); 
			ab.show(); 
		}
	}
	
	/**
	 * Same copy as disp_jdbcinterview without opening the file. The Share path depends on this
	 * file existing afterwards, and starts nothing when it returns false.
	 */
	public boolean copy_jdbcinterview(int rid,String filename)
	{
		try
		{
			InputStream is=this.getResources().openRawResource(rid); 
			fout=new FileOutputStream(new File(wdir3+"/"+filename+".pdf")); 

			// Same chunked copy as in disp_jdbcinterview.
			byte[] buf=new byte[is.available()]; 
			int c=-1; 
			while((c=is.read(buf))!=-1)
			{
			    fout.write(buf,0,c); 
			}
			is.close();fout.close();
			return true;
		}
		catch(Exception ex){
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
		}
		// Reached only after the catch has shown its dialog.
		return false;
	}
}
