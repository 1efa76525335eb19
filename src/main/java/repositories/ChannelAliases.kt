package repositories

/** The socket repository under the name the channel-join code uses. */
typealias ChannelRepository = app.data.SocketRepository

/** The likes repository under the name the like-push code uses. */
typealias LikesRepository = app.data.LikeRepository
