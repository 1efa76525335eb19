/*
 * Converts between network model objects and local storage objects through one list of
 * EntityMapper entries, each declaring the class it reads (inputClass) and the class it returns
 * (outputClass). A lookup walks the list and takes the first entry whose inputClass and
 * outputClass both equal the requested pair. The pair of classes picks the entry, not canHandle.
 * searchMapper, mapper and resolve turn that lookup into a function value, and mapperObject looks
 * up and converts one object in a single call. Most entries come in pairs, one per direction. On
 * the way in, nullable wrapped counts and flags become zero or false.
 */
package app.content

import kotlin.reflect.KClass
import app.local.FeedWithLikes
import app.local.StoryItemOrderingComparator
import app.local.LocalBasketballMatch
import app.local.LocalFeed
import app.local.LocalLike
import app.local.LocalMatch
import app.local.LocalPlayer
import app.local.LocalStoryCollection
import app.local.LocalStoryCollectionWithItems
import app.local.LocalStoryItem
import app.local.LocalTeamTableEntity
import app.local.LocalTopic
import app.local.LocalWomenMatch
import app.local.LocalWomenPlayer
import app.local.LocalWomenTableEntry
import app.local.TopicWithLikes
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table

/**
 * Singleton that owns the converter list and the generic lookup helpers. It holds no mutable
 * state, so each lookup depends only on the list order and the requested class pair.
 */
object FeedConverters {
    /** The converter list for Java callers that go through INSTANCE. */
    fun getConverters(): List<EntityMapper<*, *>> = converters

