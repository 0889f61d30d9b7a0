/*
 * Binds CollectionWalletActivity's three view fields and attaches a debouncing click listener to
 * each of the five views listed in the activity's @OnClick, all forwarding to OnClick. Only
 * eyes_img is both a field and a click target, so it is found once and then cast. The four row
 * views are looked up only to receive listeners and are kept in fields so unbind can detach them.
 * Unbinding nulls the activity's fields and every stored view reference.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

public class CollectionWalletActivity_ViewBinding implements Unbinder {
    public CollectionWalletActivity target;
    /**
     * Each stored view is the exact instance that was given a listener, so unbind clears the right
     * one.
     */
    public View viewEyesImg;
    public View viewRlSettingtixian;
    public View viewRlWallet;
    public View viewRlTixian;
    public View viewRlTixianjilu;

    public CollectionWalletActivity_ViewBinding(final CollectionWalletActivity collectionWalletActivity, View view) {
        this.target = collectionWalletActivity;
        collectionWalletActivity.left_back = Utils.findRequiredViewAsType(view, R.id.left_back, "field 'left_back'", ImageView.class);
        collectionWalletActivity.tv_collection = Utils.findRequiredViewAsType(view, R.id.tv_collection, "field 'tv_collection'", IconFontTextView.class);
        // The description names both the field and the method, so a missing eyes_img view fails
        // with a message that covers both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.eyes_img, "field 'eyes_img' and method 'OnClick'");
        collectionWalletActivity.eyes_img = Utils.castView(findRequiredView, R.id.eyes_img, "field 'eyes_img'", ImageView.class);
        this.viewEyesImg = findRequiredView;
        // Every listener calls the same OnClick, which tells the buttons apart by view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                collectionWalletActivity.OnClick(view2);
            }
        });
        // A required lookup with no field: a layout without rl_tixian makes binding throw instead
        // of leaving the button silent.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_tixian, "method 'OnClick'");
        this.viewRlTixian = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                collectionWalletActivity.OnClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_tixianjilu, "method 'OnClick'");
        this.viewRlTixianjilu = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                collectionWalletActivity.OnClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_settingtixian, "method 'OnClick'");
        this.viewRlSettingtixian = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                collectionWalletActivity.OnClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_wallet, "method 'OnClick'");
        this.viewRlWallet = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                collectionWalletActivity.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionWalletActivity collectionWalletActivity = this.target;
        if (collectionWalletActivity == null) {
            // Calling unbind twice throws, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        collectionWalletActivity.left_back = null;
        collectionWalletActivity.tv_collection = null;
        collectionWalletActivity.eyes_img = null;
        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous classes that reference the activity.
        this.viewEyesImg.setOnClickListener(null);
        this.viewEyesImg = null;
        this.viewRlTixian.setOnClickListener(null);
        this.viewRlTixian = null;
        this.viewRlTixianjilu.setOnClickListener(null);
        this.viewRlTixianjilu = null;
        this.viewRlSettingtixian.setOnClickListener(null);
        this.viewRlSettingtixian = null;
        this.viewRlWallet.setOnClickListener(null);
        this.viewRlWallet = null;
    }
}
