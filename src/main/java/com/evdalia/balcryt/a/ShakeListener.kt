package com.evdalia.balcryt.a

import com.app.shared.crystal.ShakeDetector

class ShakeListener(private val activity: CrystalActivity) : ShakeDetector.OnShakeListener {
    /**
     * Shakes and touches share CrystalActivity.onShake, so both behave alike.
     */
    override fun onShake() = CrystalActivity.onShake(activity)
}
