/*
 * Single-method callback interface; implementers put their work in doBeforeBackPressProcessing.
 */
package app.binding2

interface BackPressListener {
    fun doBeforeBackPressProcessing()
}
