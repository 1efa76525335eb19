package live.stream.theq.theqkit.repository

/** One step of a repository request, run in the repository's coroutine scope. */
internal interface AsyncTask {
    suspend fun execute()
}
