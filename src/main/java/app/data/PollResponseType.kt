/*
 * Gson TypeToken subclass that supplies the QuizRepository.QuizEvent.PollPublished type for
 * deserialization.
 */
package app.data

class PollResponseType : com.google.gson.reflect.TypeToken<QuizRepository.QuizEvent.PollPublished>()
