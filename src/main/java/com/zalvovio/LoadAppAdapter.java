/*
 * Turns a list of Bean into rows of name, short description and image, and keeps each row's child
 * views in a holder stored as the view's tag so recycled rows skip the lookups. Downloading and
 * showing the image is left to Universal Image Loader's shared instance, which the constructor
 * configures with defaults for the context.
 */
package com.zalvovio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * Lists the sponsored apps: name, short description and the image loaded from its web address.
 * A null list (a failed load) shows no rows.
 */
public class LoadAppAdapter extends BaseAdapter {
    private List<Bean> list;
    private LayoutInflater layoutInflater;
    private ImageLoader imageLoader;

    public LoadAppAdapter(List<Bean> list, Context context) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        // The loader is a process-wide singleton that ignores init once configured, only logging a
        // warning, so the first adapter's context sets the configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.load_app_item, null);
            holder.name = view.findViewById(R.id.app_name);
            holder.desc = view.findViewById(R.id.short_desc);
            holder.image = view.findViewById(R.id.app_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Bean bean = list.get(i);
        holder.name.setText(bean.getApp_name());
        holder.desc.setText(bean.getShort_desc());
        // Loads off the main thread and sets the bitmap when done; the loader remembers the last
        // address asked for each view, so a late image for a recycled row is discarded.
        imageLoader.displayImage(bean.getImage_url(), holder.image);
        return view;
    }

    private class ViewHolder {
        TextView name, desc;
        ImageView image;
    }
}
