/*
 * Shows a three-level region picker in a full-width dialog anchored to the bottom edge, with the
 * same flow as the AreaBean picker but fed by AreaQBBean entries and labelled with their region
 * names. Province, city and district lists share one header of three tabs, and only the current
 * level's list and underline are shown. index1 to index3 record the chosen row per level, with -1
 * meaning none, and the name and code fields carry the values sent to
 * AreaQBPickerListener.onConfirm. onClick handles the buttons and the first two tabs, stepping
 * back a level and discarding every choice below it.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.BaseViewHolder;
import util.ShortToast;
import com.obvetor.changshua.merchants.model.AreaQBBean;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义地址选择器
 */
public class AreaQBPickerDialog implements View.OnClickListener {
    public Dialog dialog ;
    public Context context ;
    public TextView titleView ;
    public TextView cancelView ;
    public TextView confirmView ;
    public TextView level1View ;
    public TextView level2View ;
    public TextView level3View ;
    public View line1 ;
    public View line2 ;
    public View line3 ;
    public RecyclerView recycler1 ;
    public RecyclerView recycler2 ;
    public RecyclerView recycler3 ;

    public AreaQBPickerListener listener ;
    public DelegateAdapter adapter1 ;
    public DelegateAdapter adapter2 ;
    public DelegateAdapter adapter3 ;

    /**
     * These list objects are shared with the adapters and are only refilled in place, through
     * addAll and clear, so the adapters keep pointing at them.
     */
    public List<AreaQBBean.DataDTO> provinces = new ArrayList<>() ;
    public List<AreaQBBean.DataDTO.ChildrenDTO> cities = new ArrayList<>() ;
    public List<AreaQBBean.DataDTO.ChildrenDTO.ChildrenDTO2> districts = new ArrayList<>() ;

    /**
     * Chosen row per level, -1 when unset; onClick tests each one against -1 before using it as a
     * list index.
     */
    public int index1 = -1 ;
    public int index2 = -1 ;
    public int index3 = -1 ;
    /**
     * Values handed to the listener on confirm; clearSelection resets the city and district ones
     * to empty strings and leaves the province ones alone.
     */
    public String provinceName ;
    public String cityName ;
    public String districtName ;
    public String provinceCode ;
    public String cityCode ;
    public String districtCode ;

    /**
     * @param title 弹框标题 ， 可自定义
     * @param provinces 一级地址列表
     */
    public AreaQBPickerDialog(Context context, String title , List<AreaQBBean.DataDTO> provinces) {
        this.context = context  ;
        dialog = new Dialog(context , R.style.CameraDialog) ;
        // Enabling close-on-touch-outside also makes the dialog cancelable, so the later
        // setCancelable(false) decides the final state; the order of these two calls matters.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow() ;
        window.setContentView(R.layout.dialog_threelinkage);
        // The window is made as wide as its parent and placed at the bottom; writing the
        // attributes back with setAttributes is what applies them.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        titleView = window.findViewById(R.id.title) ;
        cancelView = window.findViewById(R.id.cancel) ;
        confirmView = window.findViewById(R.id.confirm) ;
        level1View = window.findViewById(R.id.content1) ;
        level2View = window.findViewById(R.id.content2) ;
        level3View = window.findViewById(R.id.content3) ;
        line1 = window.findViewById(R.id.viewLine1) ;
        line2 = window.findViewById(R.id.viewLine2) ;
        line3 = window.findViewById(R.id.viewLine3) ;
        recycler1 = window.findViewById(R.id.recycler1) ;
        recycler2 = window.findViewById(R.id.recycler2) ;
        recycler3 = window.findViewById(R.id.recycler3) ;
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        level1View.setOnClickListener(this);
        level2View.setOnClickListener(this);
        level3View.setOnClickListener(this);

        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // The caller's elements are copied into this dialog's list; passing null throws
        // NullPointerException here.
        this.provinces.addAll(provinces);

        // adapter1 is null on this first call, so showing level one here also builds the province
        // adapter.
        showProvinces();
    }

    /**
     * 展示一级地址列表
     */
    public final void showProvinces(){
        // Level-one header state: the prompt on the first tab in the accent color, the other tabs
        // blank and grey, and only recycler1 with line1 visible.
        level1View.setText("请选择");
        level2View.setText("");
        level3View.setText("");
        TextColorUtil.setTextColorById(context,R.color.colorAccent,level1View);
        TextColorUtil.setTextColorById(context,R.color.color_333333,level3View);
        TextColorUtil.setTextColorById(context,R.color.color_333333,level2View);
        recycler1.setVisibility(View.VISIBLE);
        recycler3.setVisibility(View.GONE);
        recycler2.setVisibility(View.GONE);
        line1.setVisibility(View.VISIBLE);
        line3.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);

        // The province adapter is built on the first call only; each later call just rebinds the
        // rows so changed select flags redraw.
        if (adapter1 != null){
            adapter1.notifyDataSetChanged();

        }else {
            recycler1.setLayoutManager(new LinearLayoutManager(context));
            // Province rows are bound like AreaQBAdapter rows: the region name, a check mark while
            // selected, and accent or grey text.
            adapter1 = new RegionProvinceHolder(context, R.layout.layout_addresstv, provinces) {
                @Override
                public void convert(BaseViewHolder viewHolder, Object o, int position) {
                    AreaQBBean.DataDTO item = (AreaQBBean.DataDTO) o;
                    TextView name = viewHolder.findView(R.id.tv);
                    ImageView state = viewHolder.findView(R.id.select);
                    name.setText(item.getRegionName());
                    state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

                    name.setTextColor(AreaQBPickerDialog.this.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
                    // this is the anonymous adapter here, not the dialog.
                    viewHolder.itemView.setOnClickListener(new SelectClickListener(this,position));
                }
            };
            recycler1.setAdapter(adapter1);
        }
    }


