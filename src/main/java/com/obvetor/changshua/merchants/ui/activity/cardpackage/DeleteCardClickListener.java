/*
 * Shows a confirmation dialog for deleting one trading card when a view is clicked. The listener
 * keeps the fragment and card it was built with. On each click it reads the card's id and inflates
 * the delete layout into a centered dialog. It then gives the id and the dialog to the confirm
 * button's listener and binds the cancel button to dismiss the dialog.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.model.GTradingCard;
import com.obvetor.linkage.merchants.R;

import app.dialog.DialogClickBinder;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class DeleteCardClickListener implements View.OnClickListener {

    public final TradingCardFragment fragment;
    public final GTradingCard card;

    public DeleteCardClickListener(TradingCardFragment fragment, GTradingCard card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        String id = this.card.getId();

        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.DialogTheme);
        View dialogView = View.inflate(fragment.getActivity(), R.layout.dialog_deletecard, null);
        dialog.setContentView(dialogView);
        // Back presses and outside touches leave the dialog open, so only its two buttons can
        // close it.
        dialog.setCancelable(false);

        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WRAP_CONTENT, WRAP_CONTENT);

        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView comfirm = dialogView.findViewById(R.id.tv_ok);
        comfirm.setOnClickListener(new DialogOkClickListener(fragment, dialog, id));
        DialogClickBinder.bindDismissClick(dialog, 12, cancel);
    }
}
