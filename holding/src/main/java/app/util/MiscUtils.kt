/*
 * Stateless helpers: byte-range comparison and bounds checks, closing a resource without hiding an
 * earlier failure, ItemLayout offsets along and across its orientation, JVM erasure of reflected
 * types, copying type parameter descriptors through a substitution, range-checked system
 * properties, byte-to-hex formatting, and class loading that returns null when the class is not
 * found.
 */
package app.util

import com.google.android.gms.measurement.internal.zzz
import hex.HexTable
import layout.ItemLayout
import layout.Orientation
import overflow.OverflowMode
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import java.io.Closeable

object MiscUtils {

    var analyticsLogger: zzz? = null

    /**
     * A byteCount of 0 returns true; ranges past either array's end throw rather than returning
     * false.
     */
    fun regionMatches(a: ByteArray, offsetA: Int, b: ByteArray, offsetB: Int, byteCount: Int): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + offsetA] != b[i + offsetB]) return false
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The or is negative when either value is, so one test rejects both; size 10, offset 4,
        // byteCount 7 fails because only 6 bytes are left.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Without a primary failure, an error from close propagates; otherwise it is added to primary
     * as suppressed, so the first error stays the one reported.
     */
    fun Closeable?.closeQuietly(primary: Throwable?) {
        if (this != null) {
            when (primary) {
                null -> close()
                else -> try {
                    close()
                } catch (t: Throwable) {
                    primary.addSuppressed(t)
                }
            }
        }
    }

    fun ItemLayout?.getItemOffset(index: Int) = when {
        this == null -> 0
        orientation == Orientation.HORIZONTAL -> getHorizontalOffset(index)
        else -> getVerticalOffset(index)
    }

    // Offset of the item at [index]; when no item has that index, the offset past the last one.
    fun ItemLayout.computeOffset(index: Int): Int {
        // With padding 4 and spacing 10, item 0's middle is 0 + 4 + 5 = 9; nextOffset then derives
        // the next item's start from that middle.
        val count = count
        val padding = padding
        val spacing = spacing
        val trailing = trailing
        var offset = 0
        for (position in 0 until count) {
            val middle = offset + padding + spacing / 2
            if (position == index) return middle
            offset = OffsetMath.nextOffset(padding, trailing, spacing / 2, middle)
        }
        // Reached only when no position equals index, including every call when count is 0, so an
        // empty DROP layout yields 2 * padding.
        if (overflowMode == OverflowMode.DROP) offset += 2 * padding
        return offset
    }

    fun ItemLayout?.getHorizontalOffset(index: Int): Int {
        if (this == null) return 0
        // Across the orientation the offset ignores index: padding 4 gives 12 under DROP and 4
        // otherwise, before the margin is added.
        val offset = if (orientation == Orientation.HORIZONTAL) computeOffset(index)
                     else if (overflowMode == OverflowMode.DROP) padding * 3 else padding
        return offset + horizontalMargin
    }

    fun ItemLayout?.getVerticalOffset(index: Int): Int {
        if (this == null) return 0
        val offset = if (orientation == Orientation.HORIZONTAL) {
            if (overflowMode == OverflowMode.DROP) padding * 3 else padding
        } else computeOffset(index)
        return offset + verticalMargin
    }

    /**
     * A type parameter erases to its first bound that is a class other than an interface or
     * annotation, else to its first bound, else to Any; bounds Runnable and Thread pick Thread.
     */
    fun KClassifier.classOfType(): KClass<*> = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> (upperBounds.firstOrNull {
            val declarationDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor
            declarationDescriptor is ClassDescriptor &&
                    declarationDescriptor.kind != ClassKind.INTERFACE &&
                    declarationDescriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: upperBounds.firstOrNull())?.jvmErasure ?: Any::class
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

    val KType.jvmErasure: KClass<*> get() =
        classifier?.classOfType() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

    /**
     * Delegates without change tracking; a null result, from a bound that could not be
     * substituted, becomes an AssertionError.
     */
    fun substitute(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: TypeSubstitution,
            newContainingDeclaration: DeclarationDescriptor,
            result: MutableList<TypeParameterDescriptor>): TypeSubstitutor =
            substitute(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                    ?: throw AssertionError("Substitution failed")

    fun substitute(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: TypeSubstitution,
            newContainingDeclaration: DeclarationDescriptor,
            result: MutableList<TypeParameterDescriptor>,
            changed: BooleanArray?): TypeSubstitutor? {
        // Maps each old parameter's type constructor to its copy's type, so the chained
        // substitutor rewrites references to old parameters into the copies.
        val substitutedSupertypes = HashMap<TypeConstructor, TypeProjection>()
        val newTypeParameters = HashMap<TypeParameterDescriptor, TypeParameterDescriptorImpl>()
        var index = 0
        for (oldTypeParameter in typeParameters) {
            val newTypeParameter = TypeParameterDescriptorImpl.createForFurtherModification(
                    newContainingDeclaration,
                    oldTypeParameter.annotations,
                    oldTypeParameter.isReified,
                    oldTypeParameter.variance,
                    oldTypeParameter.name,
                    index,
                    SourceElement.NO_SOURCE,
                    oldTypeParameter.storageManager)
            substitutedSupertypes[oldTypeParameter.typeConstructor] = TypeProjectionImpl(newTypeParameter.defaultType)
            newTypeParameters[oldTypeParameter] = newTypeParameter
            result.add(newTypeParameter)
            index++
        }
        val substitutor = TypeSubstitutor.createChainedSubstitutor(
                originalSubstitution,
                TypeConstructorSubstitution.createByConstructorsMap(substitutedSupertypes))
        // Bounds need a second pass because a bound may name any parameter in the list, so every
        // copy must be mapped before the first bound is substituted.
        for (oldParameter in typeParameters) {
            val newParameter = newTypeParameters[oldParameter] as TypeParameterDescriptorImpl
            for (oldUpperBound in oldParameter.upperBounds) {
                val newUpperBound = substitutor.substitute(oldUpperBound, Variance.IN_VARIANCE)

                if (newUpperBound == null) {
                    return null
                }
                if (newUpperBound !== oldUpperBound) {
                    // Compared by identity; changed[0] is only ever set to true here, never reset.
                    changed?.set(0, true)
                }
                newParameter.addUpperBound(newUpperBound)
            }
            newParameter.setInitialized()
        }
        return substitutor
    }

    /**
     * An unset property returns defaultValue unchecked; a non-number or a value outside
     * minValue..maxValue throws IllegalStateException, e.g. "0" against the default minimum of 1.
     */
    fun getLongProperty(name: String, defaultValue: Long, minValue: Long = 1, maxValue: Long = Long.MAX_VALUE): Long {
        val value = getSystemProperty(name)?.let { raw ->
            raw.toLongOrNull().also { it ?: error("System property '$name' has unrecognized value '$raw'") }}
                ?: return defaultValue

        return value.also { check(minValue <= value && value <= maxValue) { "System property '$name' should be in range $minValue..$maxValue, but is '$value'" }}
    }

    /**
     * Checks run on the Long against Int limits, so toInt cannot wrap; "3000000000" fails the
     * check instead.
     */
    fun getIntProperty(name: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE) =
            getLongProperty(name, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

    /**
     * A SecurityException reads as unset, so callers fall back to their default.
     */
    fun getSystemProperty(name: String): String? = try {
        System.getProperty(name)
    } catch (_: SecurityException) {
        null // Not allowed to read.
    }

    /**
     * Sign extension of negative bytes is cleared by the 0xf masks, so both indexes stay in 0..15.
     */
    fun byteToHex(value: Byte) = charArrayOf(
            HexTable.digits[(value.toInt() shr 4) and 0xf],
            HexTable.digits[value.toInt() and 0xf]).let(::String)

    /**
     * Static initializers are not run; only ClassNotFoundException becomes null.
     */
    fun loadClassOrNull(loader: ClassLoader, fqName: String) =
            try {
                Class.forName(fqName, false, loader)
            } catch (exception: ClassNotFoundException) {
                null
            }
}