    @JvmField
    val converters: List<EntityMapper<*, *>> = listOf(
        object : EntityMapper<Feed, LocalFeed> {
            // canHandle uses an is check, so it also accepts subclasses. Several entries answer
            // true for the same object: two for Feed, three for Match, two for Player, two for
            // Table. Only the output class tells them apart.
            override fun canHandle(any: Any): Boolean = any is Feed
            override val inputClass: KClass<*> = Feed::class
            // The two timestamps fall back to each other. With insertedAt null and createdAt set
            // to T, both stored fields become T. If both are null, both stay null. Wrapped liked,
            // likes, comment count and view values default to false or 0L when unset, while title
            // and text keep a null value.
            override fun map(any: Feed): LocalFeed =
                LocalFeed(
                    id = any.id,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamName = any.awayTeamName,
                    awayTeamScore = any.awayTeamScore,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamName = any.homeTeamName,
                    homeTeamScore = any.homeTeamScore,
                    insertedAt = any.insertedAt ?: any.createdAt,
                    createdAt = any.createdAt ?: any.insertedAt,
                    kickoffAt = any.kickoffAt,
                    mLiked = any.liked.value ?: false,
                    mLikes = any.likes.value ?: 0L,
                    playlistUrl = any.playlistUrl,
                    smallThumbnailUrl = any.smallThumbnailUrl,
                    largeThumbnailUrl = any.largeThumbnailUrl,
                    matchTimeMins = any.matchTimeMins,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl,
                    stadiumName = any.stadiumName,
                    tournamentName = any.tournamentName,
                    mCommentsCount = any.commentsCount.value ?: 0L,
                    mTitle = any.title.value,
                    mText = any.text.value,
                    mViews = any.views.value ?: 0L,
                    commented = any.commented,
                    isPremium = any.isPremium,
                    duration = any.duration,
                    type = any.type,
                    matchStatus = any.matchStatus,
                    mImages = any.mImages,
                    mLatestComments = any.mLatestComments,
                    mUser = any.user,
                    isLive = any.live
                )
            // Together with inputClass this forms the key that List.mapper compares by exact
            // KClass equality. A subclass of Feed is therefore not found under this key.
            override val outputClass: KClass<*> = LocalFeed::class
        },
        object : EntityMapper<LocalFeed, Feed> {
            override fun canHandle(any: Any): Boolean = any is LocalFeed
            override val inputClass: KClass<*> = LocalFeed::class
            // The reverse direction is delegated to toFeed on the stored row. There is no
            // field-by-field list here to keep in step with the entry above.
            override fun map(any: LocalFeed): Feed = any.toFeed()
            override val outputClass: KClass<*> = Feed::class
        },
        object : EntityMapper<FeedWithLikes, Feed> {
            override fun canHandle(any: Any): Boolean = any is FeedWithLikes
            override val inputClass: KClass<*> = FeedWithLikes::class
            // apply changes the Feed that toFeed just built before returning it. When localLike is
            // null, setLikeData is skipped and the like fields keep whatever toFeed put there.
            override fun map(data: FeedWithLikes): Feed =
                data.localFeed.toFeed().apply {
                    data.localLike?.let { setLikeData(it) }
                }
            override val outputClass: KClass<*> = Feed::class
        },
        object : EntityMapper<Feed, LocalTopic> {
            override fun canHandle(any: Any): Boolean = any is Feed
            override val inputClass: KClass<*> = Feed::class
            // Reads the same Feed type as the LocalFeed entry but keeps fewer fields. Team names,
            // scores, URLs, stadium, kickoff, matchStatus and isLive are not carried over. A topic
            // stored this way cannot restore them through the reverse entry.
            override fun map(any: Feed): LocalTopic =
                LocalTopic(
                    id = any.id,
                    insertedAt = any.insertedAt ?: any.createdAt,
                    createdAt = any.createdAt ?: any.insertedAt,
                    mLiked = any.liked.value ?: false,
                    mLikes = any.likes.value ?: 0L,
                    mCommentsCount = any.commentsCount.value ?: 0L,
                    mTitle = any.title.value,
                    mText = any.text.value,
                    mViews = any.views.value ?: 0L,
                    commented = any.commented,
                    isPremium = any.isPremium,
                    duration = any.duration,
                    type = any.type,
                    mImages = any.mImages,
                    mLatestComments = any.mLatestComments,
                    mUser = any.user,
                )
            override val outputClass: KClass<*> = LocalTopic::class
        },
        object : EntityMapper<LocalTopic, Feed> {
            override fun canHandle(any: Any): Boolean = any is LocalTopic
            override val inputClass: KClass<*> = LocalTopic::class
            // The same delegation pattern as the LocalFeed reverse entry, this time on a
            // LocalTopic row.
            override fun map(any: LocalTopic): Feed = any.toFeed()
            override val outputClass: KClass<*> = Feed::class
        },
        object : EntityMapper<TopicWithLikes, Feed> {
            override fun canHandle(any: Any): Boolean = any is TopicWithLikes
            override val inputClass: KClass<*> = TopicWithLikes::class
            // Mirrors the FeedWithLikes entry. The joined like, when present, overrides the like
            // data on the Feed built from the stored topic.
            override fun map(data: TopicWithLikes): Feed =
                data.localTopic.toFeed().apply {
                    data.localLike?.let { setLikeData(it) }
                }
            override val outputClass: KClass<*> = Feed::class
        },
        object : EntityMapper<StoryCollection, LocalStoryCollectionWithItems> {
            override fun canHandle(any: Any): Boolean = any is StoryCollection
            override val inputClass: KClass<*> = StoryCollection::class
            // The collection row always gets ordering 0. Each item gets its list position: three
            // items arrive as 0, 1 and 2. Every item's storyCollectionId is the collection's own
            // id, not a value read from the item. A null item title is stored as an empty string,
            // while the collection title keeps a null value.
            override fun map(any: StoryCollection): LocalStoryCollectionWithItems =
                LocalStoryCollectionWithItems(
                    localStoryCollection = LocalStoryCollection(
                        id = any.id,
                        insertedAt = any.insertedAt,
                        updatedAt = any.updatedAt,
                        mLiked = any.liked.value ?: false,
                        mLikes = any.likes.value ?: 0L,
                        mTitle = any.title.value,
                        duration = any.duration,
                        mViews = any.views.value ?: 0L,
                        mViewed = any.viewed.value ?: false,
                        teamId = any.teamId,
                        commented = any.commented,
                        storageId = any.storageId,
                        status = any.status,
                        ordering = 0
                    ),
                    // Each item keeps its index so the original order can be restored
                    localStoryItems = any.items.mapIndexed { index, itemR ->
                        LocalStoryItem(
                            storyItemId = itemR.id,
                            storyCollectionId = any.id,
                            insertedAt = itemR.insertedAt,
                            createdAt = itemR.createdAt,
                            mLiked = itemR.liked.value ?: false,
                            mLikes = itemR.likes.value ?: 0L,
                            orientation = itemR.orientation,
                            playlistUrl = itemR.playlistUrl,
                            smallThumbnailUrl = itemR.smallThumbnailUrl,
                            largeThumbnailUrl = itemR.largeThumbnailUrl,
                            type = itemR.type,
                            mLatestComments = itemR.mLatestComments,
                            mCommentsCount = itemR.commentsCount.value ?: 0L,
                            mTitle = itemR.title.value ?: "",
                            duration = itemR.duration,
                            mViews = itemR.views.value ?: 0L,
                            mViewed = itemR.viewed.value ?: false,
                            teamId = itemR.teamId,
                            commented = itemR.commented,
                            storageId = itemR.storageId,
                            isPremium = itemR.isPremium,
                            matchStatus = itemR.storyStatus,
                            mLive = itemR.mLive,
                            socketChannel = itemR.socketChannel,
                            ordering = index,
                            promoLink = itemR.promoLink,
                            promoTitle = itemR.promoTitle,
                            promoSubtitle = itemR.promoSubtitle
                        )
                    }
                )
            // Output key for the collection entry. The result bundles the collection row and its
            // item rows, so callers ask for LocalStoryCollectionWithItems, not
            // LocalStoryCollection.
            override val outputClass: KClass<*> = LocalStoryCollectionWithItems::class
        },
        object : EntityMapper<LocalStoryCollectionWithItems, StoryCollection> {
            override fun canHandle(any: Any): Boolean = any is LocalStoryCollectionWithItems
            // Lookup needs this exact wrapper class. A bare LocalStoryCollection has no entry in
            // this list.
            override val inputClass: KClass<*> = LocalStoryCollectionWithItems::class
            // Items are sorted with StoryItemOrderingComparator before they become StoryItem objects, so the
            // order in which localStoryItems was loaded does not matter. The item position and the
            // collection position are not passed on to StoryCollection or StoryItem.
            override fun map(data: LocalStoryCollectionWithItems): StoryCollection =
                StoryCollection(
                    id = data.localStoryCollection.id,
                    insertedAt = data.localStoryCollection.insertedAt,
                    updatedAt = data.localStoryCollection.updatedAt,
                    mLiked = data.localStoryCollection.mLiked,
                    mLikes = data.localStoryCollection.mLikes,
                    mTitle = data.localStoryCollection.mTitle,
                    duration = data.localStoryCollection.duration,
                    mViews = data.localStoryCollection.mViews,
                    mViewed = data.localStoryCollection.mViewed,
                    teamId = data.localStoryCollection.teamId,
                    commented = data.localStoryCollection.commented,
                    storageId = data.localStoryCollection.storageId,
                    status = data.localStoryCollection.status,
                    items = data.localStoryItems.sortedWith(StoryItemOrderingComparator()).map {
                        // storyCollectionId comes from the stored item row, which the forward
                        // entry filled from the collection id. The item row's mTitle is passed
                        // straight through, so a title stored as an empty string comes back as an
                        // empty string.
                        StoryItem(
                            id = it.storyItemId,
                            createdAt = it.createdAt,
                            insertedAt = it.insertedAt,
                            mLiked = it.mLiked,
                            mLikes = it.mLikes,
                            orientation = it.orientation,
                            playlistUrl = it.playlistUrl,
                            smallThumbnailUrl = it.smallThumbnailUrl,
                            largeThumbnailUrl = it.largeThumbnailUrl,
                            type = it.type,
                            mLatestComments = it.mLatestComments,
                            mCommentsCount = it.mCommentsCount,
                            mTitle = it.mTitle,
                            duration = it.duration,
                            mViews = it.mViews,
                            mViewed = it.mViewed,
                            teamId = it.teamId,
                            commented = it.commented,
                            storageId = it.storageId,
                            isPremium = it.isPremium,
                            storyStatus = it.matchStatus,
                            mLive = it.mLive,
                            socketChannel = it.socketChannel,
                            storyCollectionId = it.storyCollectionId,
                            promoLink = it.promoLink,
                            promoTitle = it.promoTitle,
                            promoSubtitle = it.promoSubtitle,
                        )
                    }
                )
            override val outputClass: KClass<*> = StoryCollection::class
        },
        object : EntityMapper<Match, LocalMatch> {
            override fun canHandle(any: Any): Boolean = any is Match
            override val inputClass: KClass<*> = Match::class
            // latestComments.value is stored as-is and may be null. competition,
            // tournamentCalendar and scores are not passed to LocalMatch. A Match that goes into
            // storage here and back through the reverse entry does not carry them.
            override fun map(any: Match): LocalMatch =
                LocalMatch(
                    awayTeam = any.awayTeam,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamLogoUrl = any.awayTeamLogoUrl,
                    awayTeamName = any.awayTeamName,
                    homeTeamName = any.homeTeamName,
                    homeTeamScore = any.homeTeamScore,
                    mCommentsCount = any.commentsCount.value ?: 0L,
                    home = any.home,
                    homeTeam = any.homeTeam,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamLogoUrl = any.homeTeamLogoUrl,
                    awayTeamScore = any.awayTeamScore,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    isCommented = any.isCommented,
                    kickoffAt = any.kickoffAt,
                    mLatestComments = any.latestComments.value,
                    mLiked = any.liked.value ?: false,
                    mLikes = any.likes.value ?: 0L,
                    matchTimeMins = any.matchTimeMins,
                    pinned = any.pinned,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl,
                    stadiumName = any.stadiumName,
                    tournamentName = any.tournamentName,
                    matchStatus = any.matchStatus,
                    statusDetail = any.statusDetail,
                    teamId = any.teamId,
                    type = any.type,
                    result = any.result,
                    score = any.score,
                    mViews = any.views.value ?: 0L,
                    attachedLivestream = any.attachedLivestream,
                )
            override val outputClass: KClass<*> = LocalMatch::class
        },
        object : EntityMapper<LocalMatch, Match> {
            override fun canHandle(any: Any): Boolean = any is LocalMatch
            override val inputClass: KClass<*> = LocalMatch::class
            // Null comments become an empty list, and null stadium background, stadium name and
            // tournament name become empty strings. A Match read from storage through this entry
            // therefore never has null in those four fields. competition and tournamentCalendar
            // are not passed.
            override fun map(any: LocalMatch): Match =
                Match(
                    awayTeam = any.awayTeam,
                    awayTeamName = any.awayTeamName,
                    awayTeamLogoUrl = any.awayTeamLogoUrl,
                    homeTeamName = any.homeTeamName,
                    homeTeamScore = any.homeTeamScore,
                    mCommentsCount = any.mCommentsCount,
                    home = any.home,
                    homeTeam = any.homeTeam,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamLogoUrl = any.homeTeamLogoUrl,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamScore = any.awayTeamScore,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    isCommented = any.isCommented,
                    kickoffAt = any.kickoffAt,
                    mLatestComments = any.mLatestComments ?: emptyList(),
                    mLiked = any.mLiked,
                    mLikes = any.mLikes,
                    matchTimeMins = any.matchTimeMins,
                    pinned = any.pinned,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl ?: "",
                    stadiumName = any.stadiumName ?: "",
                    tournamentName = any.tournamentName ?: "",
                    matchStatus = any.matchStatus,
                    statusDetail = any.statusDetail,
                    teamId = any.teamId,
                    result = any.result,
                    score = any.score,
                    type = any.type,
                    mViews = any.mViews,
                    attachedLivestream = any.attachedLivestream,
                )
            // Shares the Match output class with the basketball and women entries. Each is reached
            // only by asking for its own distinct input class.
            override val outputClass: KClass<*> = Match::class
        },
        object : EntityMapper<Table, LocalTeamTableEntity> {
            override fun canHandle(any: Any): Boolean = any is Table
            override val inputClass: KClass<*> = Table::class
            // The whole Table goes to the LocalTeamTableEntity constructor, so the field copying
            // for this direction happens inside that class, not in this list.
            override fun map(any: Table): LocalTeamTableEntity = LocalTeamTableEntity(any)
            override val outputClass: KClass<*> = LocalTeamTableEntity::class
        },
        object : EntityMapper<LocalTeamTableEntity, Table> {
            override fun canHandle(any: Any): Boolean = any is LocalTeamTableEntity
            override val inputClass: KClass<*> = LocalTeamTableEntity::class
            // A null entries list comes back as an empty list. teamId goes through toInt() because
            // Table takes an Int here.
            override fun map(any: LocalTeamTableEntity): Table =
                Table(
                    entries = any.entries ?: emptyList(),
                    name = any.name,
                    tournamentName = any.tournamentName,
                    teamId = any.teamId.toInt()
                )
            // Output key for the team table reverse entry, which shares the Table output class
            // with the women table reverse entry.
            override val outputClass: KClass<*> = Table::class
        },
        object : EntityMapper<Player, LocalPlayer> {
            override fun canHandle(any: Any): Boolean = any is Player
            override val inputClass: KClass<*> = Player::class
            // Name and first name are read through the name and firstName accessors, but the last
            // name through mLastName. The constructor parameters keep the m-prefixed names. Every
            // other field is copied one to one.
            override fun map(any: Player): LocalPlayer =
                LocalPlayer(
                    mName = any.name,
                    birthday = any.birthday,
                    teamType = any.teamType,
                    assists = any.assists,
                    doubleYellowCards = any.doubleYellowCards,
                    yellowCards = any.yellowCards,
                    externalId = any.externalId,
                    mFirstName = any.firstName,
                    gender = any.gender,
                    goals = any.goals,
                    height = any.height,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    mLastName = any.mLastName,
                    lineup = any.lineup,
                    lineupOrder = any.lineupOrder,
                    lineupShirtNumber = any.lineupShirtNumber,
                    matches = any.matches,
                    matchesStarting = any.matchesStarting,
                    minutesPlayed = any.minutesPlayed,
                    nickname = any.nickname,
                    photoFullUrl = any.photoFullUrl,
                    photoFullUrlCorrected = any.photoFullUrlCorrected,
                    photoThumbnailUrl = any.photoThumbnailUrl,
                    position = any.position,
                    preferredFoot = any.preferredFoot,
                    redCards = any.redCards,
                    region = any.region,
                    substsInt = any.substsInt,
                    substsOut = any.substsOut,
                    teamId = any.teamId,
                    updatedAt = any.updatedAt,
                    userId = any.userId,
                    weight = any.weight,
                    minutesPlayedPercent = any.minutesPlayedPercent,
                    startingElevenPercentage = any.startingElevenPercentage,
                    mvp = any.mvp
                )
            override val outputClass: KClass<*> = LocalPlayer::class
        },
        object : EntityMapper<LocalPlayer, Player> {
            override fun canHandle(any: Any): Boolean = any is LocalPlayer
            override val inputClass: KClass<*> = LocalPlayer::class
            // The exact inverse of the entry above, field for field. A field added to one of the
            // two player entries needs adding to the other, or it is dropped on one side of the
            // round trip.
            override fun map(any: LocalPlayer): Player =
                Player(
                    mName = any.mName,
                    birthday = any.birthday,
                    teamType = any.teamType,
                    assists = any.assists,
                    doubleYellowCards = any.doubleYellowCards,
                    yellowCards = any.yellowCards,
                    externalId = any.externalId,
                    mFirstName = any.mFirstName,
                    gender = any.gender,
                    goals = any.goals,
                    height = any.height,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    mLastName = any.mLastName,
                    lineup = any.lineup,
                    lineupOrder = any.lineupOrder,
                    lineupShirtNumber = any.lineupShirtNumber,
                    matches = any.matches,
                    matchesStarting = any.matchesStarting,
                    minutesPlayed = any.minutesPlayed,
                    nickname = any.nickname,
                    photoFullUrl = any.photoFullUrl,
                    photoFullUrlCorrected = any.photoFullUrlCorrected,
                    photoThumbnailUrl = any.photoThumbnailUrl,
                    position = any.position,
                    preferredFoot = any.preferredFoot,
                    redCards = any.redCards,
                    region = any.region,
                    substsInt = any.substsInt,
                    substsOut = any.substsOut,
                    teamId = any.teamId,
                    updatedAt = any.updatedAt,
                    userId = any.userId,
                    weight = any.weight,
                    minutesPlayedPercent = any.minutesPlayedPercent,
                    startingElevenPercentage = any.startingElevenPercentage,
                    mvp = any.mvp
                )
            // Output key for the men's player reverse entry, which shares the Player output class
            // with the women player reverse entry.
            override val outputClass: KClass<*> = Player::class
        },

        // Basketball matches
        object : EntityMapper<LocalBasketballMatch, Match> {
            // Unlike the LocalMatch reverse entry, this one also passes competition and
            // tournamentCalendar back to Match. It applies the same null defaults: an empty list
            // for comments and empty strings for stadium and tournament text.
            override fun canHandle(any: Any): Boolean = any is LocalBasketballMatch
            override val inputClass: KClass<*> = LocalBasketballMatch::class
            override fun map(any: LocalBasketballMatch): Match =
                Match(
                    awayTeam = any.awayTeam,
                    awayTeamName = any.awayTeamName,
                    awayTeamLogoUrl = any.awayTeamLogoUrl,
                    homeTeamName = any.homeTeamName,
                    homeTeamScore = any.homeTeamScore,
                    mCommentsCount = any.mCommentsCount,
                    home = any.home,
                    homeTeam = any.homeTeam,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamLogoUrl = any.homeTeamLogoUrl,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamScore = any.awayTeamScore,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    isCommented = any.isCommented,
                    kickoffAt = any.kickoffAt,
                    mLatestComments = any.mLatestComments ?: emptyList(),
                    mLiked = any.mLiked,
                    mLikes = any.mLikes,
                    matchTimeMins = any.matchTimeMins,
                    pinned = any.pinned,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl ?: "",
                    stadiumName = any.stadiumName ?: "",
                    tournamentName = any.tournamentName ?: "",
                    matchStatus = any.matchStatus,
                    statusDetail = any.statusDetail,
                    teamId = any.teamId,
                    competition = any.competition,
                    tournamentCalendar = any.tournamentCalendar,
                    result = any.result,
                    score = any.score,
                    type = any.type,
                    mViews = any.mViews,
                    attachedLivestream = any.attachedLivestream,
                )
            override val outputClass: KClass<*> = Match::class
        },
        object : EntityMapper<Match, LocalBasketballMatch> {
            // Matches the same Match instances as the LocalMatch and LocalWomenMatch entries. Only
            // a request for LocalBasketballMatch as the output reaches this one.
            override fun canHandle(any: Any): Boolean = any is Match
            override val inputClass: KClass<*> = Match::class
            // Scores prefer the totals in scores. With scores.total.away = 80, awayTeamScore
            // becomes 80 whatever the flat field holds. If scores, total or the side's value is
            // null, the flat awayTeamScore or homeTeamScore is used instead. The same rule applies
            // to both sides independently.
            override fun map(any: Match): LocalBasketballMatch =
                LocalBasketballMatch(
                    awayTeam = any.awayTeam,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamLogoUrl = any.awayTeamLogoUrl,
                    awayTeamName = any.awayTeamName,
                    homeTeamName = any.homeTeamName,
                    mCommentsCount = any.commentsCount.value ?: 0L,
                    home = any.home,
                    homeTeam = any.homeTeam,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamLogoUrl = any.homeTeamLogoUrl,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    isCommented = any.isCommented,
                    kickoffAt = any.kickoffAt,
                    mLatestComments = any.latestComments.value,
                    mLiked = any.liked.value ?: false,
                    mLikes = any.likes.value ?: 0L,
                    matchTimeMins = any.matchTimeMins,
                    pinned = any.pinned,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl,
                    stadiumName = any.stadiumName,
                    tournamentName = any.tournamentName,
                    matchStatus = any.matchStatus,
                    statusDetail = any.statusDetail,
                    teamId = any.teamId,
                    type = any.type,
                    result = any.result,
                    score = any.score,
                    mViews = any.views.value ?: 0L,
                    attachedLivestream = any.attachedLivestream,
                    competition = any.competition,
                    tournamentCalendar = any.tournamentCalendar,
                    awayTeamScore = any.scores?.total?.away ?: any.awayTeamScore,
                    homeTeamScore = any.scores?.total?.home ?: any.homeTeamScore,
                )
            // Output key for the basketball forward entry, distinct from the LocalMatch and
            // LocalWomenMatch keys that read the same Match class.
            override val outputClass: KClass<*> = LocalBasketballMatch::class
        },

        // Likes
        object : EntityMapper<LocalLike, LocalLike> {
            override fun canHandle(any: Any): Boolean = any is LocalLike
            override val inputClass: KClass<*> = LocalLike::class
            // Returns the same instance, not a copy. A lookup for the LocalLike to LocalLike pair
            // succeeds, and the caller gets its own object back.
            override fun map(any: LocalLike): LocalLike = any
            override val outputClass: KClass<*> = LocalLike::class
        },

        // Women
        object : EntityMapper<Match, LocalWomenMatch> {
            override fun canHandle(any: Any): Boolean = any is Match
            override val inputClass: KClass<*> = Match::class
            // Field for field the same as the LocalMatch entry. It likewise leaves out
            // competition, tournamentCalendar and scores, and keeps latestComments.value even when
            // it is null.
            override fun map(any: Match): LocalWomenMatch =
                LocalWomenMatch(
                    awayTeam = any.awayTeam,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamLogoUrl = any.awayTeamLogoUrl,
                    awayTeamName = any.awayTeamName,
                    homeTeamName = any.homeTeamName,
                    homeTeamScore = any.homeTeamScore,
                    mCommentsCount = any.commentsCount.value ?: 0L,
                    home = any.home,
                    homeTeam = any.homeTeam,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamLogoUrl = any.homeTeamLogoUrl,
                    awayTeamScore = any.awayTeamScore,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    isCommented = any.isCommented,
                    kickoffAt = any.kickoffAt,
                    mLatestComments = any.latestComments.value,
                    mLiked = any.liked.value ?: false,
                    mLikes = any.likes.value ?: 0L,
                    matchTimeMins = any.matchTimeMins,
                    pinned = any.pinned,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl,
                    stadiumName = any.stadiumName,
                    tournamentName = any.tournamentName,
                    matchStatus = any.matchStatus,
                    statusDetail = any.statusDetail,
                    teamId = any.teamId,
                    type = any.type,
                    result = any.result,
                    score = any.score,
                    mViews = any.views.value ?: 0L,
                    attachedLivestream = any.attachedLivestream
                )
            // Output key for the women match entry. Requesting LocalWomenMatch as the output is
            // what separates it from the other two entries that read Match.
            override val outputClass: KClass<*> = LocalWomenMatch::class
        },
        object : EntityMapper<LocalWomenMatch, Match> {
            override fun canHandle(any: Any): Boolean = any is LocalWomenMatch
            override val inputClass: KClass<*> = LocalWomenMatch::class
            // Same null defaults as the LocalMatch reverse entry: an empty comment list and empty
            // strings for stadium background, stadium name and tournament name. competition and
            // tournamentCalendar are not passed.
            override fun map(any: LocalWomenMatch): Match =
                Match(
                    awayTeam = any.awayTeam,
                    awayTeamName = any.awayTeamName,
                    awayTeamLogoUrl = any.awayTeamLogoUrl,
                    homeTeamName = any.homeTeamName,
                    homeTeamScore = any.homeTeamScore,
                    mCommentsCount = any.mCommentsCount,
                    home = any.home,
                    homeTeam = any.homeTeam,
                    homeTeamBadgeUrl = any.homeTeamBadgeUrl,
                    homeTeamLogoUrl = any.homeTeamLogoUrl,
                    awayTeamBadgeUrl = any.awayTeamBadgeUrl,
                    awayTeamScore = any.awayTeamScore,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    isCommented = any.isCommented,
                    kickoffAt = any.kickoffAt,
                    mLatestComments = any.mLatestComments ?: emptyList(),
                    mLiked = any.mLiked,
                    mLikes = any.mLikes,
                    matchTimeMins = any.matchTimeMins,
                    pinned = any.pinned,
                    stadiumBackgroundUrl = any.stadiumBackgroundUrl ?: "",
                    stadiumName = any.stadiumName ?: "",
                    tournamentName = any.tournamentName ?: "",
                    matchStatus = any.matchStatus,
                    statusDetail = any.statusDetail,
                    teamId = any.teamId,
                    result = any.result,
                    score = any.score,
                    type = any.type,
                    mViews = any.mViews,
                    attachedLivestream = any.attachedLivestream,
                )
            override val outputClass: KClass<*> = Match::class
        },
        object : EntityMapper<Player, LocalWomenPlayer> {
            override fun canHandle(any: Any): Boolean = any is Player
            override val inputClass: KClass<*> = Player::class
            // Copies exactly the same fields as the men's player entry, including reading name and
            // firstName while passing mLastName directly. Only the stored class differs.
            override fun map(any: Player): LocalWomenPlayer =
                LocalWomenPlayer(
                    mName = any.name,
                    birthday = any.birthday,
                    teamType = any.teamType,
                    assists = any.assists,
                    doubleYellowCards = any.doubleYellowCards,
                    yellowCards = any.yellowCards,
                    externalId = any.externalId,
                    mFirstName = any.firstName,
                    gender = any.gender,
                    goals = any.goals,
                    height = any.height,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    mLastName = any.mLastName,
                    lineup = any.lineup,
                    lineupOrder = any.lineupOrder,
                    lineupShirtNumber = any.lineupShirtNumber,
                    matches = any.matches,
                    matchesStarting = any.matchesStarting,
                    minutesPlayed = any.minutesPlayed,
                    nickname = any.nickname,
                    photoFullUrl = any.photoFullUrl,
                    photoFullUrlCorrected = any.photoFullUrlCorrected,
                    photoThumbnailUrl = any.photoThumbnailUrl,
                    position = any.position,
                    preferredFoot = any.preferredFoot,
                    redCards = any.redCards,
                    region = any.region,
                    substsInt = any.substsInt,
                    substsOut = any.substsOut,
                    teamId = any.teamId,
                    updatedAt = any.updatedAt,
                    userId = any.userId,
                    weight = any.weight,
                    minutesPlayedPercent = any.minutesPlayedPercent,
                    startingElevenPercentage = any.startingElevenPercentage,
                    mvp = any.mvp
                )
            override val outputClass: KClass<*> = LocalWomenPlayer::class
        },
        object : EntityMapper<LocalWomenPlayer, Player> {
            override fun canHandle(any: Any): Boolean = any is LocalWomenPlayer
            override val inputClass: KClass<*> = LocalWomenPlayer::class
            // Inverse of the women player entry. It keeps the same field list as the men's reverse
            // entry, so both need the same change when Player gains a field.
            override fun map(any: LocalWomenPlayer): Player =
                Player(
                    mName = any.mName,
                    birthday = any.birthday,
                    teamType = any.teamType,
                    assists = any.assists,
                    doubleYellowCards = any.doubleYellowCards,
                    yellowCards = any.yellowCards,
                    externalId = any.externalId,
                    mFirstName = any.mFirstName,
                    gender = any.gender,
                    goals = any.goals,
                    height = any.height,
                    id = any.id,
                    insertedAt = any.insertedAt,
                    mLastName = any.mLastName,
                    lineup = any.lineup,
                    lineupOrder = any.lineupOrder,
                    lineupShirtNumber = any.lineupShirtNumber,
                    matches = any.matches,
                    matchesStarting = any.matchesStarting,
                    minutesPlayed = any.minutesPlayed,
                    nickname = any.nickname,
                    photoFullUrl = any.photoFullUrl,
                    photoFullUrlCorrected = any.photoFullUrlCorrected,
                    photoThumbnailUrl = any.photoThumbnailUrl,
                    position = any.position,
                    preferredFoot = any.preferredFoot,
                    redCards = any.redCards,
                    region = any.region,
                    substsInt = any.substsInt,
                    substsOut = any.substsOut,
                    teamId = any.teamId,
                    updatedAt = any.updatedAt,
                    userId = any.userId,
                    weight = any.weight,
                    minutesPlayedPercent = any.minutesPlayedPercent,
                    startingElevenPercentage = any.startingElevenPercentage,
                    mvp = any.mvp
                )
            override val outputClass: KClass<*> = Player::class
        },
        object : EntityMapper<Table, LocalWomenTableEntry> {
            override fun canHandle(any: Any): Boolean = any is Table
            override val inputClass: KClass<*> = Table::class
            // As with the team table entry, field copying is left to the LocalWomenTableEntry
            // constructor that takes the whole Table.
            override fun map(any: Table): LocalWomenTableEntry = LocalWomenTableEntry(any)
            override val outputClass: KClass<*> = LocalWomenTableEntry::class
        },
        object : EntityMapper<LocalWomenTableEntry, Table> {
            override fun canHandle(any: Any): Boolean = any is LocalWomenTableEntry
            override val inputClass: KClass<*> = LocalWomenTableEntry::class
            // A null entries list becomes an empty list, and teamId is converted with toInt() for
            // the Table constructor.
            override fun map(any: LocalWomenTableEntry): Table =
                Table(
                    entries = any.entries ?: emptyList(),
                    name = any.name,
                    tournamentName = any.tournamentName,
                    teamId = any.teamId.toInt()
                )
            // Last entry in the list. Its Table output key differs from the team table reverse
            // entry only by input class, so neither shadows the other.
            override val outputClass: KClass<*> = Table::class
        },
    )

