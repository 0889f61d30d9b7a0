package app.camera3;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaPageLoader;
import com.obvetor.changshua.merchants.model.earning.GroupEntity;

import java.util.Comparator;

/**
 * One comparator for three element types, picked by value: 0 compares options by id, 1 compares
 * media folders, and any other value compares groups.
 */
public final class ItemComparator implements Comparator {
    public static final ItemComparator OPTION_COMPARATOR;
    public static final ItemComparator FOLDER_COMPARATOR;
    public static final ItemComparator GROUP_COMPARATOR;
    public final int value;

    static {
        OPTION_COMPARATOR = new ItemComparator(0);
        FOLDER_COMPARATOR = new ItemComparator(1);
        GROUP_COMPARATOR = new ItemComparator(2);
    }

    public ItemComparator(int value) {
        this.value = value;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        Options.Option<?> val1, val2;
        GroupEntity group1, group2;
        LocalMediaFolder folder1, folder2;
        switch (value) {
            case 0:
                val1 = (Options.Option<?>)obj1;
                val2 = (Options.Option<?>)obj2;

                //ID
                return val1.getId().compareTo(val2.getId());
            case 1:
                folder1 = (LocalMediaFolder) obj1;
                folder2 = (LocalMediaFolder) obj2;
                return LocalMediaPageLoader.a(folder1, folder2);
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
