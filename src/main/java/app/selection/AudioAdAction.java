/*
 * When its a() override is called, opens the audio fragment through the owner's adapter activity,
 * then calls loadAd on that adapter.
 */
package app.selection;

import c.d.b.a.a.b_2;

public class AudioAdAction extends b_2 {

    public final ItemClickListener owner;

    public  AudioAdAction(ItemClickListener owner){
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.adapter.activity.showAudioFragment();
        owner.adapter.loadAd();
    }
}
