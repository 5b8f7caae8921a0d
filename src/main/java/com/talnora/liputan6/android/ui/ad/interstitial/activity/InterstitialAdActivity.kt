/*
 * Shows an interstitial ad full screen using the splash screen layout, driven by a view model. The
 * activity binds the view model and then wires its link-opening and closing callbacks. Only after
 * that does it tell the view model to load the ad and start auto-closing.
 */
package com.talnora.liputan6.android.ui.ad.interstitial.activity

import androidx.databinding.DataBindingUtil
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.facebook.drawee.view.SimpleDraweeView
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.databinding.ActivitySplashScreenBinding
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.extension.openLink
import com.talnora.liputan6.android.viewmodel.InterstitialAdViewModel
import androidx.core.content.ContextCompat

class InterstitialAdActivity : RxAppCompatActivity() {
  /**
   * Built when the activity object is constructed, before onCreate, from four interactors taken
   * from the interactor component.
   */
  private val viewModel: InterstitialAdViewModel =
      InterstitialAdViewModel(getInteractorComponent().getInterstitialAdInteractor(),
          getInteractorComponent().getSetLastOpenInterstitialAd(),
          getInteractorComponent().getDelayedAction(),
          getInteractorComponent().getInterstitialAdTracker())
  private val delay = 5L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: ActivitySplashScreenBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
    binding.setViewModel(viewModel)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // The callbacks must be set before load and startAutoClose, so a link tap or timed close
    // triggered by them reaches the activity. A close finishes the activity.
    viewModel.urlCallback = { url -> openLink(url) }
    viewModel.closeCallback = { this.finish() }
    viewModel.load()
    viewModel.startAutoClose()
  }

  override fun onResume() {
    super.onResume()
  }

  object Binding {
    @JvmStatic
    fun loadAnimatedSource(view: SimpleDraweeView, source: String): Unit {
      // The splash_loading drawable must be an AnimationDrawable or this cast throws. It is shown
      // as the placeholder until the image at source has loaded.
      val animationDrawable =
          ContextCompat.getDrawable(view.getContext(), R.drawable.splash_loading) as AnimationDrawable
      view.hierarchy.setPlaceholderImage(animationDrawable)
      view.setImageURI(source)
    }
  }
}
