/*
 * Turns a list of file paths into grid cells, each showing the image decoded from that path. The
 * constructor initialises the ImageLoader singleton. getView reuses recycled cells through a
 * ViewHolder tag, then loads the picture for the position.
 */
package com.norlanix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

public class AdapterAllPhoto extends BaseAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private View myView;
    private ImageLoader imageLoader;
    private List<String> list;


    public AdapterAllPhoto(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater= LayoutInflater.from(context);
        imageLoader= ImageLoader.getInstance();
        //init image loader
        imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));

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
        // The position doubles as the id, so ids follow list order, not the images themselves.
        return pos;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        this.myView= convertView;

        // Without a recycled cell, a grid_view_item is inflated and its image view cached in the
        // tag for later reuse.
        if (myView==null){
            viewHolder= new ViewHolder();
            this.myView= layoutInflater.inflate(R.layout.grid_view_item,null);
            viewHolder.imageView= this.myView.findViewById(R.id.image_item);
            this.myView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) this.myView.getTag();
        }

        viewHolder.imageView.setImageBitmap(imageLoader.loadImageSync("file://"+this.list.get(i)));

        return myView;
    }
    private class ViewHolder{
        ImageView imageView;
    }
}
