/*
 * Lists favorite quotes held as CitatEntity objects, filling each favorite_row with the entity's
 * author name, category and content. Unlike the map-based adapters it leaves getCount to
 * ArrayAdapter, which works from the list given to super, the same one stored in favorite. That
 * way the count and the row lookup in getView draw on the same entries.
 */
package com.jalnomex.CitateCelebre.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnomex.CitateCelebre.R;
import com.jalnomex.CitateCelebre.database.CitateDatabaseManager;
import com.jalnomex.CitateCelebre.database.entity.CitatEntity;

import java.util.List;

public class FavoriteAdapter extends ArrayAdapter<CitatEntity> {

    private List<CitatEntity> favorite;
    private CitateDatabaseManager databaseManager;
    private Context mContext;
    private LayoutInflater inflater;
    String metric;


    public FavoriteAdapter(Context context, int textViewResourceId, List<CitatEntity> citate) {
        super(context, textViewResourceId, citate);
        this.mContext = context;
        this.favorite = citate;

        //Fetch the units setting from preferences
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(mContext);
        metric = SP.getString("units", "1");


    }


    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates favorite_row only when no recycled view is offered; a reused view has its three
        // fields overwritten.
        if (convertView == null) {

            LayoutInflater ll = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = ll.inflate(R.layout.favorite_row, null);

        }

        TextView authorName = (TextView) convertView.findViewById(R.id.author);
        TextView category = (TextView) convertView.findViewById(R.id.category);
        TextView content = (TextView) convertView.findViewById(R.id.content);

        authorName.setText(favorite.get(position).getAuthorName());
        category.setText(favorite.get(position).getCategory());
        content.setText(favorite.get(position).getContent());


        // The id mirrors the position, as getItemId does, e.g. 0 for the first favorite.
        convertView.setId(position);

        return convertView;

    }

    /**
     * Item ids are plain positions, so an entry's id shifts when earlier entries leave the list.
     */
    @Override
    public long getItemId(int position) {

        return position;

    }
}
