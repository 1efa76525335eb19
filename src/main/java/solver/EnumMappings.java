/*
 * Represents enum-like values as plain ints and converts between those codes, their counts and
 * their constant names. Each enum type has a table of its codes 1 to n, built on first call by a
 * synchronized getter and then shared; the matching method ending in Values hands out a copy. Name
 * functions map a code to its constant name and parse functions map a name back; the strict
 * parsers throw on unknown input and the lenient ones return 0. The require, sameValue and
 * toOrdinal helpers turn a 0 code into a NullPointerException.
 */
package solver;

import android.text.TextUtils;

import java.util.Objects;

import app.util.StringFormat;

// Enum values are held as their ordinal plus one; 0 stands for null.
public class EnumMappings {
    /**
     * Cached code tables stay null until the matching getter first runs; read them through the
     * getters, because the fields themselves are public and may still be null.
     */
    public static int[] dimensionBehaviourOrdinals;
    public static int[] runTypeOrdinals;
    public static int[] attributeTypeOrdinals;
    public static int[] justificationOrdinals;
    public static int[] maskModeOrdinals;
    public static int[] matteTypeOrdinals;
    public static int[] propertyAccessorOrdinals;
    public static int[] numberTypeOrdinals;
    public static int[] baseStateOrdinals;
    public static int[] collectStateOrdinals;
    public static int[] outputPrefixTypeOrdinals;
    public static int[] pointFormatTypeOrdinals;
    public static int[] phoneNumberFormatOrdinals;
    public static int[] phoneNumberTypeOrdinals;
    public static int[] dropAnimationTypeOrdinals;
    public static int[] contentDeepLinkOrdinals;
    public static int[] systemDeepLinkOrdinals;
    public static int[] branchContentSchemaOrdinals;
    public static int[] contentMetadataConditionOrdinals;
    public static int[] backpressureStrategyOrdinals;
    public static int[] nameStateOrdinals;
    public static int[] externalOverridabilityResultOrdinals;
    public static int[] integerLiteralModeOrdinals;
    public static int[] lowerCapturedTypePolicyOrdinals;
    public static int[] varianceConflictTypeOrdinals;
    public static int[] workerStateOrdinals;
    public static int[] linkReferenceStateOrdinals;
    public static int[] paramTypeOrdinals;

    /**
     * Builds the codes for an enum with size constants: size 4 gives {1, 2, 3, 4}, size 0 gives an
     * empty array, and a negative size throws NegativeArraySizeException.
     */
    public static int[] newIdentityArray(int size) {
        int[] array = new int[size];
        for (int i = 0; i < size; i++) {
            array[i] = i + 1;
        }
        return array;
    }

    /**
     * Compares two codes but fails with NullPointerException when the first is 0; the second is
     * not checked, so sameValue(3, 0) returns false.
     */
    public static boolean sameValue(int value, int other) {
        if (value == 0) throw null;
        return value == other;
    }

    /**
     * Converts a code back to a zero-based ordinal, so 3 becomes 2; code 0 throws
     * NullPointerException instead of returning -1.
     */
    public static int toOrdinal(int value) {
        if (value == 0) throw null;
        return value - 1;
    }

    /**
     * Throws a NullPointerException without a message for code 0 and does nothing for any other
     * value, negatives included.
     */
    public static void requireNonNullValue(int value) {
        if (value == 0) throw null;
    }

