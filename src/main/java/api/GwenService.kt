/*
 * Adds no members of its own and only inherits those of PitchApi.
 */
package api

interface GwenService: PitchApi
