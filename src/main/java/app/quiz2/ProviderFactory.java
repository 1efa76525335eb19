/*
 * Builds one of four repository or manager objects on demand from three injected providers, with
 * kind choosing both the class and how each provider's value is cast. Each get pulls fresh values
 * from all three providers in order and constructs a new instance, so nothing is cached here. The
 * providers must be passed in the positions the chosen kind expects, or get fails with
 * ClassCastException.
 */
package app.quiz2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import api.PitchApi;
import api.GwenApi;

import app.data.LikeRepository;
import app.data.QuizRepository;
import app.data.SocketRepository;
import app.data.UserSessionRepository;
import app.data.paging.LikesPagingSource;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider applicationProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ProviderFactory(Provider applicationProvider, Provider authProvider, Provider seasonApiProvider, int kind) {
        this.kind = kind;
        // Whatever the kind, the three providers land in the same three fields; their roles come
        // from the casts in get, so the parameter names describe kind 0 only.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.applicationProvider = applicationProvider;
                    this.secondProvider = authProvider;
                    this.thirdProvider = seasonApiProvider;
                    return;
                }
                this.applicationProvider = applicationProvider;
                this.secondProvider = authProvider;
                this.thirdProvider = seasonApiProvider;
                return;
            }
            this.applicationProvider = applicationProvider;
            this.secondProvider = authProvider;
            this.thirdProvider = seasonApiProvider;
            return;
        }
        this.applicationProvider = applicationProvider;
        this.secondProvider = authProvider;
        this.thirdProvider = seasonApiProvider;
    }

    @Override
    public Object get() {
        // Kind 1, for example, expects a Context, a PitchApi and a GwenApi, in that order.
        switch (this.kind) {
            case 0:
                return new TheQGameManager((Application) this.applicationProvider.get(), (FirebaseAuthHolder) this.secondProvider.get(), (SeasonApi) this.thirdProvider.get());
            case 1:
                return new UserSessionRepository((Context) this.applicationProvider.get(), (PitchApi) this.secondProvider.get(), (GwenApi) this.thirdProvider.get());
            case 2:
                return new LikeRepository((Context) this.applicationProvider.get(), (LikesPagingSource) this.secondProvider.get(), (SocketRepository) this.thirdProvider.get());
            // Any kind other than 0, 1 or 2 builds a QuizRepository from a PitchApi, a
            // SocketRepository and a Gson, in that order.
            default:
                return new QuizRepository((PitchApi) this.applicationProvider.get(), (SocketRepository) this.secondProvider.get(), (Gson) this.thirdProvider.get());
        }
    }
}
