/*
 * Builds and shows an About dialog for the app. Its body has the installed version name in bold
 * colored HTML, followed by the about text, a developer line and a support contact, with links
 * made tappable, all under a styled title. show is static and needs only the calling Activity,
 * which supplies the layout inflater, the strings and the package info.
 */
package krish.pugazh.jdbctutorial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class JPugazH {
    TextView tb;
    /**
     * Reads versionName from the app's own package info; any failure, such as
     * NameNotFoundException, yields Unknown instead.
     */
    static String VersionName(Context ctx){
        try{
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionName;
        }
        catch(Exception ex){}

        return "Unknown";
    }

    public static void show(Activity ca){
        String st="";TextView hb;
        SpannableString sp= new SpannableString("\n"+ca.getString(R.string.about)+"\nDeveloped by\n\t  Sample Tutorial Apps\n\nEmail support at\n\t  support@apps.example");
        View abt;TextView box;
        try{
            LayoutInflater inf = ca.getLayoutInflater();
            abt=inf.inflate(R.layout.aboutbox,(ViewGroup)ca.findViewById(R.id.sc));
            box = (TextView)abt.findViewById(R.id.abt);
        }
        catch(Exception ex){
            // fall back to a plain TextView when the layout can't be inflated
            box = new TextView(ca);abt=box;

        }
        st="<b><font color=#BFFF00>"+"\t\t\t\t\t\t  Version "+VersionName(ca)+"</font></b>";
        box.setText(Html.fromHtml(st));
        box.append(sp);
        // It runs after append so the appended text is scanned too.
        Linkify.addLinks(box, Linkify.ALL);
        AlertDialog.Builder ab=new AlertDialog.Builder(ca);

        st = "<b><font color=#4c0099>"+ca.getString(R.string.app_name)+" Tutorial</font></b>";
        // hb is never displayed; it only turns the HTML title into styled text, which getText then
        // hands to setTitle.
        hb = new TextView(ca);
        hb.setText(Html.fromHtml(st));
        ab.setTitle(hb.getText());

        ab.setCancelable(true);
        ab.setIcon(R.drawable.jb);
        ab.setPositiveButton("OK",null);
        ab.setView(abt);
        ab.show();

    }
}
