/*
 * getView inflates a grid cell only when no recycled view is passed in, and caches the cell's
 * image and text views in a ViewHolder tag. Later binds of a recycled view therefore only set the
 * image resource and label for the new position.
 */
package krish.pugazh.jdbctutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for the home grid. labels and images are parallel lists: cell i shows images[i] above
 * labels[i], and getItem returns the label that JHome dispatches on.
 */
public class UserGridViewAdapter extends BaseAdapter
{
	Activity activity;
	ArrayList<String> labels;
	ArrayList<Integer> images;

	public UserGridViewAdapter(Activity activity, ArrayList<String> labels, ArrayList<Integer> images)
	{
		this.activity = activity;
		this.labels = labels;
		this.images = images;
	}

	@Override
	public int getCount()
	{
		// The count comes from labels alone, so images needs at least as many entries, or getView
		// throws for the extra positions.
		return labels.size();
	}

	@Override
	public String getItem(int position)
	{
		return labels.get(position);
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
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.gridrow, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.gimg);
			holder.label = (TextView) convertView.findViewById(R.id.gtxt);
			// The holder is stored in the view's tag, so a recycled convertView skips both inflate
			// and findViewById. The else branch relies on every convertView having come from this
			// adapter.
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();

		holder.image.setImageResource(images.get(position));
		holder.label.setText(labels.get(position));
		return convertView;
	}

	static class ViewHolder
	{
		ImageView image;
		TextView label;
	}
}
