/*
 * Dependency-injection provider whose kind picks what it builds: kind 0 creates a FeedRepository,
 * and every other kind creates a StoryRepository, each from the same eight stored providers. Each
 * get call resolves all eight again and returns a new repository. Whether dependencies are shared
 * therefore depends on how those providers are scoped.
 */
package app.data;

import android.content.Context;

import api.GwenService;
import api.PitchApi;
import app.data.paging.FeedPagingSource;
import app.data.paging.TopicPagingSource;
import auth.AccountAuthenticator;
import com.google.gson.Gson;

public final class ServiceFactory implements javax.inject.Provider {
  public final int kind;

  public final javax.inject.Provider<Context> context;

  public final javax.inject.Provider<PitchApi> session;

  public final javax.inject.Provider<GwenService> config;

  /**
   * Declared as a DeviceIdGenerator provider, but the story branch casts its value to Gson.
   */
  public final javax.inject.Provider<DeviceIdGenerator> gson;

  public final javax.inject.Provider<FeedPagingSource> feed;

  public final javax.inject.Provider<TopicPagingSource> socket;

  public final javax.inject.Provider<LikeRepository> step;

  public final javax.inject.Provider<UserRepository> repository;

  public ServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider sessionProvider, javax.inject.Provider configProvider,
      javax.inject.Provider gsonProvider, javax.inject.Provider feedProvider, javax.inject.Provider socketProvider, javax.inject.Provider stepProvider,
      javax.inject.Provider repositoryProvider, int kind) {
    // Both branches store the providers unchanged, so kind only matters in get.
    this.kind = kind;
    if (kind != 1) {
      this.context = contextProvider;
      this.session = sessionProvider;
      this.config = configProvider;
      this.gson = gsonProvider;
      this.feed = feedProvider;
      this.socket = socketProvider;
      this.step = stepProvider;
      this.repository = repositoryProvider;
      return;
    }
    this.context = contextProvider;
    this.session = sessionProvider;
    this.config = configProvider;
    this.gson = gsonProvider;
    this.feed = feedProvider;
    this.socket = socketProvider;
    this.step = stepProvider;
    this.repository = repositoryProvider;
  }

  @Override
  public Object get() {
    // Kind 0 is the only dedicated case; 1 and any other value take the story branch.
    switch (kind) {
      case 0:
        {
          Context appContext = context.get();
          PitchApi api = session.get();
          GwenService gwenService = config.get();
          DeviceIdGenerator configHolder = gson.get();
          FeedPagingSource feedSource = feed.get();
          TopicPagingSource topicSource = socket.get();
          LikeRepository likeRepository = step.get();
          UserRepository userRepository = repository.get();
          return new FeedRepository(appContext, api, gwenService, configHolder, feedSource, topicSource, likeRepository, userRepository);
        }
      default:
        {
          // the same providers carry the story repository's dependencies here
          Context appContext = context.get();
          PitchApi api = session.get();
          // Here config, gson, feed and socket are read through casts as an authenticator, a Gson,
          // a story source and a socket service, so the bindings behind them must supply those
          // types.
          AccountAuthenticator authenticator = (AccountAuthenticator) (Object) config.get();
          Gson gsonInstance = (Gson) (Object) gson.get();
          app.data.paging.StoryRepository storySource = (app.data.paging.StoryRepository) (Object) feed.get();
          SocketRepository socketService = (SocketRepository) (Object) socket.get();
          LikeRepository likeRepository = step.get();
          UserRepository userRepository = repository.get();
          // Unlike the feed branch, the third and fourth arguments are an authenticator and a Gson
          // rather than a Gwen service and a config holder.
          return new StoryRepository(appContext, api, authenticator, gsonInstance, storySource, socketService, likeRepository, userRepository);
        }
    }
  }
}
