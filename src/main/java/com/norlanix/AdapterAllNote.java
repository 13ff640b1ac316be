/*
 * Turns a list of string maps into list rows, each showing the map's date, title and description
 * values. getView inflates a diary_list_item row only when no recycled view is supplied. It caches
 * the row's three text views in a ViewHolder stored as the view's tag, and rebinds the texts for
 * every position.
 */
package com.norlanix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.HashMap;
import java.util.List;

public class AdapterAllNote extends BaseAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Each map is read by the keys date, description and title; a map missing one of these yields
     * null for that field.
     */
    private List<HashMap<String, String>> list;
    private View view;

    public AdapterAllNote(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids follow list order rather than identifying a note.
        return pos;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        this.view = convertView;
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and tagged
        // with its holder; otherwise the holder is taken back from the tag.
        if (this.view==null ){

            holder= new ViewHolder();
            this.view= layoutInflater.inflate(R.layout.diary_list_item,null);
            holder.date= view.findViewById(R.id.txt_date);
            holder.description= view.findViewById(R.id.txt_description);
            holder.title= view.findViewById(R.id.title_txt);
            this.view.setTag(holder);

        }else {

            holder = (ViewHolder) this.view.getTag();
        }

        // All three texts are set on every call because a recycled row still shows the values of
        // the position it last displayed.
        holder.date.setText(this.list.get(i).get("date"));
        holder.description.setText(this.list.get(i).get("description"));
        holder.title.setText(this.list.get(i).get("title"));

        return view;
    }

    private class ViewHolder{
        TextView date,title;
        EmojiconTextView description;
    }


}
