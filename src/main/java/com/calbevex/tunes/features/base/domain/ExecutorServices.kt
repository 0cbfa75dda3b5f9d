package com.calbevex.tunes.features.base.domain

import android.os.Build
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Shuts the executor down and blocks until it has terminated. An interruption while waiting
 * forces [ExecutorService.shutdownNow] and the interrupt flag is restored afterwards.
 * Above API 23 the common pool is left untouched.
 */
object ExecutorServices {
  @JvmStatic
  fun shutdownAndAwait(executor: ExecutorService) {
    // The common pool never terminates, so waiting on it would loop forever.
    if (Build.VERSION.SDK_INT > 23 && executor === ForkJoinPool.commonPool()) {
      return
    }
    executor.apply {
      var terminated = isTerminated
      if (terminated) return
      shutdown()
      var interrupted = false
      while (!terminated) {
        try {
          // Waits repeat in one-day slices until termination is reported.
          terminated = awaitTermination(1L, TimeUnit.DAYS)
        } catch (e: InterruptedException) {
          // Only the first interrupt escalates to shutdownNow; later ones keep waiting.
          if (!interrupted) {
            shutdownNow()
            interrupted = true
          }
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt()
      }
    }
  }
}
