/*
 * True for club comments, or for any comment while the default flavor is the listed ClubCatalog
 * entry or has features disabled.
 */
package se.velrivik.pitch.ui.fragment

import app.config.ClubCatalog
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.KbfcFlavorConfig

internal object CommentVisibilityFilter2 : (Comment) -> Boolean {

    /**
     * A null isClubComment is treated as not a club comment.
     */
    override fun invoke(comment: Comment) = comment.isClubComment == true
            || KbfcFlavorConfig.defaultFlavor == ClubCatalog.GalatasarayClub
            || !(KbfcFlavorConfig.defaultFlavor as KbfcFlavorConfig).features.enabled
}
