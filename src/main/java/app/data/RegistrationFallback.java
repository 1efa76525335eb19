/*
 * Error fallback for a user registration Single. Whatever Throwable arrives, it refreshes the
 * device salt, reads the device id and returns a fresh registerUser call built from the profile
 * values captured at construction. The Throwable is only null-checked and never inspected, so
 * every kind of failure leads to the same second attempt.
 */
package app.data;

import java.util.Date;

import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.request.RegistrationRequest;
import se.velrivik.pitch.model.entities.response.TokensResponse;
import se.velrivik.pitch.model.entities.response.User;

public final class RegistrationFallback implements io.reactivex.functions.Function<Throwable, io.reactivex.Single<TokensResponse<User>>> {
    public final UserRepository owner;
    public final Date birthDate;
    public final String firstName;
    public final Integer shirtNumber;
    public final String lastName;
    public final String nickname;
    public final Gender gender;
    public final String locale;
    /**
     * Sent as the last RegistrationRequest argument; inside apply() it is held in a local named
     * birthDateTime.
     */
    public final Date timestamp;

    public RegistrationFallback(UserRepository owner, Date birthDate, String firstName, Integer shirtNumber,
            String lastName, String nickname, Gender gender, String locale, Date timestamp) {
        this.owner = owner;
        this.birthDate = birthDate;
        this.firstName = firstName;
        this.shirtNumber = shirtNumber;
        this.lastName = lastName;
        this.nickname = nickname;
        this.gender = gender;
        this.locale = locale;
        this.timestamp = timestamp;
    }
    @Override
    public final io.reactivex.Single<TokensResponse<User>> apply(Throwable t) {
      UserRepository this$0 = this.owner;
      Date birthDate = this.birthDate;
      String firstName = this.firstName;
      Integer shirtNumber = this.shirtNumber;
      String lastName = this.lastName;
      String nickname = this.nickname;
      Gender gender = this.gender;
      String locale = this.locale;
      Date birthDateTime = this.timestamp;
      Throwable it = (Throwable) t;

          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

          // Picks a new random value before registering again
          // Reseeding happens before getDeviceId(), so the request carries the id read after the
          // reset.
          this$0.deviceRepository.refreshDeviceSalt();
          String deviceId = this$0.deviceRepository.getDeviceId();

          // Arguments are positional. Birth date, shirt number, first name, last name, device id,
          // gender and the timestamp fill their slots, and null goes into the other four.
          RegistrationRequest request = new RegistrationRequest(
                  birthDate,
                  null,
                  shirtNumber,
                  null,
                  firstName,
                  lastName,
                  deviceId,
                  null,
                  gender,
                  null,
                  birthDateTime
          );

          // The returned Single replaces the failed one downstream, so an error from this second
          // call reaches the subscriber.
          return this$0.api.registerUser(request);

    }
}