    /**
     * Same check, but the given message is placed on the exception.
     */
    public static void requireNonNullWithMessage(int value, String message) {
        if (value == 0) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Getters lock on the EnumMappings class, so concurrent first calls build each table once. The
     * returned array is the shared one, so writing into it changes what every later caller and
     * Values method sees. Here the codes run 1 to 4.
     */
    public static synchronized int[] getDimensionBehaviourOrdinals() {
        if (dimensionBehaviourOrdinals == null) dimensionBehaviourOrdinals = newIdentityArray(4);
        return dimensionBehaviourOrdinals;
    }

    public static synchronized int[] getRunTypeOrdinals() {
        if (runTypeOrdinals == null) runTypeOrdinals = newIdentityArray(4);
        return runTypeOrdinals;
    }

    /**
     * Seven codes, 1 to 7.
     */
    public static synchronized int[] getAttributeTypeOrdinals() {
        if (attributeTypeOrdinals == null) attributeTypeOrdinals = newIdentityArray(7);
        return attributeTypeOrdinals;
    }

    public static synchronized int[] getJustificationOrdinals() {
        if (justificationOrdinals == null) justificationOrdinals = newIdentityArray(3);
        return justificationOrdinals;
    }

    public static synchronized int[] getMaskModeOrdinals() {
        if (maskModeOrdinals == null) maskModeOrdinals = newIdentityArray(4);
        return maskModeOrdinals;
    }

    public static synchronized int[] getMatteTypeOrdinals() {
        if (matteTypeOrdinals == null) matteTypeOrdinals = newIdentityArray(6);
        return matteTypeOrdinals;
    }

    public static synchronized int[] getPropertyAccessorOrdinals() {
        if (propertyAccessorOrdinals == null) propertyAccessorOrdinals = newIdentityArray(7);
        return propertyAccessorOrdinals;
    }

    public static synchronized int[] getNumberTypeOrdinals() {
        if (numberTypeOrdinals == null) numberTypeOrdinals = newIdentityArray(6);
        return numberTypeOrdinals;
    }

    public static synchronized int[] getBaseStateOrdinals() {
        if (baseStateOrdinals == null) baseStateOrdinals = newIdentityArray(4);
        return baseStateOrdinals;
    }

    public static synchronized int[] getCollectStateOrdinals() {
        if (collectStateOrdinals == null) collectStateOrdinals = newIdentityArray(4);
        return collectStateOrdinals;
    }

    public static synchronized int[] getOutputPrefixTypeOrdinals() {
        if (outputPrefixTypeOrdinals == null) outputPrefixTypeOrdinals = newIdentityArray(4);
        return outputPrefixTypeOrdinals;
    }

    public static synchronized int[] getPointFormatTypeOrdinals() {
        if (pointFormatTypeOrdinals == null) pointFormatTypeOrdinals = newIdentityArray(3);
        return pointFormatTypeOrdinals;
    }

    public static synchronized int[] getPhoneNumberFormatOrdinals() {
        if (phoneNumberFormatOrdinals == null) phoneNumberFormatOrdinals = newIdentityArray(4);
        return phoneNumberFormatOrdinals;
    }

    /**
     * Twelve codes, 1 to 12.
     */
    public static synchronized int[] getPhoneNumberTypeOrdinals() {
        if (phoneNumberTypeOrdinals == null) phoneNumberTypeOrdinals = newIdentityArray(12);
        return phoneNumberTypeOrdinals;
    }

    public static synchronized int[] getDropAnimationTypeOrdinals() {
        if (dropAnimationTypeOrdinals == null) dropAnimationTypeOrdinals = newIdentityArray(3);
        return dropAnimationTypeOrdinals;
    }

    /**
     * Fourteen codes, the same range that parseContentDeepLink returns and deepLinkContentTypeName
     * accepts.
     */
    public static synchronized int[] getContentDeepLinkOrdinals() {
        if (contentDeepLinkOrdinals == null) contentDeepLinkOrdinals = newIdentityArray(14);
        return contentDeepLinkOrdinals;
    }

    /**
     * Two codes, matching parseSystemDeepLink and systemDeepLinkName.
     */
    public static synchronized int[] getSystemDeepLinkOrdinals() {
        if (systemDeepLinkOrdinals == null) systemDeepLinkOrdinals = newIdentityArray(2);
        return systemDeepLinkOrdinals;
    }

    /**
     * Twenty-four codes; parseBranchContentSchema scans them in order and branchContentSchemaName
     * names each one.
     */
    public static synchronized int[] getBranchContentSchemaOrdinals() {
        if (branchContentSchemaOrdinals == null) branchContentSchemaOrdinals = newIdentityArray(24);
        return branchContentSchemaOrdinals;
    }

    /**
     * Eight codes, one for each name in contentMetadataConditionName.
     */
    public static synchronized int[] getContentMetadataConditionOrdinals() {
        if (contentMetadataConditionOrdinals == null) contentMetadataConditionOrdinals = newIdentityArray(8);
        return contentMetadataConditionOrdinals;
    }

    public static synchronized int[] getBackpressureStrategyOrdinals() {
        if (backpressureStrategyOrdinals == null) backpressureStrategyOrdinals = newIdentityArray(5);
        return backpressureStrategyOrdinals;
    }

    public static synchronized int[] getNameStateOrdinals() {
        if (nameStateOrdinals == null) nameStateOrdinals = newIdentityArray(3);
        return nameStateOrdinals;
    }

    public static synchronized int[] getExternalOverridabilityResultOrdinals() {
        if (externalOverridabilityResultOrdinals == null) externalOverridabilityResultOrdinals = newIdentityArray(4);
        return externalOverridabilityResultOrdinals;
    }

    public static synchronized int[] getIntegerLiteralModeOrdinals() {
        if (integerLiteralModeOrdinals == null) integerLiteralModeOrdinals = newIdentityArray(2);
        return integerLiteralModeOrdinals;
    }

    public static synchronized int[] getLowerCapturedTypePolicyOrdinals() {
        if (lowerCapturedTypePolicyOrdinals == null) lowerCapturedTypePolicyOrdinals = newIdentityArray(3);
        return lowerCapturedTypePolicyOrdinals;
    }

    public static synchronized int[] getVarianceConflictTypeOrdinals() {
        if (varianceConflictTypeOrdinals == null) varianceConflictTypeOrdinals = newIdentityArray(3);
        return varianceConflictTypeOrdinals;
    }

    /**
     * Five codes, 1 to 5.
     */
    public static synchronized int[] getWorkerStateOrdinals() {
        if (workerStateOrdinals == null) workerStateOrdinals = newIdentityArray(5);
        return workerStateOrdinals;
    }

    public static synchronized int[] getLinkReferenceStateOrdinals() {
        if (linkReferenceStateOrdinals == null) linkReferenceStateOrdinals = newIdentityArray(6);
        return linkReferenceStateOrdinals;
    }

    public static synchronized int[] getParamTypeOrdinals() {
        if (paramTypeOrdinals == null) paramTypeOrdinals = newIdentityArray(4);
        return paramTypeOrdinals;
    }

    /**
     * Returns a fresh copy of the shared table, so changes to the result leave the table
     * untouched.
     */
    public static int[] dimensionBehaviourValues() {
        return getDimensionBehaviourOrdinals().clone();
    }

    public static int[] runTypeValues() {
        return getRunTypeOrdinals().clone();
    }

    public static int[] attributeTypeValues() {
        return getAttributeTypeOrdinals().clone();
    }

    public static int[] justificationValues() {
        return getJustificationOrdinals().clone();
    }

    public static int[] maskModeValues() {
        return getMaskModeOrdinals().clone();
    }

    public static int[] matteTypeValues() {
        return getMatteTypeOrdinals().clone();
    }

    public static int[] propertyAccessorValues() {
        return getPropertyAccessorOrdinals().clone();
    }

    public static int[] numberTypeValues() {
        return getNumberTypeOrdinals().clone();
    }

    public static int[] baseStateValues() {
        return getBaseStateOrdinals().clone();
    }

    public static int[] collectStateValues() {
        return getCollectStateOrdinals().clone();
    }

    public static int[] outputPrefixTypeValues() {
        return getOutputPrefixTypeOrdinals().clone();
    }

    public static int[] pointFormatTypeValues() {
        return getPointFormatTypeOrdinals().clone();
    }

    public static int[] phoneNumberFormatValues() {
        return getPhoneNumberFormatOrdinals().clone();
    }

    public static int[] phoneNumberTypeValues() {
        return getPhoneNumberTypeOrdinals().clone();
    }

    public static int[] dropAnimationTypeValues() {
        return getDropAnimationTypeOrdinals().clone();
    }

    public static int[] branchContentSchemaValues() {
        return getBranchContentSchemaOrdinals().clone();
    }

    public static int[] contentMetadataConditionValues() {
        return getContentMetadataConditionOrdinals().clone();
    }

    public static int[] backpressureStrategyValues() {
        return getBackpressureStrategyOrdinals().clone();
    }

    public static int[] externalOverridabilityResultValues() {
        return getExternalOverridabilityResultOrdinals().clone();
    }

    public static int[] varianceConflictTypeValues() {
        return getVarianceConflictTypeOrdinals().clone();
    }

    public static int[] linkReferenceStateValues() {
        return getLinkReferenceStateOrdinals().clone();
    }

    public static int[] nameStateValues() {
        return getNameStateOrdinals().clone();
    }

    public static int[] integerLiteralModeValues() {
        return getIntegerLiteralModeOrdinals().clone();
    }

    public static int[] lowerCapturedTypePolicyValues() {
        return getLowerCapturedTypePolicyOrdinals().clone();
    }

    public static int[] workerStateValues() {
        return getWorkerStateOrdinals().clone();
    }

    public static int[] paramTypeValues() {
        return getParamTypeOrdinals().clone();
    }

    public static int[] contentDeepLinkValues() {
        return getContentDeepLinkOrdinals().clone();
    }

    public static int[] systemDeepLinkValues() {
        return getSystemDeepLinkOrdinals().clone();
    }

    /**
     * Plain alias for parseContentDeepLink, with the same exceptions.
     */
    public static int contentDeepLinkValueOf(String name) {
        return parseContentDeepLink(name);
    }

    public static int systemDeepLinkValueOf(String name) {
        return parseSystemDeepLink(name);
    }

    /**
     * Uses a case-sensitive exact match: "VIDEO" gives 1 and "LIVE_QUIZ" gives 14, while "video"
     * throws. A null name throws NullPointerException with the message "Name is null".
     */
    public static int parseContentDeepLink(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("VIDEO")) return 1;
        if (name.equals("ARTICLE")) return 2;
        if (name.equals("STORY")) return 3;
        if (name.equals("LIVESTREAM")) return 4;
        if (name.equals("HORIZONTAL_LIVE")) return 5;
        if (name.equals("TOPIC")) return 6;
        if (name.equals("POLL")) return 7;
        if (name.equals("QUIZ")) return 8;
        if (name.equals("SHOP_PRODUCT")) return 9;
        if (name.equals("INVITE")) return 10;
        if (name.equals("EVENTS")) return 11;
        if (name.equals("MATCH")) return 12;
        if (name.equals("CHAT")) return 13;
        if (name.equals("LIVE_QUIZ")) return 14;
        // Any other name throws IllegalArgumentException whose message ends with that name.
        throw new IllegalArgumentException("No enum constant se.velrivik.pitch.utils.branch.ContentDeepLinks." + name);
    }

