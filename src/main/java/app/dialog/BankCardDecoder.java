/*
 * Decodes the Base64 bank card number held in an UpateBankDTO into raw bytes, passing the caller's
 * Base64 flags through unchanged.
 */
package app.dialog;

import android.util.Base64;

import com.obvetor.changshua.merchants.model.UpateBankDTO;

public final class BankCardDecoder {
    public static byte[] decodeBankCardNumber(UpateBankDTO dto, int flags) {
        return Base64.decode(dto.getData().getBankCardNumber().getBytes(), flags);
    }
}
