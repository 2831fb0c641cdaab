/*
 * Shows quotes in a list: each map in the supplied list fills one citate_row with the values under
 * "author_name", "category" and "content". getCount reports the list size and getView reads the
 * same list by position, so the adapter reflects whatever that list holds when the view asks.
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

public class CitateAdapter extends ArrayAdapter {


    private Context mContext;
    private LayoutInflater inflater;
    String metric;


    private ArrayList<HashMap<String, String>> mylist = null;


    public CitateAdapter(Context context, int textViewResourceId, ArrayList<HashMap<String, String>> mylist) {
        super(context, textViewResourceId, mylist);
        this.mContext = context;
        this.mylist = mylist;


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

        // Rows are reused when the list view passes one back; inflation happens only for a null
        // convertView.
        if (convertView == null) {

            LayoutInflater ll = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = ll.inflate(R.layout.citate_row, null);

        }

        TextView authorName = (TextView) convertView.findViewById(R.id.author);
        TextView category = (TextView) convertView.findViewById(R.id.category);
        TextView content = (TextView) convertView.findViewById(R.id.content);

        // A key missing from a row's map makes get return null, and that null is what the TextView
        // then receives.
        authorName.setText(mylist.get(position).get("author_name"));
        category.setText(mylist.get(position).get("category"));
        content.setText(mylist.get(position).get("content"));


        // The id is set to the position, matching getItemId.
        convertView.setId(position);

        return convertView;

    }


}
