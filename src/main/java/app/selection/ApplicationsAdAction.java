/*
 * When its a() override is called, opens the applications fragment through the owner's adapter
 * activity, then calls loadAd on that adapter.
 */
package app.selection;

import c.d.b.a.a.b_2;

public class ApplicationsAdAction extends b_2 {


    public final ItemClickListener owner;
    public  ApplicationsAdAction(ItemClickListener owner){
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.adapter.activity.showApplicationsFragment();
        owner.adapter.loadAd();
    }
}
