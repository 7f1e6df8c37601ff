/*
 * Hosts the authentication flow: it inflates its layout through view binding and sets it as the
 * content view, adding nothing else to the base activity.
 */
package co.meldalix.android.ui.auth

import android.os.Bundle

import co.meldalix.android.databinding.ActivityAuthBinding
import co.meldalix.android.ui.VlumActivity

class AuthActivity: VlumActivity() {
    companion object {
        private const val TAG = "AuthAct"
    }

    private lateinit var binding: ActivityAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
