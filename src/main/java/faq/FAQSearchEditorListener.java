package faq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.SeachFAQActivity;

/**
 * Search key of the FAQ home: opens the search screen with the typed words ("seach_question", the
 * extra SeachFAQActivity reads). Blank input is ignored. The action is always consumed.
 */
public class FAQSearchEditorListener implements TextView.OnEditorActionListener {
    public final FAQActivity activity;

    public FAQSearchEditorListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (TextUtils.isEmpty(activity.getSearchText())) {
            return true;
        }
        Intent intent = new Intent(activity, SeachFAQActivity.class);
        intent.putExtra("seach_question", activity.getSearchText());
        activity.startActivity(intent);
        return true;
    }
}
