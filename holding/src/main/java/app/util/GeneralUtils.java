/*
 * Stateless static helpers: integer range and progression builders, nullability-qualifier
 * selection, hex and escape conversions for bytes, a fixed-pattern date formatter and a text
 * sniffer for buffers. The methods share no state. The only calls between them are isProbablyUtf8
 * using minLong to cap its sample and getEnhancedNullability delegating to pickBounds. For
 * even-length hex input, hexToBytes and bytesToHex undo each other, except that bytesToHex always
 * emits lowercase while hexToBytes accepts either case.
 */
package app.util;

import com.google.android.gms.internal.firebase_auth_api.zzzb;

import java.io.EOFException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import bytes.Buffer;
import collections.CollectionOps;
import collections.SetOperations;
import coroutines.Continuation;
import lambdas.Function0;
import qualifiers.MutabilityQualifier;
import qualifiers.Nullability;
import qualifiers.NullabilityQualifier;
import ranges.IntProgression;
import ranges.IntRange;
import runtime.Intrinsics;

public class GeneralUtils {
    /**
     * Clamps value into [minimumValue, maximumValue]: coerceInRange(15, 0, 10) gives 10 and
     * coerceInRange(-3, 0, 10) gives 0. With equal bounds, every value returns that bound.
     */
    public static final int coerceInRange(int value, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    /**
     * The definitely-not-null flag survives only when nullability is NOT_NULL; with any other
     * nullability it becomes false. The constructor takes that flag third and isForWarning fourth,
     * the reverse of this method's parameter order.
     */
    public static final NullabilityQualifier createQualifier(Nullability nullability, MutabilityQualifier mutabilityQualifier, boolean isForWarning, boolean isDefinitelyNotNull) {
        if (isDefinitelyNotNull && nullability == Nullability.NOT_NULL) {
            return new NullabilityQualifier(nullability, mutabilityQualifier, true, isForWarning);
        }
        return new NullabilityQualifier(nullability, mutabilityQualifier, false, isForWarning);
    }

    /**
     * Builds a descending progression with step -1 from start toward end; start and end are passed
     * on as given, without checks.
     */
    public static final IntProgression downTo(int start, int end) {
        return new IntProgression(start, end, -1);
    }

    /**
     * Samples the start of the buffer to judge whether it holds text. It returns false as soon as
     * a sampled byte is an ISO control character that is not whitespace, so tab, newline and
     * carriage return are accepted.
     */
    public static final boolean isProbablyUtf8(Buffer $this$isProbablyUtf8) {
        Intrinsics.checkParameterIsNotNull($this$isProbablyUtf8, "$this$isProbablyUtf8");
        try {
            Buffer $this$readUtf8CodePoint$iv = new Buffer();
            // Copies at most 64 bytes, the smaller of the buffer size and 64 via minLong, into a
            // separate buffer that the loop then reads.
            $this$isProbablyUtf8.copyTo($this$readUtf8CodePoint$iv, 0L, minLong($this$isProbablyUtf8.size, 64L));
            // Checks at most 16 bytes and stops early when the sample runs out, so an empty buffer
            // returns true.
            for (int index = 0; index < 16 && !$this$readUtf8CodePoint$iv.exhausted(); index++) {
                // readByte gives a signed byte widened to int, so bytes 0x80 to 0xFF arrive
                // negative and are never ISO control characters; only bytes 0x00 to 0x1F and 0x7F
                // can fail the check.
                int codePoint = $this$readUtf8CodePoint$iv.readByte();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static final Nullability getEnhancedNullability(Set<? extends Nullability> qualifiers, Nullability typeQualifier, boolean forWarning) {
        // FORCE_FLEXIBILITY as the type qualifier is returned as is; otherwise pickBounds decides,
        // with NOT_NULL as the low bound and NULLABLE as the high one.
        return typeQualifier != Nullability.FORCE_FLEXIBILITY ? (Nullability) pickBounds(qualifiers, Nullability.NOT_NULL, Nullability.NULLABLE, typeQualifier, forWarning) : Nullability.FORCE_FLEXIBILITY;
    }

    // For warnings, the bound found in the set yields to the given value unless they conflict;
    // otherwise the result is taken from the set together with the given value.
    public static final <T> T pickBounds(Set<? extends T> set, T low, T high, T given, boolean forWarning) {
        Object found;
        Set combined;
        Intrinsics.checkNotNullParameter(low, "low");
        Intrinsics.checkNotNullParameter(high, "high");
        if (forWarning) {
            T result = null;
            // The low bound wins when the set holds both bounds; if neither is present, found
            // stays null.
            if (set.contains(low)) {
                found = low;
            } else if (set.contains(high)) {
                found = high;
            } else {
                found = null;
            }
            // A low bound in the set against a high given value is the conflict case: a set
            // {NOT_NULL} with given NULLABLE returns null. Otherwise a non-null given value wins,
            // and a null one falls back to found.
            if (Intrinsics.areEqual(found, low) && Intrinsics.areEqual(given, high)) {
                return null;
            }
            if (given != null) {
                result = given;
            } else {
                result = (T) found;
            }
            return result;
        }
        // Outside warnings, the given value is added to the set and its only element is the
        // result, or null when the set does not hold exactly one.
        if (given != null) {
            // Adding given to a set that already holds it leaves one element. A set {NOT_NULL}
            // with given NOT_NULL yields NOT_NULL, while given NULLABLE makes two elements and
            // yields null.
            combined = CollectionOps.copyOf(SetOperations.plus(set, given));
        } else {
            combined = set;
        }
        return combined.size() == 1 ? (T) combined.iterator().next() : null;
    }

    /**
     * Rebuilds the progression with the same start and end and a new step size. The new step keeps
     * the direction of the old one, so a progression with step -1 given step 2 gets step -2.
     */
    public static final IntProgression stepBy(IntProgression $this$step, int step) {
        int isPositive;
        Intrinsics.checkNotNullParameter($this$step, "$this$step");
        if (step > 0) {
            isPositive = 1;
        } else {
            isPositive = 0;
        }
        Integer valueOf = Integer.valueOf(step);
        Intrinsics.checkNotNullParameter(valueOf, "step");
        if (isPositive != 0) {
            return new IntProgression($this$step.start, $this$step.end, $this$step.step > 0 ? step : -step);
        }
        // Zero and negative step sizes end here, because the caller supplies only the size and the
        // sign comes from the old step.
        throw new IllegalArgumentException("Step must be positive, was: " + valueOf + ".");
    }

    public static final IntRange until(int $this$until, int to) {
        // Since to is an int, this holds only for Integer.MIN_VALUE, where to - 1 would wrap to
        // Integer.MAX_VALUE and give a huge range instead of an empty one.
        if (to <= Integer.MIN_VALUE) {
            IntRange companion = IntRange.Companion;
            return IntRange.EMPTY;
        }
        // The end is exclusive: until(0, 3) gives the inclusive range 0 to 2, and until(3, 3)
        // gives start 3 and end 2.
        return new IntRange($this$until, to - 1);
    }

    // Maps a zero-based index to its one-based value; 1 when out of range.
    public static int valueFromIndex(int index) {
        int[] values = {1, 2, 3, 4, 5};
        for (int i = 0; i < 5; i++) {
            int value = values[i];
            int valueIndex = value - 1;
            if (value == 0) {
                throw null;
            }
            // Index 2 matches value 3, and an index below 0 or above 4 matches nothing. Index 0
            // also returns 1, so a result of 1 alone does not show whether the index was in range.
            if (valueIndex == index) {
                return value;
            }
        }
        return 1;
    }

    public static byte[] hexToBytes(String hex) {
        // An empty string passes and gives an empty array; any odd length is rejected before
        // decoding.
        if (hex.length() % 2 == 0) {
            byte[] bytes = new byte[hex.length() / 2];
            for (int index = 0; index < bytes.length; index++) {
                int pos = index * 2;
                int digit = Character.digit(hex.charAt(pos), 16);
                int secondDigit = Character.digit(hex.charAt(pos + 1), 16);
                if (digit != -1 && secondDigit != -1) {
                    // The high digit times 16 plus the low digit, narrowed to a byte: "7f" gives
                    // 127, and "ff" gives 255, stored as -1.
                    bytes[index] = (byte) ((digit * 16) + secondDigit);
                } else {
                    throw new IllegalArgumentException("input is not hexadecimal");
                }
            }
            return bytes;
        }
        throw new IllegalArgumentException("Expected a string of even length");
    }

    /**
     * Returns true for null or zero length; whitespace-only text counts as non-empty.
     */
    public static boolean isNullOrEmpty(CharSequence $this$isNullOrEmpty) {
        if ($this$isNullOrEmpty != null && $this$isNullOrEmpty.length() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Runs the function at once on the calling thread and returns its value directly; the
     * continuation must be non-null.
     */
    public static final Object invokeWrapper(Function0 $this$invokeWrapper, Continuation continuation) {
        Intrinsics.checkNotNullParameter($this$invokeWrapper, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "p");
        return $this$invokeWrapper.invoke();
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 turns a negative byte into 0 to 255 before indexing the digit
            // table: -1 becomes 255, giving "ff", and 10 gives "0a".
            int value = b & 255;
            hex.append("0123456789abcdef".charAt(value / 16));
            hex.append("0123456789abcdef".charAt(value % 16));
        }
        return hex.toString();
    }

    /**
     * Styles follow the java.text.DateFormat constants FULL 0, LONG 1, MEDIUM 2 and SHORT 3,
     * mapped to fixed patterns joined by one space: dateFormat(2, 3) gives the pattern "MMM d,
     * yyyy h:mm a".
     */
    public static DateFormat dateFormat(int dateStyle, int timeStyle) {
        String dateFormat;
        StringBuilder format = new StringBuilder();
        if (dateStyle != 0) {
            if (dateStyle != 1) {
                if (dateStyle != 2) {
                    if (dateStyle != 3) {
                        throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
                    }
                    dateFormat = "M/d/yy";
                } else {
                    dateFormat = "MMM d, yyyy";
                }
            } else {
                dateFormat = "MMMM d, yyyy";
            }
        } else {
            dateFormat = "EEEE, MMMM d, yyyy";
        }
        format.append(dateFormat);
        format.append(" ");
        String timeFormat;
        // FULL and LONG time styles share one pattern that includes the zone. Any value outside 0
        // to 3 throws, for the date style and the time style alike.
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle != 2) {
                if (timeStyle != 3) {
                    throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
                }
                timeFormat = "h:mm a";
            } else {
                timeFormat = "h:mm:ss a";
            }
        } else {
            timeFormat = "h:mm:ss a z";
        }
        format.append(timeFormat);
        // Locale.US keeps month names, weekday names and the AM/PM marker in English regardless of
        // the device locale.
        return new SimpleDateFormat(format.toString(), Locale.US);
    }

    public static final long minLong(long first, long second) {
        return first > second ? second : first;
    }

    /**
     * Builds C-style escaped text one byte at a time. Quote, apostrophe and backslash get a
     * backslash prefix, bytes 7 to 13 get letter escapes, printable ASCII passes through, and
     * every other byte becomes a backslash and three octal digits.
     */
    public static String escapeBytes(zzzb byteString) {
        StringBuilder builder = new StringBuilder(byteString.d());
        for (int index = 0; index < byteString.d(); index++) {
            byte value = byteString.a(index);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Printable ASCII only: bytes 0x80 and above are negative as Java
                                // bytes, so they fail value >= 32 and take the octal branch.
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                } else {
                                    builder.append('\\');
                                    // Splits the byte into 2, 3 and 3 bits, each added to 48, the
                                    // code of '0'. Byte 27 gives "\033", and byte -1 gives "\377"
                                    // because the masks drop the sign-extended high bits left by
                                    // the unsigned shift.
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }
}
