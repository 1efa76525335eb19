/*
 * Constant holder of public static int arrays named with single-letter suffixes; it has no
 * methods, constructor or other state, so its only use is having these arrays read from elsewhere.
 */
package app.navigation.directions;

public final class ResourceIds {
    public static final int[] attrsA = {2130969116};
    public static final int[] attrsB = {2130969525};
    public static final int[] attrsC = {2130968996, 2130968997};
    public static final int[] attrsD = {2130968642};
    public static final int[] attrsE = {2130969612};
    public static final int[] attrsF = {2130969082, 2130969084};
    public static final int[] attrsG = {2130969000, 2130969108, 2130969109};
    public static final int[] attrsH = {2130969114, 2130969144, 2130969145, 2130969151, 2130969569};
    public static final int[] attrsI = {2130969483, 2130969484};
    public static final int[] attrsJ = {2130968683, 2130968687, 2130968690, 2130968691};
    public static final int[] attrsK = {2130969560, 2130969624};
    /**
     * Every array in this class lists its values in ascending order; this one holds ten values
     * from one range followed by six from another.
     */
    public static final int[] attrsL = {16843033, 16843037, 16843038, 16843039, 16843040, 16843041, 16843042, 16843043, 16843548, 16843771, 2130969015, 2130969526, 2130969709, 2130969835, 2130969836, 2130969895};
}
