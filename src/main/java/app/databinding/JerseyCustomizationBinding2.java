/*
 * Binds a shop view model's inscription state and customization step to an inscription editor,
 * three buttons, three labels, three view groups and an included approved card, and carries editor
 * changes back. State comes in through three variable setters and eight observed LiveData slots,
 * each of which ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected values and updates
 * only the matching views. Button clicks and the card's edit callback return as numbered sources
 * and become step events on the view model.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import actions.ObjectConsumer;
import bindings.TextViewAdapters;
import app.inscription.InscriptionViewModel;
import listeners.ClickHandler;
import listeners.LiveQuizHandler;
import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.model.entities.shop.InscriptionOption;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.shop.ShopViewModel;

/**
 * Implements both listener interfaces so the ClickHandler and LiveQuizHandler instances built in
 * the constructor can call back into this binding with their source id.
 */
public class JerseyCustomizationBinding2 extends JerseyInscriptionBinding implements ClickHandler.Listener, LiveQuizHandler.Listener {
  // The fragment manager and player-selection callback variables.
  public androidx.fragment.app.FragmentManager FragmentManager;
  /**
   * Both are read only in executeBindings, where they go to showPlayerSelector; setting them marks
   * bit 0x400 or 0x200, and both bits fall in the 0xf01 mask that re-runs that call.
   */
  public actions.ObjectConsumer<se.velrivik.pitch.model.entities.response.JerseyPlayer> Callback;
  /**
   * Sixteen binding slots; slot 0, the root, includes the approved-card layout, whose binding is
   * placed in slot 11.
   */
  public static final ViewDataBinding.IncludedLayouts customizationIncludes;

  /**
   * Views that have no binding expressions, mapped by id to slots 12 to 15 so mapBindings puts
   * them where the private constructor reads them.
   */
  public static final SparseIntArray customizationIds;

  static {
    customizationIncludes = new ViewDataBinding.IncludedLayouts(16)
          ;
    customizationIncludes.setIncludes(0, new String[] {"shop_jersey_customization_approved_card"}, new int[] {11}, new int[] {se.velrivik.pitch.kbfc.R.layout.shop_jersey_customization_approved_card});
    customizationIds = new SparseIntArray();
    customizationIds.put(se.velrivik.pitch.kbfc.R.id.jersey_customization_avatar, 12);

    customizationIds.put(se.velrivik.pitch.kbfc.R.id.title_barrier, 13);
    customizationIds.put(se.velrivik.pitch.kbfc.R.id.jersey_customization_supposed_name_label, 14);
    customizationIds.put(se.velrivik.pitch.kbfc.R.id.jersey_customization_supposed_number_label, 15);
  }

