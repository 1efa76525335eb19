package app.binding2;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import java.util.Date;
import java.util.Objects;

import app.data.DailyPlayersLoader;
import app.events.LoadingState;
import app.pipeline.ResponseMapper;
import loyalty.EditProfileViewModel;
import loyalty.LoadErrorHandler;
import loyalty.SaveProfileFunction;
import loyalty.SaveSuccessHandler;
import kotlin.text.StringsKt;
import java.util.Calendar;
import io.reactivex.rxkotlin.SubscribersKt;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.ui.fragment.EditProfileFragment;
import se.velrivik.pitch.utils.EmailValidator;

/**
 * Validates the edit-profile form and starts the save. Returns true only when a save request is
 * actually started.
 */
public final class SaveProfileMenuListener implements MenuItem.OnMenuItemClickListener {
    public final EditProfileFragment fragment;

    public SaveProfileMenuListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EditProfileFragment editProfileFragment = this.fragment;
        int defaultState = EditProfileFragment.NONE;
        Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
        EditProfileViewModel viewModel = editProfileFragment.getViewModel();
        String value = viewModel.firstName.getValue();
        // First and last name are required, and blank counts as missing. Gender and birthday must
        // also be set, or the method reaches the final return false.
        if (value == null || StringsKt.isBlank(value)) {
            value = null;
        }
        if (value != null) {
            String value2 = viewModel.lastName.getValue();
            if (value2 == null || StringsKt.isBlank(value2)) {
                value2 = null;
            }
            if (value2 != null) {
                Gender value3 = viewModel.gender.getValue();
                if (value3 != null) {
                    Date value4 = viewModel.birthday.getValue();
                    if (value4 != null) {
                        String value5 = viewModel.email.getValue();
                        // A null e-mail is optional and skips validation.
                        if (value5 != null) {
                            // a non-blank e-mail has to be valid
                            if (!(StringsKt.isBlank(value5) || EmailValidator.isValid(value5))) {
                                return false;
                            }
                            // A blank e-mail is sent as null.
                            if (StringsKt.isBlank(value5)) {
                                value5 = null;
                            }
                        }
                        // For the optional text fields, blank or missing values are all sent as
                        // null.
                        String value6 = viewModel.streetAddress.getValue();
                        if (value6 == null || StringsKt.isBlank(value6)) {
                            value6 = null;
                        }
                        String value7 = viewModel.city.getValue();
                        if (value7 == null || StringsKt.isBlank(value7)) {
                            value7 = null;
                        }
                        String value8 = viewModel.postalCode.getValue();
                        if (value8 == null || StringsKt.isBlank(value8)) {
                            value8 = null;
                        }
                        String value9 = viewModel.country.getValue();
                        if (value9 == null || StringsKt.isBlank(value9)) {
                            value9 = null;
                        }
                        String value10 = viewModel.firstSeason.getValue();
                        Integer firstSeason = null;
                        // A season whose parse gives null is dropped without failing the save. An
                        // out-of-range value, such as 1899 or next year, fails it.
                        if (value10 != null && !StringsKt.isBlank(value10)) {
                            Integer number = StringsKt.toIntOrNull(value10);
                            if (number != null) {
                                int intValue = number.intValue();
                                // the first season lies between 1900 and the current year
                                if (!(1900 <= intValue && intValue <= Calendar.getInstance().get(Calendar.YEAR))) {
                                    return false;
                                }
                                firstSeason = intValue;
                            }
                        }
                        String value11 = viewModel.jerseysCount.getValue();
                        // Counts are parsed with no range check.
                        Integer jerseysCount = value11 == null || StringsKt.isBlank(value11) ? null : StringsKt.toIntOrNull(value11);
                        String value12 = viewModel.matchesCount.getValue();
                        Integer matchesCount = value12 == null || StringsKt.isBlank(value12) ? null : StringsKt.toIntOrNull(value12);
                        Boolean value13 = viewModel.isLastJerseyOwner.getValue();
                        Boolean value14 = viewModel.isPlayer.getValue();
                        Player value15 = viewModel.favoritePlayer.getValue();
                        // The favourite player's numeric id is sent as a decimal string, or as
                        // null when no player is chosen.
                        String playerId = value15 == null ? null : Long.valueOf(value15.getId()).toString();
                        Boolean value16 = viewModel.allowClubUpdates.getValue();
                        // Club updates default to false when never set.
                        boolean allowClubUpdates = value16 == null ? Boolean.FALSE : value16;
                        String value17 = viewModel.jerseySize.getValue();
                        if (value17 == null || StringsKt.isBlank(value17)) {
                            value17 = null;
                        }
                        // The loading state is posted before the request starts.
                        viewModel.state.postValue(new LoadingState());
                        DailyPlayersLoader playersLoader = viewModel.getPlayersLoader();
                        Objects.requireNonNull(playersLoader);
                        Intrinsics.checkNotNullParameter(value4, "date");
                        // Players for the birthday are fetched first, and then the profile is
                        // saved through SaveProfileFunction. Its many positional arguments must
                        // stay in constructor order.
                        viewModel.addDisposable("save", SubscribersKt.subscribeBy(((io.reactivex.Single) playersLoader.getPlayersByDate(value4).map(ResponseMapper.PLAYER_NAME)).flatMap(new SaveProfileFunction(viewModel, firstSeason, value, value2, value5, value4, value3, value6, value7, value8, value9, matchesCount, jerseysCount, value13, value14, playerId, allowClubUpdates, value17)), new LoadErrorHandler(viewModel), new SaveSuccessHandler(viewModel)));
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
