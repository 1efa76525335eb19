/*
 * Lost-network event that carries a retry callback. Data-class equality compares that lambda.
 */
package app.network2

data class NetworkLostEvent(val onRetryAction: () -> Unit) : NetworkEvent()
