package app.data;

import android.content.Context;

import api.GwenService;
import api.PitchApi;
import app.data.paging.FeedPagingSource;
import app.data.paging.StoryPagingSource;
import app.data.paging.TopicPagingSource;
import auth.AccountAuthenticator;
import com.google.gson.Gson;

/**
 * Every get() builds a new repository from the same eight providers: a FeedRepository for kind 0,
 * a StoryRepository for any other kind.
 */
public final class ServiceFactory implements lh.a_2 {
  public final int kind;

  public final lh.a_2<Context> context;

  public final lh.a_2<PitchApi> session;

  public final lh.a_2<GwenService> config;

  public final lh.a_2<AppConfigHolder> gson;

  public final lh.a_2<FeedPagingSource> feed;

  public final lh.a_2<TopicPagingSource> socket;

  public final lh.a_2<LikeRepository> step;

  public final lh.a_2<UserRepository> repository;

  public ServiceFactory(lh.a_2 contextProvider, lh.a_2 sessionProvider, lh.a_2 configProvider,
      lh.a_2 gsonProvider, lh.a_2 feedProvider, lh.a_2 socketProvider, lh.a_2 stepProvider,
      lh.a_2 repositoryProvider, int kind) {
    this.kind = kind;
    // Both branches store the providers identically, so kind only changes what get() builds.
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
    switch (kind) {
      case 0:
        {
          Context appContext = context.get();
          PitchApi api = session.get();
          GwenService gwenService = config.get();
          AppConfigHolder configHolder = gson.get();
          FeedPagingSource feedSource = feed.get();
          TopicPagingSource topicSource = socket.get();
          LikeRepository likeRepository = step.get();
          UserRepository userRepository = repository.get();
          return new FeedRepository(appContext, api, gwenService, configHolder, feedSource, topicSource, likeRepository, userRepository);
        }
      // Field names and types fit only kind 0. Here config, gson, feed and socket are cast to the
      // story repository's types. A provider holding anything else fails with ClassCastException.
      default:
        {
          // the same providers carry the story repository's dependencies here
          Context appContext = context.get();
          PitchApi api = session.get();
          AccountAuthenticator authenticator = (AccountAuthenticator) (Object) config.get();
          Gson gsonInstance = (Gson) (Object) gson.get();
          StoryPagingSource storySource = (StoryPagingSource) (Object) feed.get();
          PhxSocketService socketService = (PhxSocketService) (Object) socket.get();
          LikeRepository likeRepository = step.get();
          UserRepository userRepository = repository.get();
          return new StoryRepository(appContext, api, authenticator, gsonInstance, storySource, socketService, likeRepository, userRepository);
        }
    }
  }
}
