package view;

import com.obvetor.changshua.merchants.model.pojo.CardBean;

/**
 * Debit card screens. Implemented by the screen; its presenter calls these methods.
 */
public interface CardView {

    /** Hides the loading dialog that showToast opened. */
    void hideLoading();

    /** Shows the loading dialog with the given text (an empty text keeps the default tip). */
    void showToast(String msg);

    void showCard(CardBean cardBean);

    void showCardTip(String msg);
}
