/*
 * Hosts the recommended setup screens and shows RecommendedListFragment in fragment_container when
 * the activity is first created.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.recommendedSetUp.fragment.RecommendedListFragment

class RecommendedSetUpActivity : AppCompatActivity() {
    private val viewModel : RecommendViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommended_set_up)
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // itself, and replacing it again would discard that state. commitNow applies the change at
        // once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RecommendedListFragment())
                .commitNow()
        }
    }
}
