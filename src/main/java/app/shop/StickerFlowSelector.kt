package app.shop

import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.shop.InscriptionOption

/**
 * The inscription text the product screen follows for the chosen option, as [InscriptionOptionMapper]
 * picks it: the typed name (free input, or no option yet) or the picked player's name. Both sources
 * hold text.
 */
internal class StickerFlowSelector(private val owner: ProductViewModel2) : (InscriptionOption?) -> LiveData<String?> {
    private val mapper = InscriptionOptionMapper(owner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(option: InscriptionOption?): LiveData<String?> = mapper(option) as LiveData<String?>
}