  /**
   * View-to-model half of the name binding: reads the editor's name text and writes it into
   * inscriptionSource.name, doing nothing if the view model, its inscription source or that
   * LiveData is null.
   */
  public InverseBindingListener nameWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String name = se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.getNameText(inscriptionView);
      ShopViewModel viewModel = JerseyCustomizationBinding2.this.viewModel;
      if (viewModel != null) {
        InscriptionViewModel inscriptionSource = viewModel.inscriptionSource;
        if (inscriptionSource != null) {
          MutableLiveData<String> nameData = inscriptionSource.name;
          if (nameData != null) {
            nameData.setValue(name);
          }
        }
      }
    }
  };

  /**
   * Reads the editor's number text and writes it into inscriptionSource.number, with the same null
   * guards as nameWatcher.
   */
  public InverseBindingListener supposedNameWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String number = se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.getNumberText(inscriptionView);
      ShopViewModel viewModel = JerseyCustomizationBinding2.this.viewModel;
      if (viewModel != null) {
        InscriptionViewModel inscriptionSource = viewModel.inscriptionSource;
        if (inscriptionSource != null) {
          MutableLiveData<String> numberData = inscriptionSource.number;
          if (numberData != null) {
            numberData.setValue(number);
          }
        }
      }
    }
  };

  /**
   * Writes the editor's selected option into inscriptionSource.inscriptionOption, with the same
   * null guards.
   */
  public InverseBindingListener optionWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      InscriptionOption option = se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.getSelectedOption(inscriptionView);
      ShopViewModel viewModel = JerseyCustomizationBinding2.this.viewModel;
      if (viewModel != null) {
        InscriptionViewModel inscriptionSource = viewModel.inscriptionSource;
        if (inscriptionSource != null) {
          MutableLiveData<InscriptionOption> optionData = inscriptionSource.inscriptionOption;
          if (optionData != null) {
            optionData.setValue(option);
          }
        }
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800; every
   * write and the read-and-clear in executeBindings hold the lock on this.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout contentLayout;

  /**
   * Binding of the included card from slot 11; it is kept in step through setContainedBinding,
   * setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindingsOn.
   */
  public final LoginSubmitBinding approvedCard;

  public final Group editingGroup;

  public final Group approvedGroup;

  public final Group supposedGroup;

  /**
   * Wired in the first binding pass: source 1 goes to confirmButton, source 2 to clearButton,
   * source 3 to saveButton, and source 4 becomes the approved card's edit callback.
   */
  public final View.OnClickListener avatarClickListener;

  public final View.OnClickListener approvedClickListener;

  public final NoArgCallback approvedChangeListener;

  public final View.OnClickListener editClickListener;

  /**
   * mapBindings walks the inflated view tree into a 16-slot array using the include and id tables;
   * the private constructor then casts each slot to its view type.
   */
  public JerseyCustomizationBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, customizationIncludes, customizationIds));
  }

  private JerseyCustomizationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 passed up is the number of observed LiveData slots, matching local field ids 0 to 7 in
    // onFieldChange.
    super(bindingComponent, root, 8, (MaterialButton) bindings[9], (ImageView) bindings[12], (JerseyEditInscriptionView) bindings[8], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[1], (Barrier) bindings[13]);
    // Clears the marker tags each bound view carried for mapBindings.
    this.saveButton.setTag(null);
    this.inscriptionView.setTag(null);
    this.clearButton.setTag(null);
    this.confirmButton.setTag(null);
    this.errorLabel.setTag(null);
    this.countLabel.setTag(null);
    this.hintLabel.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.approvedCard = (LoginSubmitBinding) bindings[11];
    setContainedBinding(this.approvedCard);
    this.editingGroup = (Group) bindings[10];
    this.editingGroup.setTag(null);
    this.approvedGroup = (Group) bindings[2];
    this.approvedGroup.setTag(null);
    this.supposedGroup = (Group) bindings[7];
    this.supposedGroup.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    this.avatarClickListener = new ClickHandler(this, 1);
    this.approvedClickListener = new ClickHandler(this, 2);
    this.approvedChangeListener = new LiveQuizHandler(this, 4);
    this.editClickListener = new ClickHandler(this, 3);
    // Sets bit 0x800 so the first executeBindings attaches listeners and sets the save button
    // text.
    invalidateAll();
  }

  /**
   * Forwards the owner to the included card so its LiveData observations follow the same
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    approvedCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs: 0x800 is in every group mask (0xfff, 0xfb5 and each per-value
        // mask), so the next pass re-reads all values and refreshes all views.
        dirtyFlags = 2048L;
    }
    approvedCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (approvedCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (85 == variableId) {
      setViewModel((ShopViewModel) variable);
    }
    else if (135 == variableId) {
      setPlayerCallback((ObjectConsumer<JerseyPlayer>) variable);
    }
    else if (20 == variableId) {
      setFragmentManager((androidx.fragment.app.FragmentManager) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setFragmentManager(androidx.fragment.app.FragmentManager FragmentManager) {
    this.FragmentManager = FragmentManager;
    synchronized(this) {
      dirtyFlags |= 1024;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public void setViewModel(ShopViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 256;
    }
    notifyPropertyChanged(85);
    requestRebind();
  }

  /** The shop screen's jersey customizer: it takes the players picked on this card. */
  public void setCustomizer(handlers.JerseyCustomizer customizer) {
    setPlayerCallback(customizer);
  }

  @Override
  public void setPlayerCallback(ObjectConsumer<JerseyPlayer> Callback) {
    this.Callback = Callback;
    synchronized(this) {
      dirtyFlags |= 512;
    }
    notifyPropertyChanged(135);
    requestRebind();
  }

  // Called by the approved card: go back to editing.
  @Override
  public final void _internalCallbackInvoke(int sourceId) {
    ShopViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.stepEvents.send(CustomizationStep.EDITING);
    }
  }

  // Source 1 starts editing, sources 2 and 3 confirm the inscription.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Sources 2 and 3 run the same steps; an unknown id or a null view model does nothing.
    // postValue defers the null selection to a later main-thread pass, so it takes effect after
    // reset and the APPROVED event.
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId == 3) {
          ShopViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            viewModel.selection.postValue(null);
            viewModel.inscriptionSource.reset();
            viewModel.stepEvents.send(CustomizationStep.APPROVED);
          }
        }
      } else {
        ShopViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.selection.postValue(null);
          viewModel.inscriptionSource.reset();
          viewModel.stepEvents.send(CustomizationStep.APPROVED);
        }
      }
    } else {
      ShopViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.stepEvents.send(CustomizationStep.EDITING);
      }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInscriptionSourcePlayer((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelInscriptionData((LiveData) object, fieldId);
      case 2 :
        return onChangeInscriptionSourceNumber((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelPlayerData((LiveData) object, fieldId);
      case 4 :
        return onChangeInscriptionSourceOption((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeInscriptionSourceName((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeViewModelCustomizationStep((LiveData) object, fieldId);
      case 7 :
        return onChangeInscriptionSourceCanSubmit((MutableLiveData) object, fieldId);
    }
    return false;
  }
  // Field id 0 means the whole value changed.
  private boolean onChangeInscriptionSourcePlayer(MutableLiveData inscriptionSourcePlayer, int fieldId) {
    // Any field id other than 0 is ignored and reported as no change; the other seven handlers
    // follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInscriptionData(LiveData viewModelInscriptionData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInscriptionSourceNumber(MutableLiveData inscriptionSourceNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlayerData(LiveData viewModelPlayerData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInscriptionSourceOption(MutableLiveData inscriptionSourceOption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInscriptionSourceName(MutableLiveData inscriptionSourceName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCustomizationStep(LiveData viewModelCustomizationStep, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInscriptionSourceCanSubmit(MutableLiveData inscriptionSourceCanSubmit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  // Dirty bits 0x1-0x80 track the observed LiveData fields, 0x100-0x400 the variables,
  // 0x800 the first binding.
  @Override
  public void executeBindings() {
      // Copies and clears dirtyFlags under the lock before reading any values, so a change that
      // arrives during the pass sets fresh bits for the next rebind instead of being wiped.
      long localDirtyFlags;
      synchronized(this) {
          localDirtyFlags = dirtyFlags;
          dirtyFlags = 0L;
      }
      ShopViewModel viewModel = this.viewModel;
      ObjectConsumer<JerseyPlayer> callback = this.Callback;
      androidx.fragment.app.FragmentManager fragmentManager = this.FragmentManager;
      String inscriptionDataValue;
      String nameValue;
      boolean notApproved;
      boolean notEditing;
      InscriptionOption inscriptionOption;
      boolean canSubmit;
      boolean approved;
      boolean hasStep;
      boolean stepMissing;
      CustomizationStep step;
      JerseyPlayer player;
      String numberValue;
      String playerDataValue;
      int backgroundColor;
      // Each value is fetched only when its mask is hit, and the same mask gates its view update
      // below; e.g. a name change sets 0x20, which hits 0x920 so name is re-read and setNameText
      // runs, while 0x904 misses and the number is left alone.
      if ((0xfffL & localDirtyFlags) != 0L) {
          // 0xfb5 gathers every bit whose value comes from inscriptionSource: slots 0, 2, 4, 5 and
          // 7 plus the variable and first-bind bits.
          if ((0xfb5L & localDirtyFlags) != 0L) {
              InscriptionViewModel inscriptionSource;
              if (viewModel != null) {
                  inscriptionSource = viewModel.inscriptionSource;
              } else {
                  inscriptionSource = null;
              }
              if ((localDirtyFlags & 0xf01L) != 0L) {
                  LiveData playerData;
                  if (inscriptionSource != null) {
                      playerData = inscriptionSource.getPlayer();
                  } else {
                      playerData = null;
                  }
                  // Re-registering slot 0 moves observation onto whatever player LiveData the
                  // source now returns; a null LiveData removes the registration.
                  updateLiveDataRegistration(0, playerData);
                  if (playerData != null) {
                      player = (JerseyPlayer) playerData.getValue();
                  } else {
                      player = null;
                  }
              } else {
                  player = null;
              }
              if ((localDirtyFlags & 0x904L) != 0L) {
                  LiveData numberData;
                  if (inscriptionSource != null) {
                      numberData = inscriptionSource.number;
                  } else {
                      numberData = null;
                  }
                  updateLiveDataRegistration(2, numberData);
                  if (numberData != null) {
                      numberValue = (String) numberData.getValue();
                  } else {
                      numberValue = null;
                  }
              } else {
                  numberValue = null;
              }
              if ((localDirtyFlags & 0x910L) != 0L) {
                  LiveData optionData;
                  if (inscriptionSource != null) {
                      optionData = inscriptionSource.inscriptionOption;
                  } else {
                      optionData = null;
                  }
                  updateLiveDataRegistration(4, optionData);
                  if (optionData != null) {
                      inscriptionOption = (InscriptionOption) optionData.getValue();
                  } else {
                      inscriptionOption = null;
                  }
              } else {
                  inscriptionOption = null;
              }
              if ((localDirtyFlags & 0x920L) != 0L) {
                  LiveData nameData;
                  if (inscriptionSource != null) {
                      nameData = inscriptionSource.name;
                  } else {
                      nameData = null;
                  }
                  updateLiveDataRegistration(5, nameData);
                  if (nameData != null) {
                      nameValue = (String) nameData.getValue();
                  } else {
                      nameValue = null;
                  }
              } else {
                  nameValue = null;
              }
              if ((localDirtyFlags & 0x980L) != 0L) {
                  LiveData canSubmitData;
                  if (inscriptionSource != null) {
                      canSubmitData = inscriptionSource.getCanSubmit();
                  } else {
                      canSubmitData = null;
                  }
                  updateLiveDataRegistration(7, canSubmitData);
                  // safeUnbox turns a missing LiveData or a null value into false, so the save
                  // button stays disabled until canSubmit holds true.
                  canSubmit = ViewDataBinding.safeUnbox(canSubmitData != null ? (Boolean) canSubmitData.getValue() : null);
              } else {
                  canSubmit = false;
              }
          } else {
              canSubmit = false;
              player = null;
              numberValue = null;
              inscriptionOption = null;
              nameValue = null;
          }
          if ((localDirtyFlags & 0x902L) != 0L) {
              LiveData inscriptionData;
              if (viewModel != null) {
                  // viewModel.inscriptionData holds a LiveData as its value; slot 1 observes that
                  // inner LiveData, and playerData and customizationStep below are read the same
                  // way for slots 3 and 6.
                  inscriptionData = (LiveData) viewModel.inscriptionData.getValue();
              } else {
                  inscriptionData = null;
              }
              updateLiveDataRegistration(1, inscriptionData);
              if (inscriptionData != null) {
                  inscriptionDataValue = (String) inscriptionData.getValue();
              } else {
                  inscriptionDataValue = null;
              }
          } else {
              inscriptionDataValue = null;
          }
          if ((localDirtyFlags & 0x908L) != 0L) {
              LiveData playerData;
              if (viewModel != null) {
                  playerData = (LiveData) viewModel.playerData.getValue();
              } else {
                  playerData = null;
              }
              updateLiveDataRegistration(3, playerData);
              if (playerData != null) {
                  playerDataValue = (String) playerData.getValue();
              } else {
                  playerDataValue = null;
              }
          } else {
              playerDataValue = null;
          }
          // Derived step flags, e.g. APPROVED gives notApproved false, notEditing true, approved
          // true and a transparent background; EDITING gives notApproved true, notEditing false,
          // approved false and white; a null step gives stepMissing true, hasStep false and white.
          long stepFlags = localDirtyFlags & 0x940L;
          if (stepFlags != 0L) {
              LiveData stepData;
              if (viewModel != null) {
                  stepData = (LiveData) viewModel.customizationStep.getValue();
              } else {
                  stepData = null;
              }
              updateLiveDataRegistration(6, stepData);
              if (stepData != null) {
                  step = (CustomizationStep) stepData.getValue();
              } else {
                  step = null;
              }
              stepMissing = step == null;
              hasStep = step != null;
              CustomizationStep approvedStep = CustomizationStep.APPROVED;
              notApproved = step != approvedStep;
              notEditing = step != CustomizationStep.EDITING;
              approved = step == approvedStep;
              // Bits above 0x800 live only in localDirtyFlags for this pass and record which
              // branch applies: 0x80000 or 0x40000 for a missing or present step, 0x20000 or
              // 0x10000 for present or not, 0x2000 or 0x1000 for approved or not.
              if (stepFlags != 0L) {
                  if (stepMissing) {
                      localDirtyFlags |= 0x80000L;
                  } else {
                      localDirtyFlags |= 0x40000L;
                  }
              }
              if ((localDirtyFlags & 0x940L) != 0L) {
                  if (hasStep) {
                      localDirtyFlags |= 0x20000L;
                  } else {
                      localDirtyFlags |= 0x10000L;
                  }
              }
              if ((localDirtyFlags & 0x940L) != 0L) {
                  localDirtyFlags |= approved ? 8192L : 4096L;
              }
              if (approved) {
                  backgroundColor = ViewDataBinding.getColorFromResource(contentLayout, android.R.color.transparent);
              } else {
                  backgroundColor = ViewDataBinding.getColorFromResource(contentLayout, android.R.color.white);
              }
          } else {
              step = null;
              backgroundColor = 0;
              stepMissing = false;
              hasStep = false;
              approved = false;
              notEditing = false;
              notApproved = false;
          }
      } else {
          step = null;
          backgroundColor = 0;
          stepMissing = false;
          hasStep = false;
          canSubmit = false;
          playerDataValue = null;
          player = null;
          nameValue = null;
          numberValue = null;
          inscriptionOption = null;
          inscriptionDataValue = null;
          approved = false;
          notEditing = false;
          notApproved = false;
      }
      // supposedGroup is hidden when a step is present and isn't SUPPOSED; a null step clears this
      // below.
      boolean hideSupposed = (localDirtyFlags & 0x20000L) != 0L && step != CustomizationStep.SUPPOSED;
      boolean showConfirmTitle;
      // The confirm title is chosen for SUPPOSED here and, below, for a null step as well.
      if ((localDirtyFlags & 0x40000L) != 0L && step == CustomizationStep.SUPPOSED) {
          showConfirmTitle = true;
      } else {
          showConfirmTitle = false;
      }
      long stepDirty = localDirtyFlags & 0x940L;
      if (stepDirty != 0L) {
          if (!hasStep) {
              hideSupposed = false;
          }
          if (stepMissing) {
              showConfirmTitle = true;
          }
          if (stepDirty != 0L) {
              if (showConfirmTitle) {
                  localDirtyFlags |= 0x200000L;
              } else {
                  localDirtyFlags |= 0x100000L;
              }
          }
      } else {
          showConfirmTitle = false;
          hideSupposed = false;
      }
      // Bit 0x100000 marks the non-confirm case: EDITING gets the own-insert title, any other step
      // an empty string, so APPROVED shows an empty hint; the confirm title then overrides for
      // SUPPOSED or null.
      long ownTitleFlags = localDirtyFlags & 0x100000L;
      String title;
      if (ownTitleFlags != 0L) {
          boolean editing = step == CustomizationStep.EDITING;
          if (ownTitleFlags != 0L) {
              localDirtyFlags |= editing ? 32768L : 16384L;
          }
          if (editing) {
              title = hintLabel.getResources().getString(se.velrivik.pitch.kbfc.R.string.shop_customize_own_insert_title);
          } else {
              title = "";
          }
      } else {
          title = null;
      }
      long titleFlags = localDirtyFlags & 0x940L;
      if (titleFlags != 0L) {
          if (showConfirmTitle) {
              title = hintLabel.getResources().getString(se.velrivik.pitch.kbfc.R.string.shop_customize_confirm_insert_title);
          }
      } else {
          title = null;
      }
      // Bit 0x800 is set only by invalidateAll or the initial value; with the source ids above,
      // saveButton and clearButton both approve and confirmButton opens editing.
      if ((localDirtyFlags & 0x800L) != 0L) {
          Button saveButton = this.saveButton;
          TextViewAdapters.setText(saveButton, saveButton.getResources().getString(se.velrivik.pitch.kbfc.R.string.shop_customize_btn, Float.valueOf(10.0F)));
          this.saveButton.setOnClickListener(editClickListener);
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.addNameChangeListener(inscriptionView, nameWatcher);
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.addNumberChangeListener(inscriptionView, supposedNameWatcher);
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.addOptionChangeListener(inscriptionView, optionWatcher);
          this.clearButton.setOnClickListener(approvedClickListener);
          confirmButton.setOnClickListener(avatarClickListener);
          approvedCard.setEditCallback(approvedChangeListener);
      }
      if ((localDirtyFlags & 0x980L) != 0L) {
          // The save button's enabled state follows canSubmit, computed above as false when its
          // LiveData is missing.
          se.velrivik.pitch.utils.ViewBindingsKt.setEnabledState(this.saveButton, canSubmit);
      }
      if ((0x920L & localDirtyFlags) != 0L) {
          // Model-to-view half of the three two-way bindings; the watchers attached in the first
          // pass carry edits back.
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.setNameText(inscriptionView, nameValue);
      }
      if ((localDirtyFlags & 0x904L) != 0L) {
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.setNumberText(inscriptionView, numberValue);
      }
      if ((0x910L & localDirtyFlags) != 0L) {
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.selectTabForOption(inscriptionView, inscriptionOption);
      }
      if ((localDirtyFlags & 0xf01L) != 0L) {
          // Re-run when the player, either variable, the view model or the first-bind bit is
          // dirty, so the selector gets the current player, fragment manager and callback
          // together.
          se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.showPlayerSelector(inscriptionView, player, fragmentManager, callback);
      }
      if ((localDirtyFlags & 0x902L) != 0L) {
          // The same strings go to this layout's labels and to the approved card, keeping both in
          // step.
          TextViewAdapters.setText(this.errorLabel, inscriptionDataValue);
          approvedCard.setInscriptionData(inscriptionDataValue);
      }
      if ((localDirtyFlags & 0x908L) != 0L) {
          TextViewAdapters.setText(countLabel, playerDataValue);
          approvedCard.setPlayerData(playerDataValue);
      }
      if (titleFlags != 0L) {
          // Runs when the step, view model or first-bind bit is dirty; e.g. for APPROVED the card
          // gets setHidden false and editingGroup and approvedGroup get true.
          TextViewAdapters.setText(hintLabel, title);
          contentLayout.setBackground(new ColorDrawable(backgroundColor));
          ViewExtensionsKt.setHidden(approvedCard.getRoot(), notApproved);
          ViewExtensionsKt.setHidden(editingGroup, notEditing);
          ViewExtensionsKt.setHidden(approvedGroup, approved);
          ViewExtensionsKt.setHidden(supposedGroup, hideSupposed);
      }
      // Runs the included card's pending bindings in this same pass, after its inscription and
      // player data were set above.
      executeBindingsOn(approvedCard);
  }
}
