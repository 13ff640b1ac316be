/*
 * Fetches a JSON array over HTTP on a background thread and turns each entry whose "status" is
 * true into a Bean for the loader's callbacks. loadInBackground reads the whole response body into
 * a string and hands it to setJson, which appends to the shared list field. Any exception, such as
 * a network error, malformed JSON or a missing key, returns null instead of a partial list.
 */
package com.zalvovio;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.io.BufferedInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsynkLoader extends AsyncTaskLoader<List<Bean>> {
    private List<Bean> list;
    private String url = null;
    private String response = null;

    public AsynkLoader(Context context,String url) {
        super(context);
        this.url = url;
    }

    @Override
    public List<Bean> loadInBackground() {

        HttpURLConnection con = null;
        Reader is;
        // A fresh list each load: a reload (forceLoad after the screen is recreated) must not
        // repeat the earlier entries, nor fail on the null left by an earlier failure.
        list = new ArrayList<>();
        try{
            StringBuilder sb = new StringBuilder();
            con = (HttpURLConnection) new URL(url).openConnection();
            // The read timeout limits each blocking read to 60 seconds.
            con.setReadTimeout(60000);
            is = new InputStreamReader(new BufferedInputStream(con.getInputStream()), "UTF-8");
            while (true) {
                // Returns one decoded UTF-16 char, or -1 at end of stream.
                int i = is.read();
                if (i == -1) {
                    break;
                }
                sb.append((char) i);
            }
            response = sb.toString();
            setJson(response);
        }catch (Exception e){
            e.printStackTrace();
            list = null;
        }finally {
            // con is null only when building the URL or opening the connection threw.
            if (con != null) {
                con.disconnect();
            }
        }

        return list;
    }




    private void setJson(String data)throws Exception{
        JSONArray jsonArray = new JSONArray(data);
        for(int i=0;i<jsonArray.length();i++){
            // A Bean is created for every entry but kept only when status is true.
            Bean bean = new Bean();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // getBoolean throws when "status" is absent or not boolean-like, failing the whole
            // load. Skipped entries mean list indices differ from JSON indices.
            if(jsonObject.getBoolean("status")){
               bean.setApp_name(jsonObject.getString("app_name"));
               bean.setApp_url(jsonObject.getString("app_url"));
               bean.setShort_desc(jsonObject.getString("short_desc"));
               bean.setImage_url(jsonObject.getString("image_url"));
               list.add(bean);
            }
        }
    }
}
