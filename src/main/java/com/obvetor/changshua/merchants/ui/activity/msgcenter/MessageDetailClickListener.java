/*
 * Handles a tap on a message row by starting MessageCenterDetailsActivity. It passes the row's
 * title, id and detail under the keys "title", "id" and "details", which the detail screen reads.
 * Clicks arrive through onSingleClick of BaseActivity.SingleClickListener.
 */
package com.obvetor.changshua.merchants.ui.activity.msgcenter;

import android.view.View;

import app.util.IntentBuilder;
import com.obvetor.changshua.merchants.model.GMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class MessageDetailClickListener extends BaseActivity.SingleClickListener {
    public final BaseActivity activity;
    public final GMessage.RowsDTO dto;

    public MessageDetailClickListener(BaseActivity activity, GMessage.RowsDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public void onSingleClick(View v) {
        // The intent is built from the host activity's own activity field.
        IntentBuilder builder = IntentBuilder.with(activity.activity);
        builder.getExtras().putString("title", dto.getTitle());
        builder.getExtras().putString("id", dto.getId());
        builder.getExtras().putString("details", dto.getDetail());
        builder.targetClass = MessageCenterDetailsActivity.class;
        builder.start();
    }
}
