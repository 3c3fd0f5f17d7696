/*
 * Hosts the member area: it inflates the view binding, makes the back icon finish the activity,
 * and links a toggle group to a navigation host. The member graph is inflated once and that one
 * object is reused, so each checked button only changes its start destination before the graph is
 * set on the controller again.
 */
package com.jalroza.shopdoora.ui.member

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityMemberHomeBinding

class MemberHomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMemberHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpNavHost()
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun setUpNavHost() {
        val host: NavHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navInflater = host.navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_member)
        val navController = host.navController
        // Member points is checked before the listener is attached, so this first selection does
        // not replace the graph.
        binding.toggleButtonMP.check(binding.mbMemberPoints.id)
        // Switching tabs re-roots the nav graph at the selected screen
        binding.toggleButtonMP.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Any checked button other than the history one falls back to the member home
                // screen.
                var destId = R.id.memberHomeFragment
                when (checkedId) {
                    R.id.mbMPHistory -> {
                        destId = R.id.memberPointHistoryFragment
                    }
                }
                graph.setStartDestination(destId)
                navController.graph = graph
            }
        }
    }
}
