/*
 * Handles refresh and click events for the in-use coupons fragment, with 1 as the first argument
 * on every CouponPresenter query. dataList holds the sections. Vouchers are kept in
 * dataList.get(0).getItems() and tracked by pageIndex, noMoreCards and the cardSecondList buffer.
 * Coupons are the further dataList entries and are tracked by secondPageIndex, noMoreData and the
 * couponSecondList buffer. Each bottom view checks its total before either branch, so a section
 * with 3 or fewer items ignores both expand and collapse clicks.
 */
package coupons.listeners;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CoupnosOrderActivity;
import com.obvetor.changshua.merchants.ui.fragment.coupnos.CoupnosUseFragment;
import com.obvetor.linkage.merchants.R;

import app.picker.HintDialog;

import app.util.IntentBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.presenter.CouponPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 卡包（正在使用）页面的视图事件控制器。
 */
public final class UseCouponsListener implements OnRefreshListener, OnItemClickListener {

    // 当前关联的 Fragment 实例
    public final CoupnosUseFragment fragment;


    /**
     * The fragment is stored for direct field access; no other state is kept.
     */
    public UseCouponsListener(CoupnosUseFragment fragment,int va){
        this.fragment = fragment;


    }

    @Override
    public void onRefresh(RefreshLayout event) {
        fragment.cardItems.clear();
        fragment.dataList.clear();
        fragment.couponList.clear();
        fragment.couponSecondList.clear();
        fragment.allCardItems.clear();
        fragment.cardSecondList.clear();
        fragment.noMoreCards = false;
        fragment.noMoreData = false;
        fragment.pageIndex = 1;
        fragment.secondPageIndex = 1;
        fragment.initialLoad = true;
        fragment.firstPageFlag = true;
        fragment.hasMore = true;
        fragment.hasCards = true;
        ((CouponPresenter) fragment.presenter).queryVouchers(1,1, fragment.pageSize);
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            // Opens CoupnosOrderActivity and passes ACardTotal under the key "total".
            case R.id.orderOfDeduction: {
                IntentBuilder intentBuilder = IntentBuilder.with(fragment.getActivity());
                intentBuilder.targetClass = CoupnosOrderActivity.class;
                intentBuilder.getExtras().putInt("total", fragment.ACardTotal);
                intentBuilder.start();
                break;
            }
            case R.id.couponsOrderOfDeduction: {
                // Any open hint dialog is dismissed and discarded before a new one is shown, so at
                // most one stays open.
                if (fragment.hintDialog != null) {
                    fragment.hintDialog.dismiss();
                    fragment.hintDialog = null;
                }
                fragment.hintDialog = new HintDialog(fragment.getActivity(), R.style.dialog);
                fragment.hintDialog.show();
                break;
            }
            case R.id.cardBottomView: {
                // An ACardTotal of 3 or less makes this view inert. For example, with ACardTotal 2
                // the click returns before any state changes.
                if (fragment.ACardTotal <= 3) {
                    return;
                }
                // noMoreCards set means the list is fully expanded, so the click collapses it: the
                // buffers and the first section's items are cleared and page 1 is requested with
                // firstPageFlag set.
                if (fragment.noMoreCards) {
                    fragment.noMoreCards = false;
                    fragment.allCardItems.clear();
                    fragment.cardSecondList.clear();
                    // Needs dataList to hold at least one entry, because get(0) is read without a
                    // size check.
                    if (fragment.dataList.get(0).getItems().size() != 0) {
                        fragment.dataList.get(0).getItems().clear();
                    }
                    fragment.firstPageFlag = true;
                    fragment.pageIndex = 1;
                    ((CouponPresenter) fragment.presenter).queryVouchers(1,1,fragment.pageSize);
                } else {
                    // Buffered voucher items are appended and checkCardsEnd runs before notifying
                    // the adapter; the buffer is then cleared so it cannot be appended again.
                    if (fragment.cardSecondList.size() != 0) {
                        fragment.dataList.get(0).getItems().addAll(fragment.cardSecondList);
                        fragment.checkCardsEnd();
                        fragment.adapter.notifyDataSetChanged();
                        fragment.cardSecondList.clear();
                    } else {
                        // With nothing buffered, voucher page 1 is requested again instead of
                        // advancing pageIndex.
                        fragment.pageIndex = 1;
                        ((CouponPresenter) fragment.presenter).queryVouchers(1,1,fragment.pageSize);
                    }
                }
                break;
            }
            case R.id.coupnosBottomView: {
                // A totalCount of 3 or less makes the coupon toggle inert.
                if (fragment.totalCount <= 3) {
                    return;
                }
                if (fragment.noMoreData) {
                    fragment.noMoreData = false;
                    fragment.couponList.clear();
                    fragment.couponSecondList.clear();
                    // Keeps a leading viewType-0 entry and removes all later coupon entries; when
                    // there is no such entry, everything is cleared.
                    if (fragment.dataList.size() != 0 && fragment.dataList.get(0).getViewType() == 0) {
                        // Removal goes from the end down to index 1 so earlier indices do not
                        // shift; for example, 4 entries lose indices 3, 2 and 1.
                        for (int i = fragment.dataList.size() - 1; i >= 1; i--) {
                            fragment.dataList.remove(i);
                        }
                    } else {
                        fragment.dataList.clear();
                    }
                    // loadingSecondPage and secondPageIndex = 1 are set before queryCoupons is
                    // called.
                    fragment.loadingSecondPage = true;
                    fragment.secondPageIndex = 1;
                    ((CouponPresenter) fragment.presenter).queryCoupons(1,1,fragment.pageSize);
                } else {
                    // Buffered coupon groups are shown without a request, and checkCouponsEnd
                    // updates the end state before the adapter refresh.
                    if (fragment.couponSecondList.size() != 0) {
                        fragment.dataList.addAll(fragment.couponSecondList);
                        fragment.checkCouponsEnd();
                        fragment.adapter.notifyDataSetChanged();
                        fragment.couponSecondList.clear();
                    } else {
                        // With nothing buffered, the next coupon page is fetched; for example,
                        // secondPageIndex goes from 2 to 3 and page 3 is requested.
                        fragment.secondPageIndex++;
                        ((CouponPresenter) fragment.presenter).queryCoupons(1,fragment.secondPageIndex,fragment.pageSize);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
