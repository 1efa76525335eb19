/*
 * Stand-in for the Intercom Android SDK's UserAttributes (io.intercom.android:intercom-sdk): the
 * user details the app sends with Intercom.updateUser. Only the members the app calls.
 */
package io.intercom.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserAttributes {
    private final Map<String, String> attributes;

    private UserAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public static final class Builder {
        private final Map<String, String> attributes = new LinkedHashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(new LinkedHashMap<>(attributes));
        }
    }
}
