/*
 * Lists seven reference sites in a ListView under a banner ad and, on a tap, opens JShowWeb with a
 * key naming the chosen site. onCreate loads the layout, starts the banner through adMob3, sets up
 * the action bar and binds the words array through MyAdapter. onItemClick reads the tapped row's
 * label back and compares it with the same texts to decide the key, so the array and those
 * comparisons must stay in step. The lifecycle methods forward pause, resume and destroy to the
 * banner that adMob3 finds.
 */
package krish.pugazh.jdbctutorial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("InlinedApi")	//Lint or Android Studio flagged warnings to prevent the APIs which are
// released in later version.
public class JWebRef extends ActionBarActivity implements AdapterView.OnItemClickListener
{
	/**
	 * Row labels in display order; each must equal, ignoring case, one of the texts tested in
	 * onItemClick, or tapping it does nothing.
	 */
	String[] words;
	ListView listView;
	AdView adView;
	ArrayAdapter arrayAdapter;
	private InterstitialAd interstitialAd;//to hold the Ad that is to be displayed
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webref);

		// Must follow setContentView, because adMob3 looks up the banner view in this layout.
		adMob3();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The title is given as HTML so that it shows in the stated colour.
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#cc2288'>Online URLs</font>"));
		getSupportActionBar().setHomeButtonEnabled(true);
		listView = (ListView) findViewById(R.id.lb1);

		words = new String[] {"1. Javatpoint","2. Mkyong","3. WideSkills","4. Vogella","5. StudytoNight", "6. r4r.co.in","7. Tutorial4us"};
		MyAdapter myAdapter = new MyAdapter(this,words);
		listView.setAdapter(myAdapter);
		listView.setOnItemClickListener(this);
	}
	/**
	 * Adapter over a fixed array: the count is the array length and each item id is simply its
	 * position.
	 */
	public class MyAdapter extends BaseAdapter
	{
		Activity activity;
		String[] items	;
		/**
		 * Fetched from the activity inside getView when a new row is inflated.
		 */
		LayoutInflater inflater;

		public MyAdapter(Activity context, String[] items)
		{
			this.activity = context;
			this.items = items;
		}
		@Override
		public int getCount()
		{
			return items.length;
		}

		@Override
		public Object getItem(int position)
		{
			return items[position];
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// New rows are inflated once and keep a ViewHolder in their tag; recycled rows reuse
			// it, so the label lookup is not repeated while scrolling.
			if (convertView == null)
			{
				holder = new ViewHolder();
				inflater = activity.getLayoutInflater();

				convertView = inflater.inflate(R.layout.scrow2, null);

				holder.label = (TextView) convertView.findViewById(R.id.stb1);
				convertView.setTag(holder);
			}
			else
				holder = (ViewHolder) convertView.getTag();

			// Runs for both new and recycled rows, so a reused row always gets the label for its
			// current position.
			holder.label.setText(items[position]);
			return convertView;
		}
	}
	/**
	 * Caches the label view of one row.
	 */
	static class ViewHolder
	{
		TextView label;
	}

	public void adMob3()
	{
		adView = (AdView)findViewById(R.id.bad5);
		// A default request with no targeting options.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{

				//code to do when Ad is successfully loaded

			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{

				//code to do when Ad loading is failed

			}

			@Override
			public void onAdOpened()
			{

				//code to do after the Ad is opened

			}

			@Override
			public void onAdClosed()
			{

				//code to do after the Ad is closed

			}

			@Override
			public void onAdLeftApplication()
			{

				//code to do after when the Ad click takes user out of the application

			}
		});
	}

	//pause, resume and destroy the adView along with the activity

	@Override
	public void onPause()
	{
		// adView must already be set, which adMob3 does in onCreate; these lifecycle calls rely on
		// that.
		adView.pause();
		super.onPause();
	}
	@Override
	public void onResume()
	{
		adView.resume();
		super.onResume();
	}
	@Override
	public void onDestroy()
	{
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The choice is taken from the row's text rather than its position, so reordering words
		// keeps each tap tied to its label.
		TextView stb = (TextView)view.findViewById(R.id.stb1);
		String text = stb.getText().toString();
		if(text.equalsIgnoreCase("1. Javatpoint"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				// The extra key is "uchoice" and the value is the site name that JShowWeb
				// receives.
				b1.putString("uchoice", "Javatpoint");
				iw.putExtras(b1);
				// With CLEAR_TOP, if JShowWeb is already in the task, the activities above it are
				// removed before it is shown.
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(iw);
			}
			catch (Exception e)
			{
				// A failed start is only printed, so the tap then has no visible effect.
				e.printStackTrace();
			}
		}
		else if(text.equalsIgnoreCase("2. Mkyong"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				b1.putString("uchoice", "Mkyong");
				iw.putExtras(b1);
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iw);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if(text.equalsIgnoreCase("3. WideSkills"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				b1.putString("uchoice", "WideSkills");
				iw.putExtras(b1);
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iw);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if(text.equalsIgnoreCase("4. Vogella"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				b1.putString("uchoice", "Vogella");
				iw.putExtras(b1);
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iw);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if(text.equalsIgnoreCase("5. StudytoNight"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				b1.putString("uchoice", "StudytoNight");
				iw.putExtras(b1);
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iw);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if(text.equalsIgnoreCase("6. r4r.co.in"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				// This entry sends a value that differs from its label text, so JShowWeb has to
				// expect this value rather than the label.
				b1.putString("uchoice", "r4rjdbc");
				iw.putExtras(b1);
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iw);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if(text.equalsIgnoreCase("7. Tutorial4us"))
		{
			try
			{
				Intent iw = new Intent(this,JShowWeb.class);
				Bundle b1 = new Bundle();
				b1.putString("uchoice", "Tutorial4us");
				iw.putExtras(b1);
				iw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(iw);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
