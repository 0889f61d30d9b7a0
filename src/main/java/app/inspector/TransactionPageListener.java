package app.inspector;

import com.readystatesoftware.chuck.internal.ui.TransactionActivity;

import app.recycler.SimplePageChangeListener;

public class TransactionPageListener extends SimplePageChangeListener {

    /**
     * The activity argument is not kept, and the page position goes to a static field instead.
     */
    public TransactionPageListener(TransactionActivity activity) {
    }

    // Remember the selected page in the activity's static field.
    @Override
    public void onPageSelected(int position) {
        TransactionActivity.selectedTabPosition = position;
    }
}
