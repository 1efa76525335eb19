/*
 * Resolves a string resource through the view model's app context and posts it to the given
 * LiveData.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import checkout.AddressViewModel;

public final class StringResourcePoster {
   public static void postStringResource(AddressViewModel $this$postStringResource, int resId, MutableLiveData destination) {
      destination.postValue($this$postStringResource.getAppContext().getString(resId));
   }
}
