/*
 * Builds a full-width dialog pinned to the bottom of the screen for choosing an area on three
 * levels: province, then city, then district. Three header tabs sit above three lists, and only
 * the current level's list and underline are visible at a time. index1 to index3 hold the chosen
 * position on each level, with -1 meaning nothing chosen, and the name and code fields keep the
 * values that confirm passes to AreaPickerListener.onConfirm. Row taps go to SelectClickListener
 * with the adapter and row position. Header and button taps come to onClick, which steps back a
 * level and clears the choices below it.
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
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.linkage.merchants.R;
import adapter2.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义地址选择器
 */
public class AreaPickerDialog implements View.OnClickListener {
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

    public AreaPickerListener listener ;
    public DelegateAdapter adapter1 ;
    public DelegateAdapter adapter2 ;
    public DelegateAdapter adapter3 ;

    /**
     * The same list objects are handed to the adapters, and this class changes them only in place
     * with addAll and clear, never by assigning a new list.
     */
    public List<AreaBean.DataDTO> provinces = new ArrayList<>() ;
    public List<AreaBean.DataDTO.ChildrenDTO> cities = new ArrayList<>() ;
    public List<AreaBean.DataDTO.ChildrenDTO.ThreeDTO> districts = new ArrayList<>() ;

    /**
     * Positions into provinces, cities and districts; each stays -1 until that level is chosen,
     * and onClick checks for -1 before it reads through an index.
     */
    public int index1 = -1 ;
    public int index2 = -1 ;
    public int index3 = -1 ;
    /**
     * These are reported to the listener on confirm; clearSelection sets the city and district
     * values to empty strings, and nothing in this class resets the province values.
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
    public AreaPickerDialog(Context context, String title , List<AreaBean.DataDTO> provinces) {
        this.context = context  ;
        dialog = new Dialog(context , R.style.CameraDialog) ;
        // setCanceledOnTouchOutside(true) also turns cancelability on, so the setCancelable(false)
        // that follows decides the final state; swapping these two lines changes how the dialog
        // can be closed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow() ;
        window.setContentView(R.layout.dialog_threelinkage);
        // The window is stretched to its parent's width and anchored to the bottom edge; the
        // edited attributes take effect only once they are passed back through setAttributes.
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

        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // Copies the caller's elements into this dialog's own list; a null provinces argument
        // throws NullPointerException here.
        this.provinces.addAll(provinces);

        // Opens on level one; adapter1 is still null at this point, so this first call creates it.
        showProvinces();
    }

    /**
     * 展示一级地址列表
     */
    public final void showProvinces(){
        // Puts the header in its level-one state: the first tab shows the prompt in the accent
        // color, the other two tabs are emptied and turned grey, and only recycler1 and line1 stay
        // visible.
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

        // adapter1 is created once and then reused; later calls only redraw the rows, which picks
        // up any select flags changed since the last bind.
        if (adapter1 != null){
            adapter1.notifyDataSetChanged();

        }else {
            recycler1.setLayoutManager(new LinearLayoutManager(context));
            // Province rows bind the same way AreaAdapter binds districts: the name, a check mark
            // while selected, and accent or grey text.
            adapter1 = new StreetProvinceHolder(context, R.layout.layout_addresstv, provinces) {
                @Override
                public void convert(BaseViewHolder viewHolder, Object o, int position) {
                    AreaBean.DataDTO item = (AreaBean.DataDTO) o;
                    TextView name = viewHolder.findView(R.id.tv);
                    ImageView state = viewHolder.findView(R.id.select);
                    name.setText(item.getName());
                    state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

                    name.setTextColor(AreaPickerDialog.this.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
                    // Here this refers to the anonymous adapter, not to the dialog.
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
        // Requires index1 to point at a province; with index1 at -1, get throws
        // IndexOutOfBoundsException, which is why the content2 handler returns early in that case.
        level1View.setText(provinces.get(index1).getName());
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
            // The content2 tab passes false, so stepping back from districts keeps the city list
            // at its current scroll position; true moves it back to the first row.
            if (needScrollToTop){
                recycler2.scrollToPosition(0);
            }
        }else {
            recycler2.setLayoutManager(new LinearLayoutManager(context));
            // Bound to the shared cities list, so one adapter serves every province once cities is
            // refilled in place.
            adapter2 = new StreetCityHolder(context, R.layout.layout_addresstv, cities) {
                @Override
                public void convert(BaseViewHolder viewHolder, Object o, int position) {
                    AreaBean.DataDTO.ChildrenDTO item = (AreaBean.DataDTO.ChildrenDTO) o;
                    TextView name = viewHolder.findView(R.id.tv);
                    ImageView state = viewHolder.findView(R.id.select);
                    name.setText(item.getName());
                    state.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

                    name.setTextColor(AreaPickerDialog.this.context.getResources().getColor(item.isSelect()? R.color.colorAccent : R.color.color_333333));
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
        // Only levels 1 and 2 are handled, and any other value does nothing. Example:
        // clearSelection(2) after a full choice leaves cities, cityName and cityCode as they were,
        // but empties districts and sets districtName and districtCode to empty strings. Select
        // flags are not touched here, so callers clear them before the lists are emptied.
        if (level == 1){
            //这一步操作不影响province 字段的选择
            //重置市、区数据，不会清除省的选择数据
            cityName = "";cityCode = "";
            cities.clear();
            districtName = ""; districtCode = "";districts.clear();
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
                    // All three levels must be chosen; for example index1 = 2, index2 = 0, index3
                    // = -1 shows the toast and returns, and the dialog stays open.
                    if (index1 == -1 || index2 == -1 || index3 == -1){
                        ShortToast.showToast(context,"请选择完整的地址！");
                        return;
                    }
                    listener.onConfirm(provinceName,cityName,districtName,provinceCode,cityCode,districtCode);
                    dialog.dismiss();
                }
                break;
            case R.id.content1:
                // Flags are cleared through the old indexes before clearSelection(1) empties the
                // lists, because afterwards those indexes would point past the end. index1 and the
                // province's flag are kept, so the province is still marked when level one is
                // redrawn.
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
                // There is nothing to step back to before a province is chosen, and showCities
                // would fail with index1 at -1.
                if (index1 == -1){
                    break;
                }
                // Only the district choice is undone; index2 and the city's flag remain, so the
                // chosen city still shows its mark.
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
     * 接收点击事件
     */
    public void setOnBtnOnClickListener(AreaPickerListener listener) {
        this.listener = listener;
    }

    /**
     * 地址选择点击事件
     */
    public interface AreaPickerListener{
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

    /**
     * Province list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class StreetProvinceHolder extends DelegateAdapter {
        public final AreaPickerDialog owner = AreaPickerDialog.this;

        public StreetProvinceHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }

    /**
     * City list adapter. SelectClickListener reaches this dialog through owner.
     */
    public abstract class StreetCityHolder extends DelegateAdapter {
        public final AreaPickerDialog owner = AreaPickerDialog.this;

        public StreetCityHolder(Context context, int layoutId, List data) {
            super(context, layoutId, data);
        }
    }
}
