/*
 * Orders GroupEntity items by their head text read as an integer, so a head "12-3" compares as
 * 123.
 */
package merchant.ui.listeners;

import com.obvetor.changshua.merchants.model.earning.GroupEntity;

import java.util.Comparator;

/**
 * 一级列表按标题去掉"-"后的数值升序排列
 */
public class GroupHeadComparator implements Comparator {


    @Override
    public int compare(Object o1, Object o2) {
        GroupEntity group1 = (GroupEntity) o1;
        GroupEntity group2 = (GroupEntity) o2;
        // A head that is still not numeric after dashes are removed, or that exceeds int range,
        // throws NumberFormatException.
        return new Integer(group1.getHead().replaceAll("-","")).compareTo(new Integer(group2.getHead().replaceAll("-","")));
    }


}
