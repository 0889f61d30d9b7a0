/*
 * Sorts GroupEntity items in descending order by their head, read as an integer once dashes are
 * removed. It subtracts the first value from the second, so the larger head comes first. It holds
 * no state, so the single shared INSTANCE can be reused.
 */
package rennefen.listeners;

import com.obvetor.changshua.merchants.model.earning.GroupEntity;

import java.util.Comparator;

/**
 * 根据组头进行倒序排序
 */
public final class GroupHeadDescComparator implements Comparator {

    public static final GroupHeadDescComparator INSTANCE = new GroupHeadDescComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        GroupEntity first = (GroupEntity) obj1;
        GroupEntity second = (GroupEntity) obj2;
        return Integer.parseInt(second.getHead().replaceAll("-", ""))
                - Integer.parseInt(first.getHead().replaceAll("-", ""));
    }
}
