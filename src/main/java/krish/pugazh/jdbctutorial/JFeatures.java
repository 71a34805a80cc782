/*
 * Shows a dialog that lists the app's features. It inflates a layout and takes its hd TextView, or
 * uses a bare TextView if that throws. It appends a centred yellow heading and a white feature
 * list to that TextView, turns any links in it into clickable links, and sets the view as the
 * content of an AlertDialog with an HTML-styled title.
 */
package krish.pugazh.jdbctutorial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class JFeatures
{
	public static void show(Activity ca)
	{
		// Both start null so the catch can put one TextView in place of both the dialog content
		// and the text target.
		View abt = null;
		TextView box = null;
		try
		{
			LayoutInflater inf = ca.getLayoutInflater(); 
			// With a non-null root, inflate attaches the layout to that root and returns the root,
			// so hd is looked up under it.
			abt = inf.inflate(R.layout.features,(ViewGroup)ca.findViewById(R.id.sc1)); 
			box = (TextView) abt.findViewById(R.id.hd); 
		}
		catch (Exception e) 
		{
			box = new TextView(ca);  
			abt = box; 
		}
		
		String s1 = "\t\t\t\t\t\t\t VERSION 1.6";
		SpannableString v1 = new SpannableString(s1); 
		// The span runs from 0 to length, so the whole heading is yellow. EXCLUSIVE_EXCLUSIVE
		// keeps later appended text from taking on this colour.
		v1.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, v1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		box.setTextSize(14); 
		box.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
		box.setGravity(Gravity.CENTER);
		box.append(v1);
		box.append("\n");
		
		String fs1 = "Features:\n\t1. Exhaustive Examples for each concept, Gain expertise.";
		String fs2 = "\n\t2. Learn JDBC with ease, enabling you to have a good mastery on creating applications.";
		String fs3 = "\n\t3. Detailed Demo for all Database operations(Insert, Delete, Update, Search)";
		String fs4 = "\n\t4. Free PC software imparted for amplified outlook.";
		
		// The four parts are joined first so that one span covers the whole list.
		SpannableString f1 = new SpannableString(fs1+fs2+fs3+fs4);
	    f1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, f1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
	    // Text size, typeface and gravity apply to the whole TextView, not per part, so these
	    // calls replace the ones above. Only the spans give each part its own colour.
	    box.setTextSize(14);
		box.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
		box.setGravity(Gravity.LEFT); 
		box.append(f1);
		// Linkify scans the TextView's full text, heading included, and turns web addresses, email
		// addresses, phone numbers and similar patterns into links.
		Linkify.addLinks(box,Linkify.ALL);
	
		//displaying dialog box...
		AlertDialog.Builder ab = new AlertDialog.Builder(ca);  
		String hd = "<b><font color=#4c0099>JDBC Tutorial</font></b>";
		TextView lb = new TextView(ca);
		// The TextView only turns the HTML into styled text; getText hands that styled text to the
		// title.
		lb.setText(Html.fromHtml(hd));
		ab.setTitle(lb.getText());
		ab.setCancelable(true); 
		ab.setIcon(R.drawable.jb); 
		ab.setPositiveButton("OK", null); 
		ab.setView(abt); 
		ab.show(); 
	}

}