    /**
     * Accepts only two names, returning 1 and 2, with the same null and unknown-name exceptions as
     * parseContentDeepLink.
     */
    public static int parseSystemDeepLink(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("ONBOARDING")) return 1;
        if (name.equals("ESPRESSO")) return 2;
        throw new IllegalArgumentException("No enum constant se.velrivik.pitch.utils.branch.SystemDeepLinks." + name);
    }

    public static int parseBranchContentSchema(String name) {
        // A null or empty name returns 0 at once. Otherwise each code from 1 to 24 is turned into
        // its name and compared ignoring case, so "media_video" returns 15. No match also returns
        // 0, the null code, rather than throwing.
        if (!TextUtils.isEmpty(name)) {
            int[] ordinals = getBranchContentSchemaOrdinals().clone();
            for (int i = 0; i < ordinals.length; i++) {
                if (branchContentSchemaName(ordinals[i]).equalsIgnoreCase(name)) {
                    return ordinals[i];
                }
            }
            return 0;
        }
        return 0;
    }

    public static int parseContentMetadataCondition(String name) {
        if (!TextUtils.isEmpty(name)) {
            // Same lenient lookup over codes 1 to 8: "Used" returns 6, and an unknown or empty
            // name returns 0.
            int[] ordinals = getContentMetadataConditionOrdinals().clone();
            for (int i = 0; i < ordinals.length; i++) {
                if (contentMetadataConditionName(ordinals[i]).equalsIgnoreCase(name)) {
                    return ordinals[i];
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Inverse of parseContentDeepLink, so code 5 gives "HORIZONTAL_LIVE".
     */
    public static String deepLinkContentTypeName(int value) {
        if (value == 1) return "VIDEO";
        if (value == 2) return "ARTICLE";
        if (value == 3) return "STORY";
        if (value == 4) return "LIVESTREAM";
        if (value == 5) return "HORIZONTAL_LIVE";
        if (value == 6) return "TOPIC";
        if (value == 7) return "POLL";
        if (value == 8) return "QUIZ";
        if (value == 9) return "SHOP_PRODUCT";
        if (value == 10) return "INVITE";
        if (value == 11) return "EVENTS";
        if (value == 12) return "MATCH";
        if (value == 13) return "CHAT";
        if (value == 14) return "LIVE_QUIZ";
        // Codes outside 1 to 14, 0 included, reach throw null, which raises a
        // NullPointerException.
        throw null;
    }

    public static String systemDeepLinkName(int value) {
        if (value == 1) return "ONBOARDING";
        if (value == 2) return "ESPRESSO";
        // Code 0, or any code other than 1 and 2, throws NullPointerException the same way.
        throw null;
    }

    /**
     * The names run in alphabetical order of their codes; code 10 is "GAME_STATE".
     */
    public static String branchContentSchemaName(int value) {
        if (value == 1) return "COMMERCE_AUCTION";
        if (value == 2) return "COMMERCE_BUSINESS";
        if (value == 3) return "COMMERCE_OTHER";
        if (value == 4) return "COMMERCE_PRODUCT";
        if (value == 5) return "COMMERCE_RESTAURANT";
        if (value == 6) return "COMMERCE_SERVICE";
        if (value == 7) return "COMMERCE_TRAVEL_FLIGHT";
        if (value == 8) return "COMMERCE_TRAVEL_HOTEL";
        if (value == 9) return "COMMERCE_TRAVEL_OTHER";
        if (value == 10) return "GAME_STATE";
        if (value == 11) return "MEDIA_IMAGE";
        if (value == 12) return "MEDIA_MIXED";
        if (value == 13) return "MEDIA_MUSIC";
        if (value == 14) return "MEDIA_OTHER";
        if (value == 15) return "MEDIA_VIDEO";
        if (value == 16) return "OTHER";
        if (value == 17) return "TEXT_ARTICLE";
        if (value == 18) return "TEXT_BLOG";
        if (value == 19) return "TEXT_OTHER";
        if (value == 20) return "TEXT_RECIPE";
        if (value == 21) return "TEXT_REVIEW";
        if (value == 22) return "TEXT_SEARCH_RESULTS";
        if (value == 23) return "TEXT_STORY";
        if (value == 24) return "TEXT_TECHNICAL_DOC";
        // Codes outside 1 to 24 throw NullPointerException; parseBranchContentSchema only passes
        // codes taken from its table.
        throw null;
    }

    /**
     * This order is not alphabetical: code 1 is "OTHER" and code 8 is "EXCELLENT", and
     * parseContentMetadataCondition depends only on this pairing.
     */
    public static String contentMetadataConditionName(int value) {
        if (value == 1) return "OTHER";
        if (value == 2) return "NEW";
        if (value == 3) return "GOOD";
        if (value == 4) return "FAIR";
        if (value == 5) return "POOR";
        if (value == 6) return "USED";
        if (value == 7) return "REFURBISHED";
        if (value == 8) return "EXCELLENT";
        // Codes outside 1 to 8 throw NullPointerException.
        throw null;
    }

    /**
     * Five codes, with no cached table in this class.
     */
    public static String phoneNumberValidationErrorName(int value) {
        if (value == 1) return "INVALID_COUNTRY_CODE";
        if (value == 2) return "NOT_A_NUMBER";
        if (value == 3) return "TOO_SHORT_AFTER_IDD";
        if (value == 4) return "TOO_SHORT_NSN";
        if (value == 5) return "TOO_LONG";
        // Unknown codes, 0 included, return the four-letter string "null" rather than throwing or
        // returning a null reference.
        return "null";
    }

    /**
     * Accepts only codes 1 and 2 and returns them unchanged, so it acts as a range check.
     */
    public static int trimPathTypeForId(int value) {
        if (value == 1) return 1;
        if (value == 2) return 2;
        // Any other value throws IllegalArgumentException with a message built by
        // StringFormat.format from the prefix and the value.
        throw new IllegalArgumentException(StringFormat.format("Unknown trim path type ", value));
    }
}
