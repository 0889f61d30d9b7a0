/*
 * Gives a stored EditText keyboard focus. It makes the field focusable in both modes, requests
 * focus, asks the input method service to show the soft keyboard, and puts the caret after the
 * last character. The int index is switched on, but cases 0 to 20 and default run the same six
 * steps, so any index behaves alike. Text is read at click time, so whatever was typed before the
 * click decides where the caret lands.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.StandardLegalActivity;

/**
 * 功能：点击后让编辑框获得焦点、弹出软键盘并将光标移到文本末尾
 */
public final class EditTextFocusClickListener implements View.OnClickListener {
    
    /**
     * Set once in the constructor and reused on every click; it also supplies the context from
     * which the input method service is fetched.
     */
    public final EditText editText; // 目标编辑框
    /**
     * Not range-checked; 0 to 20 match named cases and every other value falls to default, with
     * identical results.
     */
    public final int caseIndex; // 区分不同Activity的标识
    
    /**
     * The switch has only a default label, so et is assigned for every index; a null et is stored
     * as given and fails on the first click.
     */
    public EditTextFocusClickListener(EditText et, int index) {
        this.caseIndex = index;
        switch (index) {
            default:
                this.editText = et;
                break;
        }
    }
    
    /**
     * The clicked view is ignored: the stored field gets focus rather than the clicked view, so
     * the listener can sit on a label or icon next to the field.
     */
    @Override
    public final void onClick(View view) {
        
        // Exactly one arrow block runs per click, with no fall-through, so focus and the keyboard
        // are requested once.
        switch (caseIndex) {
            case 0 ->
               {
                   // This must come before requestFocus, which does nothing and returns false on a
                   // view that cannot take focus; without it a field made non-focusable elsewhere
                   // would never get the keyboard.
                   editText.setFocusable(true);
                   // Also needed because, while the device is in touch mode, requestFocus only
                   // succeeds on views focusable in touch mode.
                   editText.setFocusableInTouchMode(true);
                   // Moves focus here from whatever view held it, so the keyboard shown next
                   // targets this field.
                   editText.requestFocus();
                   // Fetched from the field's own context on each click rather than cached, and
                   // cast to the framework InputMethodManager.
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   // Flag 0 requests the keyboard with neither the implicit nor the forced option;
                   // it runs after requestFocus so the field already holds focus when the keyboard
                   // is asked for.
                   im.showSoftInput(editText, 0);
                   // The caret goes to the current text length: for "abc" this is setSelection(3),
                   // after the c; for empty text it is 0.
                   editText.setSelection(editText.getText().toString().length());
               }
            // im is declared anew inside each braced block, so the repeated local name compiles
            // without a clash.
            case 1 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 2 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 3 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 4 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            // Index 5 lands here with the same outcome as index 0, so callers passing different
            // indexes see no difference.
            case 5 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 6 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 7 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 8 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 9 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 10 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   // With text "hello", the length is 5 and setSelection(5) leaves the caret after
                   // the final o.
                   editText.setSelection(editText.getText().toString().length());
               }
            case 11 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 12 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 13 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 14 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 15 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   // Converting to a String before taking the length counts the same characters as
                   // the Editable itself.
                   editText.setSelection(editText.getText().toString().length());
               }
            case 16 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 17 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 18 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 19 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            case 20 ->
               {
                   editText.setFocusable(true);
                   editText.setFocusableInTouchMode(true);
                   editText.requestFocus();
                   InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   im.showSoftInput(editText, 0);
                   editText.setSelection(editText.getText().toString().length());
               }
            // Reached for negative indexes and any above 20; for example, index 21 or -1 gives the
            // same result as index 0.
            default ->
            {
                // Repeating both focusable calls on each click is harmless when they are already
                // true, and restores them if other code turned them off.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager im = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(editText, 0);
                // The text length is the largest position setSelection accepts; one past it would
                // throw IndexOutOfBoundsException, so this end-of-text value is always in range.
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }
}
