package app.profile.bindings

import kotlin.jvm.internal.PropertyReference1Impl

// Reference to the stdlib's javaClass extension property, declared in the JvmClassMappingKt file facade
object JavaClassProperty : PropertyReference1Impl(Class.forName("kotlin.jvm.JvmClassMappingKt"), "javaClass", "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;", 1) {
    /**
     * Returns the receiver's runtime class. It is never null, because receiver is non-null.
     */
    override fun get(receiver: Any?): Any? {
        return receiver!!.javaClass
    }
}
