package live.stream.theq.theqkit.data.sdk

/**
 * The outcome of a request for the screens: its status, the data it concerns and, on failure, the
 * message and the exception.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val error: Throwable? = null
) {
    enum class Status { SUCCESS, ERROR }

    val isSuccess: Boolean get() = status == Status.SUCCESS

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> error(error: Throwable, data: T?): Resource<T> = Resource(Status.ERROR, data, error.message, error)
    }
}
