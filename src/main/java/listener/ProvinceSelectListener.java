package listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.dialog.TextAppendUtil;
import app.picker.AreaLinkageDialog;

/**
 * Province/city picker of the standard settlement card screen: keeps the opening province and city
 * names, shows them in the city field and clears the branch, which belonged to the earlier region.
 * The dialog passes the province name first and the city name second.
 */
public class ProvinceSelectListener implements AreaLinkageDialog.OnAreaActionListener {
    public final StandardCardActivtiy activity;

    public ProvinceSelectListener(StandardCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String provinceName, String cityName, String provinceId, String cityId, String districtName, String districtId) {
        activity.openingProvince = provinceName;
        activity.openingCity = cityName;
        TextAppendUtil.appendAndShow(new StringBuilder().append(provinceName), cityName, activity.cityText);
        activity.branchText.setText("");
    }

    @Override
    public void cancel() {
    }
}
