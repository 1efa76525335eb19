package app.playback

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/** Hands the Branch session's referring parameters (or its error) to MainActivity's callback. */
class BranchInitListener(private val callback: (JSONObject?, BranchError?) -> Unit) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        callback(referringParams, error)
    }
}