    /** The entry converting sourceType into targetType, as a function; throws when the list has none. */
    fun <I : Any, O : Any> searchMapper(sourceType: KClass<I>, targetType: KClass<O>): (I) -> O {
        // The lookup runs when searchMapper is called, not when the returned function is used. A
        // missing pair throws IllegalStateException right here, naming both simple class names.
        val mapper = converters.mapper(sourceType, targetType)
        // The lambda keeps the entry already found, so repeated calls do not search the list
        // again. Each call only runs that entry's map.
        return { mapper.map(it) }
    }

    /**
     * Reified type parameters supply the KClass values. For example, mapper<Match,
     * LocalBasketballMatch>() resolves to the basketball forward entry. Both type arguments must
     * be the exact registered classes, because lookup compares with == and not is.
     */
    inline fun <reified I : Any, reified O : Any> mapper(): (I) -> O = searchMapper(I::class, O::class)

    /**
     * Same behaviour as mapper: it calls searchMapper with the same reified classes, so the two
     * are interchangeable.
     */
    inline fun <reified I : Any, reified O : Any> resolve(): (I) -> O = searchMapper(I::class, O::class)
}

/** The entry converting sourceType into targetType; the first match wins. */
@Suppress("UNCHECKED_CAST")
fun <I : Any, O : Any> List<EntityMapper<*, *>>.mapper(sourceType: KClass<I>, targetType: KClass<O>): EntityMapper<I, O> =
    firstOrNull { it.inputClass == sourceType && it.outputClass == targetType } as EntityMapper<I, O>?
        ?: throw IllegalStateException("Mapper not found for: source=${sourceType.simpleName} target=${targetType.simpleName}")

/**
 * Repeats the list search on every call and then converts obj. sourceType must equal a registered
 * inputClass exactly, so passing a subclass's KClass fails with IllegalStateException even though
 * that entry's canHandle would accept obj.
 */
fun <I : Any, O : Any> List<EntityMapper<*, *>>.mapperObject(obj: I, sourceType: KClass<I>, targetType: KClass<O>): O =
    mapper(sourceType, targetType).map(obj)
