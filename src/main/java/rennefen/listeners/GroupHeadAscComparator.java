/*
 * Sorts GroupEntity items in ascending order by their head, read as a whole number once dashes are
 * removed; for example "1-02" becomes 102. A head must be only digits and dashes, or the Integer
 * parsing throws.
 */
package rennefen.listeners;

import com.obvetor.changshua.merchants.model.earning.GroupEntity;

import java.util.Comparator;

/**
 * 根据组头进行升序序排序
 */
public class GroupHeadAscComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        GroupEntity first= (GroupEntity)o1;
        GroupEntity second= (GroupEntity)o2;
        return new Integer(first.getHead().replaceAll("-", "")).compareTo(new Integer(second.getHead().replaceAll("-", "")));
    }
}
