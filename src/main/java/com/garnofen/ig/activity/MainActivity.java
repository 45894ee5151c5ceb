/*
 * Sets up the main screen and shows one list fragment at a time in the R.id.drawer container. Each
 * drawer entry builds a fresh fragment, and openFragment also closes the drawer.
 */
package com.garnofen.ig.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garnofen.ig.R;
import com.garnofen.ig.databinding.ActivityMainBinding;
import com.garnofen.ig.fragment.AttitudeFragment;
import com.garnofen.ig.fragment.PopularFragment;
import com.garnofen.ig.fragment.ShayariFragment;

/**
 * Hosts the lists in R.id.drawer; the left drawer switches between Attitude, Shayari and Popular.
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the listeners and openFragment, which reach their views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.leftDrawer.tvAttitude.setOnClickListener(v -> openFragment(new AttitudeFragment()));
        binding.leftDrawer.tvShayari.setOnClickListener(v -> openFragment(new ShayariFragment()));
        binding.leftDrawer.tvPopular.setOnClickListener(v -> openFragment(new PopularFragment()));
        // On recreation the fragment manager brings back the fragment that was showing, so the
        // default Attitude list is added only on a first start.
        if (savedInstanceState == null) {
            openFragment(new AttitudeFragment());
        }
    }

    private void openFragment(Fragment fragment) {
        // Replace removes whatever fragment was in the container, and the transaction is not added
        // to the back stack, so Back does not return to the previous list.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer, fragment).commit();
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
