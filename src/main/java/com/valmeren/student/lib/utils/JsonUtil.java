/*
 * Pretty-prints a JSON string in one pass. Outside string literals it breaks the line after { [
 * and commas and before } ], indenting four spaces per nesting level. Characters inside quotes are
 * copied unchanged.
 */
package com.valmeren.student.lib.utils;

/**
 * 日志用的 json 缩进格式化
 */
public class JsonUtil {

    public static String formatJson(String json) {
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A quote toggles string mode unless the previous character is a backslash, so an
            // escaped quote does not end the string.
            if (c == '"' && (i == 0 || json.charAt(i - 1) != '\\')) inString = !inString;
            if (inString) {
                sb.append(c);
                continue;
            }
            // Example: {"a":1,"b":[2]} becomes six lines, with 2 indented eight spaces and the
            // closing ] four; whitespace already in the input is copied as is.
            switch (c) {
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent++;
                    addIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    addIndent(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    addIndent(sb, indent);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void addIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) sb.append("    ");
    }
}
