/*
 * Holds five fixed int arrays of 5, 7, 10, 12 and 2 entries, built once when the class is
 * initialized. The class is abstract and has only these static fields, so callers read the arrays
 * directly without an instance.
 */
package app.res.styleable;

public abstract class StyleableAttrs {
    public static final int[] attrsA;
    public static final int[] attrsB;
    public static final int[] attrsC;
    public static final int[] attrsD;
    public static final int[] attrsE;

    static {
        attrsA = new int[] { 16843173, 16843551, 16844359, 2130903085, 2130903644 };
        attrsB = new int[] { 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549 };
        attrsC = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903541, 2130903550, 2130903551, 2130903552, 2130904253 };
        attrsD = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        attrsE = new int[] { 16843173, 16844052 };
    }
}
