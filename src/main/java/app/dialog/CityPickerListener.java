/*
 * Confirms the bank province and city picker: it reads the province from column one and the city
 * from the nested district list, stores both names, shows them in tv_city and clears the chosen
 * sub-branch.
 */
package app.dialog;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpThreedQBActivtiy;

/**
 * 城市选择确认监听器
 */
public class CityPickerListener implements OnOptionsSelectListener {
    private final ScanCodeUpThreedQBActivtiy activity;
    
    public CityPickerListener(ScanCodeUpThreedQBActivtiy activity) {
        this.activity = activity;
    }
    
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Empty lists give an empty name instead of an index error; e.g. options1 = 2, option2 = 0
        // reads districtNameLists.get(2).get(0).
        String province = activity.cityList.size() > 0 ? 
                activity.cityList.get(options1).getPickerViewText() : "";
                
        String city = activity.districtNameLists.size() > 0 && 
                 activity.districtNameLists.get(options1).size() > 0 ? 
                 activity.districtNameLists.get(options1).get(option2) : "";
        
        activity.bankProvinceName = province;
        activity.bankCityName = city;
        
        TextAppendUtil.appendAndShow(
                new StringBuilder().append(activity.bankProvinceName),
                activity.bankCityName,
                activity.tv_city
        );
        
        // Clearing keeps a branch chosen under the previous city from staying selected.
        activity.subbranchName = "";
        activity.subbranchCode = "";
        activity.bankBranch.setText("");
    }
}
