/*
 * A single click listener for list rows on several picker dialogs and two share screens. Each
 * constructor stores a type code, the target and the clicked row position, and onClick casts the
 * target and updates its owner's state. A first-level row click (codes 0, 3, 6, 9, 12) selects
 * only that row, refills the second-level list from its children and hands over to the owner's
 * show method. A second-level click (1, 4, 7, 10) refills the third list, updates the tab captions
 * and colors, shows only the third recycler and creates its adapter on first use, while a
 * third-level click (2, 5, 8, 11) fixes the final choice and shows it on the last tab. Codes 14
 * and 15 report a bitmap with an event name chosen by position and close a dialog.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantNotcertifiedActivity;
import com.obvetor.changshua.merchants.ui.fragment.qrcodetie.ScanCodeUpListFragment;
import com.obvetor.linkage.merchants.R;

import app.picker.AddressPickerDialog.CityHolder;
import app.picker.AddressPickerDialog.ProvinceHolder;
import app.picker.AreaPickerDialog.StreetCityHolder;
import app.picker.AreaPickerDialog.StreetProvinceHolder;
import app.picker.ThreeLevelLinkageDialog.BusinessCityHolder;
import app.picker.ThreeLevelLinkageDialog.BusinessProvinceHolder;
import app.util.EventTracker;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime class of target, or the cast throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Either a row holder, whose owner field reaches the dialog, or a third-level adapter or
     * screen, depending on the constructor.
     */
    public final Object target;
    /**
     * Fixed when the listener is made and used as an index into the owner's list as it stands at
     * click time, so a position past the end makes get() throw IndexOutOfBoundsException. For
     * codes 14 and 15 it is not an index: 1 picks WeChat and every other value picks AliPay.
     */
    public final int position;

    public SelectClickListener(ProvinceHolder target, int position) {
        this.type = 0;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(CityHolder target, int position) {
        this.type = 1;
        this.target = target;
        this.position = position;
    }

    /**
     * Third-level adapters are passed as themselves rather than a row holder; their branches reach
     * the dialog through the adapter's own field (dialog, areaDialog or outerDialog).
     */
    public SelectClickListener(DistrictAdapter target, int position) {
        this.type = 2;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(StreetProvinceHolder target, int position) {
        this.type = 3;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(StreetCityHolder target, int position) {
        this.type = 4;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(AreaAdapter target, int position) {
        this.type = 5;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(AreaQBPickerDialog.RegionProvinceHolder target, int position) {
        this.type = 6;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(AreaQBPickerDialog.RegionCityHolder target, int position) {
        this.type = 7;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(AreaQBAdapter target, int position) {
        this.type = 8;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(BusinessProvinceHolder target, int position) {
        this.type = 9;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(BusinessCityHolder target, int position) {
        this.type = 10;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(BusinessAdapter target, int position) {
        this.type = 11;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(AreaLinkageDialog.ChannelProvinceHolder target, int position) {
        this.type = 12;
        this.target = target;
        this.position = position;
    }

    public SelectClickListener(AreaLinkageDialog.ChannelCityHolder target, int position) {
        this.type = 13;
        this.target = target;
        this.position = position;
    }

    /**
     * Codes 14 and 15 serve screens, not pickers; position there chooses a channel name rather
     * than a list row.
     */
    public SelectClickListener(ScanningMerchantNotcertifiedActivity target, int position) {
        this.type = 14;
        this.target = target;
        this.position = position;
    }

    /**
     * Code 15 has no case label of its own and is handled by the default branch, as would any
     * unexpected code.
     */
    public SelectClickListener(ScanCodeUpListFragment target, int position) {
        this.type = 15;
        this.target = target;
        this.position = position;
    }


    /**
     * Each click rewrites the owner's fields directly; the listener keeps no state of its own
     * beyond the three final fields.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            // Province click in the address picker.
            case 0: {
                ProvinceHolder holder = ((ProvinceHolder) target);
                // The index is stored first because the refill below reads children through
                // provinceIndex, not through position.
                holder.owner.provinceIndex = position;
                // Every flag is cleared before one is set, so exactly one row stays selected:
                // clicking row 2 after row 0 turns row 0 off and row 2 on.
                for (int i = 0; i < holder.owner.provinces.size(); i++) {
                    holder.owner.provinces.get(i).setSelect(false);
                }
                holder.owner.provinces.get(position).setSelect(true);
                // A full refresh rebinds every row, so both the old and the new row redraw their
                // selected state.
                holder.owner.provinceAdapter.notifyDataSetChanged();

                // The chosen province's name and code are kept on the owner for later reading.
                holder.owner.provinceName = holder.owner.provinces.get(position).getName();
                holder.owner.provinceCode = holder.owner.provinces.get(position).getOid();

                // The same list instance is emptied and refilled rather than replaced, so the
                // previous province's cities never remain next to the new ones.
                holder.owner.cities.clear();
                holder.owner.cities.addAll(holder.owner.provinces.get(holder.owner.provinceIndex).getChildren());
                // The owner's showCities(true) takes over displaying the freshly filled city
                // level.
                holder.owner.showCities(true);

                break;
            }
            // City click in the address picker; this branch also moves the view on to the district
            // level.
            case 1: {
                CityHolder holder = ((CityHolder) target);
                holder.owner.cityIndex = position;
                for (int i = 0; i < holder.owner.cities.size(); i++) {
                    holder.owner.cities.get(i).setSelect(false);
                }
                holder.owner.cities.get(position).setSelect(true);
                holder.owner.cityAdapter.notifyDataSetChanged();

                holder.owner.cityName = holder.owner.cities.get(position).getName();
                holder.owner.cityCode = holder.owner.cities.get(position).getOid();

                holder.owner.districts.clear();
                // Districts come from the city's getThree() list, emptied first for the same
                // reason as the cities above.
                holder.owner.districts.addAll(holder.owner.cities.get(holder.owner.cityIndex).getThree());

                // The caption is read through provinces[provinceIndex].children[cityIndex], which
                // equals cities[position] only while cities still holds that province's children
                // as case 0 filled it.
                holder.owner.cityTab.setText(holder.owner.provinces.get(holder.owner.provinceIndex).getChildren().get(holder.owner.cityIndex).getName());
                // The district tab shows a "please select" prompt until a district row is clicked.
                holder.owner.districtTab.setText("请选择");
                // Finished levels get color_333333 and the district tab gets colorAccent, marking
                // the district level as the current one.
                holder.owner.provinceTab.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.cityTab.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.districtTab.setTextColor(holder.owner.context.getResources().getColor(R.color.colorAccent));

                // Only the district recycler and its underline stay visible; the two earlier
                // levels are hidden.
                holder.owner.provinceRecycler.setVisibility(View.GONE);
                holder.owner.cityRecycler.setVisibility(View.GONE);
                holder.owner.districtRecycler.setVisibility(View.VISIBLE);
                holder.owner.lineView1.setVisibility(View.GONE);
                holder.owner.lineView2.setVisibility(View.GONE);
                holder.owner.lineView3.setVisibility(View.VISIBLE);

                // The adapter is created on the first city click and reused after that; on reuse
                // it is refreshed and scrolled back to the top, since the list now holds a
                // different city's districts.
                if (holder.owner.districtAdapter != null) {
                    holder.owner.districtAdapter.notifyDataSetChanged();
                    holder.owner.districtRecycler.scrollToPosition(0);
                } else {
                    holder.owner.districtRecycler.setLayoutManager(new LinearLayoutManager(holder.owner.context));
                    // The adapter receives the districts list itself, so later clicks refill that
                    // list in place and only need notifyDataSetChanged.
                    holder.owner.districtAdapter = new DistrictAdapter(holder.owner, holder.owner.context, R.layout.layout_addresstv, holder.owner.districts);
                    holder.owner.districtRecycler.setAdapter(holder.owner.districtAdapter);
                }

                break;
            }
            // District click: the last level, so nothing further opens.
            case 2: {
                DistrictAdapter holder = ((DistrictAdapter) target);

                holder.dialog.districtIndex = position;
                for (int i = 0; i < holder.dialog.districts.size(); i++) {
                    holder.dialog.districts.get(i).setSelect(false);
                }
                holder.dialog.districts.get(position).setSelect(true);
                holder.dialog.districtAdapter.notifyDataSetChanged();

                holder.dialog.districtName = holder.dialog.districts.get(position).getName();
                holder.dialog.districtCode = holder.dialog.districts.get(position).getOid();

                // districtName was set just above, so the district tab now shows the chosen
                // district instead of the prompt.
                holder.dialog.districtTab.setText(holder.dialog.districtName);

                break;
            }


            // Same first-level flow as case 0 for the street picker, using index1, adapter1 and
            // showCities.
            case 3: {
                StreetProvinceHolder holder = ((StreetProvinceHolder) target);
                holder.owner.index1 = position;
                for (int i = 0; i < holder.owner.provinces.size(); i++) {
                    holder.owner.provinces.get(i).setSelect(false);
                }
                holder.owner.provinces.get(position).setSelect(true);
                holder.owner.adapter1.notifyDataSetChanged();

                holder.owner.provinceName = holder.owner.provinces.get(position).getName();
                holder.owner.provinceCode = holder.owner.provinces.get(position).getOid();

                holder.owner.cities.clear();
                holder.owner.cities.addAll(holder.owner.provinces.get(holder.owner.index1).getChildren());
                holder.owner.showCities(true);
                break;
            }
            // Same flow as case 1 for the street picker, with index2, the level views, recycler3
            // and an AreaAdapter built lazily.
            case 4: {
                StreetCityHolder holder = ((StreetCityHolder) target);
                holder.owner.index2 = position;
                for (int i = 0; i < holder.owner.cities.size(); i++) {
                    holder.owner.cities.get(i).setSelect(false);
                }
                holder.owner.cities.get(position).setSelect(true);
                holder.owner.adapter2.notifyDataSetChanged();

                holder.owner.cityName = holder.owner.cities.get(position).getName();
                holder.owner.cityCode = holder.owner.cities.get(position).getOid();

                holder.owner.districts.clear();
                // The caption below relies on cities matching provinces[index1].children, as
                // refilled in case 3.
                holder.owner.districts.addAll(holder.owner.cities.get(holder.owner.index2).getThree());

                holder.owner.level2View.setText(holder.owner.provinces.get(holder.owner.index1).getChildren().get(holder.owner.index2).getName());
                holder.owner.level3View.setText("请选择");
                holder.owner.level1View.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.level2View.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.level3View.setTextColor(holder.owner.context.getResources().getColor(R.color.colorAccent));

                holder.owner.recycler1.setVisibility(View.GONE);
                holder.owner.recycler2.setVisibility(View.GONE);
                holder.owner.recycler3.setVisibility(View.VISIBLE);
                holder.owner.line1.setVisibility(View.GONE);
                holder.owner.line2.setVisibility(View.GONE);
                holder.owner.line3.setVisibility(View.VISIBLE);

                // Reused adapter is refreshed and scrolled to the top; the first time, a layout
                // manager and AreaAdapter are attached.
                if (holder.owner.adapter3 != null) {
                    holder.owner.adapter3.notifyDataSetChanged();
                    holder.owner.recycler3.scrollToPosition(0);
                } else {
                    holder.owner.recycler3.setLayoutManager(new LinearLayoutManager(holder.owner.context));
                    holder.owner.adapter3 = new AreaAdapter(holder.owner, holder.owner.context, R.layout.layout_addresstv, holder.owner.districts);
                    holder.owner.recycler3.setAdapter(holder.owner.adapter3);
                }
                break;
            }
            // Last-level click for the street picker, reaching the dialog through the adapter's
            // areaDialog field.
            case 5: {
                AreaAdapter holder = ((AreaAdapter) target);

                holder.areaDialog.index3 = position;
                for (int i = 0; i < holder.areaDialog.districts.size(); i++) {
                    holder.areaDialog.districts.get(i).setSelect(false);
                }
                holder.areaDialog.districts.get(position).setSelect(true);
                holder.areaDialog.adapter3.notifyDataSetChanged();

                holder.areaDialog.districtName = holder.areaDialog.districts.get(position).getName();
                holder.areaDialog.districtCode = holder.areaDialog.districts.get(position).getOid();

                holder.areaDialog.level3View.setText(holder.areaDialog.districtName);

                break;
            }


            // Same first-level flow for the region picker, but its items expose getRegionName and
            // getId instead of getName and getOid.
            case 6: {
                AreaQBPickerDialog.RegionProvinceHolder holder = ((AreaQBPickerDialog.RegionProvinceHolder) target);
                holder.owner.index1 = position;
                for (int i = 0; i < holder.owner.provinces.size(); i++) {
                    holder.owner.provinces.get(i).setSelect(false);
                }
                holder.owner.provinces.get(position).setSelect(true);
                holder.owner.adapter1.notifyDataSetChanged();

                // The region name and id fill the same provinceName and provinceCode fields used
                // by the other pickers.
                holder.owner.provinceName = holder.owner.provinces.get(position).getRegionName();
                holder.owner.provinceCode = holder.owner.provinces.get(position).getId();

                holder.owner.cities.clear();
                holder.owner.cities.addAll(holder.owner.provinces.get(holder.owner.index1).getChildren());
                holder.owner.showCities(true);
                break;
            }
            case 7: {
                AreaQBPickerDialog.RegionCityHolder holder = ((AreaQBPickerDialog.RegionCityHolder) target);
                holder.owner.index2 = position;
                for (int i = 0; i < holder.owner.cities.size(); i++) {
                    holder.owner.cities.get(i).setSelect(false);
                }
                holder.owner.cities.get(position).setSelect(true);
                holder.owner.adapter2.notifyDataSetChanged();

                holder.owner.cityName = holder.owner.cities.get(position).getRegionName();
                holder.owner.cityCode = holder.owner.cities.get(position).getId();

                holder.owner.districts.clear();
                // Third-level rows come from the city's getChildren(), not from a getThree() list.
                holder.owner.districts.addAll(holder.owner.cities.get(holder.owner.index2).getChildren());

                holder.owner.level2View.setText(holder.owner.provinces.get(holder.owner.index1).getChildren().get(holder.owner.index2).getRegionName());
                holder.owner.level3View.setText("请选择");
                holder.owner.level1View.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.level2View.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.level3View.setTextColor(holder.owner.context.getResources().getColor(R.color.colorAccent));

                holder.owner.recycler1.setVisibility(View.GONE);
                holder.owner.recycler2.setVisibility(View.GONE);
                holder.owner.recycler3.setVisibility(View.VISIBLE);
                holder.owner.line1.setVisibility(View.GONE);
                holder.owner.line2.setVisibility(View.GONE);
                holder.owner.line3.setVisibility(View.VISIBLE);

                if (holder.owner.adapter3 != null) {
                    holder.owner.adapter3.notifyDataSetChanged();
                    holder.owner.recycler3.scrollToPosition(0);
                } else {
                    holder.owner.recycler3.setLayoutManager(new LinearLayoutManager(holder.owner.context));
                    holder.owner.adapter3 = new AreaQBAdapter(holder.owner, holder.owner.context, R.layout.layout_addresstv, holder.owner.districts);
                    holder.owner.recycler3.setAdapter(holder.owner.adapter3);
                }
                break;
            }
            // Last-level click for the region picker; name and code are read with getRegionName
            // and getId.
            case 8: {
                AreaQBAdapter holder = ((AreaQBAdapter) target);

                holder.areaDialog.index3 = position;
                for (int i = 0; i < holder.areaDialog.districts.size(); i++) {
                    holder.areaDialog.districts.get(i).setSelect(false);
                }
                holder.areaDialog.districts.get(position).setSelect(true);
                holder.areaDialog.adapter3.notifyDataSetChanged();

                holder.areaDialog.districtName = holder.areaDialog.districts.get(position).getRegionName();
                holder.areaDialog.districtCode = holder.areaDialog.districts.get(position).getId();

                holder.areaDialog.level3View.setText(holder.areaDialog.districtName);

                break;
            }

            // First-level flow for the business picker, using selectedIndexOne, levelOneList and
            // showLevelTwo.
            case 9: {
                BusinessProvinceHolder holder = ((BusinessProvinceHolder) target);
                holder.owner.selectedIndexOne = position;
                for (int i = 0; i < holder.owner.levelOneList.size(); i++) {
                    holder.owner.levelOneList.get(i).setSelect(false);
                }
                holder.owner.levelOneList.get(position).setSelect(true);
                holder.owner.levelOneAdapter.notifyDataSetChanged();

                holder.owner.levelOneList.get(position).getBusinessName();
                holder.owner.levelOneList.get(position).getBusinessCode();

                holder.owner.levelTwoList.clear();
                holder.owner.levelTwoList.addAll(holder.owner.levelOneList.get(holder.owner.selectedIndexOne).getChildren());
                holder.owner.showLevelTwo(true);
                break;
            }
            // Second-level flow for the business picker, moving the view on to levelThreeList and
            // recyclerThree.
            case 10: {
                BusinessCityHolder holder = ((BusinessCityHolder) target);
                holder.owner.selectedIndexTwo = position;
                for (int i = 0; i < holder.owner.levelTwoList.size(); i++) {
                    holder.owner.levelTwoList.get(i).setSelect(false);
                }
                holder.owner.levelTwoList.get(position).setSelect(true);
                holder.owner.levelTwoAdapter.notifyDataSetChanged();

                holder.owner.levelTwoList.get(position).getBusinessName();
                holder.owner.levelTwoList.get(position).getChannelCode();

                holder.owner.levelThreeList.clear();
                holder.owner.levelThreeList.addAll(holder.owner.levelTwoList.get(holder.owner.selectedIndexTwo).getChildren());

                // The caption is read through
                // levelOneList[selectedIndexOne].children[selectedIndexTwo], matching
                // levelTwoList[position] only while levelTwoList holds that parent's children as
                // case 9 filled it.
                holder.owner.levelTwoView.setText(holder.owner.levelOneList.get(holder.owner.selectedIndexOne).getChildren().get(holder.owner.selectedIndexTwo).getBusinessName());
                holder.owner.levelThreeView.setText("请选择");
                holder.owner.levelOneView.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.levelTwoView.setTextColor(holder.owner.context.getResources().getColor(R.color.color_333333));
                holder.owner.levelThreeView.setTextColor(holder.owner.context.getResources().getColor(R.color.colorAccent));

                holder.owner.recyclerOne.setVisibility(View.GONE);
                holder.owner.recyclerTwo.setVisibility(View.GONE);
                holder.owner.recyclerThree.setVisibility(View.VISIBLE);
                holder.owner.line1.setVisibility(View.GONE);
                holder.owner.line2.setVisibility(View.GONE);
                holder.owner.line3.setVisibility(View.VISIBLE);

                // BusinessAdapter is created on first use and reused afterwards with a refresh and
                // a scroll to the top.
                if (holder.owner.levelThreeAdapter != null) {
                    holder.owner.levelThreeAdapter.notifyDataSetChanged();
                    holder.owner.recyclerThree.scrollToPosition(0);
                } else {
                    holder.owner.recyclerThree.setLayoutManager(new LinearLayoutManager(holder.owner.context));
                    holder.owner.levelThreeAdapter = new BusinessAdapter(holder.owner, holder.owner.context, R.layout.layout_addresstv, holder.owner.levelThreeList);
                    holder.owner.recyclerThree.setAdapter(holder.owner.levelThreeAdapter);
                }

                break;
            }
            // Last-level click for the business picker, reaching the dialog through the adapter's
            // outerDialog field.
            case 11: {
                BusinessAdapter holder = ((BusinessAdapter) target);

                holder.outerDialog.selectedIndexThree = position;
                for (int i = 0; i < holder.outerDialog.levelThreeList.size(); i++) {
                    holder.outerDialog.levelThreeList.get(i).setSelect(false);
                }
                holder.outerDialog.levelThreeList.get(position).setSelect(true);
                holder.outerDialog.levelThreeAdapter.notifyDataSetChanged();

                // selectedName and selectedCode hold the business picker's final choice, and the
                // name also replaces the prompt on the third tab.
                holder.outerDialog.selectedName = holder.outerDialog.levelThreeList.get(position).getBusinessName();
                holder.outerDialog.selectedCode = holder.outerDialog.levelThreeList.get(position).getBusinessCode();

                holder.outerDialog.levelThreeView.setText(holder.outerDialog.selectedName);

                break;
            }

            // First-level click for the channel area picker, which keeps its rows in areas and the
            // next level in children.
            case 12: {
                AreaLinkageDialog.ChannelProvinceHolder holder = ((AreaLinkageDialog.ChannelProvinceHolder) target);
                holder.owner.selectedProvinceIndex = position;
                for (int i = 0; i < holder.owner.areas.size(); i++) {
                    holder.owner.areas.get(i).setSelect(false);
                }
                holder.owner.areas.get(position).setSelect(true);
                holder.owner.provinceAdapter.notifyDataSetChanged();

                // The row's name goes into provinceName and its id into cityId.
                holder.owner.provinceName = holder.owner.areas.get(position).getName();
                holder.owner.cityId = holder.owner.areas.get(position).getId();

                holder.owner.children.clear();
                holder.owner.children.addAll(holder.owner.areas.get(holder.owner.selectedProvinceIndex).getChildren());
                holder.owner.showChildren(true);
                break;
            }
            // Second-level click for the channel area picker; it refills no further list and
            // leaves tab captions and visibility unchanged.
            case 13: {
                AreaLinkageDialog.ChannelCityHolder holder = ((AreaLinkageDialog.ChannelCityHolder) target);
                holder.owner.selectedCityIndex = position;
                for (int i = 0; i < holder.owner.children.size(); i++) {
                    holder.owner.children.get(i).setSelect(false);
                }
                holder.owner.children.get(position).setSelect(true);
                holder.owner.cityAdapter.notifyDataSetChanged();

                // The row's name is stored in provinceId and its oid in districtName.
                holder.owner.provinceId = holder.owner.children.get(position).getName();
                holder.owner.districtName = holder.owner.children.get(position).getOid();

                break;
            }

            // Share choice on the uncertified-merchant screen.
            case 14: {
                ScanningMerchantNotcertifiedActivity holder = ((ScanningMerchantNotcertifiedActivity) target);
                // The event name is "scanCode" plus the channel: position 1 gives
                // "scanCodeWeChat", while 0 or any other value gives "scanCodeAliPay".
                EventTracker.track(holder.shareBitmap, "scanCode"+(position == 1 ? "WeChat" : "AliPay"));
                // The dialog is dismissed only after the event is passed to the tracker.
                holder.dialog.dismiss();
                break;
            }

            // Reached by code 15; the same tracking and dismissal as case 14, using the fragment's
            // qrBitmap.
            default: {
                ScanCodeUpListFragment holder = ((ScanCodeUpListFragment) target);
                EventTracker.track(holder.qrBitmap, "scanCode"+(position == 1 ? "WeChat" : "AliPay"));
                holder.dialog.dismiss();
                break;
            }
        }
    }
}
