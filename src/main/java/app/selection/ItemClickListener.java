/*
 * Handles a tap on a row by reading the row's name at the position captured at bind time.
 * Contacts, and any name not matched, does nothing. The five other categories share one pattern.
 * If interstitialAd.a() is true, a_4.c() runs; otherwise the fragment is shown at once. In either
 * case the matching ad action is then passed to interstitialAd.a, and that action's a() shows the
 * same fragment and calls loadAd.
 */
package app.selection;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {


    public final ItemAdapter adapter;
    public final int position;


    @Override
    public void onClick(View view) {

        // Reads items and interstitialAd at click time, not bind time. A position that is no
        // longer in the list throws IndexOutOfBoundsException.
        String items = adapter.items.get(position).name;

        if (items.equals("Contacts")) {
            // contacts have no screen to open here
        } else if (items.equals("Videos")) {

            if (this.adapter.interstitialAd.a()) {

                this.adapter.interstitialAd.a_4.c();
            } else {
                this.adapter.activity.showVideosFragment();
            }

            // Passed on both paths, so the action is set even when the fragment was already shown
            // directly.
            this.adapter.interstitialAd.a(new VideosAdAction(this));

        } else if (items.equals("Audio")) {
            if (this.adapter.interstitialAd.a()) {

                this.adapter.interstitialAd.a_4.c();
            } else {
                this.adapter.activity.showAudioFragment();
            }

            this.adapter.interstitialAd.a(new AudioAdAction(this));

        } else if (items.equals("Pictures")) {
            if (this.adapter.interstitialAd.a()) {

                this.adapter.interstitialAd.a_4.c();
            } else {
                this.adapter.activity.showPicturesFragment();
            }

            this.adapter.interstitialAd.a(new PicturesAdAction(this));

        } else if (items.equals("Documents")) {
            if (this.adapter.interstitialAd.a()) {

                this.adapter.interstitialAd.a_4.c();
            } else {
                this.adapter.activity.showDocumentsFragment();
            }

            this.adapter.interstitialAd.a(new DocumentsAdAction(this));

        } else if (items.equals("Applications")) {
            if (this.adapter.interstitialAd.a()) {

                this.adapter.interstitialAd.a_4.c();
            } else {
                this.adapter.activity.showApplicationsFragment();
            }

            this.adapter.interstitialAd.a(new ApplicationsAdAction(this));

        }

    }

    public ItemClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
