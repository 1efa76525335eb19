package app.data;

import java.util.Date;

import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.request.RegistrationRequest;

public final class RegistrationFallback implements eg.i_2 {
    public final UserRepository owner;
    public final Date birthDate;
    public final String firstName;
    public final Integer shirtNumber;
    public final String lastName;
    public final String nickname;
    public final Gender gender;
    public final String locale;
    public final org.joda.time.c_2 timestamp;

    public RegistrationFallback(UserRepository owner, Date birthDate, String firstName, Integer shirtNumber,
            String lastName, String nickname, Gender gender, String locale, org.joda.time.c_2 timestamp) {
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
    public final Object apply(Object t) {
      UserRepository this$0 = this.owner;
      Date birthDate = this.birthDate;
      String firstName = this.firstName;
      Integer shirtNumber = this.shirtNumber;
      String lastName = this.lastName;
      String nickname = this.nickname;
      Gender gender = this.gender;
      String locale = this.locale;
      org.joda.time.c_2 birthDateTime = this.timestamp;
      // Any throwable leads to a new registration attempt. The error is only null-checked.
      Throwable it = (Throwable) t;

          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

          // Picks a new random value before registering again
          DeviceIdGenerator generator = DeviceIdGenerator.INSTANCE;
          // Reseeding happens before getDeviceId(), so the request carries the id read after the
          // reset.
          DeviceIdGenerator.seed = DeviceIdGenerator.random.nextInt();
          String deviceId = this$0.deviceRepository.getDeviceId();

          // The fourth and eighth request fields are always null here.
          RegistrationRequest request = new RegistrationRequest(
                  birthDate,
                  firstName,
                  shirtNumber,
                  null,
                  lastName,
                  nickname,
                  deviceId,
                  null,
                  gender,
                  locale,
                  birthDateTime == null ? null : birthDateTime.i()
          );

          // The result of this call replaces the error in the stream.
          return this$0.api.registerUser(request);

    }
}
