/*
 * Receives the TheQKit login outcome for TheQGameManager.login: success passes the user's email
 * and phone number to the SDK, marks the manager ready and completes the chain, while failure sets
 * ready by error code, logs the error and fails the chain.
 */
package app.quiz2

import io.reactivex.rxjava3.core.CompletableEmitter
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.listener.LoginResponseListener
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.NavigationUtils

class TheQLoginListener(val manager: TheQGameManager, val callback: CompletableEmitter) : LoginResponseListener {


    /**
     * ログインが成功したら、ユーザーのメールと電話番号をTheQKitに渡して完了を通知する。
     */
    override fun onSuccess() {
        manager.ready = true
        TheQKit.getInstance().updateUser(CurrentUser.getUser()?.email, CurrentUser.getUser()?.phoneNumber)
        callback.onComplete()
    }

    /**
     * VALIDATION_ERRORの場合だけreadyをfalseにする。
     * エラーを記録してから通知する。
     *
     * @param apiError
     */
    override fun onFailure(apiError: ApiError) {
        // Any other error code leaves ready true, so hasGames() still returns true after those
        // failures.
        manager.ready = apiError.errorCode != "VALIDATION_ERROR"
        val exception = apiError.toException()
        NavigationUtils.logger(this).log.error("TheQ login failed. code=${apiError.errorCode}", exception)
        // tryOnError keeps a failure arriving after disposal from reaching RxJava's global error
        // handler.
        callback.tryOnError(exception)
    }
}
