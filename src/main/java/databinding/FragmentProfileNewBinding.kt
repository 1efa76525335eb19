package databinding

/** The binding of fragment_profile_new (the mapper builds ProfileFragmentBinding5 for it). */
typealias FragmentProfileNewBinding = app.databinding.ProfileBinding5
