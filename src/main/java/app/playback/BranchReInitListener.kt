package app.playback

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/** Like BranchInitListener, for the session re-initialised by a new intent. */
class BranchReInitListener(private val callback: (JSONObject?, BranchError?) -> Unit) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        callback(referringParams, error)
    }
}
