package app.picker;

import android.content.Context;

import com.obvetor.changshua.merchants.model.BankBranchDTO.DataDTO.RowsDTO;

import java.util.List;

/**
 * The bank branch picker under the name the card screens use. All behaviour, and the
 * BankSelectCallback it reports to, is in AddressDisplayHelper.
 */
public class BankInfoDialog extends AddressDisplayHelper {

    public BankInfoDialog(Context context, String title, List<RowsDTO> branchList, String mSearch) {
        super(context, title, branchList, mSearch);
    }
}
