package app.data

/**
 * A named subclass keeps List<String> in its superclass signature, so the type argument survives
 * erasure.
 */
class StringListType : tc.a_2<List<String>>()