    /**
     * 展示二级地址列表
     */
    public final void showCities(boolean needScrollToTop){
        // index1 must point at a province before this runs; at -1 get throws
        // IndexOutOfBoundsException, so the content2 tab returns early in that case.
        level1View.setText(provinces.get(index1).getRegionName());
        level2View.setText("请选择");
        level3View.setText("");
        TextColorUtil.setTextColorById(context,R.color.color_333333,level1View);
        TextColorUtil.setTextColorById(context,R.color.color_333333,level3View);
        TextColorUtil.setTextColorById(context,R.color.colorAccent,level2View);
        recycler1.setVisibility(View.GONE);
        recycler3.setVisibility(View.GONE);
        recycler2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);

        if (adapter2 != null){
            adapter2.notifyDataSetChanged();
            // Returning from the district tab passes false, so the city list keeps its scroll
            // position; true sends it back to the first row.
            if (needScrollToTop){
                recycler2.scrollToPosition(0);
            }
        }else {
            recycler2.setLayoutManager(new LinearLayoutManager(context));
            // One adapter serves every province because it is bound to the cities list, which is
            // refilled in place.
            adapter2 = new RegionCityHolder(context, R.layout.layout_addresstv, cities) {
                @Override
                public void convert(BaseViewHolder viewHolder, Object o, int position) {
                    AreaQBBean.DataDTO.ChildrenDTO item = (AreaQBBean.DataDTO.ChildrenDTO) o;
                    TextView name = viewHolder.findView(R.id.tv);
                    ImageView state = viewHolder.findView(R.id.select);
                    name.setText(item.getRegionName());
                    state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

                    name.setTextColor(AreaQBPickerDialog.this.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
                    viewHolder.itemView.setOnClickListener(new SelectClickListener(this,position));
                }
            };
            recycler2.setAdapter(adapter2);
        }
    }

    /**
     * 重置选中状态
     * @param level 1 代表重置二级  2 代表重置三级
     */
    public final void clearSelection(int level){
        // Level 1 clears cities and districts; level 2 clears only districts; other values are
        // ignored. Example: clearSelection(1) after a full choice leaves provinceName and
        // provinceCode set but empties both lists and sets the city and district values to empty
        // strings. Item select flags are left as they are, so onClick resets them first.
        if (level == 1){
            //这一步操作不影响province 字段的选择
            //重置市、区数据，不会清除省的选择数据
            cityName = "";cityCode = "";
            cities.clear();
            districtName = ""; districtCode = "";districts.clear();
            // Either list may not have an adapter yet, so each refresh is guarded.
            if (recycler2.getAdapter() != null){
                recycler2.getAdapter().notifyDataSetChanged();
            }
            if (recycler3.getAdapter() != null){
                recycler3.getAdapter().notifyDataSetChanged();
            }
        }else if (level == 2){
            districtName = ""; districtCode = "";districts.clear();
            if (recycler3.getAdapter() != null){
                recycler3.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 接收点击事件
     */
    public void setOnBtnOnClickListener(AreaQBPickerListener listener) {
        // Without a listener, taps on cancel and confirm do nothing.
        this.listener = listener;
    }

    /**
     * 地址选择点击事件
     */
    public interface AreaQBPickerListener{
        /**
         * 确认，当所有级别都选择后
         * @param province 一级地址
         * @param city 二级地址
         * @param district 三级地址
         * @param provinceCode 一级地址code
         * @param cityCode 二级地址code
         * @param districtCode 三级地址code
         */
        void  onConfirm(String province,String city,String district,String provinceCode,String cityCode,String districtCode);
        /**
         * 取消，点击取消时
         */
        void  cancel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                if (listener != null ){
                    listener.cancel();
                    dialog.dismiss();
                }
                break;
            case R.id.confirm:
                if (listener != null ){
                    // Every level needs a choice; with index1 = 0, index2 = -1, index3 = -1 the
                    // toast appears and the dialog remains open.
                    if (index1 == -1 || index2 == -1 || index3 == -1){
                        ShortToast.showToast(context,"请选择完整的地址！");
                        return;
                    }
                    listener.onConfirm(provinceName,cityName,districtName,provinceCode,cityCode,districtCode);
                    dialog.dismiss();
                }
                break;
            case R.id.content1:
                // The old district and city flags are cleared while their indexes still point into
                // the lists, because clearSelection(1) empties those lists next. The province
                // index and its flag are kept, so level one still marks that province.
                if (index3 != -1){
                    districts.get(index3).setSelect(false);
                }
                if (index2 != -1){
                    cities.get(index2).setSelect(false);
                }
                index2 = -1 ;
                index3 = -1 ;
                clearSelection(1);
                showProvinces();
                break;
            case R.id.content2:
                // Stepping back to cities only makes sense once a province is chosen, and
                // showCities would fail with index1 at -1.
                if (index1 == -1){
                    break;
                }
                // Only the district choice is dropped; the city keeps its index and its flag.
                if (index3 != -1){
                    districts.get(index3).setSelect(false);
                }
                index3 = -1 ;
                clearSelection(2);
                showCities(false);
                break;
        }
    }

    /**
     * Province list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class RegionProvinceHolder extends DelegateAdapter {
        public final AreaQBPickerDialog owner = AreaQBPickerDialog.this;

        public RegionProvinceHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }

    /**
     * City list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class RegionCityHolder extends DelegateAdapter {
        public final AreaQBPickerDialog owner = AreaQBPickerDialog.this;

        public RegionCityHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }
}
