/*
 * Abstract binding for a jersey inscription editor layout. The constructor keeps the buttons,
 * labels and inscription view as final fields, and a concrete subclass supplies the three variable
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import actions.ObjectConsumer;
import app.shop.ShopViewModel;
import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;

public abstract class JerseyInscriptionBinding extends ViewDataBinding {
   public final MaterialButton clearButton;
   public final MaterialButton confirmButton;
   public final TextView countLabel;
   public final TextView errorLabel;
   /**
    * The non-final fields hold the layout's variables, while the final fields are views fixed at
    * construction.
    */
   public androidx.fragment.app.FragmentManager fragmentManager;
   public final TextView hintLabel;
   public final JerseyEditInscriptionView inscriptionView;
   public ObjectConsumer<JerseyPlayer> playerCallback;
   public final MaterialButton saveButton;
   public ShopViewModel viewModel;

   public JerseyInscriptionBinding(Object component, View root, int localFieldCount, MaterialButton saveButton, ImageView imageView, JerseyEditInscriptionView inscriptionView, MaterialButton clearButton, MaterialButton confirmButton, TextView errorLabel, TextView labelView, TextView countLabel, TextView extraLabel, TextView hintLabel, Barrier barrier) {
      // localFieldCount is passed through to ViewDataBinding, which sizes its observed-field slots
      // from it.
      super(component, root, localFieldCount);
      this.saveButton = saveButton;
      this.inscriptionView = inscriptionView;
      this.clearButton = clearButton;
      this.confirmButton = confirmButton;
      this.errorLabel = errorLabel;
      this.countLabel = countLabel;
      this.hintLabel = hintLabel;
   }

   /**
    * Each abstract setter supplies one layout variable and is implemented by the concrete binding.
    */
   public abstract void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager);

   public abstract void setPlayerCallback(ObjectConsumer<JerseyPlayer> playerCallback);

   public abstract void setViewModel(ShopViewModel viewModel);
}
