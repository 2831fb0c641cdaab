/*
 * Feeds a list view with category rows: each map in the supplied list becomes one category_row
 * view showing the value under its "category_name" key. getCount and getView read the stored list
 * by position, so it must be non-null when the adapter is used.
 */
package com.jalnomex.CitateCelebre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalnomex.CitateCelebre.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoriiAdapter extends ArrayAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    String metric;
    private ArrayList<HashMap<String, String>> mylist = null;

    public CategoriiAdapter(Context context, int textViewResourceId, ArrayList<HashMap<String, String>> list) {
        super(context, textViewResourceId, list);
        this.mContext = context;
        this.mylist = list;

    }

    @Override
    public int getCount() {

        return mylist.size();

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a missing view is inflated; a recycled row keeps its layout and just gets new text.
        if (convertView == null) {

            LayoutInflater ll = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = ll.inflate(R.layout.category_row, null);

        }


        TextView categoryName = (TextView) convertView.findViewById(R.id.category_name);


        categoryName.setText(mylist.get(position).get("category_name"));


        // The id equals the position, like getItemId, so the fifth row carries id 4.
        convertView.setId(position);

        return convertView;

    }
}
