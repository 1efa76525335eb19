/*
 * Base activity that inflates its layout through data binding and exposes the binding only between
 * onCreate and onDestroy.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<B : ViewDataBinding>(@LayoutRes val layoutRes : Int) : androidx.appcompat.app.AppCompatActivity() {
    private var _binding : B? = null
    /**
     * Throws, naming the current lifecycle state, if read before onCreate or after onDestroy.
     */
    val binding get() = checkNotNull(_binding) { "Activity $this is ${lifecycle.currentState}" }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        val binding : B? = DataBindingUtil.setContentView(this, layoutRes)
        _binding = binding
        binding?.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
