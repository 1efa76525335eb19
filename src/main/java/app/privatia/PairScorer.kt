/*
 * Single-method contract that maps two integer scores to one float score.
 */
package app.privatia

interface PairScorer {
    fun computeScore(score1: Int, score2: Int): Float
}
