/*
 * Defines string remote flags for fan-service entries, each identified by its own key. A true
 * status becomes the default value "default" and false becomes "hidden". All seven objects below
 * pass true, so each starts with "default". RemoteFlag.ALL lists them only when the flavor enables
 * fan services.
 */
package app.config.flags

sealed class FanServiceFlag(key: String, status: Boolean) :
    RemoteFlag(key, if (status) "default" else "hidden", VALUE_TYPE_STRING) {

    object MyTicketsFlag : FanServiceFlag("mis_boletos", true)

    object ActivateSeasonPassFlag : FanServiceFlag("activar_abono", true)

    object ReturnGuideFlag : FanServiceFlag("guia_de_regreso_al_estadio", true)

    object UseBalanceFlag : FanServiceFlag("quiero_utilizar_mi_saldo", true)

    object FutureSubscribersFlag : FanServiceFlag("futuros_abonados", true)

    object BuyTicketsFlag : FanServiceFlag("compra_de_boletos", true)

    object RenewSeasonPassFlag : FanServiceFlag("renovar_abono", true)
}
