package se.velrivik.pitch.ui.fragment.shop

class WardrobeBiometricAction(private val fragment: MyWardrobeFragment) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        androidx.biometric.p_2.f(fragment).l()
    }
}
