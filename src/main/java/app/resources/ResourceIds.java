/*
 * Holds one public static table of fifteen fixed int resource identifiers.
 */
package app.resources;

public final class ResourceIds {

    public static final int[] ids = {
      0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206,
      0x7f040207, 0x7f040208, 0x7f040209, 0x7f04020a, 0x7f04020b,
      0x7f04020c, 0x7f04020d, 0x7f04020e, 0x7f04020f, 0x7f040210};

}
