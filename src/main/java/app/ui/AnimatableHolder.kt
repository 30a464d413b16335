package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Holds the float Animatable that SpringResetStart and SpringResetRestart spring back to zero.
 */
class AnimatableHolder(val animatable: Animatable<Float, AnimationVector1D>)
