/*
 * Keeps one interstitial ad in static fields that the whole app shares. load_full_ad creates and
 * requests a new ad whenever none is loaded. show_full_ad displays the ad only once loading has
 * finished. Calls must therefore go load first, then show. A show before that does nothing.
 */
package com.norlanix;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdHandlerAdmob {
    // for admob ad
    private static InterstitialAd interstitialAd;
    private static AdRequest adRequest;

    //load admob full screen ad
    public static void load_full_ad(Context context,String ad_unit_id){
        try {
            // A request that is still pending is also replaced, so a second call during loading
            // starts over with a new ad object.
            if (interstitialAd == null || !interstitialAd.isLoaded()){
                interstitialAd= new InterstitialAd(context);
                interstitialAd.setAdUnitId(ad_unit_id);
                adRequest= new AdRequest.Builder()
                        .addTestDevice("")
                        .build();
                interstitialAd.loadAd(adRequest);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    //show admob full screen ad
    public static void show_full_ad(){
        try {
            if (interstitialAd!=null){
                // isLoaded stays false while the request is in flight, so an early call silently
                // shows nothing.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
