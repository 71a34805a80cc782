/*
 * Builds and shows a dialog that describes a desktop edition of the tutorial, with a button that
 * opens its download link in whichever app handles web URLs. show inflates a layout and fills one
 * TextView with coloured sections built from SpannableStrings. It wraps that TextView in an
 * AlertDialog with Download and Cancel buttons, then styles the positive button. show also stores
 * the activity in the static context, which DropBoxcloudPCdownload later uses to start the viewer,
 * so show has to run first.
 */
package krish.pugazh.jdbctutorial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class JSoftwareInfo
{
    /**
     * Static and shared by every instance; it holds the last activity passed to show.
     */
    static Context context;
    public void show(final Activity activity)
    {
        context = activity;
        TextView hd;
        View view1;
        try
        {
            // If inflating or the lookups throw, a plain TextView serves as both the text holder
            // and the dialog content, so the rest of show still works.
            LayoutInflater inflater = activity
                    .getLayoutInflater();
            view1 = inflater.inflate(R.layout.features,
                    (ViewGroup) activity
                            .findViewById(R.id.sc1));
            hd = (TextView) view1.findViewById(R.id.hd);
        }
        catch (Exception e)
        {
            hd = new TextView(activity);
            view1 = hd;
        }
        String h1 = "\t\t\t\t\t\t\t PC Software";
        SpannableString s11 = new SpannableString(h1);
        // Colours come from spans over each section's full range, so each section keeps its own
        // colour within the one TextView.
        s11.setSpan(new ForegroundColorSpan(
                        Color.YELLOW), 0,
                s11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Size, typeface and gravity belong to the whole TextView, not to one section, so each
        // later call replaces this one; the values set last (14.5, normal, left) are the ones
        // shown.
        hd.setTextSize(20);
        hd.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        hd.setGravity(Gravity.CENTER);
        hd.append(s11);
        hd.append("\n");
        String s2 = "Features:";
        String s21 = s2 + "\n\n\t1. This software contains complete information about JDBC tutorial.";
        String s22 = "\n\n\t2. Provided softNotes for JDBC Introduction, Elements, Drivers & Implementation Steps.";
        String s23 = "\n\n\t3. Provided softNotes for DB insertions, searching, deletions, retrieval & updation using \"statement\" interface.";
        String s24 = "\n\n\t4. Provided softNotes for DB insertions, deletions, retrieval & updation using \"prepared statement\" interface.\n";
        // The four feature lines are joined before wrapping so that one white span covers all of
        // them.
        SpannableString spStr2 = new SpannableString(s21 + s22 + s23
                + s24);
        spStr2.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
                spStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hd.setTextSize(15);
        hd.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        hd.setGravity(Gravity.LEFT);
        hd.append(spStr2);
        String s31 = "\n\t\t\t\t\t\tRequirements";
        SpannableString spStr3 = new SpannableString(s31);
        spStr3.setSpan(new ForegroundColorSpan(
                        Color.YELLOW), 0,
                spStr3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hd.setTextSize(18);
        hd.setGravity(Gravity.CENTER);
        hd.append(spStr3);
        hd.append("\n");
        String s1 = "\n\t1. You must install \".NET framework 4.5\" in your PC to run this software.\n ";
        SpannableString spStr1 = new SpannableString(s1);
        spStr1.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
                spStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hd.setTextSize(14.5f);
        hd.setGravity(Gravity.LEFT);
        hd.append(spStr1);
        // Runs after all text is appended, so the whole content is scanned for web addresses,
        // emails and phone numbers to make clickable.
        Linkify.addLinks(hd, Linkify.ALL);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(
                activity);

        String s3 = "<b><font color=#ec1c24>JDBC PC Software</font></b>";
        TextView tvt = new TextView(activity);

        // The TextView only converts the HTML into styled text; that text, not the view, becomes
        // the dialog title.
        tvt.setText(Html.fromHtml(s3));

        builder.setTitle(tvt.getText());
        builder.setView(view1);
        builder.setIcon(R.drawable.jb);
        // Download opens the link, and the dialog closes on its own after the click.
        builder.setPositiveButton("Download",
                new OnClickListener()
                {

                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which)
                    {
                        DropBoxcloudPCdownload();
                    }
                });
        builder.setNegativeButton("Cancel",
                new OnClickListener()
                {

                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which)
                    {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns null until the dialog is shown, so the button can be styled only after
        // show.
        Button b1 = alertDialog
                .getButton(DialogInterface.BUTTON_POSITIVE);
        b1.setBackgroundResource(R.drawable.confirm);
        b1.setTextColor(Color.WHITE);

    }
    /**
     * Opens the fixed download URL with ACTION_VIEW through the static context; any failure, such
     * as no app able to handle the link, is printed and otherwise ignored.
     */
    public void DropBoxcloudPCdownload()
    {
        String url =  "https://www.dropbox.com/s/a2xgbhwywref3h4/JDBCTutorial%20PC.msi?dl=0";
        try
        {
            Intent webIntent = new Intent(
                    Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(url));
            context.
                    startActivity(webIntent);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
