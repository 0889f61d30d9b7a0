package app.camera3;

import com.obvetor.changshua.merchants.model.earning.GroupEntity;

import java.util.Comparator;

/**
 * Compares earnings groups by their head; the value picks the kind, and groups are the only kind
 * left here.
 */
public final class ItemComparator implements Comparator {
    public static final ItemComparator BY_GROUP_HEAD;
    public final int value;

    static {
        BY_GROUP_HEAD = new ItemComparator(2);
    }

    public ItemComparator(int value) {
        this.value = value;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        GroupEntity group1, group2;
        switch (value) {
            default:
                group1 = (GroupEntity) obj1;
                group2 = (GroupEntity) obj2;
                // The head is parsed after dashes are removed, so "12-34" becomes 1234. Any other
                // non-digit makes parseInt throw NumberFormatException.
                int num1 = Integer.parseInt(group1.getHead().replaceAll("-", ""));
                int num2 = Integer.parseInt(group2.getHead().replaceAll("-", ""));
                // Reversed operands give descending order, so larger heads come first.
                return num2-num1;
        }
    }
}
