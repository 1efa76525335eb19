/*
 * Models the cards shown on a profile: a plain membership card or a loyalty card. The loyalty card
 * masks its number and CVC until revealSecrets sets secretsRevealed, and the display LiveData
 * values are mapped from that flag.
 */
package se.velrivik.pitch.model.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction

sealed class ProfileCard {
  object Membership : ProfileCard()
  data class Loyalty(
    val id: String? = null,
    val cardNumber: String? = null,
    val cardName: String? = null,
    val expiryDate: String? = null,
    val cardType:String? = null,
    val cvc2:String? = null,
    val transactions:List<LoyaltyCardTransaction>? = null,
    val availableLimit: String? = null
  ) : ProfileCard() {
    val secretsRevealed:MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Each read of this getter maps a fresh LiveData. Revealed, "1234567812345678" becomes "1234
     * 5678 1234 5678"; hidden, it becomes "**** **** **** 5678".
     */
    val displayCardNumber: LiveData<String>
      get() = secretsRevealed.mapLiveData { revealed ->
        if(revealed){
          "${cardNumber?.substring(0,4)} ${cardNumber?.substring(4,8)} " +
              "${cardNumber?.substring(8,12)} ${cardNumber?.substring(12,16)}"
        }else{
          "**** **** **** ${cardNumber?.takeLast(4)}"
        }
      }
    val displayCvc2: LiveData<String?>
      get() = secretsRevealed.mapLiveData { revealed ->
        if(revealed){ cvc2 } else "***"
      }
    fun revealSecrets(){
      // postValue hands the change to the main thread, so observers see true later rather than
      // during this call.
      secretsRevealed.postValue(true)
    }
    companion object {
       fun fromLoyaltyCard(
         card: LoyaltyCard,
         transactions:List<LoyaltyCardTransaction>? = null
       ): Loyalty {
          return Loyalty(
            id = card.id,
            cardNumber = card.cardNumber,
            cardName = card.cardName,
            expiryDate = card.expiryDate,
            cardType = card.cardType,
            cvc2 = card.cvc2,
            transactions = transactions,
            availableLimit = card.availableLimit
          )
        }
    }
  }
}
