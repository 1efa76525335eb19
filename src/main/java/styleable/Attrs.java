/*
 * Two constant int arrays: themeAttrs holds two values, viewAttrs seven.
 */
package styleable;

public final class Attrs {

    public static final int[] themeAttrs = {2130969213, 2130969725};

    public static final int[] viewAttrs = {16842931, 2130969228, 2130969229, 2130969230, 2130969279, 2130969293, 2130969294};
}
