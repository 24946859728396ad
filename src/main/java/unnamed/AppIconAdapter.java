/*
 * Feeds app entries, each a title and a bitmap icon, to an AdapterView. It inflates a fresh row
 * for each position and attaches a click listener that carries the row's position. The title list
 * and bitmap array are indexed in parallel, and packageNames is kept alongside them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pelvoza.photo.lovelockscreen.R;

import java.util.ArrayList;

public class AppIconAdapter extends BaseAdapter {
    Context context;
    ArrayList titles;
    Bitmap[] bitmaps;
    ArrayList packageNames;
    /**
     * This inflater is shared by every instance, and each constructor call replaces it with one
     * from the newest context.
     */
    private static LayoutInflater inflater=null;

    public AppIconAdapter(Activity activity, ArrayList app_names,Bitmap[] bitmaps,ArrayList packageNames) {
        titles=app_names;
        context=activity;
        this.bitmaps=bitmaps;
        this.packageNames=packageNames;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // The count comes from the bitmap array, so titles needs at least as many entries or
        // getView fails on a missing index.
        return bitmaps.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

	public View getView(final int position, View convertView, ViewGroup parent) {
        AppIconHolder holder=new AppIconHolder(this);
        View rowView;
        rowView = inflater.inflate(R.layout.dailog_more_app_icon, null);
        holder.label=(TextView)rowView.findViewById(R.id.textView1);
        holder.icon=(ImageView)rowView.findViewById(R.id.imageView1);

        /*****Setting texts******/
        holder.label.setText((CharSequence) titles.get(position));

        /*****setting icons********/
        holder.icon.setImageBitmap(bitmaps[position]);
        
        /*****Action to be taken on Each Icon Clicks********/
        rowView.setOnClickListener(new AppIconClickListener(this,position));
        return rowView;
    }
}
