/*
 * Implements RC4: every call builds a fresh 256-entry permutation from the embedded key, then XORs
 * the input in place with the generated keystream and returns that same array. A new State is made
 * on each call, so the keystream always starts from the beginning, and applying crypt twice to the
 * same bytes restores them. If key scheduling throws, the state is dropped and the method returns
 * null.
 */
package crypto;

public class Rc4 {

    /**
     * 加解密，因为异或是对称运算，所以加解密都调用这个函数
     */
    public static byte[] crypt(byte[] data) {
        String key = "";
        State state = new State();

        for (int i = 0; i < 256; ++i) {
            state.sbox[i] = i;
        }

        state.outerIndex = 0;
        state.innerIndex = 0;

        // 利用key初始化SBOX，key不足256个字符时失败
        {
            int i = 0;
            int j = 0;
            final int length = 256;

            State decoder = state;
            int[] sbox = decoder.sbox;

            try {
                for (i = 0; i < length; ++i) {
                    // The running sum is reduced mod 256 at each step, so j stays in 0..255 and is
                    // always a valid sbox index.
                    j = (int) (j + key.charAt(i) + sbox[i]) % 256;

                    //swap
                    int tmp = sbox[i];
                    sbox[i] = sbox[j];
                    sbox[j] = tmp;
                }
            } catch (Exception e) {
                state = null;
            }
        }

        // 生成密钥流并与数据异或
        State decoder = state;
        if (decoder == null) {
            return null;
        } else {
            int i = decoder.outerIndex;
            int j = decoder.innerIndex;
            int[] sbox = decoder.sbox;

            for (int n = 0; n < data.length; ++n) {
                //Find the next bytes to xor
                i = (i + 1) % 256;
                j = (sbox[i] + j) % 256;

                //swap
                int tmp = sbox[i];
                sbox[i] = sbox[j];
                sbox[j] = tmp;

                //Xor
                int k = (sbox[i] + sbox[j]) % 256;
                data[n] = (byte) (data[n] ^ sbox[k]);
            }

            // The indices are written back, but the State is local and is discarded when the
            // method returns.
            decoder.outerIndex = i;
            decoder.innerIndex = j;
            return data;
        }
    }

    /**
     * Holds the permutation and the two keystream indices from key setup through keystream
     * generation.
     */
    public static class State {
        public int outerIndex;
        public int innerIndex;
        public int[] sbox = new int[256];
    }
}
