/*
 * When its a() override is called, opens the pictures fragment through the owner's adapter
 * activity, then calls loadAd on that adapter.
 */
package app.selection;

import c.d.b.a.a.b_2;

public class PicturesAdAction extends b_2 {
    public final ItemClickListener owner;

    public  PicturesAdAction(ItemClickListener owner){
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.adapter.activity.showPicturesFragment();
        owner.adapter.loadAd();
    }
}
