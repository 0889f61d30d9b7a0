/*
 * Binds the user fragment's views from an inflated layout, routes nine views' clicks to the
 * fragment's single onClick, and clears everything on unbind. The constructor writes each found
 * view into a fragment field. A missing id or a view of the wrong type makes the lookup throw, so
 * the layout must contain every id used. view2 to view10 keep the clickable views in binding order
 * so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

public class UserQBFragment_ViewBinding implements Unbinder {
    public UserQBFragment target;
    /**
     * view2 to view6 are headImg, certification, ly_vipOrMer, ly_activity and eyes_img_s, which
     * are also fields. view7 to view10 are me_setting, feed_back, checkForUpdates and to_amount,
     * which are bound only for clicks.
     */
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;

    public UserQBFragment_ViewBinding(final UserQBFragment userQBFragment, View source) {
        // target is kept so unbind can reach the fragment and tell whether it already ran.
        this.target = userQBFragment;
        userQBFragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The scrollView id comes from the com.umeng.cconfig R class rather than the app's R,
        // which every other lookup here uses.
        userQBFragment.scrollView = Utils.findRequiredViewAsType(source, com.umeng.cconfig.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        View view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClick'");
        userQBFragment.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", ImageView.class);
        this.view2 = view;
        // DebouncingOnClickListener ignores a click on any debounced view that arrives before it
        // re-enables on the next main-thread pass, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        userQBFragment.me_nickname = Utils.findRequiredViewAsType(source, R.id.me_nickname, "field 'me_nickname'", TextView.class);
        userQBFragment.me_sn = Utils.findRequiredViewAsType(source, R.id.me_sn, "field 'me_sn'", TextView.class);
        // The local variable view2 shadows the field of that name. It holds the certification view
        // and is stored in this.view3, while this.view2 already holds headImg.
        View view2 = Utils.findRequiredView(source, R.id.t_f_certification, "field 'certification' and method 'onClick'");
        // The field certification is bound to id t_f_certification.
        userQBFragment.certification = Utils.castView(view2, R.id.t_f_certification, "field 'certification'", TextView.class);
        this.view3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        userQBFragment.versonName = Utils.findRequiredViewAsType(source, R.id.versonName, "field 'versonName'", TextView.class);
        userQBFragment.canItBeUpdated = Utils.findRequiredViewAsType(source, R.id.canItBeUpdated, "field 'canItBeUpdated'", TextView.class);
        userQBFragment.ly_wallect = Utils.findRequiredViewAsType(source, R.id.ly_wallect, "field 'ly_wallect'", LinearLayout.class);
        // roneclickListener and the other listener-named locals below are the views themselves,
        // not listeners.
        View roneclickListener = Utils.findRequiredView(source, R.id.ly_vipOrMer, "field 'ly_vipOrMer' and method 'onClick'");
        userQBFragment.ly_vipOrMer = Utils.castView(roneclickListener, R.id.ly_vipOrMer, "field 'ly_vipOrMer'", LinearLayout.class);
        this.view4 = roneclickListener;
        roneclickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        userQBFragment.img_vipOrMer = Utils.findRequiredViewAsType(source, R.id.img_vipOrMer, "field 'img_vipOrMer'", ImageView.class);
        userQBFragment.tv_vipOrMer = Utils.findRequiredViewAsType(source, R.id.tv_vipOrMer, "field 'tv_vipOrMer'", TextView.class);
        userQBFragment.img_vipOrMer_ing = Utils.findRequiredViewAsType(source, R.id.img_vipOrMer_ing, "field 'img_vipOrMer_ing'", ImageView.class);
        // view_1 is bound as a plain View with no cast, so any view type at that id passes.
        userQBFragment.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
        View mtvClickListener = Utils.findRequiredView(source, R.id.ly_activity, "field 'ly_activity' and method 'onClick'");
        userQBFragment.ly_activity = Utils.castView(mtvClickListener, R.id.ly_activity, "field 'ly_activity'", LinearLayout.class);
        this.view5 = mtvClickListener;
        mtvClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        userQBFragment.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
        userQBFragment.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        userQBFragment.img_activity_ing = Utils.findRequiredViewAsType(source, R.id.img_activity_ing, "field 'img_activity_ing'", ImageView.class);
        // amount must be an IconFontTextView in the layout or the typed lookup throws.
        userQBFragment.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
        View eyesImgOnclickListener = Utils.findRequiredView(source, R.id.eyes_img_s, "field 'eyes_img_s' and method 'onClick'");
        userQBFragment.eyes_img_s = Utils.castView(eyesImgOnclickListener, R.id.eyes_img_s, "field 'eyes_img_s'", ImageView.class);
        this.view6 = eyesImgOnclickListener;
        eyesImgOnclickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        // These four views have no fragment field. The stored view7 to view10 are the only
        // references used to remove their listeners.
        View settingClickListener = Utils.findRequiredView(source, R.id.me_setting, "method 'onClick'");
        this.view7 = settingClickListener;
        settingClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        View feeClickListener = Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'");
        this.view8 = feeClickListener;
        feeClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        View reeClickListener = Utils.findRequiredView(source, R.id.checkForUpdates, "method 'onClick'");
        this.view9 = reeClickListener;
        reeClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
        // All nine listeners pass the tapped view to the same onClick, so it tells them apart only
        // by that view.
        View keeClickListener = Utils.findRequiredView(source, R.id.to_amount, "method 'onClick'");
        this.view10 = keeClickListener;
        keeClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                userQBFragment.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserQBFragment userQBFragment = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (userQBFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All twenty fields set in the constructor are nulled, so the fragment keeps no reference
        // to the old views through them.
        userQBFragment.refreshLayout = null;
        userQBFragment.scrollView = null;
        userQBFragment.headImg = null;
        userQBFragment.me_nickname = null;
        userQBFragment.me_sn = null;
        userQBFragment.certification = null;
        userQBFragment.versonName = null;
        userQBFragment.canItBeUpdated = null;
        userQBFragment.ly_wallect = null;
        userQBFragment.ly_vipOrMer = null;
        userQBFragment.img_vipOrMer = null;
        userQBFragment.tv_vipOrMer = null;
        userQBFragment.img_vipOrMer_ing = null;
        userQBFragment.view_1 = null;
        userQBFragment.ly_activity = null;
        userQBFragment.img_activity = null;
        userQBFragment.tv_activity = null;
        userQBFragment.img_activity_ing = null;
        userQBFragment.amount = null;
        userQBFragment.eyes_img_s = null;
        // Listeners are cleared before the references are dropped. Each anonymous listener holds
        // the fragment and would keep it reachable from any view that outlives the binding.
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
        this.view5.setOnClickListener(null);
        this.view5 = null;
        this.view6.setOnClickListener(null);
        this.view6 = null;
        this.view7.setOnClickListener(null);
        this.view7 = null;
        this.view8.setOnClickListener(null);
        this.view8 = null;
        this.view9.setOnClickListener(null);
        this.view9 = null;
        this.view10.setOnClickListener(null);
        this.view10 = null;
    }
}
