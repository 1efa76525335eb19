/*
 * Receives the outcome of a Retrofit call: a response, or the error that ended it.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Response;

public interface Callback2<T> {
    void onResponse(Call<T> call, Response<T> response);
    void onFailure(Call<T> call, Throwable throwable);
}
