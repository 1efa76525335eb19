/*
 * Holds one level of a JSON path: a type code (0 root, 1 array, 2 object) and an index within an
 * enclosing array. Subclasses supply the field name, the current value and the parent level.
 * toString renders the level in path notation and escapes object field names using the shared
 * escape tables.
 */
package codec;

import escapes.EscapeTables;

public abstract class JsonPathContext {
    /**
     * Type code read by isRoot, isArray and isObject; values other than 0, 1 and 2 describe as
     * "?".
     */
    public int type;
    /**
     * Position within an array level; toString prints a negative value as 0.
     */
    public int index;

    public JsonPathContext() {
    }

    public JsonPathContext(int type, int index) {
        this.type = type;
        this.index = index;
    }

    /**
     * toString uses this as the object level's field name, and null is printed as '?'.
     */
    public abstract String toCharArray();

    public abstract Object currentValue();

    public abstract JsonPathContext getParent();

    public final boolean isArray() {
        return this.type == 1;
    }

    public final boolean isObject() {
        return this.type == 2;
    }

    public final boolean isRoot() {
        return this.type == 0;
    }

    public abstract void setCurrentValue(Object value);

    public String typeDescription() {
        int i = this.type;
        // For example, type 1 gives "Array", and type 5 gives "?".
        return i != 0 ? i != 1 ? i != 2 ? "?" : "Object" : "Array" : "root";
    }

    /**
     * Examples: root gives /, an array at index 3 gives [3], and an object whose field is id gives
     * {"id"}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        int i = this.type;
        if (i == 0) {
            sb.append("/");
        } else if (i != 1) {
            sb.append('{');
            String name = toCharArray();
            if (name != null) {
                sb.append('\"');
                int[] outputEscapes = EscapeTables.outputEscapes;
                int escLen = outputEscapes.length;
                int len = name.length();
                for (int i2 = 0; i2 < len; i2++) {
                    char c = name.charAt(i2);
                    if (c >= escLen || outputEscapes[c] == 0) {
                        sb.append(c);
                    } else {
                        sb.append('\\');
                        int escCode = outputEscapes[c];
                        if (escCode < 0) {
                            sb.append('u');
                            sb.append('0');
                            sb.append('0');
                            char[] hexChars = EscapeTables.hexChars;
                            sb.append(hexChars[c >> 4]);
                            sb.append(hexChars[c & 15]);
                        } else {
                            sb.append((char) escCode);
                        }
                    }
                }
                sb.append('\"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        } else {
            sb.append('[');
            int i3 = this.index;
            // A negative index, as before the first element, is shown as 0.
            if (i3 < 0) {
                i3 = 0;
            }
            sb.append(i3);
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Copies only type and index; subclasses set any state of their own.
     */
    public JsonPathContext(JsonPathContext src) {
        this.type = src.type;
        this.index = src.index;
    }
}
