package repository

/** StoryCommentsViewModel's name for EventConsumer kind 6: the comment channel's events change the loaded comments. */
typealias CommentReceivedConsumer = app.data.EventConsumer
