package app.dialog;

/**
 * 字符串替换和追加的帮助类，用于简化特定的字符串处理逻辑。
 */
public final class StringReplaceHelper {

    /**
     * 对输入的字符串进行替换，并追加额外的字符串到 StringBuilder 中。
     * @param input 输入的原始字符串
     * @param target 需要替换的目标字符串
     * @param replacement 替换后的字符串
     * @param sb StringBuilder对象，用于存储替换后的字符串
     * @param append 需要追加到 StringBuilder 中的额外字符串
     */
    public static void replaceAndAppend(String input, String target, String replacement, StringBuilder sb, String append) {
        // 使用 String.replace() 方法替换目标字符串
        String replacedString = input.replace(target, replacement);
        // Every occurrence of target is replaced, not only the first. For example, "a b c" with "
        // " replaced by "" appends "abc" and then the append string.
        sb.append(replacedString);
        // 追加额外的字符串到 StringBuilder
        sb.append(append);
    }
}
