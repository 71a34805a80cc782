/*
 * Shows one lab screen with four topic buttons and a banner ad. The View-taking methods ps_show,
 * ps_ins, ps_del and ps_upd each open a topic page in JShowWebFile. A long press on a button
 * brings up a context menu. Its Open item copies the topic's bundled PDF into a folder on external
 * storage and hands the file to a PDF viewer. Its Share item copies the PDF the same way and
 * passes the file's path to JShareJDBC. The path fields gdir and udir are set in onCreate and read
 * by every copy method and by showPDFfromSD, so those methods rely on onCreate having run first.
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
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class JLab2 extends ActionBarActivity {

    boolean flag=false;
    int c = 0;
    private InterstitialAd ins;
    /**
     * The four topic buttons are found in onCreate; av1 is the banner whose lifecycle the onPause,
     * onResume and onDestroy overrides forward to.
     */
    Button n1,n2,n3,n4;AdView av1;
    /**
     * Shared by all eight copy methods; each call replaces it with a new stream for its own target
     * file.
     */
    FileOutputStream fout;
    /**
     * gdir and udir are fixed in onCreate; sFile holds the last path chosen for sharing in
     * onContextItemSelected.
     */
    String gdir,udir,sFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#cc2288'>JDBC Lab 2</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must run here, because onPause, onResume and onDestroy dereference av1, which is only
        // assigned inside this call.
        adMob_BannerAds2();

        n1 = (Button)findViewById(R.id.wb1);n2 = (Button)findViewById(R.id.wb2);
        n3 = (Button)findViewById(R.id.wb3);n4 = (Button)findViewById(R.id.wb4);

        // Registration is what makes a long press on each button call onCreateContextMenu with
        // that button passed as v.
        registerForContextMenu(n1);
        registerForContextMenu(n2);
        registerForContextMenu(n3);
        registerForContextMenu(n4);

        // Example: with external storage at /storage/emulated/0, gdir becomes
        // /storage/emulated/0/JDBC Tutorials and udir becomes /storage/emulated/0/JDBC
        // Tutorials/JDBCLab2.
        gdir=Environment.getExternalStorageDirectory().getAbsolutePath()+"/JDBC Tutorials";
        udir = gdir+"/"+"JDBCLab2";
    }

    public void adMob_BannerAds2(){
        // Looks up the banner in the lab2 layout and starts an ad load; every listener callback
        // has an empty body, so ad events change nothing on this screen.
        av1 = (AdView) findViewById(R.id.bad4);

        AdRequest adRequest = new AdRequest.Builder().build();
        av1.loadAd(adRequest);
        av1.setAdListener(new AdListener(){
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
        // Pauses the ad view's processing before the activity itself pauses; onResume resumes it
        // again before the activity continues.
        av1.pause();
        super.onPause();
    }

    @Override
    public void onResume(){
        av1.resume();
        super.onResume();
    }

    @Override
    public void onDestroy(){
        // Releases the ad view before the activity is torn down; nothing uses av1 after this.
        av1.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Both items reuse the pressed button's id as their item id, so the two entries differ
        // only by their titles.
        menu.setHeaderTitle("Options");
        menu.add(0, v.getId(), 0, "Open");
        menu.add(0, v.getId(), 0, "Share");
    }

    @Override
    public boolean onContextItemSelected( MenuItem item) {
        // The item id is the pressed button's id, which tells the topic. Open copies the topic's
        // PDF and opens it; Share copies it and hands its path to JShareJDBC.
        int id = item.getItemId();
        if(item.getTitle()=="Open"){
            // Each ps_disp_* call gets the raw PDF resource and a bare base name; for example, wb1
            // passes R.raw.psretrieval and ps_show, which is written to udir/ps_show.pdf.
            if(id==R.id.wb1) ps_disp_show(R.raw.psretrieval,"ps_show");
            else if(id==R.id.wb2) ps_disp_ins(R.raw.psinsertion,"ps_ins");
            else if(id==R.id.wb3) ps_disp_del(R.raw.psdeletion,"ps_del");
            else if(id==R.id.wb4) ps_disp_upd(R.raw.psupdation,"ps_upd");
        }
        else if(item.getTitle()=="Share"){
            // A false return means the copy failed and its dialog is already showing, so no share
            // screen starts; the path built here matches the name the copy just wrote.
            if(id==R.id.wb1){if(!copy_psshow(R.raw.psretrieval,"ps_show")) return true;sFile=udir+"/"+"ps_show.pdf";}
            else if(id==R.id.wb2){if(!copy_psins(R.raw.psinsertion,"ps_ins")) return true;sFile=udir+"/"+"ps_ins.pdf";}
            else if(id==R.id.wb3){if(!copy_psdel(R.raw.psdeletion,"ps_del")) return true;sFile=udir+"/"+"ps_del.pdf";}
            else if(id==R.id.wb4){if(!copy_psupd(R.raw.psupdation,"ps_upd")) return true;sFile=udir+"/"+"ps_upd.pdf";}
            else return true;
            // The full path travels under the key pdfnote, which JShareJDBC reads in its onCreate.
            Bundle b = new Bundle();
            b.putString("pdfnote",sFile);
            // If a JShareJDBC is already in this task, CLEAR_TOP closes the activities above it
            // rather than stacking another copy on top.
            Intent ii = new Intent(this,JShareJDBC.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ii.putExtras(b);
            startActivity(ii);
        }
        // Returning true marks the selection as handled in every branch, including an id or title
        // that matched nothing.
        return true;
    }

    public void ps_show(View v){
        try{
            // jnote is the only extra JShowWebFile receives; each of the four topic methods sends
            // a different title string under it.
            Intent ii = new Intent(this,JShowWebFile.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            b.putString("jnote","PS Retrieval");
            ii.putExtras(b);
            startActivity(ii);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void ps_ins(View v){
            // Same launch as ps_show, with the insertion title as the jnote value.
            Intent ii = new Intent(this,JShowWebFile.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            b.putString("jnote", "PS Insertion");
            ii.putExtras(b);
            startActivity(ii);
    }

    public void ps_del(View v){
        try{
            Intent ii = new Intent(this,JShowWebFile.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            b.putString("jnote", "PS Deletion");
            ii.putExtras(b);
            startActivity(ii);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void ps_upd(View v){
        try{
            Intent ii = new Intent(this,JShowWebFile.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            b.putString("jnote", "PS Updation");
            ii.putExtras(b);
            startActivity(ii);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    // Copies the raw PDF resource into udir and then opens it
    public void ps_disp_show(int rid,String filename){
        // The target is udir/<filename>.pdf, so filename "ps" gives udir/ps.pdf, replacing any
        // existing file. Any failure, including a missing udir, shows the message and skips
        // showPDFfromSD.
        try
        {
            // openRawResource reads the PDF packaged with the app; an invalid id throws
            // Resources.NotFoundException, which is handled by the catch below.
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            // The buffer is sized by available(), and each read fills up to that many bytes; for
            // example, with 4096 available and a 10000-byte resource, the loop writes 4096, 4096
            // and then 1808 bytes before read returns -1.
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            // The viewer is launched only after the whole resource has been written and both
            // streams are closed.
            is.close();fout.close();
            showPDFfromSD(filename);
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
    }

    /**
     * Same copy-then-open sequence as ps_disp_show; the caller supplies the insertion resource and
     * its base name.
     */
    public void ps_disp_ins(int rid,String filename){
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            showPDFfromSD(filename);
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
    }

    /**
     * Same copy-then-open sequence, here for the deletion resource chosen by the caller.
     */
    public void ps_disp_del(int rid,String filename){
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            showPDFfromSD(filename);
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
    }

    /**
     * Same copy-then-open sequence, here for the update resource chosen by the caller.
     */
    public void ps_disp_upd(int rid,String filename){
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            showPDFfromSD(filename);
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
    }

    // Opens udir/<dfile>.pdf in an external viewer, or reports why it can't
    public void showPDFfromSD(String dfile){
        try
        {
            // The path is rebuilt the same way the copy methods build it, so dfile must be the
            // bare name without .pdf; for example, ps_upd resolves to udir/ps_upd.pdf.
            File f = new File(udir+"/"+dfile+".pdf");
            // Checking existence first turns a missing file into its own message, instead of
            // handing the viewer a path it cannot open.
            if (f.exists())
            {
                Intent ap = new Intent(Intent.ACTION_VIEW);
                // Uri.fromFile gives a file-scheme URI of the absolute path, and the PDF MIME type
                // limits matching to apps that declare they view that type.
                Uri u = Uri.fromFile(f);
                ap.setDataAndType(u, "application/pdf");
                ap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // If no installed app handles ACTION_VIEW for this type, startActivity throws
                // ActivityNotFoundException, which the next clause catches.
                startActivity(ap);
            }
            else
            {
                AlertDialog.Builder ab = new AlertDialog.Builder(this);
                ab.setCancelable(true);ab.setTitle("Information");
                ab.setIcon(R.drawable.jb);
                ab.setMessage("No PDF File Found!!!");
                ab.setPositiveButton("OK",null);
                ab.show();
            }
        }
        catch(ActivityNotFoundException e1){
            // This specific clause has to come before the Exception clause, which reports every
            // other failure using only its message.
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setCancelable(true);ab.setTitle("No PDF Viewer");
            ab.setIcon(R.drawable.jb);
            ab.setMessage("No PDF Viewr installed!"+e1.getMessage());
            ab.setPositiveButton("OK",null);
            ab.show();
        }
        catch(Exception e4){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setCancelable(true);ab.setTitle("Information");
            ab.setIcon(R.drawable.jb);
            ab.setMessage(e4.getMessage());
            ab.setPositiveButton("OK",null);
            ab.show();
        }
    }

    // Copies the raw PDF resource into udir without opening it
    public boolean copy_psshow(int rid,String filename){
        // Same copy as ps_disp_show, but nothing is opened, and a failure returns false.
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            // Returns true only after the full copy and both closes succeed; only then does the
            // Share branch build its path.
            return true;
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
        // Reached only through the catch, after the error dialog has been shown.
        return false;
    }

    /**
     * Same copy as copy_psshow, for the insertion resource; the caller stops the share when this
     * returns false.
     */
    public boolean copy_psins(int rid,String filename){
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            return true;
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
        return false;
    }

    /**
     * Same copy, for the deletion resource; a false return stops the share.
     */
    public boolean copy_psdel(int rid,String filename){
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            return true;
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
        return false;
    }

    /**
     * Same copy, for the update resource; a false return stops the share.
     */
    public boolean copy_psupd(int rid,String filename){
        try
        {
            InputStream is=getResources().openRawResource(rid);
            fout=new FileOutputStream(new File(udir+"/"+filename+".pdf"));
            byte[] buf=new byte[is.available()];
            int c;
            while((c=is.read(buf))!=-1){
                fout.write(buf,0,c);
            }
            is.close();fout.close();
            return true;
        }
        catch(Exception ex){
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle("Information");ab.setIcon(R.drawable.jb);ab.setMessage(ex.getMessage());ab.setPositiveButton("OK",null);ab.show();
        }
        return false;
    }

    public void gohome2(View v){
        try{
            // CLEAR_TOP returns to an existing JHome in this task and closes the screens above it;
            // finish also ends this lab screen.
            Intent ii = new Intent(this,JHome.class);ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ii);finish();
        }
        catch(Exception e){e.printStackTrace();}
    }
}
