package se.velrivik.pitch.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Scheduled by UserRepository.saveAuthToken as unique work "RefreshTokenWorker" ahead of the
 * refresh token's expiry: refreshes the session with the stored refresh token and stores the new
 * pair (which schedules the next run). Without a stored refresh token there is nothing to do.
 */
class RefreshTokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val userRepository = ForzaApplication.from(applicationContext).component.userRepository
        val refreshToken = userRepository.authenticator.getStoredPassword() ?: return Result.success()
        return runCatching {
            val token = userRepository.refreshToken(refreshToken).blockingGet()
            if (token.authToken.isNotBlank()) userRepository.saveAuthToken(token)
            Result.success()
        }.getOrElse { Result.retry() }
    }
}
