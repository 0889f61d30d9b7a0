/*
 * Compares the type inside a BankAndType's data with a given string; a null data object throws.
 */
package app.dialog;

import com.obvetor.changshua.merchants.model.BankAndType;

/**
 * BankAndType对象工具类
 */
public final class BankTypeUtil {

    public static boolean isBankType(BankAndType bankAndType, String type) {
        return bankAndType.getData().getType().equals(type);
    }
}
